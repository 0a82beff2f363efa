/*
 * Shows a web page whose address comes in the starting intent's "senturl" extra, under a toolbar
 * titled "Sent Report" with only the back button visible. onCreate reads the extra, and init then
 * wires the views and loads the page only when AppUtility reports a connection. Otherwise it shows
 * a toast. Link clicks and certificate errors go through the inner WebViewClient subclass, which
 * sends mailto links to an email app and download_video links to an external viewer. The hardware
 * back key walks the WebView history, while the toolbar back button destroys the WebView and
 * closes the screen.
 */
package com.talbevel.surveycam.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.MailTo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.common.AppUtility;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ShowWebView extends AppCompatActivity implements android.view.View.OnClickListener {

    SharedPreferences mPreference;
    SharedPreferences.Editor editor;
    private Toolbar toolbar;
    Button btnlogout;
    Button btnback;
    String sentUrl;
    TextView txtActionTitle;
    private WebView webView;
    private AppUtility mAppUtility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_web_view);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This opens the same private preferences file that VideoActivity writes its fragment
        // flags to.
        mPreference = getSharedPreferences("share preference", Context.MODE_PRIVATE);
        editor = mPreference.edit();
        Bundle extras = getIntent().getExtras();
        // With no extras at all, sentUrl stays null, and init still passes it to startWebView when
        // the device is online.
        if (extras == null) {
            sentUrl = null;
        } else {
            sentUrl = extras.getString("senturl");
        }
        init();
    }

    private void init() {
        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnback = (Button) findViewById(R.id.btnback);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        // AppUtility is used here for the connectivity check and for dismissing its progress
        // dialog when loading ends or fails.
        mAppUtility = new AppUtility(this, this);

        webView = (WebView) findViewById(R.id.webView1);
        btnlogout.setVisibility(View.INVISIBLE);
        btnback.setVisibility(View.VISIBLE);
        txtActionTitle.setText("Sent Report");
        btnback.setOnClickListener(this);

        // Without a connection nothing is loaded and the WebView stays empty. Nothing retries
        // later, so the user has to reopen the screen.
        if (mAppUtility.isConnectingToInternet()) {
            startWebView(sentUrl);
        } else {
            Toast.makeText(this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }

    }

    private void startWebView(String url) {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    mAppUtility.DismissProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        // JavaScript and DOM storage are switched on before loadUrl, so the first page can already
        // use scripts and web storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new SSLTolerentWebViewClient());
        webView.loadUrl(url);
    }

    /**
     * This does not call super, so once the WebView has no history left the key does nothing.
     * Leaving the screen goes through btnback.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnback:
                // The WebView is destroyed before finish, so nothing may touch webView after this
                // point in the activity's life.
                webView.destroy();
                finish();
                break;
            default:
                break;
        }

    }


    /**
     * Applies the application's light typeface to the title and both toolbar buttons; it must run
     * after init has found those views.
     */
    public void customFont() {
        AppController mApp = (AppController) getApplication();
        mApp.setTypefaceHelveticaLight(txtActionTitle);
        mApp.setTypefaceHelveticaLight(btnlogout);
        mApp.setTypefaceHelveticaLight(btnback);
    }

    /**
     * Decides where every clicked link goes and turns certificate failures into a user-facing
     * dialog.
     */
    private class SSLTolerentWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(ShowWebView.this);
            AlertDialog alertDialog = builder.create();
            String message = "SSL Certificate error.";
            // Only the primary error picks the text. Codes not listed keep the generic "SSL
            // Certificate error." For example, SSL_EXPIRED gives "The certificate has expired."
            switch (error.getPrimaryError()) {
                case SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted.";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "The certificate has expired.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "The certificate Hostname mismatch.";
                    break;
                case SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;
                case SslError.SSL_DATE_INVALID:
                    message = "The certificate date is invalid";
                    break;
                case SslError.SSL_INVALID:
                    message = "The certificate is invalid";
                    break;
            }
            alertDialog.setTitle("SSL Certificate Error");
            alertDialog.setMessage(message);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // Closes any loading dialog, so it is not left over the page behind the error dialog.
            mAppUtility.DismissProgressDialog();
            // The base WebViewClient cancels the request, so the page is not shown. The dialog
            // only tells the user why.
            super.onReceivedSslError(view, handler, error);
            alertDialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("mailto:")) {
                Intent email = new Intent(Intent.ACTION_SENDTO);

                email.setData(Uri.parse("mailto:"));
                if (url.matches(".*[?&]cc=.*")) {
                    String cc = url.split("[?&]cc=", 2)[1];
                    if (!TextUtils.isEmpty(cc)) {
                        // Several addresses may be separated by ";", and each one becomes an entry
                        // in the extra's array.
                        String[] to = cc.split("&")[0].split(";");
                        email.putExtra(Intent.EXTRA_CC, to);
                    }
                }
                if (url.contains("bcc=")) {
                    String bcc = url.split("bcc=")[1];
                    if (!TextUtils.isEmpty(bcc)) {
                        String[] to = bcc.split("&")[0].split(";");
                        email.putExtra(Intent.EXTRA_BCC, to);
                    }
                }
                if (url.contains("subject=")) {
                    String subject = url.split("subject=")[1];
                    if (!TextUtils.isEmpty(subject)) {
                        subject = subject.split("&")[0];
                        try {
                            // URLDecoder turns percent escapes and "+" into their characters. If
                            // decoding fails, the raw text is kept.
                            subject = URLDecoder.decode(subject, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        email.putExtra(Intent.EXTRA_SUBJECT, subject);
                    }
                }
                if (url.contains("body=")) {
                    String body = url.split("body=")[1];
                    if (!TextUtils.isEmpty(body)) {
                        body = body.split("&")[0];
                        try {
                            body = URLDecoder.decode(body, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        email.putExtra(Intent.EXTRA_TEXT, body);
                    }
                }
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{MailTo.parse(url).getTo()});
                String[] arr = url.split("[:?]", -1);
                String to = arr[1];
                if (!TextUtils.isEmpty(to)) {
                    String[] myTo = to.split(";");
                    email.putExtra(Intent.EXTRA_EMAIL, myTo);
                }
                // The intent is started only if some installed app handles ACTION_SENDTO.
                // Otherwise the click does nothing.
                if (email.resolveActivity(getPackageManager()) != null) {
                    startActivity(email);
                }
                return true;
            } else if (url.contains("download_video")) {
                Intent browser = new Intent(Intent.ACTION_VIEW);
                browser.setData(Uri.parse(url));
                startActivity(browser);
            }
            // True is returned for every URL, so the WebView never follows a link itself. Only the
            // two handled kinds lead anywhere.
            return true;
        }
    }


}
