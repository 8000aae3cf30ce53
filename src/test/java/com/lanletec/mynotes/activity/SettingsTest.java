/*
 * Exercises the settings screens through the app's own UI. Helpers open the drawer, find and tap
 * preference rows by key, read and write the default shared preferences, and inspect alarms on the
 * shadow AlarmManager. The tests cover the passcode and its lock interval, when the unlock screen
 * comes back after leaving the app, the font choice rebuilding screens, reminder alarms and their
 * notification, rescheduling on system broadcasts, and ad-consent choices. Several tests drive
 * activities by hand with ActivityControllers so that the test sets the lifecycle order.
 */
package com.lanletec.mynotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.lanletec.mynotes.App.ApplicationBase;
import com.lanletec.mynotes.R;
import com.lanletec.mynotes.Security.PasscodeActivity;
import com.lanletec.mynotes.Security.PasscodeTest;
import com.lanletec.mynotes.Ui;
import com.lanletec.mynotes.utills.AdConstants;
import com.lanletec.mynotes.utills.AppPreferences;
import com.lanletec.mynotes.utills.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The settings, each reached from the launcher through the drawer's Settings entry. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Taps the drawer entry with that label; gives what it started. */
    static Intent drawer(MainActivity main, String label) {
        ((DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        // The drawer opens without animation, so its rows are laid out once the looper settles.
        Ui.settle();
        RecyclerView drawer = main.findViewById(R.id.drawerRecyclerView);
        // Only rows attached to the RecyclerView are searched, so an entry scrolled out of view is
        // reported as missing.
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if (Ui.texts(drawer.getChildAt(i)).contains(label)) {
                drawer.getChildAt(i).performClick();
                Ui.settle();
                // The click only queues a start; the shadow hands back that intent, and the caller
                // decides whether to launch it.
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no " + label + " in the drawer");
    }

    static PreferenceActivity settings(MainActivity main) {
        return Ui.open(drawer(main, "Settings"));
    }

    /** The preference with that key in the screen's list, null when it is not listed. */
    static Preference pref(Activity a, String key) {
        // Preference screens list their rows in the standard android.R.id.list ListView. Adapter
        // items that are not Preferences, such as headers, are skipped, and the first key match
        // wins.
        ListAdapter ad = ((ListView) a.findViewById(android.R.id.list)).getAdapter();
        for (int i = 0; i < ad.getCount(); i++)
            if (ad.getItem(i) instanceof Preference && key.equals(((Preference) ad.getItem(i)).getKey()))
                return (Preference) ad.getItem(i);
        return null;
    }

    /** Taps the preference row with that key. */
    static void tap(Activity a, String key) {
        ListView list = a.findViewById(android.R.id.list);
        ListAdapter ad = list.getAdapter();
        for (int i = 0; i < ad.getCount(); i++)
            if (ad.getItem(i) == pref(a, key)) {
                // performItemClick takes the list's own item-click path, the route a real tap
                // takes, using a freshly built row view for that position.
                list.performItemClick(ad.getView(i, null, list), i, ad.getItemId(i));
                Ui.settle();
                return;
            }
        throw new AssertionError("no " + key);
    }

    /**
     * A fresh AppPreferences over the application context, so reads see what the screens under
     * test have just stored.
     */
    static AppPreferences prefs() {
        return new AppPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Writes to the same default shared preferences and keys the preference screens read; callers
     * commit so the value is in place before the next step.
     */
    static SharedPreferences.Editor edit() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
    }

    /**
     * Passcode entries type each step's digits back to back: a new code twice, or the current code
     * followed by a new one twice.
     */
    @Test
    public void securitySetsIntervalReplacesAndRemovesThePasscode() {
        PreferenceActivity top = settings(StartApp.launch());
        tap(top, "security");
        PreferenceActivity sec = Ui.next(top);
        assertFalse(pref(sec, "prefSecurityCodeReplace").isEnabled());
        // set up abandoned with back: still off
        tap(sec, "prefSecurityCode");
        PasscodeActivity lock = Ui.next(sec);
        lock.onBackPressed();
        Ui.returnResult(sec, lock);
        assertFalse(((CheckBoxPreference) pref(sec, "prefSecurityCode")).isChecked());
        tap(sec, "prefSecurityCode");
        lock = Ui.next(sec);
        // The type extra tells the lock screen which mode to run in; here it must be set mode.
        assertEquals(Constants.SET_PASSCODE, lock.getIntent().getIntExtra("type", -1));
        // Eight digits: 4321 typed twice, as code and confirmation, so 4321 is stored and the
        // dependent rows become enabled.
        PasscodeTest.enter(lock, "43214321");
        Ui.returnResult(sec, lock);
        assertEquals("4321", prefs().getSecurityPasscode());
        assertTrue(((CheckBoxPreference) pref(sec, "prefSecurityCode")).isChecked());
        assertTrue(pref(sec, "prefSecurityCodeReplace").isEnabled());
        assertTrue(pref(sec, "prefSecurityCodePeriodTime").isEnabled());

        tap(sec, "prefSecurityCodePeriodTime");
        // Index 2 is the third choice in the interval list; it stores "5" and the summary shows "5
        // minutes".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Ui.settle();
        assertEquals("5", prefs().getPasscodeIntervalTime());
        assertTrue(Ui.texts(sec.getWindow().getDecorView()).contains("5 minutes"));

        tap(sec, "prefSecurityCodeReplace");
        lock = Ui.next(sec);
        // Twelve digits: the current 4321, then 8765 twice, which leaves 8765 stored.
        PasscodeTest.enter(lock, "432187658765");
        Ui.returnResult(sec, lock);
        assertEquals("8765", prefs().getSecurityPasscode());

        tap(sec, "prefSecurityCode");
        lock = Ui.next(sec);
        // Unchecking asks for the current code; entering it empties the stored passcode and
        // disables replacing.
        PasscodeTest.enter(lock, "8765");
        Ui.returnResult(sec, lock);
        assertEquals("", prefs().getSecurityPasscode());
        assertFalse(((CheckBoxPreference) pref(sec, "prefSecurityCode")).isChecked());
        assertFalse(pref(sec, "prefSecurityCodeReplace").isEnabled());
    }

    /** Leaves the app from the activity and comes back to it. */
    static void away(ActivityController<?> c) {
        // Pause then stop, followed by restart then resume, is the lifecycle of going to the
        // background and coming back; the unlock check runs on that return.
        c.pause().stop();
        c.restart().resume();
        Ui.settle();
    }

    /**
     * Splash, main and lock screens are built by hand so the test controls when each is paused,
     * stopped and resumed, as when the lock sits over the main screen.
     */
    @Test
    public void unlockAtStartAndLockAgainOnReturn() {
        prefs().setSecurityPasscode("1470");
        // shareNote is static, so it is reset here to keep an earlier test's value from
        // suppressing the lock.
        ApplicationBase.shareNote = false;
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash starts the lock screen first and the main screen second, so the intents are
        // read in that order.
        Intent toLock = shadowOf(splash.get()).getNextStartedActivity();
        ActivityController<MainActivity> mainC = Robolectric.buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup();
        ActivityController<PasscodeActivity> lockC = Robolectric.buildActivity(PasscodeActivity.class, toLock).setup();
        splash.pause().stop().destroy();
        mainC.pause().stop();
        PasscodeActivity lock = lockC.get();
        // Back is pressed on the lock screen before any entry, and the screen still takes codes
        // afterwards.
        lock.onBackPressed();
        PasscodeTest.enter(lock, "0741");
        // A wrong code, 0741, shows the tip and keeps the lock open.
        assertEquals("Wrong passcode, try again", PasscodeTest.tip(lock));
        assertFalse(lock.isFinishing());
        PasscodeTest.enter(lock, "1470");
        assertTrue(lock.isFinishing());
        assertEquals("1470", prefs().getSecurityPasscode());
        // Lock paused, main resumed, then lock stopped mirrors a finishing activity uncovering the
        // one below; main's resume must not raise another lock.
        lockC.pause();
        mainC.restart().resume();
        lockC.stop().destroy();
        MainActivity main = mainC.get();
        assertNull(shadowOf(main).getNextStartedActivity());

        // With no interval set, leaving and returning asks for the code again in unlock mode.
        away(mainC);
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(PasscodeActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(Constants.UNLOCK_PASSCODE, again.getIntExtra("type", -1));

        // Sharing from the drawer opens a chooser; returning from it does not relock, and the
        // share flag is false afterwards.
        assertEquals(Intent.ACTION_CHOOSER, drawer(main, "Share").getAction());
        away(mainC);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(ApplicationBase.shareNote);

        // An interval of "1" is taken as one minute: returning at once skips the lock, while 61
        // seconds idle in the background, just past the minute, brings it back.
        edit().putString("prefSecurityCodePeriodTime", "1").commit();
        away(mainC);
        assertNull(shadowOf(main).getNextStartedActivity());
        mainC.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        mainC.restart().resume();
        assertEquals(PasscodeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    static String family(TextView v) {
        // Robolectric's Typeface shadow records the family name the typeface was created from.
        return shadowOf(v.getTypeface()).getFontDescription().getFamilyName();
    }

    /** Opens the font picker: every font listed; gives the checked ones and taps the one named pick, if any. */
    static List<String> pickFont(PreferenceActivity look, String pick) {
        tap(look, "prefFontFamily");
        RecyclerView fonts = ShadowDialog.getLatestDialog().findViewById(R.id.colorview);
        // The adapter must hold all twelve fonts, though only attached rows are inspected below.
        assertEquals(12, fonts.getAdapter().getItemCount());
        List<String> checked = new ArrayList<>();
        View tapped = null;
        for (int i = 0; i < fonts.getChildCount(); i++) {
            String name = Ui.texts(fonts.getChildAt(i)).get(0);
            if (((CompoundButton) fonts.getChildAt(i).findViewById(R.id.checkbox)).isChecked())
                checked.add(name);
            if (name.equals(pick))
                tapped = fonts.getChildAt(i);
        }
        // The tap comes after the scan, so the returned list shows the checks from before this
        // pick. With pick null nothing is tapped and the dialog stays open.
        if (tapped != null)
            tapped.performClick();
        Ui.settle();
        return checked;
    }

    @Test
    public void appearanceFontIsStoredAndUsedAndTheMainScreenRebuilds() {
        // Each screen keeps its controller, so comparing what a controller returns before and
        // after shows whether the activity was recreated.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<MainActivity> mainC = Robolectric.buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup();
        Ui.settle();
        MainActivity main = mainC.get();
        ActivityController<PreferenceActivity> topC = Robolectric.buildActivity(PreferenceActivity.class, drawer(main, "Settings")).setup();
        PreferenceActivity top = topC.get();
        tap(top, "appearance");
        ActivityController<PreferenceActivity> lookC = Robolectric.buildActivity(PreferenceActivity.class, shadowOf(top).getNextStartedActivity()).setup();
        PreferenceActivity look = lookC.get();
        assertEquals(Arrays.asList("Roboto Regular"), pickFont(look, "Monotype Corsiva"));
        assertEquals("Monotype Corsiva", prefs().getFontFamily());
        // Picking a font recreates the appearance screen; the new instance's title uses the
        // cursive family that Monotype Corsiva yields.
        assertNotSame(look, lookC.get());
        assertEquals("cursive", family(lookC.get().findViewById(android.R.id.title)));
        // Reopened, the picker shows only the chosen font checked; nothing is tapped, so the
        // dialog is dismissed by hand.
        assertEquals(Arrays.asList("Monotype Corsiva"), pickFont(lookC.get(), null));
        ShadowDialog.getLatestDialog().dismiss();

        lookC.get().onBackPressed();
        // Back reports RESULT_OK, which is handed to the parent screen; each level passes it up in
        // turn until main receives it.
        assertEquals(Activity.RESULT_OK, shadowOf(lookC.get()).getResultCode());
        Ui.returnResult(top, lookC.get());
        topC.get().onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(topC.get()).getResultCode());
        Ui.returnResult(main, topC.get());
        // Main is rebuilt on that result, and its empty-list message picks up the new font.
        assertNotSame(main, mainC.get());
        TextView empty = (TextView) ((ViewGroup) mainC.get().findViewById(R.id.defaultMsglayout)).getChildAt(0);
        assertEquals("cursive", family(empty));
    }

    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /** The alarmRequestCode of every scheduled alarm, sorted. */
    static List<Integer> codes() {
        List<Integer> codes = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms())
            codes.add(shadowOf(a.operation).getSavedIntent().getIntExtra("alarmRequestCode", 0));
        Collections.sort(codes);
        return codes;
    }

    static void fire(int code) {
        for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms())
            if (shadowOf(a.operation).getSavedIntent().getIntExtra("alarmRequestCode", 0) == code) {
                alarms().fireAlarm(a);
                Ui.settle();
                return;
            }
        throw new AssertionError("no alarm " + code);
    }

    /**
     * Turning reminders on schedules alarms 103 and 124. Firing 103 leaves the set unchanged,
     * firing 124 adds 111, and firing 111 removes it again; by then exactly one notification, the
     * write-a-note prompt, has been posted.
     */
    @Test
    public void reminderSwitchSchedulesTheAlarmsThatNotify() throws Exception {
        PreferenceActivity top = settings(StartApp.launch());
        tap(top, "Reminder");
        assertTrue(prefs().getPrefReminder());
        assertTrue(((SwitchPreference) pref(top, "Reminder")).isChecked());
        assertEquals(Arrays.asList(103, 124), codes());
        fire(103);
        assertEquals(Arrays.asList(103, 124), codes());
        fire(124);
        assertEquals(Arrays.asList(103, 111, 124), codes());
        fire(111);
        assertEquals(Arrays.asList(103, 124), codes());
        NotificationManager nm = (NotificationManager) top.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Its time to write note.", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT));
        // Sending the notification's content intent starts the splash screen from the application
        // context.
        posted.get(0).contentIntent.send();
        Ui.settle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());

        // 124 fires again before the switch goes off, so the empty list afterwards shows that
        // turning reminders off cancels every alarm.
        fire(124);
        tap(top, "Reminder");
        assertFalse(prefs().getPrefReminder());
        assertEquals(Collections.emptyList(), codes());
    }

    @Test
    public void bootTimeChangeAndUpdateRescheduleOnlyWhileRemindersAreOn() {
        for (boolean on : new boolean[]{false, true}) {
            edit().putBoolean("Reminder", on).commit();
            for (String action : new String[]{Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_MY_PACKAGE_REPLACED}) {
                // Alarms are cleared before each broadcast so every action is checked on its own;
                // the action name serves as the failure message.
                ShadowAlarmManager.reset();
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
                Ui.settle();
                // With reminders off nothing is scheduled; with them on, boot completed, time
                // changed and package replaced each schedule 103 and 124.
                assertEquals(action, on ? Arrays.asList(103, 124) : Collections.emptyList(), codes());
            }
        }
    }

    @Test
    public void adConsentStoresEachChoice() {
        PreferenceActivity top = settings(StartApp.launch());
        // npaflag is static, so it is set false first to make the negative choice's effect
        // visible.
        AdConstants.npaflag = false;
        tap(top, "adsSetting");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).contains("Personalized ads"));
        // Negative stores NON_PERSONALIZED and sets npaflag; positive then stores PERSONALIZED and
        // clears it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Ui.settle();
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(top).getConsentStatus());
        assertTrue(AdConstants.npaflag);
        tap(top, "adsSetting");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.settle();
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(top).getConsentStatus());
        assertFalse(AdConstants.npaflag);
        // On the third opening the neutral button is tapped, and the status stays PERSONALIZED as
        // the positive choice left it.
        tap(top, "adsSetting");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Ui.settle();
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(top).getConsentStatus());
    }

    @Test
    public void adFreeUserHasNoAdConsentEntry() {
        // The ad-free flag is set before launch, so the settings list is built without the consent
        // row while other rows such as Reminder remain.
        AppPreferences.setIsAdfree(RuntimeEnvironment.getApplication(), true);
        PreferenceActivity top = settings(StartApp.launch());
        assertNull(pref(top, "adsSetting"));
        assertNotNull(pref(top, "Reminder"));
    }
}
