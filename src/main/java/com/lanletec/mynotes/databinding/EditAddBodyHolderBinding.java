/*
 * Declares the typed binding for the edit_add_body_holder layout, with static methods that inflate
 * that layout or bind a view that already exists. The overloads that take no component pass
 * DataBindingUtil's default one on to those that do.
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

import com.lanletec.mynotes.R;

/**
 * Root only: no views or variables are bound.
 */
public abstract class EditAddBodyHolderBinding extends ViewDataBinding {
    protected EditAddBodyHolderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static EditAddBodyHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the view is added to root. Otherwise, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditAddBodyHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditAddBodyHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent and no attachment, the root's XML layout parameters have nothing to
        // resolve against.
        return (EditAddBodyHolderBinding)DataBindingUtil.inflate(inflater, R.layout.edit_add_body_holder, null, false, component);
    }

    @NonNull
    public static EditAddBodyHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (EditAddBodyHolderBinding)DataBindingUtil.inflate(inflater, R.layout.edit_add_body_holder, root, attachToRoot, component);
    }

    public static EditAddBodyHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EditAddBodyHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Attaches a binding to a view that was already inflated from edit_add_body_holder.
        return (EditAddBodyHolderBinding)bind(component, view, R.layout.edit_add_body_holder);
    }
}
