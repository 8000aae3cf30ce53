/*
 * Reads every note and every tag through SqliteOpenHelper off the main thread, packs both lists
 * into one MessageEvent and posts it on the default EventBus from the main thread. Subscribers
 * tell this event apart from others by its EVENT_GETDATA_CODE code.
 */
package com.lanletec.mynotes.Async;

import android.app.Activity;
import android.os.AsyncTask;

import com.lanletec.mynotes.DataBaseContentProvider.SqliteOpenHelper;
import com.lanletec.mynotes.Event.MessageEvent;
import com.lanletec.mynotes.dialog.CProgressDialog;
import com.lanletec.mynotes.utills.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads all notes and tags and posts them as a MessageEvent with code EVENT_GETDATA_CODE.
 */
public class GetData extends AsyncTask<Void, Void, MessageEvent> {

    private Activity activity;
    private CProgressDialog dialog;

    public GetData(Activity activity, CProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    protected MessageEvent doInBackground(Void... voids) {
        // The activity serves only as the context for the database helper.
        SqliteOpenHelper helper = new SqliteOpenHelper(activity);
        MessageEvent event = new MessageEvent();
        event.setCode(Constants.EVENT_GETDATA_CODE);
        event.setDiaryDataList(helper.getAllNote());
        event.setTagList(helper.getAllTag());
        return event;
    }

    @Override
    protected void onPostExecute(MessageEvent event) {
        // The dialog is optional, and it is closed before the event is posted.
        if (dialog != null)
            dialog.dismissDialog();
        EventBus.getDefault().post(event);
    }
}
