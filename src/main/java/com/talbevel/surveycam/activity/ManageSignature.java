/*
 * Loads the stored signature file onto a SignatureActivity.SignaturePad when the file exists, and
 * lets the user clear it or draw a new one. On Save it either writes the pad to that file or
 * deletes the file when the pad is blank. The screen closes after a successful save or removal and
 * stays open when writing fails.
 */
package com.talbevel.surveycam.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.common.AppController;

import java.io.File;

/**
 * Sets up the standing signature used every time: saved to a fixed file in the app's files
 * folder, which SignatureActivity draws on its pad when present.
 */
public class ManageSignature extends AppCompatActivity implements View.OnClickListener {

    TextView txtActionTitle;
    Button btnback, btnlogout, btnClear, btnSave;
    Toolbar toolbar;
    SignatureActivity.SignaturePad signaturePad;
    File fileSignature;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_signature);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        init();
    }

    /**
     * init method.
     */
    private void init() {
        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnback = (Button) findViewById(R.id.btnback);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        // Logout is hidden but keeps its space in the toolbar.
        btnlogout.setVisibility(View.INVISIBLE);
        btnback.setVisibility(View.VISIBLE);
        txtActionTitle.setText("Manage Signature");

        signaturePad = (SignatureActivity.SignaturePad) findViewById(R.id.signaturePad);
        btnClear = (Button) findViewById(R.id.btnClear);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnback.setOnClickListener(this);
        btnClear.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        // Same folder and file name that SignatureActivity checks when it opens, so a save here
        // changes what that screen preloads.
        fileSignature = new File(SignatureActivity.getFilesFolder(), SignatureActivity.STANDING_SIGNATURE);
        if (fileSignature.exists()) {
            // setSignature marks the pad signed when the decoded bitmap is non-null, so pressing
            // Save without redrawing writes it back.
            signaturePad.setSignature(BitmapFactory.decodeFile(fileSignature.getAbsolutePath()));
        }

        AppController app = (AppController) getApplication();
        app.setTypefaceHelveticaBold(txtActionTitle);
        app.setTypefaceHelveticaBold(btnClear);
        app.setTypefaceHelveticaBold(btnSave);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnback:
                finish();
                break;
            case R.id.btnClear:
                // Clearing resets the signed flag, so pressing Save next removes the file.
                signaturePad.clear();
                break;
            case R.id.btnSave:
                // An empty pad removes the standing signature.
                if (!signaturePad.isSigned()) {
                    // The result of delete is not checked; with no file present the same message
                    // still appears.
                    fileSignature.delete();
                    Toast.makeText(this, "Signature removed.", Toast.LENGTH_SHORT).show();
                    finish();
                } else if (signaturePad.save(fileSignature)) {
                    Toast.makeText(this, "Signature saved.", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(this, "Could not save the signature.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
