/*
 * Lists the .zip backup files in the local backup directory and lets the user restore, share or
 * delete them. initMethods reads the "RestoreFrom" extra, attaches a ListFileAdapter that holds
 * the same fileArrayList, and fills that list from disk when the extra equals
 * Constants.localBackup. Tapping a row opens a dialog that restores in merge or delete mode
 * through RemoteLocalBackupRestore. Each row's overflow menu shares the file, or deletes it after
 * a confirmation. Listing, sorting, deletion and the GetCompleteResponse callbacks all change that
 * one shared list, so each change is followed by notifyDataSetChanged.
 */
package com.lanletec.mynotes.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lanletec.mynotes.App.ApplicationBase;
import com.lanletec.mynotes.R;
import com.lanletec.mynotes.backup.RemoteLocalBackupRestore;
import com.lanletec.mynotes.databinding.ActivityRestoreBinding;
import com.lanletec.mynotes.databinding.DeleteDialogBinding;
import com.lanletec.mynotes.databinding.ItemRawLayoutBinding;
import com.lanletec.mynotes.databinding.RestoreDialogBinding;
import com.lanletec.mynotes.dialog.CProgressDialog;
import com.lanletec.mynotes.model.RestoreModel;
import com.lanletec.mynotes.model.ToolbarModel;
import com.lanletec.mynotes.response.GetCompleteResponse;
import com.lanletec.mynotes.utills.AppConstant;
import com.lanletec.mynotes.utills.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.commons.io.FilenameUtils;

public class RestoreActivity extends BaseActivity implements GetCompleteResponse {

    ActivityRestoreBinding binding;
    /**
     * The adapter keeps a reference to this same list instance, so any change made here appears on
     * screen once the adapter is notified.
     */
    ArrayList<RestoreModel> fileArrayList = new ArrayList<>();
    /**
     * Remembers which row a delete targets, so deleteFromList removes the correct index even when
     * the result arrives later through getResponse; it is -1 before the first delete.
     */
    private int deletedPos = -1;
    /**
     * Is -1 when the extra is missing; listing, deleting and restoring are all gated on
     * Constants.localBackup, so in that case none of them happens.
     */
    int restoreFrom;
    ToolbarModel toolbarModel;

    CProgressDialog dialog;
    RemoteLocalBackupRestore remoteLocalBackupRestore;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_restore);
    }

    @Override
    protected void setToolbar() {
        setSupportActionBar(binding.includedToolbar.toolBar);
        toolbarModel = new ToolbarModel();
        toolbarModel.setTitle(getString(R.string.local_restore));
        toolbarModel.setTitle(getString(R.string.local_restore));
        binding.includedToolbar.setModel(toolbarModel);
        // The subtitle shows the directory that listFileFromLocal scans.
        binding.includedToolbar.toolBar.setSubtitle(AppConstant.getLocalFileDir());
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_vector);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void setOnClicks() {

    }

    @Override
    protected void initMethods() {
        dialog = new CProgressDialog(this);
        remoteLocalBackupRestore = new RemoteLocalBackupRestore(this);
        restoreFrom = getIntent().getIntExtra("RestoreFrom", -1);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        binding.listFiles.addItemDecoration(dividerItemDecoration);
        binding.listFiles.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter is attached before the list is filled, so binding.listFiles.getAdapter() is
        // already non-null when listFileFromLocal refreshes it.
        ListFileAdapter listFileAdapter = new ListFileAdapter(fileArrayList);
        binding.listFiles.setAdapter(listFileAdapter);

        if (restoreFrom == Constants.localBackup) {
            listFileFromLocal();
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void defaultMessageVisiblity() {

        // An empty list shows the default message in place of the rows.
        if (fileArrayList.size() > 0) {
            binding.defaultMessage.setVisibility(View.GONE);
        } else {
            binding.defaultMessage.setVisibility(View.VISIBLE);
        }
    }

    private void deleteFile(int position) {

        // Saved before the delete so deleteFromList knows which index to remove; for any source
        // other than localBackup nothing else happens.
        deletedPos = position;

        if (restoreFrom == Constants.localBackup) {
            File localFile = new File(fileArrayList.get(position).getPath());
            // File.delete returns false when the file cannot be removed, and then the row stays in
            // the list and a failure message is shown.
            deleteFromList(localFile.delete());
        }
    }

    private void deleteFromList(boolean success) {

        if (success) {
            // deletedPos is an int, so this calls remove by index and removes the row at that
            // position.
            fileArrayList.remove(deletedPos);
            binding.listFiles.getAdapter().notifyDataSetChanged();
            AppConstant.showMessage(RestoreActivity.this, getString(R.string.delete_successfully));
        } else {
            AppConstant.showMessage(RestoreActivity.this, getString(R.string.unable_to_delete));
        }
    }

    private void listFileFromLocal() {

        File fileDir = new File(AppConstant.getLocalFileDir());
        // listFiles returns null when the directory does not exist or is not a directory; the list
        // then stays empty and the default message is shown.
        File[] files = fileDir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {

                String ext = FilenameUtils.getExtension(files[i].getName());

                // getExtension returns the text after the last dot, or "" when there is none. The
                // comparison ignores case, so "backup.ZIP" is listed and "notes.db" is skipped.
                if (ext.equalsIgnoreCase("zip")) {

                    RestoreModel restoreModel = new RestoreModel();
                    restoreModel.setTitle(files[i].getName());
                    restoreModel.setPath(files[i].getAbsolutePath());
                    // The raw timestamp feeds the sort comparators, while dateModified holds only
                    // the formatted display text.
                    restoreModel.setTimestamp(files[i].lastModified());
                    restoreModel.setDateModified(AppConstant.getFormattedDate(files[i].lastModified(), Constants.FILE_DATE_FORMAT));
                    // Integer division truncates, so 1536 bytes shows as "1KB" and any file under
                    // 1024 bytes shows as "0KB".
                    restoreModel.setSize(files[i].length() / 1024L + "KB");
                    fileArrayList.add(restoreModel);
                }
            }
        }

        defaultMessageVisiblity();
        // The list opens sorted newest first; the comparator is a field reached through a new
        // RestoreModel instance.
        Collections.sort(fileArrayList, new RestoreModel().restoreModelComparatorNewFirst);
        binding.listFiles.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // This screen hides search from the shared main menu and shows the About item.
        searchItem.setVisible(false);
        menu.findItem(R.id.about).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Both sort options reorder the shared list in place and then refresh the adapter; every
        // item still falls through to super.
        switch (id) {

            case R.id.sortDateNewest:
                Collections.sort(fileArrayList, new RestoreModel().restoreModelComparatorNewFirst);
                binding.listFiles.getAdapter().notifyDataSetChanged();
                break;

            case R.id.sortDateOldest:
                Collections.sort(fileArrayList, new RestoreModel().restoreModelComparatorOldFirst);
                binding.listFiles.getAdapter().notifyDataSetChanged();
                break;

            case R.id.about:
                callAboutDialog();
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    public class ListFileAdapter extends RecyclerView.Adapter<ListFileAdapter.ListFileViewHolder> {

        /**
         * The same list instance as the activity's fileArrayList, passed in the constructor.
         */
        ArrayList<RestoreModel> fileArrayList;

        public ListFileAdapter(ArrayList<RestoreModel> fileArrayList) {
            this.fileArrayList = fileArrayList;
        }

        @Override
        public int getItemCount() {
            return fileArrayList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ListFileViewHolder holder, int position) {

            // Any exception while filling the row is printed, and the row is left as it was.
            try {

                holder.binding.fileName.setText(fileArrayList.get(position).getTitle());
                holder.binding.filedate.setText(fileArrayList.get(position).getDateModified());
                holder.binding.fileSize.setText(fileArrayList.get(position).getSize());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @NonNull
        @Override
        public ListFileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ListFileViewHolder(LayoutInflater.from(RestoreActivity.this).inflate(R.layout.item_raw_layout, parent, false));
        }

        public class ListFileViewHolder extends RecyclerView.ViewHolder {

            ItemRawLayoutBinding binding;

            public ListFileViewHolder(View itemView) {
                super(itemView);

                binding = DataBindingUtil.bind(itemView);
                // The icon is loaded once, when the holder is created, and not again on each bind.
                Glide.with(RestoreActivity.this).load(R.drawable.ic_database).into(binding.iconView);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time, so it gives the row's current
                        // index after earlier removals.
                        callRestoreDialog(getAdapterPosition());
                    }
                });

                binding.more.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        PopupMenu popup = new PopupMenu(RestoreActivity.this, binding.more);
                        popup.inflate(R.menu.popup_menu);

                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.shareDb:
                                        shareDb(fileArrayList.get(getAdapterPosition()).getPath());
                                        break;
                                    case R.id.delete:
                                        callDialog(getAdapterPosition());
                                        break;
                                }
                                // Returning false reports the click as not consumed, after the
                                // chosen action has already run.
                                return false;
                            }
                        });

                        popup.show();
                    }
                });
            }
        }
    }

    /**
     * restoreMode is Constants.merge_Status or Constants.delete_Status, chosen in
     * callRestoreDialog; sources other than localBackup do nothing.
     */
    private void restore(int position, int restoreMode) {

        if (restoreFrom == Constants.localBackup) {
            remoteLocalBackupRestore.localBackUpRestore(dialog, false, fileArrayList.get(position).getPath(), restoreMode);
        }
    }

    private void shareDb(String path) {

        // Sets the shared ApplicationBase.shareNote flag before the chooser opens.
        ApplicationBase.shareNote = true;
        File diaryDb = new File(path);
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Above API 23 the file is shared as a content URI from the FileProvider authority, so API
        // 24 takes this branch and API 23 sends a plain file URI.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Uri sharedFile = FileProvider.getUriForFile(getApplicationContext(), "com.lanletec.mynotes.provider", diaryDb);
            intent.putExtra(Intent.EXTRA_STREAM, sharedFile);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(diaryDb));
        }

        try {
            // When no app can receive the file, ActivityNotFoundException is caught and a message
            // is shown in place of a crash.
            startActivity(Intent.createChooser(intent, "Share File "));
        } catch (ActivityNotFoundException e) {
            AppConstant.showMessage(RestoreActivity.this, getString(R.string.no_app_read_file));
        }
    }

    /**
     * Reuses the delete_dialog layout with the cancel button and divider hidden, leaving only OK
     * to close it.
     */
    public void callAboutDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(RestoreActivity.this);
        DeleteDialogBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.delete_dialog, null, false);
        dialog.setView(dialogBinding.getRoot());
        Dialog aDialog = dialog.create();
        // The transparent window background lets the dialog layout's own background show.
        aDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogBinding.message.setText(R.string.about_message_restore);
        dialogBinding.cancelAction.setVisibility(View.GONE);
        dialogBinding.divider.setVisibility(View.GONE);
        dialogBinding.okAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aDialog.dismiss();
            }
        });
        aDialog.show();
    }

    /**
     * pos is captured when the dialog opens; the file is deleted only after OK, and the dialog is
     * dismissed first.
     */
    public void callDialog(final int pos) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(RestoreActivity.this);
        final DeleteDialogBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.delete_dialog, null, false);
        dialog.setView(dialogBinding.getRoot());
        final Dialog aDialog = dialog.create();
        aDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogBinding.okAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aDialog.dismiss();
                deleteFile(pos);
            }
        });
        dialogBinding.cancelAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aDialog.dismiss();
            }
        });
        aDialog.show();
    }

    /**
     * Offers two restore modes, merge and delete, and passes the chosen one on to restore; cancel
     * just closes the dialog.
     */
    public void callRestoreDialog(final int pos) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(RestoreActivity.this);
        RestoreDialogBinding rDialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.restore_dialog, null, false);
        dialog.setView(rDialogBinding.getRoot());
        final Dialog rDialog = dialog.create();
        rDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        rDialogBinding.cancelAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rDialog.dismiss();
            }
        });
        rDialogBinding.mergeAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rDialog.dismiss();
                restore(pos, Constants.merge_Status);
            }
        });
        rDialogBinding.deleteAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rDialog.dismiss();
                restore(pos, Constants.delete_Status);
            }
        });
        rDialog.show();
    }

    @Override
    public void getResponse(boolean isReceived) {
        deleteFromList(isReceived);
    }

    @Override
    public void getList(ArrayList<RestoreModel> fileList) {
        dialog.dismissDialog();
        fileArrayList.addAll(fileList);
        binding.listFiles.getAdapter().notifyDataSetChanged();
        defaultMessageVisiblity();
    }
}
