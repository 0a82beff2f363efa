/*
 * Application subclass that applies three Helvetica typefaces from the app's assets to TextViews.
 * Each method loads its font the first time it is needed and caches it in a field, so later calls
 * reuse the same Typeface object.
 */
package com.talbevel.surveycam.common;

import android.app.Application;
import android.graphics.Typeface;
import android.widget.TextView;

public class AppController extends Application {

    /**
     * Each of these stays null until its setter first runs, and it is then kept for the life of
     * the Application.
     */
    private Typeface typefaceHelveticaBold;
    private Typeface typefaceHelveticaLight;
    private Typeface typefaceHelvetica;

    public void setTypefaceHelveticaBold(TextView textView) {
        // Returning early also skips the asset load, so a null view never triggers reading the
        // font file.
        if (textView == null) {
            return;
        }
        if (typefaceHelveticaBold == null) {
            typefaceHelveticaBold = Typeface.createFromAsset(getAssets(), "fonts/HelveticaBold.ttf");
        }
        textView.setTypeface(typefaceHelveticaBold);
    }

    public void setTypefaceHelveticaLight(TextView textView) {
        if (textView == null) {
            return;
        }
        if (typefaceHelveticaLight == null) {
            typefaceHelveticaLight = Typeface.createFromAsset(getAssets(), "fonts/HelveticaLight.ttf");
        }
        textView.setTypeface(typefaceHelveticaLight);
    }

    public void setTypefaceHelvetica(TextView textView) {
        if (textView == null) {
            return;
        }
        if (typefaceHelvetica == null) {
            typefaceHelvetica = Typeface.createFromAsset(getAssets(), "fonts/Helvetica.ttf");
        }
        textView.setTypeface(typefaceHelvetica);
    }
}
