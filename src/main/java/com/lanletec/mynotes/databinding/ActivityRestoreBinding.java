/*
 * Gives typed access to the activity_restore layout: a default-message text view, a recycler view
 * for the file list and the nested app bar binding. The inflate overloads create the views and the
 * binding together. The bind overloads attach to a tree that already exists. All of them use
 * DataBindingUtil, with either the default component or one the caller passes in.
 */
package com.lanletec.mynotes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanletec.mynotes.R;

public abstract class ActivityRestoreBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once by the constructor from the mapped tree.
     */
    @NonNull
    public final TextView defaultMessage;
    @NonNull
    public final AppBarBinding includedToolbar;
    @NonNull
    public final RecyclerView listFiles;

    protected ActivityRestoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView defaultMessage, AppBarBinding includedToolbar, RecyclerView listFiles) {
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultMessage = defaultMessage;
        this.includedToolbar = includedToolbar;
        // Links the toolbar binding to this one as its container, so they rebind together.
        setContainedBinding(this.includedToolbar);
        this.listFiles = listFiles;
    }

    @NonNull
    public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true, the inflated tree is added under root; otherwise root only
        // supplies layout parameters.
        return DataBindingUtil.<ActivityRestoreBinding>inflate(inflater, R.layout.activity_restore, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The tree has no parent, so the caller must attach getRoot() itself.
        return DataBindingUtil.<ActivityRestoreBinding>inflate(inflater, R.layout.activity_restore, null, false, component);
    }

    /**
     * Does not inflate; it expects a tree that came from activity_restore.
     */
    public static ActivityRestoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRestoreBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes R.layout.activity_restore yields an ActivityRestoreBinding.
        return (ActivityRestoreBinding)bind(component, view, R.layout.activity_restore);
    }
}
