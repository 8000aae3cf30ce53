/*
 * Gives typed access to a checklist row from body_item_raw_layout, holding its ImageView, CheckBox
 * and EditText. The inflate overloads default the binding component to the library's default and
 * the parent to none, then inflate this layout with DataBindingUtil. The bind overloads wrap a
 * view already inflated from the layout. The three views reach the fields only through the
 * constructor a subclass calls, so they are fixed for the life of the binding.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanletec.mynotes.R;

/**
 * A checklist item row: drag handle, check box and item text.
 */
public abstract class BodyItemRawLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView dragHandle;
    @NonNull
    public final CheckBox itemCheck;
    @NonNull
    public final EditText itemText;

    /**
     * Parameter order is dragHandle, itemCheck, itemText, and a subclass must pass its views in
     * that order.
     */
    protected BodyItemRawLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView dragHandle, CheckBox itemCheck, EditText itemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dragHandle = dragHandle;
        this.itemCheck = itemCheck;
        this.itemText = itemText;
    }

    @NonNull
    public static BodyItemRawLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the overload that takes a component, using the library's default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BodyItemRawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BodyItemRawLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null root and attachToRoot false give an unattached row, which the caller adds to a
        // parent itself.
        return (BodyItemRawLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.body_item_raw_layout, null, false, component);
    }

    @NonNull
    public static BodyItemRawLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The row is added to root only when attachToRoot is true.
        return (BodyItemRawLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.body_item_raw_layout, root, attachToRoot, component);
    }

    public static BodyItemRawLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BodyItemRawLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast narrows the ViewDataBinding returned by the inherited bind to this row type.
        return (BodyItemRawLayoutBinding)bind(component, view, R.layout.body_item_raw_layout);
    }
}
