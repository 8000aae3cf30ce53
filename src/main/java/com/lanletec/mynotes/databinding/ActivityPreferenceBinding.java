/*
 * Gives typed access to the activity_preference layout, whose only exposed member is the nested
 * binding of the included app bar. The inflate methods create the view tree and the binding in one
 * step. The bind methods wrap a tree that already exists and came from the same layout. All of
 * them route through DataBindingUtil, either with a component the caller supplies or with the
 * default one.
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

public abstract class ActivityPreferenceBinding extends ViewDataBinding {
    @NonNull
    public final AppBarBinding includedToolbar;

    protected ActivityPreferenceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppBarBinding includedToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // The toolbar binding is stored before it is registered as contained, since
        // setContainedBinding reads this field.
        this.includedToolbar = includedToolbar;
        // Ties the toolbar binding to this one, so their rebinds happen in a single pass.
        setContainedBinding(this.includedToolbar);
    }

    @NonNull
    public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is false, root only supplies layout parameters for the inflated tree.
        return DataBindingUtil.<ActivityPreferenceBinding>inflate(inflater, R.layout.activity_preference, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the returned getRoot() is detached until the caller adds it to a
        // view tree.
        return DataBindingUtil.<ActivityPreferenceBinding>inflate(inflater, R.layout.activity_preference, null, false, component);
    }

    /**
     * Maps views already inflated from activity_preference; nothing new is created.
     */
    public static ActivityPreferenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPreferenceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only when the view really came from R.layout.activity_preference.
        return (ActivityPreferenceBinding)bind(component, view, R.layout.activity_preference);
    }
}
