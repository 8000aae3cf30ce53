/*
 * Opens MainActivity and then, only when the stored security passcode is non-empty,
 * PasscodeActivity in unlock mode, which starts second and so sits above it; the splash finishes
 * itself so Back never returns to it.
 */
package com.lanletec.mynotes.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanletec.mynotes.Security.PasscodeActivity;
import com.lanletec.mynotes.utills.AppPreferences;
import com.lanletec.mynotes.utills.Constants;

/**
 * Launcher: opens MainActivity and, when a passcode is stored, the unlock screen over it.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        if (!new AppPreferences(this).getSecurityPasscode().isEmpty())
            startActivity(new Intent(this, PasscodeActivity.class).putExtra(Constants.EXTRA_TYPE, Constants.UNLOCK_PASSCODE));
        finish();
    }
}
