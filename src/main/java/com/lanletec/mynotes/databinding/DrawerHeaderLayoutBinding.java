/*
 * Declares the typed binding for the drawer_header_layout layout. It exposes four views and a
 * DrawerDataModel variable, and its static inflate and bind methods create the binding or attach
 * one to an existing view. Every inflate overload that takes no component passes DataBindingUtil's
 * default component down to the overload that does. The overloads that take a component call
 * DataBindingUtil with R.layout.drawer_header_layout. A concrete subclass supplies setModel, which
 * decides how the model reaches the views.
 */
package com.lanletec.mynotes.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.model.DrawerDataModel;

public abstract class DrawerHeaderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerlayoutTop;
    @NonNull
    public final ImageView icond;
    @NonNull
    public final FrameLayout itemClickLayout;
    @NonNull
    public final ImageView more;
    @Bindable
    protected DrawerDataModel mModel;

    protected DrawerHeaderLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout headerlayoutTop, ImageView icond, FrameLayout itemClickLayout, ImageView more) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerlayoutTop = headerlayoutTop;
        this.icond = icond;
        this.itemClickLayout = itemClickLayout;
        this.more = more;
    }

    @Nullable
    public DrawerDataModel getModel() {
        return mModel;
    }

    /**
     * Implementations have to store the model and schedule a rebind so that the icon and name
     * views follow it.
     */
    public abstract void setModel(@Nullable DrawerDataModel model);

    @NonNull
    public static DrawerHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DrawerHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // If attachToRoot is true, the inflated view is added to root. If it is false, root only
        // supplies layout parameters.
        return DataBindingUtil.<DrawerHeaderLayoutBinding>inflate(inflater, R.layout.drawer_header_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DrawerHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DrawerHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and unattached, so the root view's layout parameters from the
        // XML get no parent to resolve against.
        return DataBindingUtil.<DrawerHeaderLayoutBinding>inflate(inflater, R.layout.drawer_header_layout, null, false, component);
    }

    public static DrawerHeaderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DrawerHeaderLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view that has already been inflated from drawer_header_layout instead of
        // inflating a new one.
        return (DrawerHeaderLayoutBinding)bind(component, view, R.layout.drawer_header_layout);
    }
}
