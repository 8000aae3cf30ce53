/*
 * Declares the typed handle for drawer_child_calandar_layout: a FrameLayout holding the calendar,
 * the RobotoCalendarView picker, and headerlayout, the binding of an included header layout. The
 * static inflate and bind overloads resolve through DataBindingUtil or the base bind with that
 * layout resource, using the default component when none is given, and cast the result to this
 * type.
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
import com.lanletec.mynotes.RobotoCalendarView;

public abstract class DrawerChildCalandarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout calenderViewLayout;
    @NonNull
    public final DrawerHeaderLayoutBinding headerlayout;
    @NonNull
    public final RobotoCalendarView robotoCalendarPicker;

    protected DrawerChildCalandarLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout calenderViewLayout, DrawerHeaderLayoutBinding headerlayout, RobotoCalendarView robotoCalendarPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calenderViewLayout = calenderViewLayout;
        this.headerlayout = headerlayout;
        // Links the included header binding to this one as its container, so the header is handled
        // as part of this binding. headerlayout must be assigned first because that field is what
        // gets passed.
        this.setContainedBinding(this.headerlayout);
        this.robotoCalendarPicker = robotoCalendarPicker;
    }

    @NonNull
    public static DrawerChildCalandarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DrawerChildCalandarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DrawerChildCalandarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and attachToRoot false, so the caller must attach the returned root view
        // itself.
        return (DrawerChildCalandarLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.drawer_child_calandar_layout, null, false, component);
    }

    @NonNull
    public static DrawerChildCalandarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (DrawerChildCalandarLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.drawer_child_calandar_layout, root, attachToRoot, component);
    }

    public static DrawerChildCalandarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DrawerChildCalandarLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Intended for a root view inflated from drawer_child_calandar_layout, since the result is
        // cast to this type.
        return (DrawerChildCalandarLayoutBinding)bind(component, view, R.layout.drawer_child_calandar_layout);
    }
}
