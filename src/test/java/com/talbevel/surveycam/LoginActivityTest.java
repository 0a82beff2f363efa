/*
 * Robolectric tests for the login screen, built after TestSupport has started the local server and
 * readied the device. One test checks that the email, password and login views are shown. The
 * other checks which toast appears when login is pressed with empty or malformed input.
 */
package com.talbevel.surveycam;

import android.widget.EditText;

import com.talbevel.surveycam.activity.LoginActivity;
import com.talbevel.surveycam.common.AppController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() {
        // This runs before the activity is built so that the server address property, the device
        // id and the granted permissions are in place when LoginActivity starts.
        TestSupport.startServer();
        // setup() drives the activity through create, start and resume, so its views are attached
        // and isShown() can be true.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void launchesWithItsForm() {
        assertTrue(activity.getApplication() instanceof AppController);
        assertTrue(activity.findViewById(R.id.edtloginmail).isShown());
        assertTrue(activity.findViewById(R.id.edtloginpassword).isShown());
        assertTrue(activity.findViewById(R.id.btnlogin).isShown());
    }

    @Test
    public void loginChecksItsFields() {
        activity.findViewById(R.id.btnlogin).performClick();
        // The expected text comes from getString, so the assertion follows the string resource
        // rather than hard-coded wording.
        assertEquals(activity.getString(R.string.enter_email_password), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edtloginmail)).setText("not-an-email");
        // The password is still empty, yet the expected toast is the email-format one, so this
        // test fixes the order of the login checks.
        activity.findViewById(R.id.btnlogin).performClick();
        assertEquals(activity.getString(R.string.enter_valid_email), ShadowToast.getTextOfLatestToast());
    }
}
