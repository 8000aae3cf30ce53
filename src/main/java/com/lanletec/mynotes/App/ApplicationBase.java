package com.lanletec.mynotes.App;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.lanletec.mynotes.DataBaseContentProvider.SqliteOpenHelper;
import com.lanletec.mynotes.Security.PasscodeActivity;
import com.lanletec.mynotes.activity.SplashActivity;
import com.lanletec.mynotes.utills.AppPreferences;
import com.lanletec.mynotes.utills.Constants;

/**
 * Holds the app context and locks the app again with the passcode when it returns to the front
 * after the chosen interval, unless the app itself opened an outside screen (shareNote).
 */
public class ApplicationBase extends Application implements Application.ActivityLifecycleCallbacks {

    private static Context context;
    public static boolean shareNote;
    private int startedCount;
    private long backgroundTime;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(this);
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The folder holding databases/ and media/.
     */
    public static String getRootPath() {
        return context.getDatabasePath(SqliteOpenHelper.DATABASE_NAME).getParentFile().getParent();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ > 0 || backgroundTime == 0)
            return;
        long away = SystemClock.elapsedRealtime() - backgroundTime;
        backgroundTime = 0;
        if (shareNote) {
            shareNote = false;
            return;
        }
        // SplashActivity shows the lock itself.
        if (activity instanceof PasscodeActivity || activity instanceof SplashActivity)
            return;
        AppPreferences prefs = new AppPreferences(this);
        if (!prefs.getSecurityPasscode().isEmpty() && away >= Long.parseLong(prefs.getPasscodeIntervalTime()) * 60000L)
            activity.startActivity(new Intent(activity, PasscodeActivity.class).putExtra(Constants.EXTRA_TYPE, Constants.UNLOCK_PASSCODE));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A recreate or rotation is not a trip to the background.
        if (--startedCount == 0 && !activity.isChangingConfigurations())
            backgroundTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
