/*
 * Takes a message typed by the user and hands it to an e-mail app, with the app name as subject;
 * Back closes the screen.
 */
package com.talbevel.surveycam.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.common.AppUtility;

public class ContactUsActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    Button btnback,btnlogout,btnSend;
    TextView txtActionTitle;
    EditText edt_message;
    AppUtility mAppUtility;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        mAppUtility = new AppUtility(this, this);
        init();
    }

    private void init() {
        /******Toolbar*****/
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        btnback = (Button) findViewById(R.id.btnback);
        btnlogout = (Button) findViewById(R.id.btnlogout);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        txtActionTitle.setText("Contact Us");
        // This screen offers only Back in the toolbar.
        btnlogout.setVisibility(View.GONE);

        edt_message = (EditText) findViewById(R.id.edt_message);
        btnSend = (Button) findViewById(R.id.btnSend);
        btnback.setOnClickListener(this);
        btnSend.setOnClickListener(this);

        AppController appController = (AppController) getApplication();
        // The message box and the Send button get the bold typeface.
        appController.setTypefaceHelveticaBold(edt_message);
        appController.setTypefaceHelveticaBold(btnSend);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnback:
                finish();
                break;

            case R.id.btnSend:
                // Trimmed first, so a message of only spaces counts as empty and shows the prompt
                // instead.
                String strMessage = edt_message.getText().toString().trim();
                if (strMessage.equals("")) {
                    mAppUtility.showDialog("Please enter your message.");
                } else {
                    // The message goes out through the user's e-mail app
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                    // Subject and body are passed as extras for the chosen app to prefill.
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, strMessage);
                    startActivity(intent);
                }
                break;
        }
    }
}
