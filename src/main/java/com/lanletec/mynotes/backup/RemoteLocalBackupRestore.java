/*
 * Backs up and restores the app's data as a zip archive through ZipUnZipAsynstask.
 * localBackUpRestore is the entry point. It shows the progress dialog, clears the temp file, then
 * either zips the databases folder plus the media files that still pass checkImagePath, or unzips
 * a chosen archive and attaches the restored database with a merge status. Each task reports back
 * through a GetCompleteResponse, which dismisses the shared dialog and shows a success or failure
 * message. startDriveBackup follows the same zipping path but writes to a temp file and passes it
 * on to createFileInAppFolder.
 */
package com.lanletec.mynotes.backup;

import android.app.Activity;

import com.lanletec.mynotes.App.ApplicationBase;
import com.lanletec.mynotes.Async.ZipUnZipAsynstask;
import com.lanletec.mynotes.DataBaseContentProvider.SqliteOpenHelper;
import com.lanletec.mynotes.R;
import com.lanletec.mynotes.dialog.CProgressDialog;
import com.lanletec.mynotes.model.RestoreModel;
import com.lanletec.mynotes.response.GetCompleteResponse;
import com.lanletec.mynotes.utills.AppConstant;
import com.lanletec.mynotes.utills.Constants;

import java.io.File;
import java.util.ArrayList;

public class RemoteLocalBackupRestore {

    private static final String TAG = "Google Drive Activity";

    boolean backUpRestoreType;
    private Activity activity;
    boolean action;
    GetCompleteResponse getCompleteResponse;
    File inputFile;
    /**
     * One helper is used both to filter media files for backup and to attach the database after a
     * restore.
     */
    SqliteOpenHelper sqliteOpenHelper;
    String METADATA_FILE_MIME_TYPE = "application/zip";
    String METADATA_FILE_NAME = "database_backup.zip";

    public RemoteLocalBackupRestore(Activity activity) {
        this.activity = activity;
        sqliteOpenHelper = new SqliteOpenHelper(activity);


    }

    public void signIn(boolean action) {
        this.action = action;
    }

    public void signOut(final CProgressDialog dialog) {
    }


    public void syncDrive(final CProgressDialog dialog) {
    }

    private void createFileInAppFolder(CProgressDialog dialog, File file) {
    }

    /**
     * With a null file, a new archive is zipped to a temp path and passed on only if the zip
     * succeeds. A failed zip dismisses the dialog here. A given file skips zipping entirely.
     */
    private void startDriveBackup(File file, final CProgressDialog dialog) {

        dialog.showDialog();
        AppConstant.deletetempFile();
        if (file == null) {
            // Declared final so the callback can hand on exactly the path the task wrote to.
            final String temppath = AppConstant.getTempZipFilePath(AppConstant.getRemoteZipFilePath());


            // The file list is built on the calling thread before the task starts, with one
            // checkImagePath lookup per media file.
            ZipUnZipAsynstask zipAsynstask = new ZipUnZipAsynstask(dialog, activity, Constants.remoteBackup, Constants.zip_status,
                    getAllFilesForBackup(ApplicationBase.getRootPath()),
                    "", new GetCompleteResponse() {
                @Override
                public void getResponse(boolean response) {


                    if (response) {
                        createFileInAppFolder(dialog, new File(temppath));
                    } else {
                        dialog.dismissDialog();
                    }
                }

                @Override
                public void getList(ArrayList<RestoreModel> restoreModels) {

                }
            }, temppath);

            zipAsynstask.execute();
        } else {
            createFileInAppFolder(dialog, file);
        }
    }

    private void deleteFilesFromMedia() {
    }

    /**
     * The dialog was already shown by localBackUpRestore, and the callback dismisses it whatever
     * the result.
     */
    private void startLocalbackUp(final CProgressDialog dialog) {

        String path = AppConstant.getLocalZipFilePath();
        ZipUnZipAsynstask zipAsynstask = new ZipUnZipAsynstask(dialog, activity, Constants.localBackup, Constants.zip_status,
                getAllFilesForBackup(ApplicationBase.getRootPath()),
                "", new GetCompleteResponse() {
            @Override
            public void getResponse(boolean response) {
                dialog.dismissDialog();

                if (response)
                    AppConstant.showMessage(activity, activity.getString(com.lanletec.mynotes.R.string.export_successfully));
                else
                    AppConstant.showMessage(activity, activity.getString(com.lanletec.mynotes.R.string.failed_to_export));
            }

            @Override
            public void getList(ArrayList<RestoreModel> restoreModels) {

            }
        }, path);

        zipAsynstask.execute();
    }

    /**
     * action true backs up to the local zip path; false restores from path. merge_Status is only
     * used on the restore branch, where it is passed to attachDB. Both branches rely on the task
     * callback to dismiss the dialog shown here.
     */
    public void localBackUpRestore(CProgressDialog dialog, boolean action, String path, int merge_Status) {
        dialog.showDialog();

        AppConstant.deletetempFile();

        if (action) {
            startLocalbackUp(dialog);
        } else {
            startLocalRestore(dialog, path, merge_Status);
        }
    }

    private void startLocalRestore(final CProgressDialog dialog, final String path, final int merge_Status) {
        // For unzipping, no file list is given; the archive path goes in the source argument and
        // the destination argument is empty.
        ZipUnZipAsynstask zipAsynstask = new ZipUnZipAsynstask(dialog, activity, Constants.localBackup, Constants.unzip_status,
                null,
                path, new GetCompleteResponse() {
            @Override
            public void getResponse(boolean response) {
                dialog.dismissDialog();
                try {
                    // attachDB runs even when unzipping failed. A backup without a readable
                    // database makes it throw, and then the import is reported as failed.
                    sqliteOpenHelper.attachDB(merge_Status, dialog);

                } catch (Exception exception) {
                    exception.printStackTrace();
                    // If attachDB throws, the result becomes a failure even when the unzip itself
                    // succeeded.
                    response = false;
                }
                if (response)
                    AppConstant.showMessage(activity, activity.getString(com.lanletec.mynotes.R.string.import_successfully));
                else
                    AppConstant.showMessage(activity, activity.getString(com.lanletec.mynotes.R.string.failed_to_import));
            }

            @Override
            public void getList(ArrayList<RestoreModel> restoreModels) {

            }
        }, "");

        zipAsynstask.execute();
    }

    /**
     * Only the immediate entries of path/databases and path/media are listed. A missing folder
     * makes listFiles return null and is skipped, so the result may be empty. For example, with
     * two database files and three media files of which one is still referenced, four files are
     * returned.
     */
    private ArrayList<File> getAllFilesForBackup(String path) {
        ArrayList<File> allFiles = new ArrayList<>();
        File[] database = new File(path + "/databases").listFiles();
        File[] fileMedia = new File(path + "/media").listFiles();

        if (database != null && database.length > 0) {
            for (int i = 0; i < database.length; i++) {
                allFiles.add(database[i]);
            }
        }

        if (fileMedia != null && fileMedia.length > 0) {
            for (int j = 0; j < fileMedia.length; j++) {

                // only media files still referenced by the database are backed up
                if (sqliteOpenHelper.checkImagePath(fileMedia[j].getAbsolutePath()))
                    allFiles.add(fileMedia[j]);
            }

        }

        return allFiles;
    }
}
