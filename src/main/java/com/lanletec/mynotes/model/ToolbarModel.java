/*
 * setTitle stores the title, then calls notifyChange, which tells bound views to re-read every
 * bindable property, not just title.
 */
package com.lanletec.mynotes.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * Toolbar title bound by the app_bar layout.
 */
public class ToolbarModel extends BaseObservable {
    String title;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyChange();
    }
}
