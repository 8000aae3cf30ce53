package com.lanletec.mynotes.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.lanletec.mynotes.R;

/**
 * Backs one navigation drawer entry with an icon, name, status and type. Only status is bindable
 * and notifies on change, so bound views follow expand or collapse state while the other fields
 * are set without refresh.
 */
public class DrawerDataModel extends BaseObservable {
    int icon;
    String name;
    int status;
    int type;

    public DrawerDataModel(int icon, String name, int status, int type) {
        this.icon = icon;
        this.name = name;
        this.status = status;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Uses the argument, not the field: 0 gives the down arrow and any other value gives the up
     * arrow.
     */
    public int getIconByStatus(int status) {
        if (status == 0) {
            return R.drawable.ic_arrow_down;
        }
        return R.drawable.ic_arrow_up;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyChange();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
