/*
 * Gives typed access to the add_label_holder layout, whose one exposed view is editTagView of type
 * EditTag. The inflate overloads create the tree and the binding together through DataBindingUtil,
 * casting the result. The bind overloads wrap a tree already inflated from this layout. Unlike the
 * activity bindings, this layout has no nested binding to register.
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

import com.lanletec.mynotes.EditTag;
import com.lanletec.mynotes.R;

public abstract class AddLabelHolderBinding extends ViewDataBinding {
    /**
     * Final reference set by the constructor from the mapped tree.
     */
    @NonNull
    public final EditTag editTagView;

    protected AddLabelHolderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditTag editTagView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored directly; there is no contained binding to register here.
        this.editTagView = editTagView;
    }

    @NonNull
    public static AddLabelHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddLabelHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddLabelHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false leaves getRoot() for the caller to attach, for
        // example inside a list item.
        return (AddLabelHolderBinding)DataBindingUtil.inflate(inflater, R.layout.add_label_holder, null, false, component);
    }

    @NonNull
    public static AddLabelHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // root gives layout parameters; the tree joins root only when attachToRoot is true.
        return (AddLabelHolderBinding)DataBindingUtil.inflate(inflater, R.layout.add_label_holder, root, attachToRoot, component);
    }

    /**
     * Maps an existing add_label_holder tree without inflating.
     */
    public static AddLabelHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AddLabelHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes R.layout.add_label_holder selects an AddLabelHolderBinding.
        return (AddLabelHolderBinding)bind(component, view, R.layout.add_label_holder);
    }
}
