/*
 * Typed binding for the activity_full_image layout, with final fields for its counter text,
 * toolbar and ViewPager. Every inflate overload ends in DataBindingUtil.inflate with that layout
 * id, and the overloads without a component pass DataBindingUtil.getDefaultComponent(). bind does
 * the same for a view that is already inflated.
 */
package com.lanletec.mynotes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanletec.mynotes.R;

public abstract class ActivityFullImageBinding extends ViewDataBinding {
    @NonNull
    public final TextView imageCount;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The views arrive already looked up by the implementing subclass; _localFieldCount is the
     * number of observed fields it tracks.
     */
    protected ActivityFullImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView imageCount, Toolbar toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCount = imageCount;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and not attached: the caller places the returned root itself, for example as
        // the content view.
        return (ActivityFullImageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_full_image, null, false, component);
    }

    @NonNull
    public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityFullImageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_full_image, root, attachToRoot, component);
    }

    public static ActivityFullImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFullImageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up the binding through the base class for a view inflated from
        // activity_full_image.
        return (ActivityFullImageBinding)bind(component, view, R.layout.activity_full_image);
    }
}
