/*
 * Maps two-letter language codes to English display names for seventeen languages, filled once in
 * a static block.
 */
package com.lanletec.mynotes.utills;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LanguageList {

    static HashMap<String, String> languageHashMap = new HashMap<>();

    static {
        languageHashMap.put("en", "English");
        languageHashMap.put("de", "German");
        languageHashMap.put("ru", "Russian");
        languageHashMap.put("es", "Spanish");
        languageHashMap.put("it", "Italian");
        languageHashMap.put("pt", "Portuguese");
        languageHashMap.put("fr", "French");
        languageHashMap.put("ar", "Arabic");
        languageHashMap.put("ca", "Catalan");
        languageHashMap.put("zh", "Chinese Simplified");

        languageHashMap.put("ja", "Japanese");
        languageHashMap.put("el", "Greek");
        languageHashMap.put("da", "Danish");
        languageHashMap.put("nl", "Dutch");
        languageHashMap.put("in", "Indonesian");
        languageHashMap.put("ko", "Korean");
        languageHashMap.put("tr", "Turkish");

    }

    /**
     * Returns null for a code that is not a key, for example a region-qualified code like en-US.
     */
    public static String getLanguage(String language) {
        return languageHashMap.get(language);
    }

    /**
     * Backed by a HashMap, so the list order is not guaranteed to be alphabetical or to follow the
     * insertion order above.
     */
    public static ArrayList<Map.Entry<String, String>> getLanguageList() {
        return new ArrayList(languageHashMap.entrySet());
    }

}
