/*
 * Tests MainActivity's navigation drawer and what it leads to, under Robolectric. This covers
 * opening it from the toolbar, the seven rows it lists, the rating dialog reached from back and
 * from the drawer, outgoing share and link intents, the editor's return path into the note list,
 * and a calendar section put into the drawer's entries. Because the drawer slides by animation,
 * openDrawer and pick both call frames, which moves the main looper in 20 ms steps and draws the
 * decor view at each step. Tests read MainActivity fields (entries, adapter, fragment,
 * activityMainBinding) and its static interstitial ad field directly.
 */
package com.lanletec.mynotes.activity;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.lanletec.mynotes.adapter.DrawerAdapter;
import com.lanletec.mynotes.model.DiaryData;
import com.lanletec.mynotes.model.DrawerDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /** Taps the toolbar's menu button and draws frames while the drawer slides open. */
    static void openDrawer(MainActivity main) {
        // The toolbar comes from data binding. Every ImageButton child is clicked, not just the
        // first.
        ViewGroup bar = main.activityMainBinding.includedToolbar.toolBar;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        frames(main);
    }

    static void frames(MainActivity main) {
        View decor = main.getWindow().getDecorView();
        // The bitmap matches the decor view's size, so the window must already be laid out with a
        // nonzero width and height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Forty steps of 20 ms give 800 ms of animation time, each drawn so that the slide
        // advances.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(canvas);
        }
        Ui.settle();
    }

    /** Opens the drawer and taps the row showing label. */
    static void pick(MainActivity main, int label) {
        openDrawer(main);
        RecyclerView list = main.activityMainBinding.drawerRecyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches when one of its texts equals the string resource. Only attached rows
            // are searched, and no match throws.
            if (Ui.texts(list.getChildAt(i)).contains(main.getString(label))) {
                list.getChildAt(i).performClick();
                Ui.settle();
                return;
            }
        }
        throw new AssertionError("no drawer row " + main.getString(label));
    }

    static List<String> rowNames(MainActivity main) {
        List<String> names = new ArrayList<>();
        // Names come from the entries model, not from views, so rows off screen are counted too.
        for (int i = 0; i < main.adapter.getItemCount(); i++) {
            names.add(main.entries.get(i).getKey().getName());
        }
        return names;
    }

    @Test
    public void toolbarOpensTheDrawerWithSevenRowsAndEndsSelection() {
        MainActivity main = StartApp.launch();
        StartApp.addNote(main, "Groceries", "milk");
        StartApp.addNote(main, "Ideas", "a notes app");
        HomeFragment home = (HomeFragment) main.fragment;
        RecyclerView notes = home.getView().findViewById(R.id.recyclerView);
        // A long click on a note starts selection mode, and opening the drawer is expected to end
        // it.
        notes.getChildAt(0).findViewById(R.id.itemClickLayout).performLongClick();
        Ui.settle();
        assertNotNull(home.adapter.actionMode);

        openDrawer(main);
        assertTrue(main.activityMainBinding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertNull(home.adapter.actionMode);
        assertEquals(List.of("Tags", "Settings", "Pro Version", "Rate App", "Share", "Privacy Policy",
                "Terms of Service"), rowNames(main));
        List<String> shown = Ui.texts(main.activityMainBinding.drawerRecyclerView);
        // Only rows 1 to 6 are checked against the drawn texts; Tags is left out of that check.
        assertTrue(shown.containsAll(rowNames(main).subList(1, 7)));
        // back only closes the open drawer
        main.onBackPressed();
        // Frames are drawn so the closing slide finishes before isDrawerOpen is read.
        frames(main);
        assertFalse(main.activityMainBinding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
    }

    @Test
    public void rateAppAsksOnceOnBackAndFeedbackEndsTheDialog() {
        MainActivity main = StartApp.launch();
        // The first back press shows the rating dialog instead of finishing. Once that dialog is
        // dismissed, the next back press finishes the activity.
        main.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof RatingDialog && rating.isShowing());
        assertFalse(main.isFinishing());
        rating.dismiss();
        main.onBackPressed();
        assertTrue(main.isFinishing());

        main = StartApp.launch();
        pick(main, R.string.drawer_rate_app);
        rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        ((RatingBar) rating.findViewById(R.id.dialog_rating_rating_bar)).setRating(2);
        View submit = rating.findViewById(R.id.dialog_rating_button_feedback_submit);
        assertTrue(submit.isShown());
        submit.performClick(); // empty feedback: the form stays
        assertTrue(rating.isShowing());
        EditText feedback = rating.findViewById(R.id.dialog_rating_feedback);
        feedback.setText("Please add folders");
        submit.performClick();
        assertFalse(rating.isShowing());
        // Submitting non-empty feedback closes the dialog and starts a mail intent whose text is
        // the feedback followed by device details.
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Please add folders\n\nDevice"));

        pick(main, R.string.drawer_rate_app);
        // After feedback has been sent, picking Rate App again shows no new dialog and only a
        // toast.
        assertSame(rating, ShadowDialog.getLatestDialog());
        assertEquals("Already Submitted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndLinksLeaveThroughTheSystem() {
        MainActivity main = StartApp.launch();
        pick(main, R.string.drawer_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a plain-text send intent whose text ends with the app's store link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "\nhttps://play.google.com/store/apps/details?id=com.lanletec.mynotes"));

        pick(main, R.string.drawer_privacy_policy);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Both links open as VIEW intents with the URIs held in DisclosureAcitivity's static
        // fields.
        assertEquals(DisclosureAcitivity.strPrivacyUri, view.getDataString());
        pick(main, R.string.drawer_terms_of_service);
        view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(DisclosureAcitivity.strTermsUri, view.getDataString());
        frames(main);
        assertFalse(main.activityMainBinding.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void leavingAStoredNoteReturnsAtOnceThroughTheAdPath() {
        MainActivity main = StartApp.launch();
        StartApp.addNote(main, "Groceries", "milk");
        StartApp.addNote(main, "Ideas", "a notes app");
        HomeFragment home = (HomeFragment) main.fragment;
        RecyclerView notes = home.getView().findViewById(R.id.recyclerView);
        // The first attached row is Ideas, the note added last, as the title in the returned data
        // confirms.
        notes.getChildAt(0).findViewById(R.id.itemClickLayout).performClick();
        EditViewActivity editor = Ui.next(main);
        editor.onBackPressed(); // nothing changed
        assertTrue(editor.isFinishing());
        // Leaving without changes finishes with RESULT_CANCELED. Ui.returnResult then hands the
        // editor's result back to main.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        Ui.returnResult(main, editor);

        notes.getChildAt(0).findViewById(R.id.itemClickLayout).performClick();
        editor = Ui.next(main);
        StartApp.type(editor.findViewById(R.id.bodyET), "a notes app with tags");
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        assertNotNull(MainActivity.interstitialAd_admob);
        // The ad field is set but not loaded, and the edited note still comes back with the
        // result.
        assertFalse(MainActivity.interstitialAd_admob.isLoaded());
        // The changed note travels in the result intent under "DataObject".
        DiaryData back = shadowOf(editor).getResultIntent().getParcelableExtra("DataObject");
        assertEquals("Ideas", back.getTitle());
        Ui.returnResult(main, editor);
        // After the result is returned, the list shows the new body and the other note is
        // unchanged.
        assertTrue(Ui.texts(notes).contains("a notes app with tags"));
        assertTrue(Ui.texts(notes).contains("milk"));
    }

    @Test
    public void remainingScreensShowTheirLayouts() {
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        List<String> texts = Ui.texts(privacy.getWindow().getDecorView());
        assertTrue(texts.contains(privacy.getString(R.string.drawer_privacy_policy)));
        assertTrue(texts.contains(privacy.getString(R.string.privacy_policy_text)));
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ViewGroup content = signIn.findViewById(android.R.id.content);
        // The content root is tagged with the generated ActivitySignInBinding, which shows the
        // layout was inflated through data binding.
        assertTrue(content.getChildAt(0).getTag(com.android.databinding.library.R.id.dataBinding)
                instanceof com.lanletec.mynotes.databinding.ActivitySignInBinding);
        DataByDateActivity byDate = Robolectric.buildActivity(DataByDateActivity.class).setup().get();
        assertFalse(byDate.isFinishing());
    }

    /** The day cell of the calendar under v showing day n. */
    static TextView day(View v, int n) {
        // Integer.valueOf(n).equals also handles a view with no tag, which does not match.
        if (v instanceof TextView && Integer.valueOf(n).equals(v.getTag()))
            return (TextView) v;
        // The search is depth first and returns the first match in child order, or null when no
        // cell under v has the tag.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = day(((ViewGroup) v).getChildAt(i), n);
            if (found != null)
                return found;
        }
        return null;
    }

    // A calendar section rings the days the host hands over, and hides today's ring when asked.
    @Test
    public void calendarSectionRingsTheGivenDaysAndCanHideToday() {
        MainActivity main = StartApp.launch();
        // The calendar entry is inserted at index 0 with a null value before the drawer opens, so
        // it becomes the first drawer row.
        main.entries.add(0, new AbstractMap.SimpleEntry<>(new DrawerDataModel(R.drawable.tag_drawer, "Calendar", View.VISIBLE, DrawerAdapter.CALENDAR_VIEWTYPE), null));
        Calendar other = Calendar.getInstance();
        // The other day stays in the current month: it is yesterday, or tomorrow on the 1st. On
        // the 15th that is the 14th; on the 1st it is the 2nd.
        other.add(Calendar.DAY_OF_MONTH, other.get(Calendar.DAY_OF_MONTH) == 1 ? 1 : -1);
        main.adapter.addEventInCalender(new ArrayList<>(List.of(other.getTime())), true);
        openDrawer(main);
        View calendar = main.activityMainBinding.drawerRecyclerView.getChildAt(0);
        // A background on the day cell is taken as the ring, so the handed-over day must have one.
        assertNotNull(day(calendar, other.get(Calendar.DAY_OF_MONTH)).getBackground());
        // With the true flag passed to addEventInCalender, today's cell is expected to have no
        // background.
        assertNull(day(calendar, Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).getBackground());
    }
}
