/*
 * Holds the Context passed at construction and has no other behaviour.
 */
package com.talbevel.surveycam.common;

import android.content.Context;

public class ApiStatusCall {

    Context mContext;

    public ApiStatusCall(Context mContext) {
        this.mContext = mContext;
    }
}
