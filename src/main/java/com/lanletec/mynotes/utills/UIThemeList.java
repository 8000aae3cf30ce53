/*
 * Resolves numeric theme and colour ids to Android style and colour resources. Theme ids go
 * through colorGet or uiGet, which rebuild a fixed list of ColorStyle pairs on each call and scan
 * it linearly. Both return AppTheme when nothing matches. Entry colours come from an ordered
 * static map filled at class load, read singly by key or as a full list.
 */
package com.lanletec.mynotes.utills;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.model.ColorStyle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class UIThemeList {

    /**
     * LinkedHashMap keeps insertion order, so getEntryUIChooseColorList returns keys 1 to 16 in
     * ascending order.
     */
    private static LinkedHashMap<Integer, Integer> entryUIChooseColor = new LinkedHashMap<>();

    static {
        entryUIChooseColor.put(1, R.color.entry_ui_color1);
        entryUIChooseColor.put(2, R.color.entry_ui_color2);
        entryUIChooseColor.put(3, R.color.entry_ui_color3);
        entryUIChooseColor.put(4, R.color.entry_ui_color4);
        entryUIChooseColor.put(5, R.color.entry_ui_color5);
        entryUIChooseColor.put(6, R.color.entry_ui_color6);
        entryUIChooseColor.put(7, R.color.entry_ui_color7);
        entryUIChooseColor.put(8, R.color.entry_ui_color8);
        entryUIChooseColor.put(9, R.color.entry_ui_color9);
        entryUIChooseColor.put(10, R.color.entry_ui_color10);
        entryUIChooseColor.put(11, R.color.entry_ui_color11);
        entryUIChooseColor.put(12, R.color.entry_ui_color12);
        entryUIChooseColor.put(13, R.color.entry_ui_color13);
        entryUIChooseColor.put(14, R.color.entry_ui_color14);
        entryUIChooseColor.put(15, R.color.entry_ui_color15);
        entryUIChooseColor.put(16, R.color.entry_ui_color16);
    }

    /**
     * Ids 0 to 20 each have a style. Any other id, such as 21 or -1, yields AppTheme, which is
     * also what id 0 gives.
     */
    public static int colorGet(int id) {
        ArrayList<ColorStyle> uiStyles = UIThemeList.colorStyles();
        for (ColorStyle mode : uiStyles) {
            if (mode.id == id) {
                return mode.style;
            }
        }
        return R.style.AppTheme;
    }

    public static ArrayList<ColorStyle> colorStyles() {
        ArrayList<ColorStyle> list = new ArrayList<>();

        list.add(new ColorStyle(0, R.style.AppTheme));
        list.add(new ColorStyle(1, R.style.AppTheme1));
        list.add(new ColorStyle(2, R.style.AppTheme2));
        list.add(new ColorStyle(3, R.style.AppTheme3));
        list.add(new ColorStyle(4, R.style.AppTheme4));
        list.add(new ColorStyle(5, R.style.AppTheme5));
        list.add(new ColorStyle(6, R.style.AppTheme6));
        list.add(new ColorStyle(7, R.style.AppTheme7));
        list.add(new ColorStyle(8, R.style.AppTheme8));
        list.add(new ColorStyle(9, R.style.AppTheme9));
        list.add(new ColorStyle(10, R.style.AppTheme10));
        list.add(new ColorStyle(11, R.style.AppTheme11));
        list.add(new ColorStyle(12, R.style.AppTheme12));
        list.add(new ColorStyle(13, R.style.AppTheme13));
        list.add(new ColorStyle(14, R.style.AppTheme14));
        list.add(new ColorStyle(15, R.style.AppTheme15));
        list.add(new ColorStyle(16, R.style.AppTheme16));
        list.add(new ColorStyle(17, R.style.AppTheme17));
        list.add(new ColorStyle(18, R.style.AppTheme18));
        list.add(new ColorStyle(19, R.style.AppTheme19));
        list.add(new ColorStyle(20, R.style.AppTheme20));

        return list;
    }

    /**
     * A missing key makes get return null, and unboxing it throws NullPointerException. The catch
     * prints the exception and the method falls back, so key 0 or 17 returns entry_ui_color16, the
     * same as key 16.
     */
    public static int getEntryUIChooseColorByKey(int key) {
        try {
            return entryUIChooseColor.get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return R.color.entry_ui_color16;
    }


    /**
     * Each call copies the entries into a new list.
     */
    public static ArrayList<Map.Entry<Integer, Integer>> getEntryUIChooseColorList() {
        return new ArrayList(entryUIChooseColor.entrySet());
    }

    /**
     * Only ids 1 and 2 match, giving the light and dark styles; any other id, including 0, returns
     * AppTheme rather than either of them.
     */
    public static int uiGet(int id) {
        ArrayList<ColorStyle> uiStyles = UIThemeList.uiStyles();
        for (ColorStyle mode : uiStyles) {
            if (mode.id == id) {
                return mode.style;
            }
        }
        return R.style.AppTheme;
    }

    /**
     * A new list of two pairs is built on every call, so callers may modify it without touching
     * later results.
     */
    public static ArrayList<ColorStyle> uiStyles() {
        ArrayList<ColorStyle> list = new ArrayList<>();
        list.add(new ColorStyle(1, R.style.AppThemeLight));
        list.add(new ColorStyle(2, R.style.AppThemeDark));
        return list;
    }
}
