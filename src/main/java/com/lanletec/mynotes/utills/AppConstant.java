/*
 * Static helpers shared across the app. They cover formatting and parsing dates with a
 * caller-supplied SimpleDateFormat, loading images into views through Glide, opening a URL in
 * another app, showing short toasts, and building the paths that backup and restore use. The
 * backup folder sits under the app's external files directory and the temp folder under its cache
 * directory. Both folders are created on every lookup, so callers never create them first. Local
 * zip names carry the current second, and deletetempFile empties the temp folder but keeps the
 * folder itself.
 */
package com.lanletec.mynotes.utills;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lanletec.mynotes.App.ApplicationBase;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers, image loading, messages and the backup and temp folders.
 */
public class AppConstant {

    /**
     * Output uses the format's own time zone and locale. A SimpleDateFormat is not thread-safe, so
     * one instance must not be shared across threads.
     */
    public static String getFormattedDate(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * 0 when the text does not parse.
     */
    public static long getParseDate(SimpleDateFormat format, String date) {
        try {
            // DateFormat.parse reads from the start of the text and need not consume all of it, so
            // trailing characters after a matching prefix still parse.
            return format.parse(date).getTime();
        } catch (ParseException e) {
            // 0 is also a valid epoch time, so a caller cannot tell a failed parse from that
            // instant.
            return 0;
        }
    }

    /**
     * An empty or null path clears the view.
     */
    public static void setImageUrl(ImageView view, String path) {
        // TextUtils.isEmpty treats null and "" alike. Clearing also cancels any pending Glide load
        // into the view, so a reused view does not show an older image.
        if (TextUtils.isEmpty(path))
            Glide.with(view).clear(view);
        else
            Glide.with(view).load(path).into(view);
    }

    public static void setImageUrl(ImageView view, int res) {
        view.setImageResource(res);
    }

    public static void uriparse(Context context, String url) {
        try {
            // ACTION_VIEW with the parsed URI lets the system pick a handler. When no app can
            // handle it, the exception is only logged and the user sees nothing.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Local backups: <external files dir>/Backup.
     */
    public static String getLocalFileDir() {
        File dir = new File(ApplicationBase.getContext().getExternalFilesDir(null), "Backup");
        // mkdirs returns false when the folder already exists. The result is ignored, so repeated
        // calls are harmless.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getLocalZipFilePath() {
        // For example, a call at 14:05:09 gives <backup dir>/Backup_<yyyyMMdd>_140509.zip.
        // Locale.US keeps the digits ASCII on any device locale, and two calls in the same second
        // give the same name.
        return getLocalFileDir() + "/Backup_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".zip";
    }

    public static String getRemoteZipFilePath() {
        return "database_backup.zip";
    }

    public static String getTempZipFilePath(String name) {
        // name is appended as it is, so it must be a bare file name. Building the path also
        // creates the temp folder.
        return getTempFileDir() + File.separator + name;
    }

    /**
     * <cache dir>/temp, where a restore puts the database to attach.
     */
    public static String getTempFileDir() {
        File dir = new File(ApplicationBase.getContext().getCacheDir(), "temp");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static void deletetempFile() {
        // listFiles returns null when the path is not a readable directory. deleteQuietly removes
        // subfolders recursively and swallows failures.
        File[] files = new File(getTempFileDir()).listFiles();
        if (files != null)
            for (File file : files)
                FileUtils.deleteQuietly(file);
    }
}
