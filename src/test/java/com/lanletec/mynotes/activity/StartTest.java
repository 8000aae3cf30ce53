/*
 * Checks the launcher's start. With nothing stored, the main screen's window shows the app name
 * and the empty-list message layout, and the adapter holds seven items. With a passcode stored,
 * the splash screen starts the unlock screen first and the main screen second.
 */
package com.lanletec.mynotes.activity;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanletec.mynotes.Security.PasscodeActivity;
import com.lanletec.mynotes.utills.AppPreferences;
import com.lanletec.mynotes.utills.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesTheMainScreenWithItsDrawer() {
        MainActivity main = StartApp.launch();
        assertTrue(Ui.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.app_name)));
        assertTrue(main.findViewById(R.id.defaultMsglayout).isShown());
        assertEquals(7, main.adapter.getItemCount());
    }

    @Test
    public void storedPasscodeShowsTheUnlockScreenAtStart() {
        // The passcode is written before the splash screen is built, so it is already stored when
        // the splash decides what to start.
        new AppPreferences(RuntimeEnvironment.getApplication()).setSecurityPasscode("1234");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent lock = shadowOf(splash).getNextStartedActivity();
        assertEquals(PasscodeActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals(Constants.UNLOCK_PASSCODE, lock.getIntExtra("type", -1));
        // Started intents come out in launch order, so the second one read is the main screen
        // waiting behind the lock.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
