/*
 * Restores reminder scheduling after the device boots, after the app package is replaced, or after
 * the system clock changes. It does this only when the reminder preference is on. Any other or
 * null action is ignored.
 */
package com.lanletec.mynotes.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanletec.mynotes.utills.AlarmUtill;
import com.lanletec.mynotes.utills.AppPreferences;

public class BootReceiver extends BroadcastReceiver {

    AppPreferences appPreferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        // This must be created before the switch, because setAlarm reads the preference through
        // this field.
        appPreferences = new AppPreferences(context);
        if (intent != null) {
            String action = intent.getAction();
            if (action != null && !action.isEmpty()) {
                switch (action) {
                    case Intent.ACTION_MY_PACKAGE_REPLACED: {
                        setAlarm(context);
                        break;
                    }
                    case Intent.ACTION_TIME_CHANGED: {
                        setAlarm(context);
                        break;
                    }
                    case Intent.ACTION_BOOT_COMPLETED: {
                        setAlarm(context);
                        break;
                    }
                }
            }
        }


    }


    private void setAlarm(Context context) {
        // When reminders are turned off, nothing is scheduled.
        if(appPreferences.getPrefReminder()) {
            AlarmUtill.remind3hour(context);
            AlarmUtill.remind24(context);
        }
    }

}
