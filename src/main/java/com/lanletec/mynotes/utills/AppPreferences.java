/*
 * Typed getters and setters over the app's default SharedPreferences, each bound to one key with a
 * fixed default. Instance methods use the prefs captured at construction, while the static ones
 * fetch the same default file from the given context on each call, so both kinds see the same
 * values. Setters use apply, which updates the in-memory values at once and writes to disk in the
 * background.
 */
package com.lanletec.mynotes.utills;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Every value lives in the default SharedPreferences, which the preference screens also write
 * ("Reminder", "prefSecurityCodePeriodTime").
 */
public class AppPreferences {

    /**
     * Fetched once. Android hands out a single SharedPreferences instance per file in a process,
     * so writes made through any other path show up here.
     */
    private SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * "" means no passcode.
     */
    public String getSecurityPasscode() {
        return prefs.getString("securityPasscode", "");
    }

    public void setSecurityPasscode(String passcode) {
        prefs.edit().putString("securityPasscode", passcode).apply();
    }

    /**
     * Minutes, one of R.array.pref_security_code_period_values.
     */
    public String getPasscodeIntervalTime() {
        // Kept as a string, so callers parse it before doing arithmetic. "0" comes back until a
        // value is saved.
        return prefs.getString("prefSecurityCodePeriodTime", "0");
    }

    public boolean getPrefReminder() {
        return prefs.getBoolean("Reminder", false);
    }

    public String getLanguage() {
        return prefs.getString("language", "en");
    }

    public void setLanguage(String language) {
        prefs.edit().putString("language", language).apply();
    }

    public String getFontFamily() {
        // Until setFontFamily is called, a fresh install reads FontClass.robotoRegular.
        return prefs.getString("fontFamily", FontClass.robotoRegular);
    }

    public void setFontFamily(String font) {
        prefs.edit().putString("fontFamily", font).apply();
    }

    public String getPrefTagSerachString() {
        return prefs.getString("tagSearch", "");
    }

    public void setPrefTagSerachString(String tag) {
        prefs.edit().putString("tagSearch", tag).apply();
    }

    public String getPrefDateSerachString() {
        return prefs.getString("dateSearch", "");
    }

    public void setPrefDateSerachString(String date) {
        prefs.edit().putString("dateSearch", date).apply();
    }

    public int getUITheme() {
        // Nothing in this class writes "uiTheme", so its value comes from elsewhere or stays at 0.
        return prefs.getInt("uiTheme", 0);
    }

    /**
     * The static methods hold no prefs, so they need a Context, and they read the same default
     * file an instance would.
     */
    public static boolean getIsAdfree(Context context) {
        return prefs(context).getBoolean("isAdfree", false);
    }

    public static void setIsAdfree(Context context, boolean adfree) {
        prefs(context).edit().putBoolean("isAdfree", adfree).apply();
    }

    public static boolean IsRateUS(Context context) {
        return prefs(context).getBoolean("rateUs", false);
    }

    public static void setRateUS(Context context, boolean rateUs) {
        prefs(context).edit().putBoolean("rateUs", rateUs).apply();
    }
}
