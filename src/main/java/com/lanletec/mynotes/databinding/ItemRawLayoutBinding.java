/*
 * Declares the typed binding for the item_raw_layout layout, which shows a file's name, size and
 * date beside an icon and a more button. The static inflate overloads and bind overloads create
 * the binding. Those without a component pass DataBindingUtil's default component on to the
 * overloads that take one.
 */
package com.lanletec.mynotes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletec.mynotes.R;

public abstract class ItemRawLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView fileName;
    @NonNull
    public final TextView fileSize;
    @NonNull
    public final TextView filedate;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView more;

    /**
     * The views arrive in field order: name, size, date, icon and more. A concrete binding casts
     * each one from its mapped slot.
     */
    protected ItemRawLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView fileName, TextView fileSize, TextView filedate, ImageView iconView, ImageView more) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.filedate = filedate;
        this.iconView = iconView;
        this.more = more;
    }

    @NonNull
    public static ItemRawLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the inflated item is added to root. If it is false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRawLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemRawLayoutBinding>inflate(inflater, R.layout.item_raw_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRawLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and unattached, for callers that add the item view themselves.
        return DataBindingUtil.<ItemRawLayoutBinding>inflate(inflater, R.layout.item_raw_layout, null, false, component);
    }

    public static ItemRawLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRawLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Attaches a binding to a view that was already inflated from item_raw_layout instead of
        // inflating a new one.
        return (ItemRawLayoutBinding)bind(component, view, R.layout.item_raw_layout);
    }
}
