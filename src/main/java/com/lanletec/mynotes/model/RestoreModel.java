package com.lanletec.mynotes.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.Comparator;

/**
 * Describes one restore entry with a path, title, size text and modified-date text for binding,
 * plus a raw timestamp used only for sorting. The timestamp setter does not notify, since no bound
 * view reads it.
 */
public class RestoreModel extends BaseObservable {
    String path;
    String title;
    String size;
    String dateModified;
    long timestamp;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyChange();
    }

    @Bindable
    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
        notifyChange();
    }

    @Bindable
    public String getDateModified() {
        return dateModified;
    }

    public void setDateModified(String dateModified) {
        this.dateModified = dateModified;
        notifyChange();
    }

    @Bindable
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        notifyChange();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Puts the largest timestamp first by comparing second against first; the holding instance
     * plays no part.
     */
    public final Comparator<RestoreModel> restoreModelComparatorNewFirst = new Comparator<RestoreModel>() {

        @Override
        public int compare(RestoreModel first, RestoreModel second) {

            return Long.compare(second.getTimestamp(), first.getTimestamp());
        }
    };

    /**
     * Puts the smallest timestamp first.
     */
    public final Comparator<RestoreModel> restoreModelComparatorOldFirst = new Comparator<RestoreModel>() {

        @Override
        public int compare(RestoreModel first, RestoreModel second) {

            return Long.compare(first.getTimestamp(), second.getTimestamp());
        }
    };
}
