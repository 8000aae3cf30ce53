/*
 * Main screen of the notes app: it shows the home fragment, builds the navigation drawer and acts
 * on its rows, asks for a rating on the first back press, and manages one interstitial ad through
 * static fields. The static fields hold the ad, the listener to run after it and the context to
 * build it with, so other screens can call BackPressedAd without holding this activity. Whether
 * the ad is shown or skipped, control ends in BackScreen, which may start a new load and then runs
 * the stored listener. setBinding must set maincontext before LoadAd runs, and onDestroy clears
 * these statics again.
 */
package com.lanletec.mynotes.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lanletec.mynotes.App.ApplicationBase;
import com.lanletec.mynotes.Event.AccountEvent;
import com.lanletec.mynotes.R;
import com.lanletec.mynotes.adapter.DrawerAdapter;
import com.lanletec.mynotes.backup.RemoteLocalBackupRestore;
import com.lanletec.mynotes.databinding.ActivityMainBinding;
import com.lanletec.mynotes.dialog.CProgressDialog;
import com.lanletec.mynotes.model.DrawerDataModel;
import com.lanletec.mynotes.model.TagModel;
import com.lanletec.mynotes.model.ToolbarModel;
import com.lanletec.mynotes.utills.AdConstants;
import com.lanletec.mynotes.utills.AfterAdActionListener;
import com.lanletec.mynotes.utills.AppConstant;
import com.lanletec.mynotes.utills.AppPreferences;
import com.lanletec.mynotes.utills.Constants;

import in.LunaDev.Vennela;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements DrawerAdapter.DrawerItemClickListner {
    DrawerAdapter adapter;
    /**
     * Drawer rows in display order; each entry pairs a row model with its tag list, which is null
     * for the plain rows.
     */
    ArrayList<Map.Entry<DrawerDataModel, ArrayList<TagModel>>> entries = new ArrayList<>();
    ActivityMainBinding activityMainBinding;
    Context context;

    Fragment fragment;

    private ActionBarDrawerToggle drawerToggle;
    /**
     * Static so any screen can reach it through BackPressedAd; it stays null until LoadAd builds
     * it and is cleared in onDestroy.
     */
    public static InterstitialAd interstitialAd_admob;
    /**
     * Runs once the ad is closed, or at once when no ad is shown; each BackPressedAd call replaces
     * it.
     */
    static AfterAdActionListener mAfterAdActionListener;
    /**
     * Context used by the static LoadAd both for the ad-free check and to build the ad.
     */
    static Context maincontext;
    /**
     * Given as the tag list of the first drawer row; this class only hands it to the drawer and
     * never fills it.
     */
    ArrayList<TagModel> listTags = new ArrayList<>();
    CProgressDialog cProgressDialog;

    public RemoteLocalBackupRestore remoteLocalBackupRestore;

    String title = "If you enjoy using My Notes & Checklists - Notepad, Todo App, would you mind taking a moment to rate it?\n\n Rate Our App.";
    String playStoreUrl = "https://play.google.com/store/apps/details?id=com.lanletec.mynotes";

    /**
     * Shows the ad only if it has loaded and AdConstants.isAdShown is still false; in every other
     * case, and when show throws, BackScreen runs the listener at once. After a successful show
     * the listener runs later, through onAdClosed and then BackScreen.
     */
    public static void BackPressedAd(AfterAdActionListener afterAdActionListener) {
        mAfterAdActionListener = afterAdActionListener;
        if (interstitialAd_admob == null) {
            BackScreen();
        } else {
            if (interstitialAd_admob.isLoaded() && !AdConstants.isAdShown) {
                try {
                    interstitialAd_admob.show();
                } catch (Exception e) {
                    BackScreen();
                }

                // Set after the show attempt even when show threw, so later calls skip the ad and
                // BackScreen will not load a new one.
                AdConstants.isAdShown = true;
            } else {
                BackScreen();
            }
        }
    }

    /**
     * Starts a new load only if no ad has been shown yet and none is loaded, then runs the stored
     * listener, if there is one, on every call.
     */
    public static void BackScreen() {
        if (!AdConstants.isAdShown && (interstitialAd_admob == null || !interstitialAd_admob.isLoaded())) {
            LoadAd();
        }
        if (mAfterAdActionListener != null)
            mAfterAdActionListener.afterAdAction();
    }

    public static void LoadAd() {
        try {

            // Ad-free users return before any ad is built, so interstitialAd_admob stays as it was
            // (null on first use) and BackPressedAd goes straight to BackScreen.
            if (AppPreferences.getIsAdfree(maincontext))
                return;

            Log.d("LoadAd", "AdMob");

            AdRequest adRequest;
            // The npa extra of "1" asks the AdMob adapter for non-personalized ads; otherwise a
            // plain request is built.
            if (AdConstants.npaflag) {
                Log.d("NPA", "" + AdConstants.npaflag);
                Bundle extras = new Bundle();
                extras.putString("npa", "1");

                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                Log.d("NPA", "" + AdConstants.npaflag);

                adRequest = new AdRequest.Builder().build();

            }
            // Each call builds a new ad object that replaces the earlier one, so a loaded but
            // unshown ad is dropped.
            interstitialAd_admob = new InterstitialAd(maincontext);
            interstitialAd_admob.setAdUnitId(AdConstants.AD_FULL);
            // Closing the ad goes through BackScreen, so the listener saved by BackPressedAd runs
            // only after the user dismisses the ad.
            interstitialAd_admob.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    BackScreen();
                }
            });
            interstitialAd_admob.loadAd(adRequest);
        } catch (Exception e) {
            // Errors are only logged; the field then holds the new ad if it was already assigned,
            // or the earlier one if not.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press and only closes. Otherwise the first back press ever
        // saves the rate flag, then shows the rating dialog and stays on the screen, and later
        // presses leave as usual.
        if (!activityMainBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            if (!AppPreferences.IsRateUS(MainActivity.this)) {
                AppPreferences.setRateUS(MainActivity.this, true);
                showDialog();
            } else {
                super.onBackPressed();
            }
        } else {
            activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    protected void setBinding() {
        context = this;
        // Must be set before LoadAd on the next line, because the static LoadAd reads it for the
        // ad-free check and to build the ad.
        maincontext = this;
        activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        LoadAd();

        cProgressDialog = new CProgressDialog(this);
    }

    @Override
    protected void initMethods() {
        remoteLocalBackupRestore = new RemoteLocalBackupRestore(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        loadHome();
    }

    @Override
    protected void setOnClicks() {
        activityMainBinding.signInOutLayout.setOnClickListener(this);
    }

    private void loadHome() {
        // Kept in a field so the drawer callbacks can check for HomeFragment and reach its adapter
        // and filter; the fragment's class simple name is used as its tag.
        fragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                fragment, fragment.getClass().getSimpleName()).commit();
    }

    @Override
    protected void setToolbar() {
        // The toolbar's own title is cleared and the app name is set through the bound
        // ToolbarModel instead.
        activityMainBinding.includedToolbar.toolBar.setTitle("");
        setSupportActionBar(activityMainBinding.includedToolbar.toolBar);
        activityMainBinding.includedToolbar.toolBar.setNavigationIcon(R.drawable.ic_menu_lines);
        ToolbarModel model = new ToolbarModel();
        model.setTitle(getString(R.string.app_name));
        activityMainBinding.includedToolbar.setModel(model);
        setUpDrawer();

    }

    private void setUpDrawer() {

        // The toggle is built only on the first call; the drawer rows below are built on every
        // call.
        if (drawerToggle == null) {
            // The two zero arguments are the open and close description string resources.
            drawerToggle = new ActionBarDrawerToggle(this, activityMainBinding.drawerLayout, activityMainBinding.includedToolbar.toolBar, 0, 0) {
                public void onDrawerClosed(View view) {

                }

                // The open callback is the only drawer callback that does work; the slide, close
                // and state-change callbacks are empty.
                public void onDrawerOpened(View drawerView) {

                    // Leave any active selection mode when the drawer opens
                    if (fragment instanceof HomeFragment) {
                        try {
                            if (((HomeFragment) fragment).adapter != null && ((HomeFragment) fragment).adapter.actionMode != null)
                            {
                                ((HomeFragment) fragment).adapter.actionMode.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                public void onDrawerSlide(View drawerView, float slideOffset) {


                }

                @Override
                public void onDrawerStateChanged(int newState) {

                }
            };
            activityMainBinding.drawerLayout.setDrawerListener(drawerToggle);

        }

        // LinkedHashMap keeps insertion order, so the rows appear in the order they are put. Only
        // the first row uses the tags view type and carries listTags.
        LinkedHashMap<DrawerDataModel, ArrayList<TagModel>> newHashMap = new LinkedHashMap<>();
        newHashMap.put(new DrawerDataModel(R.drawable.tag_drawer, getString(R.string.drawer_tags), View.GONE, DrawerAdapter.TAGS_VIEWTYPE), listTags);
        newHashMap.put(new DrawerDataModel(R.drawable.settings, getString(R.string.drawer_settings), View.GONE, DrawerAdapter.NORMAL_VIEWTYPE), null);
        newHashMap.put(new DrawerDataModel(R.drawable.proversion, getString(R.string.drawer_pro_version), View.GONE, DrawerAdapter.NORMAL_VIEWTYPE), null);
        newHashMap.put(new DrawerDataModel(R.drawable.rate, getString(R.string.drawer_rate_app), View.GONE, DrawerAdapter.NORMAL_VIEWTYPE), null);
        newHashMap.put(new DrawerDataModel(R.drawable.ic_share, getString(R.string.drawer_share), View.GONE, DrawerAdapter.NORMAL_VIEWTYPE), null);
        newHashMap.put(new DrawerDataModel(R.drawable.shield_1, getString(R.string.drawer_privacy_policy), View.GONE, DrawerAdapter.NORMAL_VIEWTYPE), null);
        newHashMap.put(new DrawerDataModel(R.drawable.ic_agreement, getString(R.string.drawer_terms_of_service), View.GONE, DrawerAdapter.NORMAL_VIEWTYPE), null);
        // Entries are added to the list without clearing it first.
        entries.addAll(newHashMap.entrySet());
        adapter = new DrawerAdapter(context, entries, this);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_drawer));
        activityMainBinding.drawerRecyclerView.addItemDecoration(dividerItemDecoration);
        activityMainBinding.drawerRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        activityMainBinding.drawerRecyclerView.setAdapter(adapter);


    }

    @Override
    public void setDrawerClick(String item) {
        if (activityMainBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START);
        }
        if (item.equalsIgnoreCase(getString(R.string.drawer_settings))) {
            // Started for a result so onActivityResult can rebuild this screen when settings come
            // back with RESULT_OK.
            startActivityForResult(new Intent(MainActivity.this, PreferenceActivity.class), Constants.PREFERENCE_RESULT_CODE);
        }

        if (item.equalsIgnoreCase(getString(R.string.drawer_pro_version))) {
            Intent intent = new Intent(MainActivity.this, ProVersionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        if (item.equalsIgnoreCase(getString(R.string.drawer_rate_app))) {
            showDialog();
        }

        if (item.equalsIgnoreCase(getString(R.string.drawer_share))) {
            share();
        }

        if (item.equalsIgnoreCase(getString(R.string.drawer_privacy_policy))) {
            // Privacy policy and terms both open a URI held by DisclosureAcitivity, through
            // AppConstant.uriparse.
            AppConstant.uriparse(this, DisclosureAcitivity.strPrivacyUri);
        }

        if (item.equalsIgnoreCase(getString(R.string.drawer_terms_of_service))) {
            AppConstant.uriparse(this, DisclosureAcitivity.strTermsUri);
        }

    }

    @Override
    public void setDrawerItemClick(String tagName, String dateSearchString) {
        activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START);
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).filterByTag(tagName, dateSearchString, ((HomeFragment) fragment).filterByText);

            if (((HomeFragment) fragment).adapter != null && ((HomeFragment) fragment).adapter.actionMode != null) {

                ((HomeFragment) fragment).adapter.actionMode.finish();
            }
        }
    }

    private void showDialog() {
        // Sets ApplicationBase.shareNote to true before the dialog is built; share sets the same
        // flag.
        ApplicationBase.shareNote = true;

        // A private preferences file holds only the "shownever" flag, which is set once feedback
        // is submitted through the form.
        SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("com.lanletec.mynotes", Context.MODE_PRIVATE);

        final RatingDialog ratingDialog = new RatingDialog.Builder(this)
                .session(1)
                .threshold(4)
                .title(title)
                .icon(getResources().getDrawable(R.mipmap.ic_launcher))
                .titleTextColor(R.color.colorPrimary)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.colorPrimary)
                .negativeButtonTextColor(R.color.colorPrimary)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarColor(R.color.ratingcolor)
                .ratingBarBackgroundColor(R.color.ratingBarBackgroundColor)
                .playstoreUrl(playStoreUrl)
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        EmailUs(feedback);
                        SharedPreferences.Editor prefsEditor = sharedpreferences.edit();
                        prefsEditor.putBoolean("shownever", true);
                        prefsEditor.commit();
                    }
                })
                .build();

        // The dialog is built on every call but shown only while "shownever" is false.
        if (sharedpreferences.getBoolean("shownever", false)) {
            Toast.makeText(MainActivity.this, "Already Submitted", Toast.LENGTH_SHORT).show();
        } else {
            ratingDialog.show();
        }


    }

    public void EmailUs(String result) {
        // Builds a mailto VIEW intent whose subject holds the app name and package, and whose body
        // holds the feedback and then the device maker, model and Android release. Request code 9
        // gets no handling in onActivityResult, and a failure such as no mail app is only logged.
        try {
            String model = Build.MODEL;
            String manufacturer = Build.MANUFACTURER;
            String osVersion = Build.VERSION.RELEASE;

            Intent sendIntent = new Intent(Intent.ACTION_VIEW
                    , Uri.parse("mailto:" + "feedback@mail.example"));
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Suggestion - " + getString(R.string.app_name) + "(" + getPackageName() + ")");
            sendIntent.putExtra(Intent.EXTRA_TEXT, result + "\n\n" + "Device Manufacturer : " + manufacturer + "\n" +
                    "Device Model : " + model + "\n" +
                    "Android Version : " + osVersion);
            startActivityForResult(sendIntent, 9);
        } catch (Exception e) {
            Log.d("", e.toString());
        }
    }

    public void share() {
        // Sends plain text through a system chooser. The store link at the end is built from
        // getPackageName, and a failure to start is only logged.
        try {
            ApplicationBase.shareNote = true;
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "\n" + " My Notes & Checklists - Notepad, Todo\n" + "App is simple Notepad to Create, Save, Edit, Delete & Share Notes.\n" +
                    "- Be up-to-date with your routine checklist tasks\n" +
                    "- Keep notes, journals, memos, todo and milestones of your daily life\n" +
                    "- More secure your notes with password protection\n" +
                    "- Backup & Restore your notes" + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        } catch (Exception e) {
            Log.d("", e.toString());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Lets the statics go, so they do not keep this screen alive; the next setBinding sets them.
        if (maincontext == this) {
            maincontext = null;
            interstitialAd_admob = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccountEvent event) {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from settings with changes: rebuild the screen
        if (requestCode == Constants.PREFERENCE_RESULT_CODE && resultCode == RESULT_OK) {
            // recreate runs setBinding again, which resets the statics and starts a new ad load.
            recreate();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Runs each time the options menu is built; the menu itself is left to the superclass.
        Vennela.Luna(this);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
