/*
 * Context-bound helpers for screens: a network connectivity check, email format validation, a
 * simple alert dialog, and a single reusable progress dialog. The static newRequestQueue builds a
 * started Volley queue that never caches, for use by one screen. Dialog methods use the Context
 * given at construction, so that Context must be able to show windows.
 */
package com.talbevel.surveycam.common;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

public class AppUtility {

    Context mContext;
    ProgressDialog mProgressDialog;

    public AppUtility(Context mContext, Context mActivity) {
        this.mContext = mContext;
    }

    /**
     * The request queue of one screen. Its requests skip Volley's cache, so calls to the same URL
     * go out at once instead of waiting for each other, as they did on a queue of their own.
     */
    public static RequestQueue newRequestQueue() {
        // NoCache stores nothing, and BasicNetwork over HurlStack sends requests through
        // HttpURLConnection.
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack())) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                // The cache flag is cleared before super.add so that Volley routes the request
                // straight to the network dispatchers.
                request.setShouldCache(false);
                return super.add(request);
            }
        };
        // start() launches the dispatcher threads; requests on a queue that has not been started
        // are never sent.
        queue.start();
        return queue;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no active network, and that case
            // counts as offline.
            return info != null && info.isConnected();
        }
        return false;
    }

    public boolean isValidEmail(String email) {
        // The whole string must match Android's email pattern, and passing null throws a
        // NullPointerException from matcher.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public void showDialog(String message) {
        // The OK button has a null listener, so tapping it only closes the dialog.
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void ShowProgressDialog(String message, boolean cancelable) {
        // One dialog is created the first time and reused, so later calls only change its message
        // and its cancelable flag.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
    }

    public void DismissProgressDialog() {
        // Dismisses only a dialog that exists and is showing, so calling this before
        // ShowProgressDialog or twice does nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
