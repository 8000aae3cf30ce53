/*
 * Holds ad settings as mutable static fields shared across the app and builds the three-button
 * consent dialog. setnpa sets npaflag from the status stored by the Google consent library, so
 * npaflag reflects the latest choice only after setnpa has run.
 */
package com.lanletec.mynotes.utills;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.lanletec.mynotes.R;

/**
 * Ad state and the consent dialog.
 */
public class AdConstants {

    public static boolean isAdShown = false;
    /**
     * True asks for non-personalized ads.
     */
    public static boolean npaflag = false;
    // Placeholder ad unit id.
    public static String AD_FULL = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Personalized reports onOk(true), non-personalized onOk(false), cancel onCancel().
     */
    public static void showPersonalizeDialog(boolean cancelable, Activity activity, String title, String desc1, String desc2, String desc3, final TwoButtonDialogListener listener) {
        // desc1, desc2 and desc3 are joined with blank lines into one message. Every button calls
        // listener, so it must not be null. When cancelable is true, the back key closes the
        // dialog without calling it.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(desc1 + "\n\n" + desc2 + "\n\n" + desc3)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.ads_personalized, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOk(true);
                    }
                })
                .setNegativeButton(R.string.ads_non_personalized, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOk(false);
                    }
                })
                .setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    public static void setnpa(Activity activity) {
        // Any status but PERSONALIZED, including UNKNOWN and NON_PERSONALIZED, sets npaflag to
        // true.
        npaflag = ConsentInformation.getInstance(activity).getConsentStatus() != ConsentStatus.PERSONALIZED;
    }
}
