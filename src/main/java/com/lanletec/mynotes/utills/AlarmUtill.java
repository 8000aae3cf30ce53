/*
 * Each public method goes through schedule, which sets a single alarm at wall-clock now plus a
 * delay. It also goes through pendingIntent, which rebuilds the same broadcast for a given code,
 * so a new call replaces the pending alarm with that code and cancelAlarm can match it.
 * AlarmManager.set fires once, so a repeating reminder recurs only if it is set again after
 * firing.
 */
package com.lanletec.mynotes.utills;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.lanletec.mynotes.Receiver.AlarmReceiver;

/**
 * Reminder alarms, each a broadcast to AlarmReceiver with its code as "alarmRequestCode" (also
 * the PendingIntent request code): 124 every three hours, which then sets 111 (the notification)
 * one minute later, and 103 every 24 hours.
 */
public class AlarmUtill {

    /**
     * Holds every code that schedule uses; cancelAlarm clears only what is listed here.
     */
    private static final int[] CODES = {124, 103, 111};

    public static void remind3hour(Context context) {
        schedule(context, 124, 3 * AlarmManager.INTERVAL_HOUR);
    }

    public static void remind24(Context context) {
        schedule(context, 103, AlarmManager.INTERVAL_DAY);
    }

    public static void setAlarm(Context context) {
        schedule(context, 111, 60 * 1000L);
    }

    public static void setAllAlarm(Context context) {
        remind3hour(context);
        remind24(context);
    }

    public static void cancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (int code : CODES)
            alarmManager.cancel(pendingIntent(context, code));
    }

    private static void schedule(Context context, int code, long delay) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pendingIntent(context, code));
    }

    private static PendingIntent pendingIntent(Context context, int code) {
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra("alarmRequestCode", code);
        // The request code keeps the three PendingIntents apart, since extras alone don't.
        // FLAG_UPDATE_CURRENT refreshes the extra on a match.
        return PendingIntent.getBroadcast(context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
