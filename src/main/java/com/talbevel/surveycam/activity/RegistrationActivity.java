/*
 * Runs the sign-up screen. It collects name, email, phone, password and terms acceptance, checks
 * them in a fixed order, and posts them as a nested JSON body (a method name plus params) to the
 * main web service URL through a Volley queue that is created on first use. On success the
 * returned user record is saved to Shared_Preferences and the user moves on to SettingActivity.
 * Tapping the country-code label fetches the country list from the same endpoint, fills
 * arrayCounrtyCode and then shows a picker. The picker writes the chosen calling code into that
 * label and the country name into strCountryName, and registration later reads both.
 */
package com.talbevel.surveycam.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.talbevel.surveycam.R;
import com.talbevel.surveycam.common.AppData;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.model.CountryCodeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Input fields read by validation and registerApi; the company name field is read only by the
     * all-empty check in onClick.
     */
    EditText register_edt_fname, register_edt_lname, register_edt_email, register_edt_number, register_edt_password, register_edt_confirmpwd, register_edt_companyname;
    Button register_img_fnameinfo, register_img_lnameinfo, register_img_emailinfo, register_img_numberinfo, register_img_passwordinfo, register_img_confirnpwdinfo, register_img_companyinfo, register_btn_alreadyregistered, register_btn_register;
    ImageView imgshowpwd, imgshowcpwd, register_chk_termsandconditions;
    /**
     * Terms checkbox state, flipped by tapping its image; registration is refused while this is
     * false.
     */
    boolean bcheck = false;
    /**
     * True while the password is shown as plain text; bShowCPwdOrNot does the same for the confirm
     * field.
     */
    boolean bShowPwdOrNot = false;
    boolean bShowCPwdOrNot = false;
    TextView termscondition, txt44, txtActionTitle;
    Button btnback, btnlogout;
    /**
     * Trimmed copies of the inputs, captured on each Register tap and used by the validation
     * chain.
     */
    String strEnter_firstName = "";
    String strEnterLast_name = "";
    String strEnter_email = "";
    String strPassword = "";
    String strConfirmPass = "";
    /**
     * Set by the first Back press and cleared by a runnable posted 2000 ms later, so only a second
     * press inside that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    Shared_Preferences mPreferences;
    String res = "";
    Intent intent;
    private Toolbar toolbar;
    private AppUtility mAppUtility;

    //------CountryCOde-------//
    ArrayList<CountryCodeModel> arrayCounrtyCode;
    /**
     * Null until a country is picked; registerApi substitutes "United Kingdom" and stores it back
     * here, so parseRegisterData always has a name to save.
     */
    String strCountryName;
    String strContryCode;
    String strRegistration;

    /**
     * Preferences are created before init so that later response callbacks can save into them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        mPreferences = new Shared_Preferences(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        init();
    }

    private void init() {
        arrayCounrtyCode = new ArrayList<>();
        mAppUtility = new AppUtility(this, this);
        btnlogout = (Button) findViewById(R.id.btnlogout);
        btnback = (Button) findViewById(R.id.btnback);
        // The back and logout buttons are hidden on this screen and get no click listener here.
        btnback.setVisibility(View.INVISIBLE);
        btnlogout.setVisibility(View.INVISIBLE);
        txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
        txtActionTitle.setText(R.string.registration);
        termscondition = (TextView) findViewById(R.id.termscondition);
        txt44 = (TextView) findViewById(R.id.txt44);
        // The underline flag is ORed into the existing paint flags so the flags already set stay
        // on.
        txt44.setPaintFlags(txt44.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        termscondition.setPaintFlags(termscondition.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        register_chk_termsandconditions = (ImageView) findViewById(R.id.register_chk_termsandconditions);
        register_edt_fname = (EditText) findViewById(R.id.register_edt_fname);
        register_edt_lname = (EditText) findViewById(R.id.register_edt_lname);
        register_edt_email = (EditText) findViewById(R.id.register_edt_email);
        register_edt_number = (EditText) findViewById(R.id.register_edt_number);
        register_edt_password = (EditText) findViewById(R.id.register_edt_password);
        register_edt_confirmpwd = (EditText) findViewById(R.id.register_edt_confirmpwd);
        register_edt_companyname = (EditText) findViewById(R.id.register_edt_companyname);
        register_img_fnameinfo = (Button) findViewById(R.id.register_img_fnameinfo);
        register_img_lnameinfo = (Button) findViewById(R.id.register_img_lnameinfo);
        register_img_emailinfo = (Button) findViewById(R.id.register_img_emailinfo);
        register_img_numberinfo = (Button) findViewById(R.id.register_img_numberinfo);
        register_img_passwordinfo = (Button) findViewById(R.id.register_img_passwordinfo);
        register_img_confirnpwdinfo = (Button) findViewById(R.id.register_img_confirnpwdinfo);
        register_img_companyinfo = (Button) findViewById(R.id.register_img_companyinfo);
        register_btn_alreadyregistered = (Button) findViewById(R.id.register_btn_alreadyregistered);
        register_btn_register = (Button) findViewById(R.id.register_btn_register);
        imgshowpwd = (ImageView) findViewById(R.id.imgshowpwd);
        imgshowcpwd = (ImageView) findViewById(R.id.imgshowcpwd);
        // Every tappable view routes to the single onClick below, which dispatches on the view id.
        imgshowpwd.setOnClickListener(this);
        imgshowcpwd.setOnClickListener(this);
        register_btn_alreadyregistered.setOnClickListener(this);
        register_btn_register.setOnClickListener(this);
        termscondition.setOnClickListener(this);
        register_img_fnameinfo.setOnClickListener(this);
        register_img_lnameinfo.setOnClickListener(this);
        register_img_emailinfo.setOnClickListener(this);
        register_img_numberinfo.setOnClickListener(this);
        register_img_passwordinfo.setOnClickListener(this);
        register_img_confirnpwdinfo.setOnClickListener(this);
        register_chk_termsandconditions.setOnClickListener(this);
        register_img_companyinfo.setOnClickListener(this);
        txt44.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_chk_termsandconditions:
                // Each tap flips the flag and swaps the checkbox drawable to match.
                if (bcheck) {
                    bcheck = false;
                    register_chk_termsandconditions.setImageResource(R.drawable.checkboxuncheck);
                } else {
                    bcheck = true;
                    register_chk_termsandconditions.setImageResource(R.drawable.checkboxcheck);
                }
                break;
            case R.id.register_btn_alreadyregistered:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.imgshowpwd:
                // HideReturnsTransformationMethod shows plain text and
                // PasswordTransformationMethod masks it; the icon shows the action the next tap
                // will take.
                if (bShowPwdOrNot) {
                    bShowPwdOrNot = false;
                    register_edt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgshowpwd.setImageResource(R.drawable.showicon);
                } else {
                    bShowPwdOrNot = true;
                    register_edt_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgshowpwd.setImageResource(R.drawable.hideicon);
                }
                break;
            case R.id.imgshowcpwd:
                if (bShowCPwdOrNot) {
                    bShowCPwdOrNot = false;
                    register_edt_confirmpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgshowcpwd.setBackgroundResource(R.drawable.showicon);
                } else {
                    bShowCPwdOrNot = true;
                    register_edt_confirmpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgshowcpwd.setBackgroundResource(R.drawable.hideicon);
                }
                break;
            case R.id.register_img_numberinfo:
                // Each info button opens an AppUtility dialog with a fixed hint for its field.
                mAppUtility.showDialog("Touch blue country code to change. No '0' as first digit. No spaces." );
                break;
            case R.id.register_img_emailinfo:
                mAppUtility.showDialog("User's email address: also used to link to other users." );
                break;
            case R.id.register_img_passwordinfo:
                mAppUtility.showDialog("Your private password" );
                break;
            case R.id.register_img_confirnpwdinfo:
                mAppUtility.showDialog("Repeat your private password");
                break;
            case R.id.register_img_fnameinfo:
                mAppUtility.showDialog("A first name can contain only the following characters : A-Z a-z 0-9 @$_-',/+.:");
                break;
            case R.id.register_img_lnameinfo:
                mAppUtility.showDialog("A last name can contain only the following characters :A-Z a-z 0-9 @$_-',/+.:" );
                break;
            case R.id.register_img_companyinfo:
                mAppUtility.showDialog("User's Company name." );
                break;
            case R.id.termscondition:
                Intent intent = new Intent(this, TermsCondition.class);
                startActivity(intent);
                break;
            case R.id.txt44:
                // The picker does not open here; it opens only after the country list response
                // arrives and has been parsed.
                getCountryCode();
                break;
            case R.id.register_btn_register:

                // Connectivity is checked first; when offline a toast is shown and nothing is
                // validated.
                if (mAppUtility.isConnectingToInternet())
                {
                    strEnter_firstName = register_edt_fname.getText().toString().trim();
                    strEnterLast_name = register_edt_lname.getText().toString().trim();
                    strEnter_email = register_edt_email.getText().toString().trim();
                    strPassword = register_edt_password.getText().toString().trim();
                    strConfirmPass = register_edt_confirmpwd.getText().toString().trim();

                    // The split is on single spaces after trimming. "Ann Marie" gives two words
                    // and is rejected, while an empty name gives [""], so words[0] is "" and is
                    // also rejected.
                    String words[] = strEnter_firstName.split(" ");
                    String words1[] = strEnterLast_name.split(" ");

                    // This message appears only when all seven fields are empty at once. Otherwise
                    // the chain below runs in order and only the first failing check shows its
                    // toast.
                    if (register_edt_fname.getText().toString().isEmpty() && register_edt_lname.getText().toString().isEmpty() && register_edt_companyname.getText().toString().isEmpty() && register_edt_email.getText().toString().isEmpty() && register_edt_number.getText().toString().isEmpty() && register_edt_password.getText().toString().isEmpty() && register_edt_confirmpwd.getText().toString().isEmpty()) {
                        Toast.makeText(this, "All fields are mandatory.", Toast.LENGTH_SHORT).show();

                    } else if (words[0].equals("") || words.length > 1) {
                        Toast.makeText(this, "Please enter first name.", Toast.LENGTH_SHORT).show();
                    }
                    else if (words1[0].equals("") || words1.length > 1) {
                        Toast.makeText(this, "Please enter last name.", Toast.LENGTH_SHORT).show();
                    }

                    else if (strEnter_email.equals("") || !mAppUtility.isValidEmail(strEnter_email)) {
                        Toast.makeText(this, "Please enter valid email id.", Toast.LENGTH_SHORT).show();
                    }
                    else if (register_edt_number.getText().toString().equals("") || register_edt_number.getText().toString().length() < 10) {
                        Toast.makeText(this, "Please enter 10 digit mobile number.", Toast.LENGTH_SHORT).show();
                    }
                    else if (register_edt_number.getText().toString().startsWith("0")) {
                        Toast.makeText(this, "Please enter contact number without 0", Toast.LENGTH_SHORT).show();
                    }
                    else if (strPassword.length() < 6) {
                        Toast.makeText(this, "Password must contain 6 digit.", Toast.LENGTH_SHORT).show();
                    }
                    else if (strPassword.contains(" ")) {
                        Toast.makeText(this, "No Spaces allowed", Toast.LENGTH_SHORT).show();
                    }
                    else if (!strConfirmPass.equals(strPassword)) {
                        Toast.makeText(this, "Password and confirm password are not matching.", Toast.LENGTH_SHORT).show();
                    }
                    else if (!bcheck) {
                        Toast.makeText(this, "Please Check that you accept the Terms & Conditions.", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // The request is sent only when every check has passed.
                        registerApi();
                    }
                }
                else {
                    Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void registerApi() {

        // The progress dialog is dismissed either by parseRegisterData or by the error listener.
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        // The device's ANDROID_ID is sent as the uuid.
        String android_id = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Map<String, Object> jsonParams = new HashMap<>();
        Map<String, Object> jsonParams1 = new HashMap<>();
        Map<String, Object> userRegister = new HashMap<>();
        userRegister.put("uuid", android_id);
        userRegister.put("token_id", "tz001");
        userRegister.put("device_type", "A");
        userRegister.put("email_address", register_edt_email.getText().toString());
        // Password and first name are sent as typed, untrimmed, while the last name is trimmed.
        userRegister.put("password", register_edt_password.getText().toString());
        userRegister.put("first_name", register_edt_fname.getText().toString());
        userRegister.put("last_name", register_edt_lname.getText().toString().trim());
        userRegister.put("contact_no", register_edt_number.getText().toString());
        // The country code is whatever text the label holds: the value the picker last set, or the
        // layout's initial text.
        userRegister.put("country_code", txt44.getText().toString());

        // With no pick made, both the request and the field get the default name.
        if(strCountryName == null)
        {
            strCountryName= "United Kingdom";
            userRegister.put("country", "United Kingdom");
        }
        else
        {
            userRegister.put("country", strCountryName);
        }

        userRegister.put("company_name", "");
        userRegister.put("type", "registration");
        // The body is built as {"params":{"params":{...user
        // fields...}},"method":"User.userRegistration"}.
        jsonParams1.put("params", new JSONObject(userRegister));
        jsonParams.put("params", new JSONObject(jsonParams1));
        jsonParams.put("method", "User.userRegistration");

        JsonObjectRequest postJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL,
                new JSONObject(jsonParams),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        parseRegisterData(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or HTTP error only the dialog is dismissed and the error
                        // logged; the user sees no message.
                        mAppUtility.DismissProgressDialog();
                        Log.d("Error", error.toString());
                    }
                })

        {
            // Sets the Content-Type header explicitly for the JSON body.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // 15000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        postJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Both server calls share the one queue returned by getRequestQueue.
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(postJsonObjectRequest);
    }

    /**
     * Dismisses the dialog first so it closes even if parsing throws. A missing "result" object
     * makes jsob null, and the resulting exception is caught and printed with no toast. optString
     * turns a JSON boolean true into "true", so both forms match.
     */
    private void parseRegisterData(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject jsob = response.optJSONObject("result");
            JSONObject DATA = jsob.optJSONObject("DATA");
            if (jsob.optString("success").equals("true")) {
                mPreferences.setUserId(DATA.optString("user_id"));
                mPreferences.setFirstName(DATA.optString("first_name"));
                mPreferences.setLastName(DATA.optString("last_name"));
                mPreferences.setContactNo(DATA.optString("contact_no"));
                mPreferences.setContryCode(DATA.optString("calling_code"));
                mPreferences.setEmailId(DATA.optString("email_address"));
                mPreferences.setCompany_Id(DATA.optString("company_id"));
                mPreferences.setCountryName(DATA.optString("country"));
                mPreferences.setAccessToken(DATA.optString("access_token"));
                mPreferences.setEndSession(DATA.optString("session_end"));
                mPreferences.setPassword(DATA.optString("password"));
                // Overwrites the country the server returned two lines above with the locally
                // chosen or default name.
                mPreferences.setCountryName(strCountryName);
                AppData.getInstance().setIsFirstWelcom("yes");
                Toast.makeText(this, DATA.optString("message"), Toast.LENGTH_SHORT).show();
                // The registered flag is set before moving on, and finish removes this screen from
                // the back stack.
                Intent intent = new Intent(this, SettingActivity.class);
                mPreferences.setRegisterUser("yes");
                startActivity(intent);
                finish();
            } else {
                // On failure the server's DATA.error text is shown and the user stays on the form.
                Toast.makeText(this, DATA.optString("error"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //------------------GET COUNTRY CODE -----------------//

    private void GetCountryCode(TextView txtOfficeCity) {
        // The label is copied into a final variable so the dialog listener can set it. The item
        // list is built from the short names in arrayCounrtyCode order, so a tapped index matches
        // the same index in that list.
        final TextView txtOfficeCity1 = txtOfficeCity;

        if (mAppUtility.isConnectingToInternet())
        {
            int size = arrayCounrtyCode.size();
            List<String> groups = new ArrayList<String>();
            for (int i = 0; i < arrayCounrtyCode.size(); i++)
            {
                groups.add(arrayCounrtyCode.get(i).getShort_name());
            }
            final String[] chConuntry = groups.toArray(new String[groups.size()]);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Select Country");
            builder.setItems(chConuntry, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int item)
                {
                    dialog.dismiss();
                    // Item 3, for example, sets strCountryName from chConuntry[3] and the label
                    // from arrayCounrtyCode.get(3)'s calling code.
                    String strOfficeCity = chConuntry[item].toString();
                    strCountryName=strOfficeCity;
                    txtOfficeCity1.setText(arrayCounrtyCode.get(item).getCalling_code());
                }

            });
            AlertDialog alert = builder.create();
            alert.show();
        }
        else
        {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
        }
    }
    /*----------Country Code-----------*/

    private void getCountryCode() {
        // An empty settings map gives the body
        // {"params":{"params":{}},"method":"User.getCountry"}.
        mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
        Map<String, Object> jsonParams = new HashMap<>();
        Map<String, Object> jsonParams1 = new HashMap<>();
        Map<String, Object> settings = new HashMap<>();
        jsonParams1.put("params", new JSONObject(settings));
        jsonParams.put("params", new JSONObject(jsonParams1));
        jsonParams.put("method", "User.getCountry");
        Log.e("=======", "======" + new JSONObject(jsonParams));

        JsonObjectRequest postJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL,
                new JSONObject(jsonParams),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("******", "***" + response);
                        // Parsing the response both fills the list and opens the picker.
                        parseCountryCode(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On error the dialog is dismissed and the picker never opens.
                        mAppUtility.DismissProgressDialog();
                        Log.d("Error", error.toString());
                    }
                })

        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        postJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(postJsonObjectRequest);
    }

    /**
     * Dismisses the dialog first. A missing or non-array DATA makes getJSONArray throw, and the
     * catch prints the exception without opening the picker. A success value other than "true"
     * also leaves the list untouched.
     */
    private void parseCountryCode(JSONObject response) {
        try {
            mAppUtility.DismissProgressDialog();
            JSONObject jsob = response.optJSONObject("result");
            if (jsob.optString("success").equals("true"))
            {
                JSONArray DATA = jsob.getJSONArray("DATA");
                // the list is reloaded on every open of the picker
                arrayCounrtyCode.clear();
                for (int i = 0; i < DATA.length(); i++)
                {
                    JSONObject userObject = DATA.getJSONObject(i);
                    CountryCodeModel model = new CountryCodeModel(userObject);
                    arrayCounrtyCode.add(model);
                }
                // The picker opens only once the list is fully rebuilt, so indices line up with
                // the dialog items.
                GetCountryCode(txt44);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The first press sets the flag and shows a toast. A second press within 2000 ms calls
     * finishAffinity, which closes this activity and those below it in the task before the normal
     * back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            finishAffinity();
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Tap Back again to Exit", Toast.LENGTH_SHORT).show();
        // The Handler is created on the main thread, so the reset runs there two seconds later.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Created on the first request and shared by both server calls.
     */
    private RequestQueue mRequestQueue;

    private RequestQueue getRequestQueue() {
        // Created lazily through AppUtility, so no queue exists until a request is made.
        if (mRequestQueue == null) {
            mRequestQueue = AppUtility.newRequestQueue();
        }
        return mRequestQueue;
    }

    @Override
    protected void onDestroy() {
        // The queue is stopped only if a request ever created it, so its dispatchers don't outlive
        // the activity.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }
}
