/*
 * Declares the typed binding for edit_add_title_holder and exposes its EditText as titleItem. The
 * static inflate overloads and bind overloads create a binding for that layout. The ones without a
 * component use DataBindingUtil's default component and delegate to the overloads that take a
 * component explicitly.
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
import android.widget.EditText;

import com.lanletec.mynotes.R;

/**
 * The checklist's title row.
 */
public abstract class EditAddTitleHolderBinding extends ViewDataBinding {
    /**
     * The EditText that a concrete binding fills from the slot its constructor maps to the
     * titleItem id.
     */
    @NonNull
    public final EditText titleItem;

    protected EditAddTitleHolderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText titleItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleItem = titleItem;
    }

    @NonNull
    public static EditAddTitleHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the inflated row is added to root. If it is false, root only
        // shapes its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditAddTitleHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditAddTitleHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent and unattached, so the caller decides where the row goes.
        return (EditAddTitleHolderBinding)DataBindingUtil.inflate(inflater, R.layout.edit_add_title_holder, null, false, component);
    }

    @NonNull
    public static EditAddTitleHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (EditAddTitleHolderBinding)DataBindingUtil.inflate(inflater, R.layout.edit_add_title_holder, root, attachToRoot, component);
    }

    public static EditAddTitleHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EditAddTitleHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view that has already been inflated from edit_add_title_holder.
        return (EditAddTitleHolderBinding)bind(component, view, R.layout.edit_add_title_holder);
    }
}
