/*
 * Drives the screen that creates or edits one note: its title, body, images, tags and background
 * color, shown as plain text or as a check list. The intent's Status extra decides the start. An
 * existing note arrives in the DataObject extra, and anything else starts a blank note. Most edits
 * go through saveAndUpdateData, which inserts the row on the first save and updates it afterwards,
 * so rowId and alreadyAdded are shared state that image, tag and delete handling rely on. In
 * check-list mode the body string is decoded into two lists shared with BodyItemAdapter and
 * re-encoded after each change. Camera and gallery images are compressed in the background and
 * reread through a one-shot cursor loader, and leaving the screen hands the note and its changed
 * and delete flags back to the caller.
 */
package com.lanletec.mynotes.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.lanletec.mynotes.App.ApplicationBase;
import com.lanletec.mynotes.Async.ImageCompressionAsyncTask;
import com.lanletec.mynotes.DataBaseContentProvider.RequestProvider;
import com.lanletec.mynotes.DataBaseContentProvider.SqliteOpenHelper;
import com.lanletec.mynotes.EditTag;
import com.lanletec.mynotes.Event.MessageEvent;
import com.lanletec.mynotes.ImagePicker.DefaultCallback;
import com.lanletec.mynotes.ImagePicker.EasyImage;
import com.lanletec.mynotes.ItemClick.ImageItemClick;
import com.lanletec.mynotes.R;
import com.lanletec.mynotes.adapter.BodyItemAdapter;
import com.lanletec.mynotes.adapter.ColorAdapter;
import com.lanletec.mynotes.adapter.SlidingImageAdapter;
import com.lanletec.mynotes.databinding.ActivityEditViewBinding;
import com.lanletec.mynotes.databinding.DeleteDialogBinding;
import com.lanletec.mynotes.databinding.DialogInfoPickerBinding;
import com.lanletec.mynotes.helper.OnStartDragListener;
import com.lanletec.mynotes.helper.SimpleItemTouchHelperCallback;
import com.lanletec.mynotes.model.DiaryData;
import com.lanletec.mynotes.model.DiaryImageData;
import com.lanletec.mynotes.model.TagModel;
import com.lanletec.mynotes.response.GetImagesStringPath;
import com.lanletec.mynotes.utills.AfterAdActionListener;
import com.lanletec.mynotes.utills.AppPreferences;
import com.lanletec.mynotes.utills.Constants;
import com.lanletec.mynotes.utills.DiaryDataSingaltons;
import com.lanletec.mynotes.utills.UIThemeList;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Besides the editing UI, it serves as the loader callback for the note's image rows, the listener
 * run after an ad on back press, and the receiver of EasyPermissions grant and denial results.
 */
public class EditViewActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor>, AfterAdActionListener, EasyPermissions.PermissionCallbacks {
    /**
     * Separators of the stored check-list body. Unchecked items are joined by uncheckItemSeparator
     * and checked items by checkItemSeparator, and bothListSeparator sits between the two groups,
     * e.g. "a|uncheck|b$separate$c".
     */
    public static final String bothListSeparator = "$separate$";
    public static final String checkItemSeparator = "|check|";
    public static final String uncheckItemSeparator = "|uncheck|";
    public DiaryData diaryData = new DiaryData();
    /**
     * Set by every save and by opening the camera or gallery; back returns RESULT_OK with the note
     * only when this flag or the delete flag is set.
     */
    public boolean dataChanged;
    public boolean bodyDataChanged = false;
    /**
     * True once the note has a database row, either passed in by the caller or created by the
     * first insert; it selects insert or update in saveAndUpdateData and decides how back presses
     * are handled.
     */
    public boolean alreadyAdded = false;
    /**
     * Set when the focused title or body is emptied while the other one is empty too;
     * afterAdAction passes it to back as the delete flag.
     */
    public boolean deleteData = false;
    /**
     * Database id of the note, -1 until the first insert; used for the image query, tag links and
     * the NOTE_ID filter of updates.
     */
    public long rowId = -1L;
    public ArrayList<String> tagStrings = new ArrayList<>();
    /**
     * Checked items of a check list, in the order they were decoded or checked.
     */
    ArrayList<String> checkedbodyItemArrayList = new ArrayList<>();
    /**
     * Unchecked items in check-list mode, framed by the title at index 0 and an empty entry at the
     * end; plain-text mode leaves it empty.
     */
    ArrayList<String> bodyItemArrayList = new ArrayList<>();
    BodyItemAdapter bodyItemAdapter;
    Dialog callUIPickerDialog;
    ActivityEditViewBinding binding;
    /**
     * Status extra from the intent, sent back unchanged in the result; it keeps its default of 0
     * when the intent has no extras.
     */
    int key;
    SqliteOpenHelper dataBaseHelper;
    LoaderManager loaderManager;
    MenuItem checklist, delete;
    String TAG = "EditViewActivity";
    /**
     * Image rows of this note, rebuilt from each loader result and passed to the pager adapter,
     * which is notified after every change.
     */
    private ArrayList<DiaryImageData> imageList = new ArrayList<>();
    private SlidingImageAdapter slidingImageAdapter;
    BottomSheetDialog infoDialog;
    /**
     * Set once an image is added; from then on each image reload saves the note so the new image
     * count and cover path are stored.
     */
    private boolean imageChanged = false;

    @Override
    protected void setBinding() {
        // Binds the layout to the default empty note; initMethods rebinds when an existing note is
        // passed in.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_view);
        binding.setModel(diaryData);
    }

    @Override
    protected void setOnClicks() {
        binding.galleryPicker.setOnClickListener(this);
        binding.cameraPicker.setOnClickListener(this);
        binding.colorPicker.setOnClickListener(this);
        binding.info.setOnClickListener(this);
    }

    @Override
    protected void setToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_vector);
        binding.collapsingToolbar.setTitle(" ");
    }

    /**
     * Sets up the screen once the binding exists. For an update, the passed note replaces the
     * model and the image loader starts; for a new note the pager is hidden and the body field
     * takes focus. The helper calls at the end depend on their order: setCheckRecyclerView fills
     * tagStrings from the database through getBodyData before setTagStrings hands that list to the
     * tag view.
     */
    @Override
    protected void initMethods() {
        dataBaseHelper = new SqliteOpenHelper(this);
        loaderManager = LoaderManager.getInstance(this);
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            key = intent.getExtras().getInt("Status");
        }
        if (key == Constants.MAIN_ACTIVITY_UPDATE_CODE) {
            diaryData = getIntent().getParcelableExtra("DataObject");
            alreadyAdded = true;
            // The note keeps its existing row, so later saves update it rather than insert.
            rowId = diaryData.getId();
            binding.setModel(diaryData);
            // Loader id 0 queries this note's images; onLoadFinished destroys it, so a later
            // initLoader runs a fresh query.
            loaderManager.initLoader(0, null, this);
            binding.modifiedDateLayout.addNewForCheckList.setVisibility(View.VISIBLE);
            binding.modifiedDateLayout.addNewForCheckList.setText(diaryData.lastModifiedDate());
        } else {
            // A new note has no images yet, so the pager is hidden and the app bar collapsed.
            setViewpagerVisiblity(false);
            binding.bodyET.requestFocus();
            binding.modifiedDateLayout.addNewForCheckList.setVisibility(View.GONE);
        }

        // Tapping an image opens the full-image screen with the list, the tapped position and the
        // note id; onActivityResult applies the deleted positions it reports.
        slidingImageAdapter = new SlidingImageAdapter(this, imageList, 1, new ImageItemClick(){
            @Override
            public void onClick(int position) {
                startActivityForResult(new Intent(EditViewActivity.this, FullImageActivity.class).putExtra("ImageList", imageList).putExtra("ImagePosition", position).putExtra("DiaryId",rowId), Constants.FULL_IMAGE_RESULT_CODE);
            }
        });
        binding.viewImagePager.setAdapter(slidingImageAdapter);
        binding.viewImagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Shows a one-based counter, e.g. page 0 of 3 reads 1/3.
                binding.imageCount.setText((position + 1) + "/" + imageList.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setTitleBodyEditext();
        setWindowBackgroundColor();
        setCheckRecyclerView();
        setTagStrings();
    }

    /**
     * Finishes a mode switch after setCheckListStatus has flipped the status. Switching to plain
     * text joins the remaining items with newlines into the body and empties the list. Switching
     * to check list rebuilds the list from the title and the body field's lines, framed by a
     * trailing empty entry, then encodes it. Either way the note is saved. Example: body field
     * "milk\neggs" gives list [title, milk, eggs, ""] and body "milk|uncheck|eggs".
     */
    private void CheckListToPlaintext() {
        try {
            if (diaryData.getDisplay_status() == Constants.plaintext_list_status) {
                String body = StringUtils.join(bodyItemArrayList, "\n");
                diaryData.setBody(body.trim());
                // By this point convertBodyText has either cleared the checked list or merged it
                // into the items, so the stored count is the size left over.
                diaryData.setCheckItemCount(checkedbodyItemArrayList.size());
                binding.modifiedDateLayout.addNewForCheckList.setText(diaryData.lastModifiedDate());
                // Plain-text mode keeps no item list; switching back rebuilds it from the body
                // field.
                bodyItemArrayList.clear();
            } else {
                // The list is rebuilt from the title and the visible body field, not from the
                // stored body.
                bodyItemArrayList.add(0, diaryData.getTitle());
                if (binding.bodyET.getText().length() > 0) {
                    // An empty field adds no lines, so the list holds only the title and the
                    // trailing entry.
                    bodyItemArrayList.addAll(Arrays.asList(binding.bodyET.getText().toString().split("\n")));
                }
                bodyItemArrayList.add("");
                bodyItemAdapter.notifyDataSetChanged();
                bodyTextFromList();
            }
            saveAndUpdateData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles the check-list menu item. Leaving check-list mode with checked items first strips
     * the title and the trailing entry from the list. It then asks whether to drop the checked
     * items or keep them as plain lines. Leaving without checked items strips the frame directly,
     * and entering check-list mode needs no prompt. Each path ends in setCheckListStatus, which
     * flips the mode and rebuilds the body.
     */
    private void convertBodyText() {
        if (diaryData.getDisplay_status() == Constants.check_list_status && checkedbodyItemArrayList.size() > 0) {
            bodyItemArrayList.remove(0);
            bodyItemArrayList.remove(bodyItemArrayList.size() - 1);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // A cancel would leave the list without its head and trailer.
            builder.setCancelable(false);
            DeleteDialogBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.delete_dialog, null, false);
            binding.title.setVisibility(View.GONE);
            binding.message.setText(R.string.delete_checked_item_message);
            binding.cancelAction.setText(R.string.keep_checked_item);
            binding.okAction.setText(R.string.delete_checked_item);
            builder.setView(binding.getRoot());
            Dialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            binding.okAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    deleteChekckedItem();
                    setCheckListStatus();
                }
            });
            binding.cancelAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    try {
                        // Keeping appends the checked items after the unchecked ones, e.g. [milk]
                        // and [eggs] become the plain body "milk\neggs".
                        bodyItemArrayList.addAll(checkedbodyItemArrayList);
                        checkedbodyItemArrayList.clear();
                        setCheckListStatus();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.show();
        } else {
            if (diaryData.getDisplay_status() == Constants.check_list_status) {
                bodyItemArrayList.remove(0);
                bodyItemArrayList.remove(bodyItemArrayList.size() - 1);
            }
            setCheckListStatus();
        }
    }

    private void deleteChekckedItem() {
        checkedbodyItemArrayList.clear();
    }

    /**
     * Runs through the after-ad listener and finishes with the current note and delete flag.
     */
    @Override
    public void afterAdAction() {
        back(diaryData, deleteData);
    }

    @Override
    public void onBackPressed() {

        // A note that has a row goes through MainActivity.BackPressedAd with this activity as the
        // after-ad listener. An unsaved note just closes with the default canceled result.
        if (alreadyAdded) {
            MainActivity.BackPressedAd(this);
        } else
            super.onBackPressed();
    }

    /**
     * Ends the screen with a result. With nothing changed and no delete request it returns
     * RESULT_CANCELED. Otherwise RESULT_OK carries the note, the original Status key and both
     * flags, so the caller can tell an edit from a delete.
     */
    public void back(DiaryData dataObject, boolean deleteButton) {
        if (!dataChanged && !deleteButton) {
            setResult(Activity.RESULT_CANCELED);
            Log.d("Back", "result_cancel");
            finish();
        } else {
            Intent data = new Intent();
            data.putExtra("DataObject", dataObject);
            data.putExtra("Status", key);
            data.putExtra("Data_Changed", dataChanged);
            data.putExtra("Delete_Data", deleteButton);
            setResult(Activity.RESULT_OK, data);
            Log.d("Back", "datachanged");
            finish();
        }
    }

    /**
     * In check-list mode, builds the framed item list: the title first, then a stored note's
     * decoded items, then the empty trailing entry. A new note gets only the frame. The note's
     * tags are loaded in either mode.
     */
    private void getBodyData() {
        if (diaryData.getDisplay_status() == Constants.check_list_status) {
            bodyItemArrayList.add(diaryData.getTitle());
            if (alreadyAdded)
                bodyTextToList();
            bodyItemArrayList.add("");
        }
        tagStrings = dataBaseHelper.getAllTagById(diaryData.getId());

    }

    /**
     * Encodes both lists into the note's body with the separators above and stores the unchecked
     * items and the checked count. It works on copies, so the shared lists keep their frame.
     * Example: [T, a, b, ""] and [c] give "a|uncheck|b$separate$c". With every item checked the
     * body starts with the separator, e.g. "$separate$c".
     */
    public void bodyTextFromList() {
        try {
            // The list holds the title first and an empty entry last; only the items between are stored
            StringBuilder bodyText = new StringBuilder();
            ArrayList<String> copy = new ArrayList<>(bodyItemArrayList);
            ArrayList<String> copyCheckItem = new ArrayList<>(checkedbodyItemArrayList);
            // An empty list has no frame to strip, and the body then gets no unchecked part.
            if (copy.size() > 0) {
                copy.remove(0);
                copy.remove(copy.size() - 1);
                bodyText.append(StringUtils.join(copy, uncheckItemSeparator));
            }
            // The group separator is written only when checked items exist, so a body without it
            // decodes as all unchecked.
            if (copyCheckItem.size() > 0) {
                bodyText.append(bothListSeparator);
                bodyText.append(StringUtils.join(copyCheckItem, checkItemSeparator));
            }
            diaryData.setBody(bodyText.toString());
            diaryData.setBodyItemArrayList(copy);
            diaryData.setCheckItemCount(checkedbodyItemArrayList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes the camera photos. A new note is inserted first so the compression task gets a real
     * rowId. When the task reports back, whether it succeeded or not, the image loader starts
     * again to refresh the pager and the progress overlay is hidden.
     */
    private void onPhotosReturned(List<File> returnedPhotos) {
        binding.viewImagePagerlayout.setVisibility(View.VISIBLE);
        imageChanged = true;
        if (!alreadyAdded) {
            saveAndUpdateData();
        }
        try {
            binding.progressLayoutInclude.progressLayout.setVisibility(View.VISIBLE);
            new ImageCompressionAsyncTask(EditViewActivity.this, rowId, returnedPhotos, null, new GetImagesStringPath() {
                @Override
                public void getImage(Boolean isSuccess, String imagePath) {
                    loaderManager.initLoader(0, null, EditViewActivity.this);
                    binding.progressLayoutInclude.progressLayout.setVisibility(View.GONE);
                }
            }).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the stored body into the two lists, appending to what they already hold, which is
     * why getBodyData calls it between adding the title and adding the trailing entry. Example:
     * "a|uncheck|b$separate$c" gives unchecked a, b and checked c. "$separate$c" gives no
     * unchecked item, because an empty part splits into nothing, and an empty body adds nothing at
     * all.
     */
    public void bodyTextToList() {
        try {
            // Splits on the whole separators, so items may hold "check", "separate", '$' or '|'.
            String bodyString[] = StringUtils.splitByWholeSeparatorPreserveAllTokens(diaryData.getBody(), bothListSeparator);
            if (bodyString.length >= 1 && bodyString[0] != null) {
                bodyItemArrayList.addAll(Arrays.asList(StringUtils.splitByWholeSeparatorPreserveAllTokens(bodyString[0], uncheckItemSeparator)));
            }
            if (bodyString.length >= 2 && bodyString[1] != null) {
                checkedbodyItemArrayList.addAll(Arrays.asList(StringUtils.splitByWholeSeparatorPreserveAllTokens(bodyString[1], checkItemSeparator)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the note's details in a bottom sheet bound to the note, dismissing one that is already
     * open.
     */
    public void callInfoPickerDialog() {
        DialogInfoPickerBinding infoPickerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_info_picker, null, false);
        infoPickerBinding.setModel(diaryData);
        if (infoDialog != null && infoDialog.isShowing())
            infoDialog.dismiss();
        infoDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        infoDialog.setContentView(infoPickerBinding.getRoot());
        infoPickerBinding.setModel(diaryData);
        infoDialog.show();
    }

    /**
     * Confirming finishes at once through back with the delete flag set, leaving the caller to act
     * on Delete_Data; cancelling only closes the dialog.
     */
    public void deleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DeleteDialogBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.delete_dialog, null, false);
        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding.okAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                back(diaryData, true);
            }
        });
        binding.cancelAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Routes the four buttons registered in setOnClicks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.galleryPicker:
                openGallary();
                break;
            case R.id.cameraPicker:
                openCamera();
                break;
            case R.id.colorPicker:
                setColorToEntry();
                break;
            case R.id.info:
                callInfoPickerDialog();
                break;
        }
    }

    /**
     * Queries the image rows of the note at rowId, ordered by IMAGE_ID, so the lowest id comes
     * first and becomes the cover path in getImageList.
     */
    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        return new CursorLoader(this, ContentUris.withAppendedId(RequestProvider.CONTENT_IMAGE_URI, rowId), null, null, null, "IMAGE_ID");
    }

    /**
     * Replaces imageList with the cursor rows, then updates the pager, the note's image count and
     * its cover path, which is the first image's path. oldCount, the size before the reload, lets
     * the pager jump to the first new image. Going from 2 to 4 images selects index 2, and the
     * counter reads 3/4. Once an image has been added, the new count and path are saved.
     */
    public void getImageList(Cursor cursor) {
        try {
            int oldCount = imageList.size();
            imageList.clear();
            if (cursor.moveToFirst()) {
                do {
                    DiaryImageData imageData = new DiaryImageData();
                    // IMAGE_ID and NOTE_ID are read as strings and parsed; a non-numeric value
                    // throws and is caught below, ending the reload early with the list partly
                    // filled.
                    imageData.setPath(cursor.getString(cursor.getColumnIndex("IMAGE_PATH")));
                    imageData.setId(Long.parseLong(cursor.getString(cursor.getColumnIndex("IMAGE_ID"))));
                    imageData.setRefId(Long.parseLong(cursor.getString(cursor.getColumnIndex("NOTE_ID"))));
                    imageList.add(imageData);
                } while (cursor.moveToNext());
            }
            slidingImageAdapter.notifyDataSetChanged();
            // Passing true shows the pager only if rows were found; an empty result hides it.
            setViewpagerVisiblity(true);
            diaryData.setImageCount(imageList.size());
            binding.imageCount.setText((oldCount + 1) + "/" + diaryData.getImageCount());
            if (oldCount < imageList.size()) {
                binding.viewImagePager.setCurrentItem(oldCount);
            }
            if (imageList.size() > 0)
                diaryData.setImagePath(imageList.get(0).getPath());
            if (imageChanged) {
                saveAndUpdateData();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (data != null) {
            getImageList(data);
        }
        // Destroying the loader after each result makes the next initLoader(0) run a new query
        // instead of returning the cached cursor.
        loaderManager.destroyLoader(0);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    /**
     * Forwards the result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied and reruns methods annotated with a granted request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.i(TAG, "onPermissionsGranted: " + requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.i(TAG, "onPermissionsDenied: " + requestCode + perms);
        // When a permission is permanently denied the request dialog cannot appear again, so the
        // system settings dialog is offered instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @AfterPermissionGranted(Constants.RC_PERM_CAMERA)
    public void openCamera() {
        String[] perms = {Manifest.permission.CAMERA,};
        if (EasyPermissions.hasPermissions(this, perms)) {
            ApplicationBase.shareNote = true;
            this.dataChanged = true;
            EasyImage.openCameraForImage(EditViewActivity.this, 105);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera_storage), Constants.RC_PERM_CAMERA, perms);
        }
    }

    /**
     * Opens the folder-mode image picker without videos or its own camera tile, themed from the
     * app's stored UI theme. As with the camera, dataChanged is set before leaving, and the
     * selection comes back through onActivityResult.
     */
    @AfterPermissionGranted(Constants.RC_PERM_GALARY)
    public void openGallary() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            ApplicationBase.shareNote = true;
            this.dataChanged = true;
            ImagePicker.create(this).folderMode(true).toolbarFolderTitle("Folder").toolbarImageTitle("Tap to select").toolbarArrowColor(Color.WHITE).includeVideo(false).showCamera(false).theme(UIThemeList.colorGet(new AppPreferences(this).getUITheme())).start();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage), Constants.RC_PERM_GALARY, perms);
        }
    }


    /**
     * Inflates the menu into the toolbar and keeps both items in fields. setCheckListStatus later
     * uses checklist, so this menu must exist before a mode switch. Delete is shown only for a
     * note with a positive rowId.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        binding.toolbar.inflateMenu(R.menu.write_diary_activity_menu);
        checklist = binding.toolbar.getMenu().findItem(R.id.checklist);
        delete = binding.toolbar.getMenu().findItem(R.id.deleteEntry);
        if (rowId <= 0)
            delete.setVisible(false);
        else
            delete.setVisible(true);
        setCheckListmenuTitle(checklist);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.checklist:
                convertBodyText();
                break;
            case R.id.deleteEntry:
                deleteDialog();
                break;
            case R.id.shareNote:
                ApplicationBase.shareNote = true;
                shareNote(diaryData.getTitle(), shareNoteText());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Persists the note through the content provider. The first call inserts, takes the new row id
     * from the returned URI, stores it as the note id and timestamp and attaches the current tags.
     * Later calls stamp the current time and update the row matching NOTE_ID. dataChanged is set
     * even if the write throws, since the exception is only printed.
     */
    public void saveAndUpdateData() {
        this.dataChanged = true;
        try {
            Log.i(TAG, "saveAndUpdateData: " + diaryData.getTitle());
            if (!alreadyAdded) {
                rowId = ContentUris.parseId(getContentResolver().insert(RequestProvider.CONTENT_URI, dataBaseHelper.dataContentValue(diaryData)));
                diaryData.setId(rowId);
                diaryData.setTimestamp(rowId);
                diaryData.setTagList(tagStrings);
                alreadyAdded = true;

            } else {
                diaryData.setTimestamp(System.currentTimeMillis());
                Log.i(TAG, "saveAndUpdateData: " + rowId);
                getContentResolver().update(RequestProvider.CONTENT_URI, dataBaseHelper.dataContentValue(diaryData), "NOTE_ID = ?", new String[]{String.valueOf(rowId)});

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the note as plain text through a chooser. Html.fromHtml(...).toString() drops the bold
     * tags, so the text starts with the plain line "title label : title", then a blank line, then
     * the body.
     */
    public void shareNote(String title, String body) {

        String toMail = Html.fromHtml("<b>" + getString(R.string.title_note) + " : " + title + "</b>").toString();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, toMail + "\n\n" + body);
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_using)));

    }


    /**
     * Handles three kinds of result in turn: gallery picks from ImagePicker, camera photos through
     * EasyImage, and deletions reported by the full-image screen. Picked images are compressed for
     * this note in the background, and the image loader restarts when the task reports back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            List<Image> images = ImagePicker.getImages(data);
            imageChanged = true;
            // A new note is inserted first so rowId is a real id before the task uses it.
            if (!alreadyAdded) {
                saveAndUpdateData();
            }
            binding.viewImagePagerlayout.setVisibility(View.VISIBLE);
            binding.progressLayoutInclude.progressLayout.setVisibility(View.VISIBLE);
            try {
                // If that insert failed, rowId stays -1 and no task starts.
                if (rowId > -1) {
                    binding.progressLayoutInclude.progressLayout.setVisibility(View.VISIBLE);
                    new ImageCompressionAsyncTask(EditViewActivity.this, rowId, null, images, new GetImagesStringPath() {
                        @Override
                        public void getImage(Boolean isSuccess, String imagePath) {
                            loaderManager.initLoader(0, null, EditViewActivity.this);
                            binding.progressLayoutInclude.progressLayout.setVisibility(View.GONE);
                        }
                    }).execute();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }

            @Override
            public void onImagesPicked(@NonNull List<File> returnedPhotos, EasyImage.ImageSource source, int type) {
                onPhotosReturned(returnedPhotos);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // Remove the photo taken by the camera when picking was cancelled
                if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(EditViewActivity.this);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
        // The full-image screen returns the deleted positions; each is removed from the local
        // list, then the count, cover path and pager are updated and saved.
        if (requestCode == Constants.FULL_IMAGE_RESULT_CODE && resultCode == RESULT_OK) {
            ArrayList<Integer> arrayList = data.getIntegerArrayListExtra("DeletedPosList");
            for (int i = 0; i < arrayList.size(); i++) {
                imageList.remove(arrayList.get(i).intValue());
                binding.imageCount.setText((binding.viewImagePager.getCurrentItem() + 1) + "/" + imageList.size());
            }
            binding.viewImagePager.getAdapter().notifyDataSetChanged();
            diaryData.setImageCount(imageList.size());
            if (imageList.size() > 0)
                diaryData.setImagePath(imageList.get(0).getPath());
            else {
                diaryData.setImagePath("");
                // With an empty list, passing true still hides the pager, since showing it needs
                // at least one image.
                setViewpagerVisiblity(true);
            }
            saveAndUpdateData();
        }

    }

    /**
     * Flips between check-list and plain-text mode, then updates the menu title and the visible
     * body view. Last it calls CheckListToPlaintext, which reads the new status to rebuild the
     * item list and body.
     */
    private void setCheckListStatus() {
        if (diaryData.getDisplay_status() == Constants.check_list_status)
            diaryData.setDisplay_status(Constants.plaintext_list_status);
        else
            diaryData.setDisplay_status(Constants.check_list_status);

        setCheckListmenuTitle(checklist);
        setBodyView();
        CheckListToPlaintext();
    }

    /**
     * The title names the mode the item switches to: in check-list mode it offers plain text.
     */
    private void setCheckListmenuTitle(MenuItem checklist) {
        if (diaryData.getDisplay_status() == Constants.check_list_status)
            checklist.setTitle(getString(R.string.edit_view_activity_plantext));
        else
            checklist.setTitle(getString(R.string.edit_view_activity_checklist));
    }

    /**
     * Check-list mode shows the item list in place of the plain body view.
     */
    private void setBodyView() {
        if (diaryData.getDisplay_status() == Constants.check_list_status) {
            binding.bodyView.setVisibility(View.GONE);
            binding.uncheckRecyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.bodyView.setVisibility(View.VISIBLE);
            binding.uncheckRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Prepares check-list editing. The lists are filled before the adapter is built, and the move
     * notifications below treat adapter positions as the unchecked list followed by the checked
     * list. Dragging is wired through ItemTouchHelper, and any touch on the list hides the
     * keyboard.
     */
    private void setCheckRecyclerView() {

        setBodyView();
        getBodyData();
        // The keyboard stays hidden when the screen opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        bodyItemAdapter = new BodyItemAdapter(bodyItemArrayList, checkedbodyItemArrayList, diaryData.getId(), EditViewActivity.this, new BodyItemAdapter.CheckItemClick() {
            @Override
            public void checkItemClick(int position) {
                Log.i(TAG, "checkItemClick: " + position);
                try {
                    // Moves the item to the end of the checked list. Example: [T, a, b, ""] and []
                    // with position 1 become [T, b, ""] and [a], and the adapter moves row 1 to
                    // row 3, the last of the 3 + 1 rows.
                    checkedbodyItemArrayList.add(bodyItemArrayList.remove(position));
                    bodyItemAdapter.notifyItemMoved(position, checkedbodyItemArrayList.size() + bodyItemArrayList.size() - 1);
                    bodyTextFromList();
                    saveAndUpdateData();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void unCheckItemClick(int position) {
                try{
                // Puts the item back just before the trailing empty entry. Example: [T, b, ""] and
                // [a] with position 0 become [T, b, a, ""] and []; row 3, its old place after the
                // unchecked rows, moves to row 2.
                bodyItemArrayList.add(bodyItemArrayList.size() - 1, checkedbodyItemArrayList.remove(position));
                bodyItemAdapter.notifyItemMoved(position + bodyItemArrayList.size() - 1, bodyItemArrayList.size() - 2);
                bodyTextFromList();
                saveAndUpdateData();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

            @Override
            public void titleItemClick(String title) {
                // The title row edits the note's title directly and saves.
                diaryData.setTitle(title);
                saveAndUpdateData();
            }

            @Override
            public void addNewItemClick(int position, String text, int viewType) {
                // A new item is already in the shared list, so the body is re-encoded, the list
                // scrolls to it and the note is saved.
                bodyTextFromList();
                binding.uncheckRecyclerView.scrollToPosition(position);
                saveAndUpdateData();
            }
        });
        // The helper's callback wraps the adapter, and the adapter's drag listener starts drags on
        // this same helper.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(bodyItemAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(binding.uncheckRecyclerView);
        bodyItemAdapter.setmDragStartListener(new OnStartDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                mItemTouchHelper.startDrag(viewHolder);
            }
        });
        binding.uncheckRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.uncheckRecyclerView.setAdapter(bodyItemAdapter);
        binding.uncheckRecyclerView.setHasFixedSize(false);
        binding.uncheckRecyclerView.setNestedScrollingEnabled(true);
        binding.uncheckRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Returning false lets the list still handle the touch and scroll.
                return false;
            }
        });
    }

    /**
     * Shows a four-column grid of entry colors with the note's current color passed in. The picked
     * position is stored as the note's color, and after saving the background is repainted from
     * the same color list by that key.
     */
    private void setColorToEntry() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(EditViewActivity.this);
            View v = getLayoutInflater().inflate(R.layout.colordialog, null);
            builder.setView(v);
            // Dismisses a dialog still open from an earlier tap, so only one is shown.
            if (callUIPickerDialog != null && callUIPickerDialog.isShowing()) {
                try {
                    callUIPickerDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            callUIPickerDialog = builder.create();
            callUIPickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            RecyclerView colorRecyclerView = v.findViewById(R.id.colorview);
            GridLayoutManager linearLayoutManager = new GridLayoutManager(EditViewActivity.this, 4);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            colorRecyclerView.setLayoutManager(linearLayoutManager);
            colorRecyclerView.setAdapter(new ColorAdapter(EditViewActivity.this, UIThemeList.getEntryUIChooseColorList(), diaryData.getColor(), new ColorAdapter.SelectColor() {
                @Override
                public void pickColor(int position) {
                    callUIPickerDialog.cancel();
                    callUIPickerDialog.dismiss();
                    diaryData.setColor(position);
                    saveAndUpdateData();
                    setWindowBackgroundColor();
                }
            }));
            callUIPickerDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Connects the tag editor to the database. The event and map are created once here and reused
     * for every new tag, each time holding the tag under key 0 before posting. The tag view
     * receives tagStrings, which getBodyData has already filled.
     */
    private void setTagStrings() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setCode(Constants.EVENT_TAG_CODE);
        HashMap<Integer, TagModel> hashMap = new HashMap<>();
        binding.tagLayout.editTagView.setContext(this);
        binding.tagLayout.editTagView.setTagAddCallBack(new EditTag.TagAddCallback() {
            @Override
            public boolean onTagAdd(String tag) {
                if (!TextUtils.isEmpty(tag)) {
                    tagStrings.add(tag);
                    diaryData.setTagList(tagStrings);
                    // Saving before linking means a new note already has a row id when the link is
                    // written.
                    saveAndUpdateData();
                    long tagId = dataBaseHelper.checkTag(tag.trim());
                    if (rowId >= 0) {
                        // A positive id means the tag already exists and only needs linking to
                        // this note. Otherwise the tag is created, posted on the EventBus with
                        // EVENT_TAG_CODE and added to the shared tag list.
                        if (tagId > 0) {
                            dataBaseHelper.addTagInDb(tag, tagId, rowId, true);
                        } else {
                            long id = dataBaseHelper.addTagInDb(tag, -1, rowId, false);
                            TagModel tagModel = new TagModel();
                            tagModel.setTagName(tag.trim());
                            tagModel.setTagId(id);
                            hashMap.put(0, tagModel);
                            messageEvent.setTagString(hashMap);
                            EventBus.getDefault().post(messageEvent);
                            DiaryDataSingaltons.getTagDataList().add(tagModel);
                        }
                    }
                }
                // The tag view is told the add succeeded for any input, empty ones included.
                return true;
            }
        });
        binding.tagLayout.editTagView.setTagDeletedCallback(new EditTag.TagDeletedCallback() {
            @Override
            public void onTagDelete(String tag) {
                if (!TextUtils.isEmpty(tag)) {
                    long tagId = dataBaseHelper.checkTag(tag.trim());
                    boolean status = dataBaseHelper.deleteTagInDb(tagId, rowId);
                    // The tag leaves the list and the note only when the database removal reports
                    // success.
                    if (status) {
                        tagStrings.remove(tag);
                        diaryData.setTagList(tagStrings);
                        saveAndUpdateData();
                    }
                }
            }
        });
        binding.tagLayout.editTagView.setTagList(tagStrings);
        binding.tagLayout.editTagView.setEditable(true);
    }


    /**
     * Saves the title and body as they are typed. Only changes made while the field has focus
     * count, so text placed into an unfocused field, as by binding, does not trigger a save. If
     * both fields end up empty, the note is flagged for deletion instead of saved.
     */
    private void setTitleBodyEditext() {
        binding.titleET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.titleET.hasFocus()) {
                    // The other field is checked through the note. Example: erasing the title
                    // while the stored body is empty sets deleteData and skips the save.
                    if (diaryData.getBody().isEmpty() && s.toString().isEmpty()) {
                        deleteData = true;
                    } else {
                        deleteData = false;
                        diaryData.setTitle(s.toString());
                        saveAndUpdateData();
                    }
                }
            }
        });

        binding.bodyET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.bodyET.hasFocus()) {
                    if (diaryData.getTitle().isEmpty() && s.toString().isEmpty()) {
                        deleteData = true;
                    } else {
                        deleteData = false;
                        diaryData.setBody(s.toString());
                        saveAndUpdateData();
                    }
                }
            }
        });
    }

    /**
     * Shows and expands the image area only when hasData is true and at least one image is loaded;
     * in every other case it hides it, collapses the app bar and blanks the collapsing title.
     */
    private void setViewpagerVisiblity(boolean hasData) {
        if (imageList.size() > 0&&hasData){
            binding.viewImagePager.setVisibility(View.VISIBLE);
            binding.viewImagePagerlayout.setVisibility(View.VISIBLE);
            binding.appBar.setExpanded(true,true);
        } else {
            binding.collapsingToolbar.setTitle(" ");
            binding.viewImagePager.setVisibility(View.GONE);
            binding.viewImagePagerlayout.setVisibility(View.GONE);
            binding.appBar.setExpanded(false,true);
        }
    }

    /**
     * The note's color is a key into the entry color list and is resolved to a color resource
     * here.
     */
    private void setWindowBackgroundColor() {
        binding.coordinatorLayout.setBackgroundColor(getResources().getColor(UIThemeList.getEntryUIChooseColorByKey(diaryData.getColor())));
    }

    /**
     * Builds the shared body. In check-list mode, each unchecked item is prefixed with an empty
     * ballot box and each checked item with a checked one, followed by a backspace character, and
     * each line ends in a newline. Example: [T, milk, ""] and [eggs] give two lines, milk then
     * eggs. In plain mode the body is used as stored, and any exception yields an empty string.
     */
    private String shareNoteText() {
        try {
            StringBuilder sharetext = new StringBuilder();
            if (diaryData.getDisplay_status() == Constants.check_list_status) {
                String dotSymbols = "";
                if (diaryData.getDisplay_status() == Constants.check_list_status) {
                    dotSymbols = "\u2610";
                }
                if (bodyItemArrayList.size() > 0) {
                    // Starts at 1 and stops before the last index to skip the title and the
                    // trailing entry.
                    for (int i = 1; i < bodyItemArrayList.size() - 1; i++) {
                        String body = bodyItemArrayList.get(i);
                        sharetext.append(dotSymbols);
                        sharetext.append('\b' + body);
                        sharetext.append("\n");
                    }
                }
                if (diaryData.getDisplay_status() == Constants.check_list_status) {
                    dotSymbols = "\u2611";
                }
                if (diaryData.getDisplay_status() == Constants.check_list_status && checkedbodyItemArrayList.size() > 0) {
                    for (String body : checkedbodyItemArrayList) {
                        sharetext.append(dotSymbols);
                        sharetext.append('\b' + body);
                        sharetext.append("\n");
                    }
                }
            } else
                sharetext.append(diaryData.getBody());
            return sharetext.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

}
