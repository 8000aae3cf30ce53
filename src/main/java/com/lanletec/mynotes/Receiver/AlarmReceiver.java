/*
 * Handles alarm broadcasts and branches on the integer "alarmRequestCode" extra. One code posts a
 * reminder notification that opens SplashActivity. The other two codes hand scheduling back to
 * AlarmUtill. The notification builder is created on the channel-based API on Android O and newer,
 * and on the older constructor below that.
 */
package com.lanletec.mynotes.Receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.activity.SplashActivity;
import com.lanletec.mynotes.utills.AlarmUtill;

public class AlarmReceiver extends BroadcastReceiver {
    public static final String NOTIFICATION_CHANNEL_ID = "com.lanletec.mynotes";
    int code = 0;
    Notification.Builder mNotifyBuilder;
    /**
     * Never reassigned in this class, so every notification uses id 0 and replaces the previous
     * one rather than stacking.
     */
    int notif_code = 0;
    String notifyMsg = "";

    private void setNotification(Context ctx) {

        NotificationManager notificationManager =
                (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(ctx, SplashActivity.class);
        notifyMsg = "Its time to write note.";

        // The stored value is always notif_code, which is 0 here.
        intent.putExtra("taskid", notif_code);

        // CLEAR_TOP closes any activities above an existing SplashActivity instead of adding
        // another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent each time and
        // refreshes its extras with the new intent's values.
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0/* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // On API 26 and newer, the channel's importance (LOW here) controls how intrusive the
        // notification is. The priority and vibration set in the else branch apply only on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+
            String CHANNEL_ID = NOTIFICATION_CHANNEL_ID;
            CharSequence name = "TaskCompleted";
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
            mChannel.setLightColor(Color.BLUE);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(mChannel);
            mNotifyBuilder = new Notification.Builder(ctx, CHANNEL_ID)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentTitle(ctx.getString(R.string.app_name))
                    .setContentText(notifyMsg)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.ic_launcher));
        } else {
            //This is deprecated in API 26 but you can still use for below 26.

            mNotifyBuilder = new Notification.Builder(ctx)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentTitle(ctx.getString(R.string.app_name))
                    .setContentText(notifyMsg)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.ic_launcher));
        }

        // The builder is taken from whichever branch ran above, so it is always assigned before
        // build().
        notificationManager.notify(notif_code, mNotifyBuilder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // When the extra is missing, the value defaults to 0, which matches none of the branches
        // below, so nothing happens.
        code = intent.getIntExtra("alarmRequestCode", 0);
        Log.i("onReceive", "onReceive: ");

        if (code == 111) {
            setNotification(context);

        } else if (code == 103) {
            AlarmUtill.remind24(context);

        } else if (code == 124) {
            // This code both calls remind3hour and setAlarm, in that order.
            AlarmUtill.remind3hour(context);
            AlarmUtill.setAlarm(context);
        }

    }

}
