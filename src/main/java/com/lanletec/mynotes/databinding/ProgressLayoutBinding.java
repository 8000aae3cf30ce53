/*
 * Typed access to R.layout.progress_layout, whose one exposed view is the FrameLayout
 * progressLayout. The inflate overloads build a fresh view tree from that layout and return its
 * binding, while the bind overloads wrap a view already inflated from it. Overloads that take no
 * DataBindingComponent supply DataBindingUtil.getDefaultComponent() and delegate to the full form.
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
import android.widget.FrameLayout;

import com.lanletec.mynotes.R;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout progressLayout;

    protected ProgressLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout progressLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass finds the FrameLayout and passes it in; the field is final and set only
        // here.
        this.progressLayout = progressLayout;
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ProgressLayoutBinding>inflate(inflater, R.layout.progress_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null parent and attachToRoot false, so the caller must place binding.getRoot()
        // in a hierarchy.
        return DataBindingUtil.<ProgressLayoutBinding>inflate(inflater, R.layout.progress_layout, null, false, component);
    }

    public static ProgressLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProgressLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only valid for the root view of a progress_layout tree, which the cast assumes.
        return (ProgressLayoutBinding)bind(component, view, R.layout.progress_layout);
    }
}
