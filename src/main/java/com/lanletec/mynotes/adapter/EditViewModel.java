/*
 * Holds one bindable enabled flag, true by default; setEnable calls notifyChange, which refreshes
 * every bound property of the layout.
 */
package com.lanletec.mynotes.adapter;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class EditViewModel extends BaseObservable
{
    private boolean enable=true;
    @Bindable
    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        notifyChange();
    }
}
