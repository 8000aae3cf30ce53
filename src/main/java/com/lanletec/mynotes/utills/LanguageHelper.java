/*
 * Switches a Resources object to a new language by copying its current configuration, setting a
 * Locale built from the given code, and applying it.
 */
package com.lanletec.mynotes.utills;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageHelper {
    public static void changeLocale(Resources res, String language) {
        Configuration config = new Configuration(res.getConfiguration());
        config.locale = new Locale(language);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
