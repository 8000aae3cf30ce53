package com.lanletec.mynotes.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletec.mynotes.App.ApplicationBase;
import com.lanletec.mynotes.DataBaseContentProvider.RequestProvider;
import com.lanletec.mynotes.R;
import com.lanletec.mynotes.Ui;
import com.lanletec.mynotes.utills.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Images on notes: gallery and camera into the pager, the full image screen, reopening from the list. */
@RunWith(RobolectricTestRunner.class)
public class NoteImagesTest {
    /**
     * The order matters: the permission test compares the requested array to this one element by
     * element and sets a rationale flag for each index separately.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    final Application app = RuntimeEnvironment.getApplication();

    /** A small PNG of its own height, so each file's bytes differ. */
    File png(String name, int height) throws Exception {
        // Files are named in the cache directory, so a later call with the same name overwrites
        // the earlier file.
        File f = new File(app.getCacheDir(), name);
        // Only the height varies, so two images of different heights encode to different bytes,
        // and a byte comparison proves each stored copy came from its own source.
        Bitmap b = Bitmap.createBitmap(8, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    List<String> rows(long noteId) {
        List<String> paths = new ArrayList<>();
        // The rows are sorted by IMAGE_ID, so index 0 is the first image stored for the note; the
        // tests pair that index with the first file picked.
        try (Cursor c = app.getContentResolver().query(RequestProvider.CONTENT_IMAGE_URI, null, "NOTE_ID=?", new String[]{"" + noteId}, "IMAGE_ID")) {
            while (c.moveToNext())
                paths.add(c.getString(c.getColumnIndex("IMAGE_PATH")));
        }
        return paths;
    }

    int notes() {
        // Counts every note row with no filter, so it shows whether anything has been saved yet.
        try (Cursor c = app.getContentResolver().query(RequestProvider.CONTENT_URI, null, null, null, null)) {
            return c.getCount();
        }
    }

    static String count(Activity a) {
        // The label reads position/total, for example "2/3" for the second of three images.
        return ((TextView) a.findViewById(R.id.imageCount)).getText().toString();
    }

    EditViewActivity newNote(MainActivity main, String title) {
        // Each call adds a new note and takes the next started activity as its editor.
        main.findViewById(R.id.addNew).performClick();
        EditViewActivity editor = Ui.next(main);
        // An empty title skips typing, so the note stays unsaved until something else, such as an
        // image, makes the app store it.
        if (!title.isEmpty())
            StartApp.type(editor.findViewById(R.id.titleET), title);
        return editor;
    }

    /** The gallery button, then the system picker answered with the given files. */
    void pick(EditViewActivity editor, File... files) throws Exception {
        editor.findViewById(R.id.galleryPicker).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // The picker is expected to be started for a result with request code 2101 and
        // ACTION_GET_CONTENT.
        assertEquals(2101, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The files travel as ClipData items, the form a multi-select picker returns, rather than
        // as the single data Uri.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++)
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        // The expected total is counted before the result is delivered: for example, 2 stored plus
        // 1 picked gives 3, and the wait ends when the label reads "…/3".
        int n = rows(editor.rowId).size() + files.length;
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, data);
        Ui.settle(() -> count(editor).endsWith("/" + n));
    }

    /** The page the pager shows for position. */
    static View page(ViewPager pager, int position) {
        // Jumping without smooth scrolling, then settling, lets the pager lay out its pages before
        // they are searched.
        pager.setCurrentItem(position, false);
        Ui.settle();
        // Pager children are not kept in page order, so the page is found by its left edge
        // instead: position 2 on a 480-pixel-wide pager starts at 960.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth())
                return pager.getChildAt(i);
        throw new AssertionError("no page " + position);
    }

    static ImageView cover(MainActivity main, int row) {
        ViewGroup v = (ViewGroup) ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(row);
        // Walks down the row through the first child four times, then takes that view's first
        // child; this depends on the exact nesting of the row layout.
        for (int i = 0; i < 4; i++)
            v = (ViewGroup) v.getChildAt(0);
        return (ImageView) v.getChildAt(0);
    }

    @Test
    public void galleryImagesAreCopiedStoredPagedAndCoverTheRow() throws Exception {
        // Storage is granted up front, so the gallery button opens the picker at once instead of
        // asking for permission.
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity main = StartApp.launch();
        EditViewActivity editor = newNote(main, "Trip");
        File a = png("a.png", 1), b = png("b.png", 2);
        pick(editor, a, b);
        assertEquals(1, notes());
        List<String> paths = rows(editor.rowId);
        assertEquals(2, paths.size());
        File media = new File(ApplicationBase.getRootPath(), "media");
        // The stored paths point into the media folder under the app root, not at the picked cache
        // files.
        assertEquals(media, new File(paths.get(0)).getParentFile());
        assertArrayEquals(Files.readAllBytes(a.toPath()), Files.readAllBytes(new File(paths.get(0)).toPath()));
        assertArrayEquals(Files.readAllBytes(b.toPath()), Files.readAllBytes(new File(paths.get(1)).toPath()));
        // Exactly two files in the folder means no stray or duplicate copies were written.
        assertEquals(2, media.list().length);
        assertEquals("1/2", count(editor));
        assertTrue(editor.binding.viewImagePager.isShown());
        assertEquals(2, editor.binding.viewImagePager.getAdapter().getCount());
        page(editor.binding.viewImagePager, 1);
        assertEquals("2/2", count(editor));

        StartApp.leave(main, editor);
        assertEquals("Trip", HomeFragment.diaryDataList.get(0).getTitle());
        assertEquals(paths.get(0), HomeFragment.diaryDataList.get(0).getImagePath());
        // The cover loads asynchronously, so the test waits until its drawable is set.
        Ui.settle(() -> cover(main, 0).getDrawable() != null);
        assertTrue(cover(main, 0).isShown());
    }

    /** The actions of the activities started since the last look. */
    static List<String> started(Activity a) {
        List<String> actions = new ArrayList<>();
        // Each read removes the intent from Robolectric's queue, so a later call sees only
        // activities started after this one.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
            actions.add(i.getAction());
        return actions;
    }

    @Test
    public void galleryAsksForStorageOpensOnGrantAndOffersSettingsWhenDeniedForGood() {
        // No permission is granted here, so the gallery button must request it instead of opening
        // the picker.
        MainActivity main = StartApp.launch();
        EditViewActivity editor = newNote(main, "");
        editor.findViewById(R.id.galleryPicker).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        assertEquals(Constants.RC_PERM_GALARY, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        assertFalse(started(editor).contains(Intent.ACTION_GET_CONTENT));

        // With a rationale still allowed for both permissions, a denial counts as temporary and no
        // settings dialog is expected.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[1], true);
        editor.onRequestPermissionsResult(Constants.RC_PERM_GALARY, STORAGE, denied);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Once the first permission no longer shows a rationale, the denial counts as permanent
        // and the settings dialog is expected.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], false);
        editor.onRequestPermissionsResult(Constants.RC_PERM_GALARY, STORAGE, denied);
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.settle();
        // Only the app-details settings screen may be started, and the picker must not be.
        assertEquals(List.of(Settings.ACTION_APPLICATION_DETAILS_SETTINGS), started(editor));

        shadowOf(app).grantPermissions(STORAGE);
        // The grant result is delivered by hand, and the picker should open straight from it.
        editor.onRequestPermissionsResult(Constants.RC_PERM_GALARY, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of(Intent.ACTION_GET_CONTENT), started(editor));
    }

    /** The camera writes to the file behind the FileProvider Uri it was given. */
    File shoot(EditViewActivity editor, int result) throws Exception {
        editor.findViewById(R.id.cameraPicker).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The camera is told where to write through EXTRA_OUTPUT, which is expected to be a
        // FileProvider Uri with the app's authority.
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.lanletec.mynotes.provider", out.getAuthority());
        // Maps the provider path back to a file by removing the "/external_files/" segment and
        // resolving the rest under the external files directory.
        File photo = new File(app.getExternalFilesDir(null), out.getPath().replaceFirst("/external_files/", ""));
        // Moving a PNG into place stands in for the camera writing its photo; the rename must
        // succeed, or the test would check a missing file.
        assertTrue(png("shot.png", 3).renameTo(photo));
        // The result carries no data, because the photo is already in the file the camera was
        // given.
        shadowOf(editor).receiveResult(shot.intent, result, null);
        Ui.settle();
        return photo;
    }

    @Test
    public void cameraPhotoIsStoredAndACancelledOneLeavesNothing() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = StartApp.launch();
        EditViewActivity editor = newNote(main, "");
        // A cancelled shot must delete the prepared file, save no note and not even create the
        // media folder.
        File cancelled = shoot(editor, Activity.RESULT_CANCELED);
        assertFalse(cancelled.exists());
        assertEquals(0, notes());
        assertFalse(new File(ApplicationBase.getRootPath(), "media").exists());

        File photo = shoot(editor, Activity.RESULT_OK);
        Ui.settle(() -> count(editor).equals("1/1"));
        assertEquals(1, notes());
        List<String> paths = rows(editor.rowId);
        assertEquals(1, paths.size());
        // The stored image must be a byte-for-byte copy of the photo the camera wrote.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(new File(paths.get(0)).toPath()));
        StartApp.leave(main, editor);
        assertEquals(paths.get(0), HomeFragment.diaryDataList.get(0).getImagePath());
    }

    @Test
    public void fullImageDeletesFilesAndRowsAndTheEditorFollows() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity main = StartApp.launch();
        EditViewActivity editor = newNote(main, "Three");
        pick(editor, png("a.png", 1), png("b.png", 2), png("c.png", 3));
        List<String> paths = rows(editor.rowId);

        // Tapping the third page opens the full image screen on that image.
        page(editor.binding.viewImagePager, 2).performClick();
        assertEquals("3/3", count(editor));
        FullImageActivity full = Ui.next(editor);
        assertEquals("3/3", count(full));
        shadowOf(full).clickMenuItem(R.id.deleteImage);
        ShadowDialog.getLatestDialog().findViewById(R.id.okAction).performClick();
        // Deleting the last of three leaves two images, and the label moves to 2/2.
        assertEquals("2/2", count(full));
        page(full.binding.viewPager, 0);
        assertEquals("1/2", count(full));
        shadowOf(full).clickMenuItem(R.id.deleteImage);
        ShadowDialog.getLatestDialog().findViewById(R.id.okAction).performClick();
        assertEquals("1/1", count(full));
        // With the first and third images deleted, only the middle row remains, and both of their
        // files are gone from disk.
        assertEquals(paths.subList(1, 2), rows(editor.rowId));
        assertFalse(new File(paths.get(0)).exists());
        assertFalse(new File(paths.get(2)).exists());
        full.onBackPressed();
        // Hands the full view's result back to the editor, which then refreshes its pager.
        Ui.returnResult(editor, full);

        assertEquals("1/1", count(editor));
        assertEquals(1, editor.binding.viewImagePager.getAdapter().getCount());
        StartApp.leave(main, editor);
        // The list now takes its cover from the remaining image, and its image count drops to 1.
        assertEquals(paths.get(1), HomeFragment.diaryDataList.get(0).getImagePath());
        assertEquals(1, HomeFragment.diaryDataList.get(0).getImageCount());

        // Deleting the last image closes the full view; the pager and the cover go.
        main.findViewById(R.id.itemClickLayout).performClick();
        EditViewActivity reopened = Ui.next(main);
        Ui.settle(() -> count(reopened).equals("1/1"));
        page(reopened.binding.viewImagePager, 0).performClick();
        full = Ui.next(reopened);
        shadowOf(full).clickMenuItem(R.id.deleteImage);
        ShadowDialog.getLatestDialog().findViewById(R.id.okAction).performClick();
        // Deleting the only image finishes the full view without a back press.
        assertTrue(full.isFinishing());
        Ui.returnResult(reopened, full);
        assertFalse(reopened.binding.viewImagePagerlayout.isShown());
        assertEquals(0, rows(reopened.rowId).size());
        // The media folder still exists but is empty.
        assertEquals(0, new File(ApplicationBase.getRootPath(), "media").list().length);
        StartApp.leave(main, reopened);
        // A note with no images is expected to store an empty image path rather than null.
        assertEquals("", HomeFragment.diaryDataList.get(0).getImagePath());
        Ui.settle();
        assertFalse(cover(main, 0).isShown());
    }

    @Test
    public void imagesSurviveReopeningAndAMissingFileShowsThePlaceholder() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity main = StartApp.launch();
        EditViewActivity editor = newNote(main, "Kept");
        pick(editor, png("a.png", 1), png("b.png", 2));
        List<String> paths = rows(editor.rowId);
        StartApp.leave(main, editor);
        // Deletes the second file from disk while its database row stays.
        assertTrue(new File(paths.get(1)).delete());

        // A fresh launch rebuilds the list from the stored data.
        MainActivity again = StartApp.launch();
        assertEquals(paths.get(0), HomeFragment.diaryDataList.get(0).getImagePath());
        ((RecyclerView) again.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.itemClickLayout).performClick();
        EditViewActivity reopened = Ui.next(again);
        // The label still counts two images, because the row of the missing file remains.
        Ui.settle(() -> count(reopened).equals("1/2"));
        assertEquals("Kept", reopened.diaryData.getTitle());
        View first = page(reopened.binding.viewImagePager, 0);
        assertEquals(View.GONE, first.findViewById(R.id.noimage).getVisibility());
        Ui.settle(() -> ((ImageView) first.findViewById(R.id.image)).getDrawable() != null);
        // The page whose file is gone shows the placeholder view instead of an image.
        assertTrue(page(reopened.binding.viewImagePager, 1).findViewById(R.id.noimage).isShown());

        // More images on a note that has some: the pager moves to the first new one.
        pick(reopened, png("c.png", 3));
        assertEquals("3/3", count(reopened));
        // Page index 2 is the first newly added image, placed after the two existing ones.
        assertEquals(2, reopened.binding.viewImagePager.getCurrentItem());
        // Adding images must leave the earlier rows and their order unchanged.
        assertEquals(paths, rows(reopened.rowId).subList(0, 2));
    }
}
