package com.lanletec.mynotes.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.ArrayList;

/**
 * Describes one row of a note editor list, tagged by viewType as either the title row or the body
 * row. The title row uses noteTitle and the body row the list of body items; each setter calls
 * notifyChange so every bound view refreshes.
 */
public class EditAdd extends BaseObservable {

    /**
     * Values expected in viewType to tell a title row from a body row.
     */
    public static final int titleViewType = 1;
    public static final int bodyViewType = 2;

    private int viewType;
    private String noteTitle;
    private ArrayList<BodyItemModel> bodyItemModelArrayList;

    public EditAdd(int viewType, String noteTitle, ArrayList<BodyItemModel> bodyItemModelArrayList) {
        this.viewType = viewType;
        this.noteTitle = noteTitle;
        this.bodyItemModelArrayList = bodyItemModelArrayList;
    }

    @Bindable
    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        notifyChange();
    }

    @Bindable
    public String getNoteTitle() {
        return noteTitle;
    }

    public void setNoteTitle(String noteTitle) {
        this.noteTitle = noteTitle;
        notifyChange();
    }

    @Bindable
    public ArrayList<BodyItemModel> getBodyItemModelArrayList() {
        return bodyItemModelArrayList;
    }

    public void setBodyItemModelArrayList(ArrayList<BodyItemModel> bodyItemModelArrayList) {
        this.bodyItemModelArrayList = bodyItemModelArrayList;
        notifyChange();
    }
}
