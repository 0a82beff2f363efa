/*
 * Lists each distinct e-mail address found in the phone's contacts, read once when the screen
 * opens. It narrows the list as the user types in the search box by passing the whole text to the
 * adapter's filter. Back closes the screen.
 */
package com.talbevel.surveycam.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talbevel.surveycam.R;
import com.talbevel.surveycam.adapter.EmailListAdapter;
import com.talbevel.surveycam.common.AppController;

import java.util.ArrayList;
import java.util.TreeSet;

public class EmailAddressActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    Button btnback,btnlogout;
    TextView txtActionTitle;
    EditText edt_search;
    RecyclerView rv_emails;
    EmailListAdapter mAdapter;
    ArrayList<String> arrayEmailId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_address);
        init();
    }

    private void init() {
        /******Toolbar*****/
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        btnback = (Button) findViewById(R.id.btnback);
        btnlogout = (Button) findViewById(R.id.btnlogout);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        txtActionTitle.setText("Email Address");
        // This screen offers only Back in the toolbar.
        btnlogout.setVisibility(View.GONE);
        btnback.setOnClickListener(this);

        edt_search = (EditText) findViewById(R.id.edt_search);
        ((AppController) getApplication()).setTypefaceHelveticaBold(edt_search);
        rv_emails = (RecyclerView) findViewById(R.id.rv_emails);
        rv_emails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Read once here; the adapter keeps filtering this same list, so contacts added while the
        // screen is open do not appear.
        arrayEmailId = getContactEmails();
        mAdapter = new EmailListAdapter(this, arrayEmailId);
        rv_emails.setAdapter(mAdapter);

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit with the full search text, including when it becomes
                // empty.
                mAdapter.filter(s.toString());
            }
        });
    }

    //=== Phone contacts' e-mail addresses, distinct and sorted ===
    private ArrayList<String> getContactEmails() {
        // Case-insensitive set: addresses differing only in letter case collapse to the first one
        // read, and the result comes out sorted without regard to case.
        TreeSet<String> emails = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        // Only the address column is projected and there is no selection, so every e-mail row of
        // every contact is read and column 0 holds the address.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Email.ADDRESS}, null, null, null);
        // A null cursor gives an empty list rather than an error.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String email = cursor.getString(0);
                // Null or blank addresses are skipped and the rest are stored trimmed, so the same
                // address with stray spaces is kept once.
                if (email != null && email.trim().length() > 0) {
                    emails.add(email.trim());
                }
            }
            // Closed once all rows have been read.
            cursor.close();
        }
        // Copied into a list in the set's sorted order for the adapter.
        return new ArrayList<>(emails);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnback:
                finish();
                break;
        }
    }
}
