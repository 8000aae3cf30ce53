/*
 * Declares the typed binding for the app_bar layout. It exposes the layout's Toolbar and holds the
 * ToolbarModel whose title the toolbar shows. All static inflate and bind methods pass the app_bar
 * layout id to DataBindingUtil or ViewDataBinding and return the binding the library builds for
 * it. setModel is left to a subclass, which writes mModel and schedules the toolbar update.
 */
package com.lanletec.mynotes.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.model.ToolbarModel;

public abstract class AppBarBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolBar;
    /**
     * Written only through a subclass's setModel; getModel returns whatever was last set there,
     * including null.
     */
    @Bindable
    protected ToolbarModel mModel;

    protected AppBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Toolbar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBar = toolBar;
    }

    @Nullable
    public ToolbarModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable ToolbarModel model);

    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<AppBarBinding>inflate(inflater, R.layout.app_bar, root, attachToRoot, component);
    }

    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<AppBarBinding>inflate(inflater, R.layout.app_bar, null, false, component);
    }

    public static AppBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AppBarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id tells the library which binding type to build for the view; the cast
        // narrows the inherited ViewDataBinding result.
        return (AppBarBinding)bind(component, view, R.layout.app_bar);
    }
}
