/*
 * Shows a four-digit PasscodeView whose behavior depends on the "type" intent extra. For remove,
 * update and unlock, the stored passcode is handed to the view. On success, unlock compares the
 * entry with the stored passcode, while every other type saves the entered number. Leaving the
 * screen goes through onBackPressed, which decides whether the activity may finish.
 */
package com.lanletec.mynotes.Security;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.activity.BaseActivity;
import com.lanletec.mynotes.utills.AppPreferences;
import com.lanletec.mynotes.utills.Constants;

public class PasscodeActivity extends BaseActivity{

    AppPreferences appPref;
    int type;
    boolean backFlag=false;
    @Override
    protected void setBinding() {
        setContentView(R.layout.activity_passcode);

    }

    @Override
    protected void setToolbar() {

        LinearLayoutManager linearLayoutManager=
                new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);

    }

    @Override
    protected void setOnClicks() {

    }


    @Override
    protected void initMethods() {
         // When the extra is missing, type is -1, which takes the save-passcode path on success.
         type= getIntent().getIntExtra("type",-1);
        appPref = new AppPreferences(getApplicationContext());
        final String  passcode = appPref.getSecurityPasscode();
        PasscodeView passcodeView = findViewById(R.id.passcodeView);
        passcodeView.setPasscodeLength(4);
        if (type == Constants.REMOVE_PASSCODE || type == Constants.UPDATE_PASSCODE || type == Constants.UNLOCK_PASSCODE) {
            // A stored passcode is given only for types that must check against an existing one.
            // Setting a new passcode has nothing to compare with.
            passcodeView.setLocalPasscode(passcode);
        }
        passcodeView.setPasscodeType(type);
        passcodeView.setTiptext();
        passcodeView.setListener(new PasscodeView.PasscodeViewListener() {
            @Override
            public void onFail() {
                backFlag = false;
            }

            @Override
            public void onSuccess(String number) {
                if (type == Constants.UNLOCK_PASSCODE) {
                    if (passcode.equals(number)) {
                        backFlag = true;
                    } else {
                        backFlag = false;
                    }
                } else {
                    appPref.setSecurityPasscode(number);
                }
                // This routes through the same gate as the system back button, so an unlock closes
                // only when the entry matched.
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // During unlock, back does nothing until backFlag is true, so the user cannot dismiss the
        // lock without the right passcode.
        if (type == Constants.UNLOCK_PASSCODE) {
            if (backFlag)
                finish();
        } else {
            // RESULT_OK is returned for every non-unlock exit, including a plain back press before
            // any passcode is entered.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {

    }


}
