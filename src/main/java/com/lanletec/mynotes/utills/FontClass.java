/*
 * Maps display font names to style resources through a static map filled once when the class
 * loads. Callers use it to look up a font by name and to list all twelve choices.
 */
package com.lanletec.mynotes.utills;

import com.lanletec.mynotes.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FontClass {

    public static String robotoRegular = "Roboto Regular";
    public static String latoRegular = "Lato Regular";
    public static String katibehRegular = "Katibeh Regular";
    public static String andlsoRegular = "Andlso Regular";
    public static String gabriola = "Gabriola";
    public static String monotype_corsiva = "Monotype Corsiva";
    public static String poppins_egular = "Poppins Regular";
    public static String sourcesanspro_egular = "SourceSansPro Regular";
    public static String vijaya = "Vijaya";
    public static String caviarDreamsRegular = "CaviarDreams Regular";
    public static String quickSandRegular = "QuickSand Regular";
    public static String sofiaRegular = "Sofia Regular";


    /**
     * This is a HashMap, so the order of fontList entries does not follow the insertion order
     * here.
     */
    static HashMap<String, Integer> fontHashMap = new HashMap<>();


    static {
        fontHashMap.put(robotoRegular, R.style.robotoRegular);
        fontHashMap.put(latoRegular, R.style.latoRegular);
        fontHashMap.put(katibehRegular, R.style.katibehRegular);
        fontHashMap.put(andlsoRegular, R.style.andlsoRegular);
        fontHashMap.put(gabriola, R.style.gabriola);
        fontHashMap.put(monotype_corsiva, R.style.monotype_corsiva);
        fontHashMap.put(poppins_egular, R.style.poppins_egular);
        fontHashMap.put(sourcesanspro_egular, R.style.sourcesanspro_egular);
        fontHashMap.put(vijaya, R.style.vijaya);
        fontHashMap.put(caviarDreamsRegular, R.style.caviarDreamsRegular);
        fontHashMap.put(quickSandRegular, R.style.quickSandRegular);
        fontHashMap.put(sofiaRegular, R.style.sofiaRegular);
    }

    /**
     * The map value is an Integer, so a name that is not a key returns null and unboxing it throws
     * NullPointerException.
     */
    public static int getFont(String name) {
        return fontHashMap.get(name);
    }

    /**
     * Copies the current entries into a new list on each call; adding to or removing from the
     * returned list leaves the map unchanged.
     */
    public static ArrayList<Map.Entry<String, Integer>> fontList() {
        return new ArrayList(fontHashMap.entrySet());
    }

}
