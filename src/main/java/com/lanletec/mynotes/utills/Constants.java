/*
 * Holds app-wide constants: bundle and intent keys, mood names, request and result codes, passcode
 * modes and shared date formatters. Loading the class runs its static fields in textual order.
 * Preferences are read through the application context, a Locale is built from the stored
 * language, and every formatter is created with that Locale. This happens once per process, so the
 * formatters keep the language that was stored when the class was first touched.
 */
package com.lanletec.mynotes.utills;

import com.lanletec.mynotes.App.ApplicationBase;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Constants {

    public static final String BUNDLE_ID_KEY = "ID";
    public static final String BUNDLE_TITLE_KEY = "TITLE";
    public static final String BUNDLE_OBJECT = "DataObject";
    public static final String BUNDLE_BODY_KEY = "BODY";
    public static final String INTENT_KEY = "Status";
    public static final String DATE_OF_MONTH = "BODY";
    public static final String TIME_OF_MONTH = "BODY";
    public static final String DAY_OF_MONTH = "DAY";
    public static final String MONTH_YEAR_FORMAT = "MONTH_YEAR";
    public static final String DELETE_DATA = "Delete_Data";
    public static final String Data_Changed = "Data_Changed";
    public static final String SORT_STATUS = "SortStatus";
    /**
     * Mood display names; getEmojiText in DiaryDataSingaltons maps mood ids 0 to 10 onto these in
     * declaration order, starting with MOODNONE for 0.
     */
    public final static String MOODNONE = "None";
    public final static String anger = "Anger";
    public final static String crazy = "Crazy";
    public final static String crying = "Crying";
    public final static String happy = "Happy";
    public final static String laugh = "Laugh";
    public final static String muted = "Muted";
    public final static String normal = "Normal";
    public final static String sad = "Sad";
    public final static String smile = "Smile";
    public final static String surprise = "Surprise";
    public final static int PASSCODE_ACTIVITY_REQUEST_CODE = 500;
    public final static int PLACE_PICKER_REQUEST = 501;
    public final static int FULL_IMAGE_RESULT_CODE = 502;

    /**
     * Passcode screen modes, numbered 0 to 5.
     */
    public final static int SET_PASSCODE = 0;
    public final static int REMOVE_PASSCODE = 1;
    public final static int UPDATE_PASSCODE = 2;
    public final static int CONFIRM_PASSCODE = 3;
    public final static int UNLOCK_PASSCODE = 4;
    public final static int WRONG_PASSCODE = 5;
    public final static int EVENT_GETDATA_CODE = 1;
    public final static int EVENT_ADD_BODY_TEXT_CODE = 2;
    public final static int EVENT_REMOVE_BODY_TEXT_CODE = 2;
    public final static int EVENT_UPDATE_DATA = 3;
    public final static int EVENT_TAG_CODE = 2;
    public final static int PREFERENCE_RESULT_CODE = 104;
    public final static int MAIN_ACTIVITY_ADD_CODE = 101;
    public final static int MAIN_ACTIVITY_UPDATE_CODE = 102;
    public final static int MAIN_RESULT_CODE = 103;
    public final static int merge_Status = 0;
    public final static int delete_Status = 1;
    public final static int plaintext_list_status = 0;
    public final static int check_list_status = 1;
    public final static int itemType8 = 8;
    public final static int itemType0 = 0;
    public final static String EXTRA_TYPE = "type";
    public final static int zip_status = 0;
    public final static int unzip_status = 1;
    /**
     * Backup destinations, 0 for local and 1 for remote.
     */
    public final static int localBackup = 0, remoteBackup = 1;
    public final static int RC_PERM_CAMERA = 122;
    /**
     * Worked value: RC_PERM_CAMERA is 122, so RC_PERM_GALARY and RC_PERM are both 123.
     */
    public final static int RC_PERM_GALARY = RC_PERM_CAMERA + 1;
    public final static int RC_PERM = RC_PERM_GALARY;
    public final static String selectLocation = "Select location";
    public final static String serachLocation = "Searching for location";
    public final static String SELECT_MOOD = "Select Mood";
    public final static int REQUEST_CODE_OPENING = 1;
    public final static int REQUEST_CODE_CREATION = 2;
    public static final int REQUEST_CODE_SIGN_IN = 0;
    public static final int REQUEST_CODE_PERMISSIONS = 2;
    public static final int REQUEST = 112;

    //shared preferences
    public static AppPreferences appPrefs = new AppPreferences(ApplicationBase.getContext());
    /**
     * Built from the language string stored in preferences. appPrefs is declared above, so static
     * field order sets it first. ApplicationBase must already have a context when this class first
     * loads.
     */
    static Locale locale = new Locale(appPrefs.getLanguage());

    /*DATE FORMAT*/
    public static final SimpleDateFormat STORE_FILE_NAME = new SimpleDateFormat("dd-MM-yyyy hh:mm", locale);
    /**
     * SimpleDateFormat objects hold mutable parse and format state, so these shared instances need
     * external locking if used from more than one thread.
     */
    public static final SimpleDateFormat FILE_DATE_FORMAT = new SimpleDateFormat("MMM dd, yyyy hh:mm", locale);
    public static final SimpleDateFormat SIMPLE_DAY_OF_MONTH = new SimpleDateFormat("EEE", locale);
    public static final SimpleDateFormat SIMPLE_DAY_OF_MONTH_FULL = new SimpleDateFormat("EEEE", locale);
    public static final SimpleDateFormat SIMPLE_DATE_OF_MONTH = new SimpleDateFormat("dd", locale);
    /**
     * hh gives the 12-hour field from 01 to 12, and a appends the AM/PM marker in the loaded
     * locale's wording.
     */
    public static final SimpleDateFormat SIMPLE_TIME_OF_MONTH = new SimpleDateFormat("hh:mm a", locale);
    public static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy MM-dd", locale);
    public static final SimpleDateFormat SEARCH_DATE_FORMAT = new SimpleDateFormat("dd-MM-yyyy", locale);
    /**
     * EEEE and MMMM spell the weekday and month in full, in the locale read at class load.
     */
    public static final SimpleDateFormat SIMPLE_DATE_FORMAT_ALL = new SimpleDateFormat("EEEE, dd MMMM yyyy", locale);
    /*DATE FORMAT*/


}
