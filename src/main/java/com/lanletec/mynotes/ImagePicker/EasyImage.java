/*
 * Starting the camera stores the new photo's path and the caller's type in default shared
 * preferences, so handleActivityResult can find both even after the activity is recreated while
 * the camera is open. The result is then routed to one of three callbacks: cancelled, missing
 * file, or a one-item list holding the photo. Only the CAMERA_IMAGE source is ever reported.
 */
package com.lanletec.mynotes.ImagePicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.List;

/**
 * Camera helper: takes one photo into the app's Pictures folder through the system camera and
 * reports it for its own request code only.
 */
public class EasyImage {

    private static final int REQ_TAKE_PICTURE = 7458;
    private static final String KEY_PHOTO = "easyImageLastPhoto";
    private static final String KEY_TYPE = "easyImageType";

    public enum ImageSource {
        GALLERY, DOCUMENTS, CAMERA_IMAGE
    }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagesPicked(List<File> imageFiles, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    public static void openCameraForImage(Activity activity, int type) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is not available, so the private
        // cache folder is used instead.
        if (dir == null)
            dir = activity.getCacheDir();
        dir.mkdirs();
        File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // apply writes to disk later but updates the in-memory values at once, so the read after
        // the camera returns sees them.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(KEY_PHOTO, photo.getAbsolutePath()).putInt(KEY_TYPE, type).apply();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "com.lanletec.mynotes.provider", photo))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQ_TAKE_PICTURE);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        // Results for other request codes are left alone, so a caller can pass every result
        // through here.
        if (requestCode != REQ_TAKE_PICTURE)
            return;
        int type = PreferenceManager.getDefaultSharedPreferences(activity).getInt(KEY_TYPE, 0);
        File photo = lastlyTakenButCanceledPhoto(activity);
        // A cancel is reported first even when a file exists; only an OK result with no file on
        // disk is an error.
        if (resultCode != Activity.RESULT_OK)
            callbacks.onCanceled(ImageSource.CAMERA_IMAGE, type);
        else if (photo == null)
            callbacks.onImagePickerError(new FileNotFoundException("No photo taken"), ImageSource.CAMERA_IMAGE, type);
        else
            callbacks.onImagesPicked(Collections.singletonList(photo), ImageSource.CAMERA_IMAGE, type);
    }

    /**
     * The last photo file asked of the camera, or null when it does not exist.
     */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_PHOTO, null);
        // The stored path is never cleared, so it names the last photo requested until the next
        // openCameraForImage.
        if (path == null || !new File(path).exists())
            return null;
        return new File(path);
    }
}
