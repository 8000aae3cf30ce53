/*
 * Settings screen that shows one of three preference fragments in content_frame, picked from the
 * "INTENT_KEY" extra. With no extra it shows the main list; the main list relaunches this same
 * activity with "appearance" or "security" to open a sub-screen. Static fields let the static
 * nested fragments reach the current host activity, its preferences and its backup helper. A
 * storage grant travels from MainFragment through this activity's onRequestPermissionsResult into
 * EasyPermissions, which then calls afterStoragePermission. A font or language pick sets
 * themeChange, so back returns RESULT_OK and the parent screen recreates itself.
 */
package com.lanletec.mynotes.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.lanletec.mynotes.R;
import com.lanletec.mynotes.Security.PasscodeActivity;
import com.lanletec.mynotes.adapter.FontAdapter;
import com.lanletec.mynotes.adapter.LanguageAdapter;
import com.lanletec.mynotes.backup.RemoteLocalBackupRestore;
import com.lanletec.mynotes.databinding.ActivityPreferenceBinding;
import com.lanletec.mynotes.dialog.CProgressDialog;
import com.lanletec.mynotes.model.ToolbarModel;
import com.lanletec.mynotes.utills.AdConstants;
import com.lanletec.mynotes.utills.AlarmUtill;
import com.lanletec.mynotes.utills.AppPreferences;
import com.lanletec.mynotes.utills.Constants;
import com.lanletec.mynotes.utills.FontClass;
import com.lanletec.mynotes.utills.LanguageList;
import com.lanletec.mynotes.utills.TwoButtonDialogListener;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PreferenceActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Shared so MainFragment can start a local backup; rebuilt in initMethods and onRestart so it
     * is bound to the visible activity.
     */
    public static RemoteLocalBackupRestore remoteLocalBackupRestore;
    private static CProgressDialog cProgressDialog;
    /**
     * Host activity that the fragments use as the context for permission requests and alarm calls;
     * set in setBinding and restored in onRestart.
     */
    public static PreferenceActivity con;
    /**
     * Set when a change needs the calling screen to redraw; onBackPressed reads it to choose the
     * result code and then clears it, since as a static it outlives each activity instance.
     */
    public static boolean themeChange = false;
    String pref_title_appearance = "Appearance";

    /**
     * Created in initMethods; every fragment reads it, so no fragment may use it before
     * initMethods has run.
     */
    public static AppPreferences appPrefs;
    ActivityPreferenceBinding binding;
    ToolbarModel toolbarModel;
    static String TAG = "Prefrence";

    @Override
    protected void setBinding() {
        // The progress dialog and con are set here as well, so a fragment finds them as soon as it
        // has a host.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preference);
        cProgressDialog = new CProgressDialog(this);
        con = this;

    }

    @Override
    protected void setOnClicks() {

    }

    @Override
    protected void setToolbar() {
        setSupportActionBar(binding.includedToolbar.toolBar);
        toolbarModel = new ToolbarModel();
        binding.includedToolbar.setModel(toolbarModel);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_vector);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed runs first so the result code is set before the activity finishes.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void initMethods() {
        // initMethods writes the title into toolbarModel, which setToolbar creates, so it must run
        // after setToolbar.
        remoteLocalBackupRestore = new RemoteLocalBackupRestore(this);
        appPrefs = new AppPreferences(getApplicationContext());

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_vector);

        PreferenceFragment f = null;
        // A missing key means this is the top-level settings screen; a key is present only when
        // MainFragment relaunched this activity.
        String intentkey = getIntent().getStringExtra("INTENT_KEY");
        if (intentkey != null) {
            switch (intentkey) {
                case "appearance":
                    f = new PreferenceActivity.AppearanceFragment();
                    toolbarModel.setTitle(getString(R.string.pref_title_appearance));

                    break;

                case "security":
                    f = new PreferenceActivity.SecurityFragment();
                    toolbarModel.setTitle(getString(R.string.pref_title_security));

                    break;
            }
        } else {
            f = new MainFragment();
            toolbarModel.setTitle(getString(R.string.title_activity_settings));

        }
        // replace keeps a single settings fragment in content_frame, which afterStoragePermission
        // relies on when it looks the fragment up by that id.
        getFragmentManager().beginTransaction().replace(R.id.content_frame,f).commit();

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Security sub-screen: the checkbox mirrors whether a passcode is stored, and toggling it or
     * choosing replace opens PasscodeActivity, whose result brings the screen back in line with
     * the stored values.
     */
    public static class SecurityFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
        Preference prefReplace;
        public CheckBoxPreference pref_security_code;
        ListPreference prefInterval;


        /**
         * An empty stored passcode means none is set, so the checkbox is cleared and the replace
         * and interval entries are disabled; any other value enables all three.
         */
        public void invalidateSettings() {

            if (appPrefs.getSecurityPasscode().isEmpty()) {
                pref_security_code.setChecked(false);
                prefReplace.setEnabled(false);
                prefInterval.setEnabled(false);
            } else {
                pref_security_code.setChecked(true);
                prefReplace.setEnabled(true);
                prefInterval.setEnabled(true);
            }
            // The stored interval is turned into a string and looked up among the values array to
            // find the entry to select; for example, a stored 15 selects the entry whose value is
            // "15".
            prefInterval.setValueIndex(Arrays.asList(getActivity().getResources().getStringArray(R.array.pref_security_code_period_values)).indexOf(String.valueOf(appPrefs.getPasscodeIntervalTime())));

        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            // The screen is refreshed whatever the result code, so a cancelled passcode screen
            // puts the checkbox back to match what is really stored.
            if (requestCode == Constants.PASSCODE_ACTIVITY_REQUEST_CODE) {
                invalidateSettings();
            }
        }



        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            addPreferencesFromResource(R.xml.pref_security);

        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // isChecked still holds the state before the change, so a checked box asks
            // PasscodeActivity to remove the passcode and an unchecked one asks it to set one.
            if (preference.getKey().equals(pref_security_code.getKey())) {
                startActivityForResult(new Intent(getActivity(), PasscodeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("type", pref_security_code.isChecked() ? Constants.REMOVE_PASSCODE : Constants.SET_PASSCODE), Constants.PASSCODE_ACTIVITY_REQUEST_CODE);
            }

            // The checkbox flips at once; invalidateSettings on return corrects it if the passcode
            // screen did not save the change.
            return true;
        }


        @Override
        public boolean onPreferenceClick(Preference preference) {
            if (preference.getKey().equals(prefReplace.getKey()))
                startActivityForResult(new Intent(getActivity(), PasscodeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("type", Constants.UPDATE_PASSCODE), Constants.PASSCODE_ACTIVITY_REQUEST_CODE);


            // Returning false leaves the preference's default click handling in place.
            return false;
        }

        @Override
        public void onViewCreated(View view, Bundle bundle) {
            super.onViewCreated(view, bundle);
            // The three preferences are looked up before invalidateSettings, which dereferences
            // all of them.
            prefReplace = findPreference("prefSecurityCodeReplace");
            prefReplace.setOnPreferenceClickListener(this);
            pref_security_code = (android.preference.CheckBoxPreference) findPreference("prefSecurityCode");
            pref_security_code.setOnPreferenceChangeListener(this);
            prefInterval = (ListPreference) findPreference("prefSecurityCodePeriodTime");
            invalidateSettings();
        }
    }

    public static class AppearanceFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener {
        /**
         * Static and set in onCreate; the pickers use it for their layout managers and adapters.
         */
        private static Context context;
        Preference prefLanguage;
        Preference prefUITheme;
        Preference prefFont;
        String pref_appearance_ui_theme = "UI Theme";
        Dialog callUIPickerDialog, callFontPickerDialog;
        int primaryPreselect;

        /**
         * Lists the fonts from FontClass in the shared colordialog layout; a pick saves the font,
         * sets themeChange and recreates the activity so the new font is applied.
         */
        private void callFontPickerDialog() {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = getActivity().getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.colordialog, null);
                builder.setView(dialogView);
                // An instance that is still showing is closed first so that two pickers never
                // stack.
                if (callFontPickerDialog != null && callFontPickerDialog.isShowing()) {
                    callFontPickerDialog.dismiss();
                }
                callFontPickerDialog = builder.create();
                // The transparent window lets the inflated layout's own background and shape show.
                callFontPickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                RecyclerView colorview =  dialogView.findViewById(R.id.colorview);
                colorview.setLayoutManager(new LinearLayoutManager(context));
                FontAdapter fontAdapter = new FontAdapter(context, FontClass.fontList(), new FontAdapter.SelectFont() {
                    @Override
                    public void selectFont(String font) {
                        themeChange = true;
                        appPrefs.setFontFamily(font);
                        callFontPickerDialog.cancel();
                        callFontPickerDialog.dismiss();
                        ((PreferenceActivity) getActivity()).recreate();

                    }
                });
                colorview.setAdapter(fontAdapter);

                callFontPickerDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void callLanguageChooseDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.colordialog, null);
            builder.setView(dialogView);
            // Final so the selection callback can close this dialog.
            final Dialog callLanguagePickerDialog = builder.create();
            callLanguagePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            RecyclerView colorview =  dialogView.findViewById(R.id.colorview);
            colorview.setLayoutManager(new LinearLayoutManager(context));
            LanguageAdapter languageAdapter = new LanguageAdapter(context, LanguageList.getLanguageList(), new LanguageAdapter.SelectLangugae() {
                @Override
                public void selectLangugae(String language) {
                    themeChange = true;
                    appPrefs.setLanguage(language);
                    callLanguagePickerDialog.cancel();
                    callLanguagePickerDialog.dismiss();
                    ((PreferenceActivity) getActivity()).recreate();
                }
            });
            colorview.setAdapter(languageAdapter);
            callLanguagePickerDialog.show();
        }
        private void callUIPickerDialog() {
        }

        public void invalidateSettings() {
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            addPreferencesFromResource(R.xml.pref_appearance);
            // Saved before any picker can open, since the pickers read it.
            context = getActivity();
            prefUITheme = findPreference("prefUITheme");
            prefFont = findPreference("prefFontFamily");
            prefUITheme.setOnPreferenceClickListener(this);
            prefFont.setOnPreferenceClickListener(this);

            invalidateSettings();
        }


        @Override
        public boolean onPreferenceClick(Preference preference) {
            String key = preference.getKey();
            // Any other key does nothing; returning false keeps the default handling.
            if (key.equals(prefUITheme.getKey())) {
                callUIPickerDialog();
            } else if (key.equals(prefFont.getKey())) {
                callFontPickerDialog();
            }
            return false;
        }

        @Override
        public void onViewCreated(View view, Bundle bundle) {
            super.onViewCreated(view, bundle);
        }
    }

    /**
     * A permission denied with "don't ask again" can only be granted from the system settings, so
     * only then is the app settings dialog offered; a plain denial does nothing more.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.i(TAG, "onPermissionsDenied: " + requestCode);
        if (EasyPermissions.somePermissionPermanentlyDenied(con, perms)) {
            new AppSettingsDialog.Builder(con).build().show();
        }
    }

    /**
     * Main settings list: appearance and security open sub-screens, backup and recovery go through
     * the storage permission, adsSetting shows the ad consent dialog, and the Reminder switch sets
     * or cancels the alarms.
     */
    public static class MainFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener {

        Preference prefSecurity;
        Preference recovery;
        Preference backup;
        Context context;
        SwitchPreference reminder;
        Preference adsSetting;

        /**
         * true for backup, false for restore; kept for afterStoragePermission while the grant is
         * asked.
         */
        static boolean backupAsked;

        /**
         * status true runs a local backup at once, and false opens RestoreActivity on local
         * backups; both need the storage permissions first.
         */
        private void methodRequiresPermission(boolean status) {
            String[] mPermission = {
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
            };

            // Both permissions must be held; if either one is missing the branch below asks for
            // the pair again.
            if (EasyPermissions.hasPermissions(con, mPermission)) {
                if (status)
                    remoteLocalBackupRestore.localBackUpRestore(cProgressDialog, true, "", -1);
                else
                    startActivity(new Intent(getActivity(), RestoreActivity.class).putExtra("RestoreFrom", Constants.localBackup));
            } else {
                // The activity is the host, so the answer arrives in its
                // onRequestPermissionsResult and is forwarded to EasyPermissions there, which runs
                // afterStoragePermission once both are granted.
                backupAsked = status;
                EasyPermissions.requestPermissions(con, getString(R.string.rationale_storage), Constants.RC_PERM, mPermission);
            }
        }

        private void showDialog() {
            // Ok stores the chosen consent status and setnpa applies it to ad requests; cancel
            // leaves the stored status as it was.
            AdConstants.showPersonalizeDialog(false,getActivity(), getString(R.string.app_name), getString(R.string.app_description1), getString(R.string.app_description2), getString(R.string.app_description3), new TwoButtonDialogListener() {
                @Override
                public void onOk(boolean isPersionalized) {

                    if (isPersionalized) {
                        ConsentInformation.getInstance(getActivity()).setConsentStatus(ConsentStatus.PERSONALIZED);
                    } else {
                        ConsentInformation.getInstance(getActivity()).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                    }
                    AdConstants.setnpa(getActivity());
                }

                @Override
                public void onCancel() {
                }
            });
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // Kept from onAttach, so it is set before onCreate and onViewCreated run.
            this.context = context;
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            addPreferencesFromResource(R.xml.preferences);
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            String key = preference.getKey();
            switch (key) {
                case "appearance":
                case "security":
                    // The launch goes through the activity rather than the fragment, so the result
                    // reaches PreferenceActivity.onActivityResult with PREFERENCE_RESULT_CODE.
                    getActivity().startActivityForResult(new Intent(getActivity(), PreferenceActivity.class).putExtra("INTENT_KEY", key), Constants.PREFERENCE_RESULT_CODE);
                    break;
                case "recovery":
                    methodRequiresPermission(false);
                    break;
                case "backup":
                    methodRequiresPermission(true);

                    break;
                case "adsSetting": {
                    showDialog();
                    break;
                }
            }
            return false;
        }

        @Override
        public void onViewCreated(View view, Bundle bundle) {
            super.onViewCreated(view, bundle);
            // Click listeners are attached here, after the view exists, not in onCreate where the
            // preferences are loaded.
            prefSecurity = findPreference("security");
            recovery = findPreference("recovery");
            backup = findPreference("backup");
            adsSetting = findPreference("adsSetting");
            reminder = (SwitchPreference) findPreference("Reminder");


            prefSecurity.setOnPreferenceClickListener(this);
            findPreference("appearance").setOnPreferenceClickListener(this);
            recovery.setOnPreferenceClickListener(this);
            backup.setOnPreferenceClickListener(this);

            // The ads entry stays only when the consent SDK places the user in the EEA or an
            // unknown location and the app is not ad-free; otherwise it is removed from the
            // screen.
            if (ConsentInformation.getInstance(getActivity()).isRequestLocationInEeaOrUnknown() && !AppPreferences.getIsAdfree(getActivity())) {
                adsSetting.setOnPreferenceClickListener(this);
            } else {
                getPreferenceScreen().removePreference(adsSetting);
            }
            // The switch state is toggled by hand, so the change itself is rejected
            reminder.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // isChecked is the state before the tap: checked means turn reminders off and
                    // cancel the alarm, unchecked means set every alarm and turn the switch on.
                    if (reminder.isChecked()) {
                        reminder.setChecked(false);
                        AlarmUtill.cancelAlarm(con);
                    } else {
                        AlarmUtill.setAllAlarm(con);
                        reminder.setChecked(true);
                    }
                    return false;
                }
            });

        }

    }

    /**
     * EasyPermissions calls this once every permission asked under RC_PERM is granted; it calls
     * methodRequiresPermission again with the saved choice, and this time that call takes the
     * granted branch. The cast holds because only MainFragment asks with RC_PERM.
     */
    @AfterPermissionGranted(Constants.RC_PERM)
    private void afterStoragePermission() {
        ((MainFragment) getFragmentManager().findFragmentById(R.id.content_frame)).methodRequiresPermission(MainFragment.backupAsked);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.i(TAG, "onPermissionsGranted: " + requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i(TAG, "onRequestPermissionsResult: " + requestCode);
        // EasyPermissions needs this call to reach onPermissionsGranted, onPermissionsDenied and
        // the annotated afterStoragePermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A sub-screen returned OK, so this screen is recreated to show the change too.
        if (requestCode == Constants.PREFERENCE_RESULT_CODE && resultCode == RESULT_OK) {
            recreate();
            // The flag is static, so it survives the recreate, and this screen in turn returns OK
            // to its own caller.
            themeChange = true;
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // A sub-screen opened from here pointed the shared statics at itself: point them back.
        con = this;
        cProgressDialog = new CProgressDialog(this);
        remoteLocalBackupRestore = new RemoteLocalBackupRestore(this);
    }
    @Override
    public void onBackPressed() {
        // RESULT_OK tells the caller to redraw; otherwise it gets RESULT_CANCELED.
        if (themeChange)
            setResult(RESULT_OK);
        else
            setResult(RESULT_CANCELED);
        // Cleared so the next settings screen does not inherit a change from this one.
        themeChange = false;
        super.onBackPressed();
    }
}
