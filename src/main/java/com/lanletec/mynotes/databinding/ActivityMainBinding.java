/*
 * Gives typed access to the views of the activity_main layout: a drawer layout, the drawer's
 * recycler view, a sign-in/out row, a total-entry text view and the nested binding of the included
 * app bar. The inflate methods build the view tree and the binding together through
 * DataBindingUtil. The bind methods attach a binding to a tree that was already inflated from the
 * same layout. The constructor stores each reference once, so the fields stay fixed for the life
 * of the binding.
 */
package com.lanletec.mynotes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletec.mynotes.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Each view field is final and non-null once construction succeeds; subclasses pass them in
     * from the mapped view tree.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final RecyclerView drawerRecyclerView;
    @NonNull
    public final AppBarBinding includedToolbar;
    @NonNull
    public final LinearLayout signInOutLayout;
    @NonNull
    public final TextView totalEntry;

    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawerLayout, RecyclerView drawerRecyclerView, AppBarBinding includedToolbar, LinearLayout signInOutLayout, TextView totalEntry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.drawerRecyclerView = drawerRecyclerView;
        this.includedToolbar = includedToolbar;
        // Makes this binding the container of the toolbar binding, so the two are rebound together
        // instead of separately.
        setContainedBinding(this.includedToolbar);
        this.signInOutLayout = signInOutLayout;
        this.totalEntry = totalEntry;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the parent of
        // the inflated tree.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, so the caller must place getRoot() into a
        // view tree, for example with setContentView.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * Does not inflate; it maps an existing tree that came from activity_main.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast relies on the layout id selecting an ActivityMainBinding subclass.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
