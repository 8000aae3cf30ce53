/*
 * Touches become key indexes, digits collect in typed until passcodeLength is reached, and each
 * full code goes to onComplete, which moves the step along and reports to the listener. Setting a
 * code goes SET, then CONFIRM. Updating goes UPDATE (check localPasscode), then SET, then CONFIRM.
 * Removing and unlocking check localPasscode once. Set localPasscode, the type and the listener,
 * and call setTiptext, before input starts, since a full code calls the listener straight away.
 */
package com.lanletec.mynotes.Security;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.utills.Constants;

/**
 * Passcode pad drawn on a canvas: tip text, one dot per digit and a 3x4 key grid
 * (1-9, blank, 0, delete). The step follows the Constants passcode types.
 */
public class PasscodeView extends View {

    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232B"};
    /**
     * Also sets the number of dots drawn and the point at which a code counts as complete.
     */
    private int passcodeLength = 4;
    private String localPasscode = "";
    /**
     * The type the caller asked for; step moves on from it while this stays, which lets the SET
     * tip tell a new code during an update from a first-time set.
     */
    private int passcodeType = Constants.SET_PASSCODE;
    // Current step: SET (new code), CONFIRM (re-enter), REMOVE/UPDATE (old code), UNLOCK.
    private int step = Constants.SET_PASSCODE;
    private String tip = "";
    /**
     * The code from the SET step, compared at CONFIRM and overwritten at the next SET.
     */
    private String firstCode = "";
    /**
     * The digits typed so far, emptied each time a full code is taken.
     */
    private StringBuilder typed = new StringBuilder();
    private PasscodeViewListener listener;
    private Paint textPaint, dotPaint, keyPaint;

    public PasscodeView(Context context) {
        super(context);
        init();
    }

    public PasscodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasscodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float d = getResources().getDisplayMetrics().density;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * d);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
        keyPaint = new Paint(textPaint);
        keyPaint.setTextSize(28 * d);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStrokeWidth(2 * d);
        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    public void setPasscodeLength(int passcodeLength) {
        this.passcodeLength = passcodeLength;
        invalidate();
    }

    public void setLocalPasscode(String localPasscode) {
        this.localPasscode = localPasscode;
    }

    /**
     * Types other than REMOVE, UPDATE and UNLOCK (including -1) set a new passcode.
     */
    public void setPasscodeType(int passcodeType) {
        this.passcodeType = passcodeType;
        if (passcodeType == Constants.REMOVE_PASSCODE || passcodeType == Constants.UPDATE_PASSCODE || passcodeType == Constants.UNLOCK_PASSCODE)
            step = passcodeType;
        else
            step = Constants.SET_PASSCODE;
    }

    /**
     * Shows the tip for the current step.
     */
    public void setTiptext() {
        int res;
        switch (step) {
            case Constants.CONFIRM_PASSCODE:
                res = R.string.passcode_tip_confirm;
                break;
            case Constants.UPDATE_PASSCODE:
                res = R.string.passcode_tip_old;
                break;
            case Constants.SET_PASSCODE:
                // During an update, SET is reached only after the old code was right, so it asks
                // for the new code.
                res = passcodeType == Constants.UPDATE_PASSCODE ? R.string.passcode_tip_new : R.string.passcode_tip_set;
                break;
            default:
                // REMOVE, UNLOCK and any other step ask for the current code.
                res = R.string.passcode_tip_enter;
        }
        tip = getResources().getString(res);
        invalidate();
    }

    public void setListener(PasscodeViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // The top 35% of the height holds the tip (baseline at 14% of the height) and the dots
        // (centres at 24.5%); the rest is the key grid.
        float top = h * 0.35f;
        canvas.drawText(tip, w / 2f, top * 0.4f, textPaint);
        float r = textPaint.getTextSize() / 3;
        float gap = r * 4;
        // Dot radius is a third of the tip text size, and centres are four radii apart around the
        // middle; e.g. with 4 digits, x0 is six radii left of centre.
        float x0 = w / 2f - gap * (passcodeLength - 1) / 2;
        for (int i = 0; i < passcodeLength; i++) {
            dotPaint.setStyle(i < typed.length() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x0 + i * gap, top * 0.7f, r, dotPaint);
        }
        float cw = w / 3f, ch = (h - top) / 4f;
        for (int i = 0; i < KEYS.length; i++) {
            float cx = (i % 3) * cw + cw / 2;
            // Subtracting half of descent plus ascent (ascent is negative) puts the middle of the
            // text on the cell centre.
            float cy = top + (i / 3) * ch + ch / 2 - (keyPaint.descent() + keyPaint.ascent()) / 2;
            canvas.drawText(KEYS[i], cx, cy, keyPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float top = getHeight() * 0.35f;
            if (event.getY() >= top && getWidth() > 0) {
                // Columns and rows are clamped so a touch on the right or bottom edge still hits
                // the last key rather than index 12 or more; touches above the grid are ignored.
                int col = Math.min(2, (int) (event.getX() / (getWidth() / 3f)));
                int row = Math.min(3, (int) ((event.getY() - top) / ((getHeight() - top) / 4f)));
                onKey(row * 3 + col);
            }
            performClick();
        }
        // Returning true for every event keeps the down, move and up events of a touch coming to
        // this view.
        return true;
    }

    /**
     * Key index in KEYS: 9 is blank, 11 deletes the last digit.
     */
    private void onKey(int index) {
        if (index == 9)
            return;
        if (index == 11) {
            if (typed.length() > 0)
                typed.deleteCharAt(typed.length() - 1);
        } else if (typed.length() < passcodeLength) {
            typed.append(KEYS[index]);
            // typed is emptied before onComplete, so after a tip change or a failure the next
            // entry starts from zero dots.
            if (typed.length() == passcodeLength) {
                String code = typed.toString();
                typed.setLength(0);
                onComplete(code);
            }
        }
        invalidate();
    }

    private void onComplete(String code) {
        switch (step) {
            case Constants.SET_PASSCODE:
                firstCode = code;
                step = Constants.CONFIRM_PASSCODE;
                setTiptext();
                break;
            case Constants.CONFIRM_PASSCODE:
                if (code.equals(firstCode)) {
                    // The confirmed code is reported; storing it is left to the listener.
                    listener.onSuccess(code);
                } else {
                    // A mismatch restarts the set flow, and the next full code becomes the new
                    // first code.
                    step = Constants.SET_PASSCODE;
                    wrong(R.string.passcode_tip_mismatch);
                }
                break;
            case Constants.UPDATE_PASSCODE:
                if (code.equals(localPasscode)) {
                    // With the old code right, the update moves on to its new-code step.
                    step = Constants.SET_PASSCODE;
                    setTiptext();
                } else {
                    wrong(R.string.passcode_tip_wrong);
                }
                break;
            case Constants.REMOVE_PASSCODE:
                if (code.equals(localPasscode))
                    listener.onSuccess("");
                else
                    wrong(R.string.passcode_tip_wrong);
                break;
            default:
                // UNLOCK lands here and reports the code that matched.
                if (code.equals(localPasscode))
                    listener.onSuccess(code);
                else
                    wrong(R.string.passcode_tip_wrong);
        }
    }

    private void wrong(int res) {
        tip = getResources().getString(res);
        invalidate();
        // Called after each wrong or mismatched code; the tip already shows the reason, and the
        // step is left as it was.
        listener.onFail();
    }

    public interface PasscodeViewListener {
        void onFail();

        void onSuccess(String number);
    }
}
