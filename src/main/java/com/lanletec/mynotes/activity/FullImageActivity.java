/*
 * Shows a note's images full screen in a ViewPager, starting at the "ImagePosition" extra and
 * keeping a "current/total" counter in step with the page. The toolbar delete item opens a confirm
 * dialog. Its OK runs deleteImage, which removes the current image from imageList, records its
 * index in deletedPosList and refreshes the pager, or leaves once the list is empty. Every exit,
 * by the toolbar home button or Back, goes through onBackPressed, which returns RESULT_OK with the
 * recorded indices. setToolbar and initMethods read binding, so setBinding has to run before them.
 */
package com.lanletec.mynotes.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.lanletec.mynotes.DataBaseContentProvider.SqliteOpenHelper;
import com.lanletec.mynotes.DataBaseContentProvider.TableItems;
import com.lanletec.mynotes.ItemClick.ImageItemClick;
import com.lanletec.mynotes.R;
import com.lanletec.mynotes.adapter.SlidingImageAdapter;
import com.lanletec.mynotes.databinding.ActivityFullImageBinding;
import com.lanletec.mynotes.databinding.DeleteDialogBinding;
import com.lanletec.mynotes.model.DiaryImageData;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages through a note's images. Deleting removes the file and its noteImageData row; the
 * result lists each deleted position, taken in the list as already shortened.
 */
public class FullImageActivity extends BaseActivity {

    ActivityFullImageBinding binding;
    ArrayList<DiaryImageData> imageList;
    /**
     * Indices in removal order, each valid for the list at that moment: deleting B and then C from
     * [A, B, C] records [1, 1], so the removals can be replayed one after another.
     */
    ArrayList<Integer> deletedPosList = new ArrayList<>();
    SlidingImageAdapter slidingImageAdapter;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_image);
    }

    @Override
    protected void setToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_vector);
        getSupportActionBar().setTitle("");
    }

    @Override
    protected void setOnClicks() {

    }

    @Override
    protected void initMethods() {
        // A copy: an extra that is not parceled would otherwise be the caller's own list.
        imageList = new ArrayList<>((ArrayList<DiaryImageData>) getIntent().getSerializableExtra("ImageList"));
        slidingImageAdapter = new SlidingImageAdapter(this, imageList, 0, new ImageItemClick() {
            @Override
            public void onClick(int position) {

            }
        });
        binding.viewPager.setAdapter(slidingImageAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setImageCount();
            }
        });
        // false jumps without a scroll animation; the counter is also set directly afterwards, so
        // it is right even if no page-selected callback fires for the starting page.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("ImagePosition", 0), false);
        setImageCount();
    }

    private void setImageCount() {
        // Shows the 1-based page over the current count: page index 0 of 3 images gives "1/3", and
        // after a deletion the total drops.
        binding.imageCount.setText((binding.viewPager.getCurrentItem() + 1) + "/" + imageList.size());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.full_image_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.deleteImage:
                callDeleteDialog();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void callDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DeleteDialogBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.delete_dialog, null, false);
        dialogBinding.message.setText(R.string.full_image_delete_message);
        builder.setView(dialogBinding.getRoot());
        final Dialog dialog = builder.create();
        // A transparent window background means only the inflated delete_dialog layout is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogBinding.okAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before deleteImage runs, because that call may finish the activity
                // when the last image goes.
                dialog.dismiss();
                deleteImage();
            }
        });
        dialogBinding.cancelAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void deleteImage() {
        int position = binding.viewPager.getCurrentItem();
        DiaryImageData image = imageList.get(position);
        new File(image.getPath()).delete();
        // Only the row that matches both this note's id and the image path is deleted; a missing
        // "DiaryId" extra makes the id -1.
        new SqliteOpenHelper(this).deleteImageById(TableItems.DIARY_TABLE_ID + "=? AND " + TableItems.DIARY_TABLE_REF_IMAGEPATH + "=?",
                new String[]{String.valueOf(getIntent().getLongExtra("DiaryId", -1)), image.getPath()});
        // The path has already been used for the file and the row, so the entry can go now.
        imageList.remove(position);
        deletedPosList.add(position);
        // With no image left there is nothing to page, so the activity returns at once and skips
        // the adapter refresh.
        if (imageList.isEmpty()) {
            onBackPressed();
            return;
        }
        slidingImageAdapter.notifyDataSetChanged();
        setImageCount();
    }

    @Override
    public void onBackPressed() {
        // Always RESULT_OK, with an empty list when nothing was deleted.
        setResult(RESULT_OK, new Intent().putIntegerArrayListExtra("DeletedPosList", deletedPosList));
        finish();
    }

    @Override
    public void onClick(View v) {

    }
}
