/*
 * Keeps one ProgressDialog, built once in the constructor with a string-resource message, and
 * shows or dismisses it only when it is not already in that state.
 */
package com.lanletec.mynotes.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lanletec.mynotes.R;

/**
 * Non-cancelable spinner shown during backup and restore.
 */
public class CProgressDialog {

    private ProgressDialog dialog;

    public CProgressDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.cprogress_message));
        dialog.setCancelable(false);
    }

    public void showDialog() {
        if (!dialog.isShowing())
            dialog.show();
    }

    public void dismissDialog() {
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
