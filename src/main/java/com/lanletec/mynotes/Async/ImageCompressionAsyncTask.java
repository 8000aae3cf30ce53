/*
 * Gathers camera files first, then picked images, into one source list. In the background it
 * copies each source into root/media under a timestamped name and inserts a row linking that
 * absolute path to noteId through the content provider. One failure does not stop the batch; it
 * only clears the success flag. onPostExecute hands the flag and the last stored path to the
 * callback.
 */
package com.lanletec.mynotes.Async;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.os.AsyncTask;

import com.esafirm.imagepicker.model.Image;
import com.lanletec.mynotes.App.ApplicationBase;
import com.lanletec.mynotes.DataBaseContentProvider.RequestProvider;
import com.lanletec.mynotes.DataBaseContentProvider.TableItems;
import com.lanletec.mynotes.response.GetImagesStringPath;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies each camera or picked image into root/media under a new name and adds its noteImageData
 * row for noteId. The callback gets the last stored path on the main thread.
 */
public class ImageCompressionAsyncTask extends AsyncTask<Void, Void, String> {

    private Activity activity;
    private long noteId;
    private List<File> cameraFiles;
    private List<Image> pickedImages;
    private GetImagesStringPath callback;
    /**
     * Starts true and is only ever cleared, so with no sources at all the callback gets true and a
     * null path.
     */
    private boolean success = true;

    public ImageCompressionAsyncTask(Activity activity, long noteId, List<File> cameraFiles, List<Image> pickedImages, GetImagesStringPath callback) {
        this.activity = activity;
        this.noteId = noteId;
        this.cameraFiles = cameraFiles;
        this.pickedImages = pickedImages;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        List<File> sources = new ArrayList<>();
        if (cameraFiles != null)
            sources.addAll(cameraFiles);
        if (pickedImages != null)
            for (Image image : pickedImages)
                sources.add(new File(image.getPath()));
        File media = new File(ApplicationBase.getRootPath(), "media");
        String path = null;
        // Any exception while copying or inserting marks the batch failed and moves on, and path
        // then keeps the previous good file; e.g. with sources a and b where b fails, the callback
        // gets a's new path and false.
        for (File source : sources) {
            try {
                // IMAGE_ID is the insert millisecond, so no two inserts may share one.
                Thread.sleep(2);
                // e.g. photo.jpg copied at millisecond 1000 becomes media/1000_photo.jpg, so equal
                // source names from camera and gallery do not collide.
                File target = new File(media, System.currentTimeMillis() + "_" + source.getName());
                FileUtils.copyFile(source, target);
                ContentValues values = new ContentValues();
                values.put(TableItems.DIARY_TABLE_ID, noteId);
                values.put(TableItems.DIARY_TABLE_REF_IMAGEPATH, target.getAbsolutePath());
                success &= ContentUris.parseId(activity.getContentResolver().insert(RequestProvider.CONTENT_IMAGE_URI, values)) != -1;
                path = target.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
        }
        return path;
    }

    @Override
    protected void onPostExecute(String path) {
        callback.getImage(success, path);
    }
}
