/*
 * Gives a binding type for the activity_sign_in layout, which exposes no views as fields. The
 * inflate overloads create the tree and the binding through DataBindingUtil. The bind overloads
 * attach to a tree already inflated from that layout. Callers reach the views only through
 * getRoot().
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

public abstract class ActivitySignInBinding extends ViewDataBinding {

    protected ActivitySignInBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        // No view references are stored; only the root and component reach the base class.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // root provides layout parameters and, when attachToRoot is true, the parent of the tree.
        return DataBindingUtil.<ActivitySignInBinding>inflate(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Returns a detached tree that the caller must place in a window.
        return DataBindingUtil.<ActivitySignInBinding>inflate(inflater, R.layout.activity_sign_in, null, false, component);
    }

    /**
     * Wraps an existing activity_sign_in tree instead of inflating one.
     */
    public static ActivitySignInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignInBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only for views inflated from R.layout.activity_sign_in.
        return (ActivitySignInBinding)bind(component, view, R.layout.activity_sign_in);
    }
}
