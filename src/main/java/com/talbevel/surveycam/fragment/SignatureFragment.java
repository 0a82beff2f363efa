package com.talbevel.surveycam.fragment;

import com.talbevel.surveycam.activity.SignatureActivity;

/**
 * Opened from ReportPageFragment's Submit with no extras: the signature screen, which then only
 * saves the signature and closes.
 */
public class SignatureFragment extends SignatureActivity {
}
