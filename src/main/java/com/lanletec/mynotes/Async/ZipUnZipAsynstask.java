/*
 * Does one job per run, chosen by zipStatus: when it equals Constants.zip_status it writes
 * outputZipPath from the files list, otherwise it reads zipToExtract. Both run in doInBackground,
 * and an IOException turns into false for the callback, which gets the outcome on the main thread.
 * Entry names carry the folder below the root, which is what lets unzip route each entry back to
 * its place.
 */
package com.lanletec.mynotes.Async;

import android.app.Activity;
import android.os.AsyncTask;

import com.lanletec.mynotes.App.ApplicationBase;
import com.lanletec.mynotes.dialog.CProgressDialog;
import com.lanletec.mynotes.response.GetCompleteResponse;
import com.lanletec.mynotes.utills.AppConstant;
import com.lanletec.mynotes.utills.Constants;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Zips the given files under entry names relative to the root path (databases/..., media/...), or
 * unzips a backup: databases/ entries into the temp dir, media/ entries into root/media. The
 * callback gets the result; the dialog is left to the caller.
 */
public class ZipUnZipAsynstask extends AsyncTask<Void, Void, Boolean> {

    private CProgressDialog dialog;
    private Activity activity;
    private int backupType;
    private int zipStatus;
    private ArrayList<File> files;
    private String zipToExtract;
    private GetCompleteResponse callback;
    private String outputZipPath;

    public ZipUnZipAsynstask(CProgressDialog dialog, Activity activity, int backupType, int zipStatus, ArrayList<File> files, String zipToExtract, GetCompleteResponse callback, String outputZipPath) {
        this.dialog = dialog;
        this.activity = activity;
        this.backupType = backupType;
        this.zipStatus = zipStatus;
        this.files = files;
        this.zipToExtract = zipToExtract;
        this.callback = callback;
        this.outputZipPath = outputZipPath;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            if (zipStatus == Constants.zip_status)
                zip();
            else
                unzip();
            // Reached only when the whole zip or unzip went through without an IOException.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void zip() throws IOException {
        File root = new File(ApplicationBase.getRootPath());
        // Closing the stream at the end of the try writes the archive's central directory, which
        // readers of the zip need.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(outputZipPath))) {
            for (File file : files) {
                // Entry names are relative to the root URI, e.g. root/media/a.jpg becomes
                // media/a.jpg, so the archive keeps the databases/ and media/ split that unzip
                // depends on.
                out.putNextEntry(new ZipEntry(root.toURI().relativize(file.toURI()).getPath()));
                // Copies the file body into the open entry; closeEntry must follow before the next
                // putNextEntry.
                FileUtils.copyFile(file, out);
                out.closeEntry();
            }
        }
    }

    private void unzip() throws IOException {
        File media = new File(ApplicationBase.getRootPath(), "media");
        try (ZipFile zipFile = new ZipFile(zipToExtract)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                File target;
                // Only the last name part of an entry is kept, so databases/notes.db lands as
                // tempdir/notes.db, and entries outside these two folders are skipped.
                if (name.startsWith("databases/"))
                    target = new File(AppConstant.getTempFileDir(), new File(name).getName());
                else if (name.startsWith("media/"))
                    target = new File(media, new File(name).getName());
                else
                    continue;
                try (InputStream in = zipFile.getInputStream(entry)) {
                    // Creates missing parent folders and overwrites an existing file of the same
                    // name.
                    FileUtils.copyInputStreamToFile(in, target);
                }
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        callback.getResponse(success);
    }
}
