/*
 * Robolectric tests of PasscodeActivity for setting, removing and replacing the stored passcode.
 * Keys are not reached by view ids. Instead, the helpers draw PasscodeView onto a Canvas that
 * records each drawText call, so every label's drawn position becomes a touch target and the first
 * text drawn is read as the prompt. enter taps keys by sending down and up events at those points.
 * Results are checked through the prompt, the passcode in AppPreferences and whether the screen
 * finishes.
 */
package com.lanletec.mynotes.Security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.Ui;
import com.lanletec.mynotes.utills.AppPreferences;
import com.lanletec.mynotes.utills.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** The passcode screen driven by taps on the keys it draws; unlocking is in activity.SettingsTest. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

    /** Draws the pad and keeps each text with its position: the tip and the key labels. */
    static Map<String, float[]> drawn(PasscodeView pad) {
        // LinkedHashMap keeps draw order, which tip relies on. A text drawn twice keeps only its
        // last position.
        final Map<String, float[]> out = new LinkedHashMap<>();
        pad.onDraw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // The stored point is the drawText anchor, and enter uses it as the tap point.
                out.put(text, new float[]{x, y});
            }
        });
        return out;
    }

    public static String tip(PasscodeActivity screen) {
        // This relies on the prompt being drawn before any key label.
        return drawn(pad(screen)).keySet().iterator().next();
    }

    static PasscodeView pad(Activity screen) {
        return screen.findViewById(R.id.passcodeView);
    }

    /** Taps each key in turn, 'x' being the delete key, as a finger would: down and up at its centre. */
    public static void enter(Activity screen, String keys) {
        PasscodeView pad = pad(screen);
        for (char c : keys.toCharArray()) {
            // 'x' maps to U+232B, the erase-to-the-left symbol on the delete key. A key whose
            // label is not drawn gives null here and fails on at[0].
            float[] at = drawn(pad).get(c == 'x' ? "\u232B" : String.valueOf(c));
            long t = SystemClock.uptimeMillis();
            // Down and up share one point and are 50 ms apart, well under the long-press timeout,
            // so the view sees a plain tap.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        }
        // A single settle after all the keys runs any work the screen posted before the caller
        // reads the prompt.
        Ui.settle();
    }

    static PasscodeActivity open(int type) {
        // The "type" extra selects the mode: SET_PASSCODE, REMOVE_PASSCODE or UPDATE_PASSCODE from
        // Constants.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PasscodeActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(PasscodeActivity.class, intent).setup().get();
    }

    static AppPreferences prefs() {
        return new AppPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void settingNeedsTheSameCodeTwice() {
        PasscodeActivity screen = open(Constants.SET_PASSCODE);
        assertEquals("Set a passcode", tip(screen));
        enter(screen, "1234");
        assertEquals("Confirm the passcode", tip(screen));
        // A confirmation that differs sends the screen back to the first entry with a mismatch
        // prompt and stores nothing.
        enter(screen, "1243");
        assertEquals("Passcodes did not match, set it again", tip(screen));
        assertFalse(screen.isFinishing());
        assertEquals("", prefs().getSecurityPasscode());
        // 9 typed by mistake and deleted
        enter(screen, "569x78");
        // This confirms 5678, the code left after the deletion. A match stores it and finishes
        // with RESULT_OK.
        enter(screen, "5678");
        assertEquals("5678", prefs().getSecurityPasscode());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void removingNeedsTheStoredCode() {
        prefs().setSecurityPasscode("2468");
        PasscodeActivity screen = open(Constants.REMOVE_PASSCODE);
        assertEquals("Enter your passcode", tip(screen));
        enter(screen, "8642");
        // A wrong code keeps the stored one and prompts again, and the screen stays open.
        assertEquals("Wrong passcode, try again", tip(screen));
        assertEquals("2468", prefs().getSecurityPasscode());
        enter(screen, "2468");
        assertEquals("", prefs().getSecurityPasscode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void replacingAsksTheOldCodeThenANewOneTwice() {
        prefs().setSecurityPasscode("2468");
        PasscodeActivity screen = open(Constants.UPDATE_PASSCODE);
        assertEquals("Enter the old passcode", tip(screen));
        enter(screen, "1357");
        assertEquals("Wrong passcode, try again", tip(screen));
        enter(screen, "2468");
        assertEquals("Enter the new passcode", tip(screen));
        // Once the old code matches, the new code goes through the same enter-and-confirm pair as
        // setting. Nothing is stored until the confirmation matches.
        enter(screen, "1357");
        assertEquals("Confirm the passcode", tip(screen));
        assertEquals("2468", prefs().getSecurityPasscode());
        enter(screen, "1357");
        assertEquals("1357", prefs().getSecurityPasscode());
        assertTrue(screen.isFinishing());
    }
}
