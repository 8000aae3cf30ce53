/*
 * Mutable row holder with package-private fields and no constructor, so each field keeps its
 * default (0, false or null) until its setter runs. Only item, rank and status have getters; the
 * other five fields can be read only from within this package.
 */
package com.lanletec.mynotes.model;

/**
 * One checklist row of the noteDataBody table.
 */
public class BodyItemModel {
    long id;
    long note_id;
    String item;
    int rank;
    int status;
    boolean cursorVisible;
    int displayStatus;
    int viewType;

    public void setId(long id) {
        this.id = id;
    }

    public void setNote_id(long note_id) {
        this.note_id = note_id;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCursorVisible(boolean cursorVisible) {
        this.cursorVisible = cursorVisible;
    }

    public void setDisplayStatus(int displayStatus) {
        this.displayStatus = displayStatus;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
