/*
 * Lets a signed-in user choose between an incident report and an inspection report, stores that
 * choice in shared preferences and opens the next screen for it. Each time the screen resumes
 * while online, it posts a status check for the stored user id to the main web service URL. The
 * reply updates the saved subscription value, and a successful reply whose status is not "1"
 * starts a logout request. A successful logout clears the stored preferences and returns to the
 * login screen. Both requests go through one request queue, created in init and stopped in
 * onDestroy.
 */
package com.talbevel.surveycam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.talbevel.surveycam.R;
import com.talbevel.surveycam.common.AppController;
import com.talbevel.surveycam.common.AppUtility;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.database.DbHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReportTypeActivity extends AppCompatActivity implements View.OnClickListener {

	TextView txtActionTitle, txt_reporttype;
	Button btnback, btnlogout, btnGeneral, btnInspection;

	Shared_Preferences mPreferences;
	private RequestQueue mRequestQueue;
	Toolbar toolbar;
	DbHelper dbHelper;
	AppUtility mAppUtility;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reporttype);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		init();
	}

	/**
	 * Initialize Resources
	 */
	private void init() {
		dbHelper = new DbHelper(this);
		mAppUtility = new AppUtility(this, this);
		// This one queue carries both the status and logout requests, and onDestroy stops it, so a
		// request still pending then is not delivered to this screen.
		mRequestQueue = AppUtility.newRequestQueue();

		mPreferences = new Shared_Preferences(this);
		btnback = (Button) findViewById(R.id.btnback);
		btnlogout = (Button) findViewById(R.id.btnlogout);

		btnGeneral = (Button) findViewById(R.id.btnGeneral);
		btnInspection = (Button) findViewById(R.id.btnInspection);

		txtActionTitle = (TextView) findViewById(R.id.txtActionTitle);
		txtActionTitle.setText(R.string.reporttype);
		// The logout button is never shown here; logout only happens through the status check in
		// parseStatus.
		btnlogout.setVisibility(View.INVISIBLE);
		txt_reporttype = (TextView) findViewById(R.id.txt_reporttype);

		btnback.setOnClickListener(this);
		btnGeneral.setOnClickListener(this);
		btnInspection.setOnClickListener(this);
		customFont();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including a return from VideoActivity or PropertyTypeActivity, so
		// an account made inactive meanwhile is logged out when the user comes back.
		if (mAppUtility.isConnectingToInternet()) {
			getStatusApi();
		} else {
			Toast.makeText(getApplicationContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy() {
		// The queue is stopped before the activity is torn down, which keeps later callbacks from
		// reaching this screen's views.
		mRequestQueue.stop();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btnback:
			finish();
			break;

		case R.id.btnGeneral:
			// The tapped button gets the selected background and the other gets the unselected
			// one; this button stores the report type "Incident" before opening VideoActivity.
			btnGeneral.setBackground(ContextCompat.getDrawable(ReportTypeActivity.this, R.drawable.btn_background));
			btnInspection.setBackground(ContextCompat.getDrawable(ReportTypeActivity.this, R.drawable.btn_inspection_bg));
			Intent intent = new Intent(this, VideoActivity.class);
			mPreferences.setReportType("Incident");
			startActivity(intent);
			break;

		case R.id.btnInspection:
			btnInspection.setBackground(ContextCompat.getDrawable(ReportTypeActivity.this, R.drawable.btn_background));
			btnGeneral.setBackground(ContextCompat.getDrawable(ReportTypeActivity.this, R.drawable.btn_inspection_bg));
			Intent intent1 = new Intent(this, PropertyTypeActivity.class);
			mPreferences.setReportType("Inspection");
			startActivity(intent1);
			break;
		default:
			break;
		}
	}

	private void logoutApi() {
		// The dialog shown here is dismissed by parseLogoutData on a reply or by the error
		// listener on failure.
		mAppUtility.ShowProgressDialog(getResources().getString(R.string.loading), false);
		final Map<String, Object> params = new HashMap<String, Object>();
		final Map<String, Object> params1 = new HashMap<String, Object>();
		final Map<String, Object> params2 = new HashMap<String, Object>();
		// The body is nested twice, for example
		// {"method":"User.userLogout","params":{"params":{"user_id":<id>}}}, and getStatusApi
		// builds the same shape.
		params2.put("user_id", mPreferences.getUserId());
		params1.put("params", new JSONObject(params2));
		params.put("params", new JSONObject(params1));

		params.put("method", "User.userLogout");

		Log.e("=======", "======" + new JSONObject(params));
		// Volley delivers both listeners on the main thread, so the parse methods can touch views
		// and start activities directly.
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(params),
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.e("******", "***" + response);
						parseLogoutData(response);

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						mAppUtility.DismissProgressDialog();
						Log.d("Error", error.toString());

					}
				}) {

			/**
			 * Passing some request headers
			 */
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("Content-Type", "application/json; charset=utf-8");
				return headers;
			}
		};
		// Each attempt waits up to 15000 ms, and the default retry count and backoff multiplier
		// apply after a timeout.
		int socketTimeout = 15000;
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		jsObjRequest.setRetryPolicy(policy);

		// The screen's single request queue is shared by all calls.
		mRequestQueue.add(jsObjRequest);
	}

	/**
	 * parse logout data
	 * 
	 * @param response :response data
	 */
	private void parseLogoutData(JSONObject response) {
		try {

			mAppUtility.DismissProgressDialog();
			// The reply is expected as {"result":{"success":...,"DATA":{...}}}; a missing "result"
			// throws a NullPointerException, which the catch below only prints.
			JSONObject object = response.optJSONObject("result");
			JSONObject dataObject = object.optJSONObject("DATA");

			// Success is matched as the string "true", and optString turns a JSON boolean true
			// into that same string.
			if (object.optString("success").equals("true")) {

				Intent mToLogin = new Intent(this, LoginActivity.class);
				mToLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(mToLogin);
				finish();
				// finish only schedules the close, so these removals and the full clear still run;
				// clear wipes every stored key, not just the three removed above.
				mPreferences.remove("UserId");
				mPreferences.remove("EmailId");
				mPreferences.remove("Password");
				mPreferences.clear();
				finish();
				// The message comes from DATA; if DATA is absent, this line throws after
				// navigation has already started and the toast is skipped.
				Toast.makeText(this, dataObject.optString("message"), Toast.LENGTH_SHORT).show();

			}
			else {
				Toast.makeText(this, dataObject.optString("error"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike logoutApi, no progress dialog is shown for this request, so the user can keep using
	 * the buttons while it runs.
	 */
	private void getStatusApi() {
		final Map<String, Object> params = new HashMap<String, Object>();
		final Map<String, Object> params1 = new HashMap<String, Object>();
		final Map<String, Object> params2 = new HashMap<String, Object>();
		params2.put("user_id", mPreferences.getUserId());
		params1.put("params", new JSONObject(params2));
		params.put("params", new JSONObject(params1));

		params.put("method", "User.checkUserStatus");

		Log.e("=======", "======" + new JSONObject(params));
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, WebServicesApi.MainURL, new JSONObject(params),
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.e("******", "***" + response);
						parseStatus(response);

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						mAppUtility.DismissProgressDialog();
						Log.d("Error", error.toString());

					}
				}) {

			/**
			 * Passing some request headers
			 */
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("Content-Type", "application/json; charset=utf-8");
				return headers;
			}
		};
		int socketTimeout = 15000;
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		jsObjRequest.setRetryPolicy(policy);

		mRequestQueue.add(jsObjRequest);
	}

	/**
	 * parse user status data; logs out when the account is no longer active
	 * 
	 * @param response :response data
	 */
	private void parseStatus(JSONObject response) {
		try {

			mAppUtility.DismissProgressDialog();
			JSONObject object = response.optJSONObject("result");
			JSONObject dataObject = object.optJSONObject("DATA");

			String success = object.optString("success");
			// The subscription is read and saved before the success check, so it is stored even
			// when "success" is not "true".
			String subscription = dataObject.optString("subscription");
			mPreferences.setUserFree(subscription);
			if (success.equals("true")) {
				// Only a status of exactly "1" keeps the user signed in; "0", any other value, or
				// a missing field (optString gives "") leads to logout.
				if (!dataObject.optString("status").equals("1")) {
					logoutApi();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Applies the application's bold Helvetica typeface to the report-type heading, using the
	 * AppController held as the Application object.
	 */
	private void customFont() {
		AppController mController = (AppController) getApplication();
		mController.setTypefaceHelveticaBold(txt_reporttype);
	}

}
