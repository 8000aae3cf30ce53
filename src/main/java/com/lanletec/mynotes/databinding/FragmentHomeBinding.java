/*
 * Declares the typed binding for the fragment_home layout. It exposes five views: an add button, a
 * default-message layout, the RecyclerView, and a search text together with its container layout.
 * The static inflate and bind overloads create the binding, and those without a component delegate
 * to the ones that take one, using DataBindingUtil's default.
 */
package com.lanletec.mynotes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletec.mynotes.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton addNew;
    @NonNull
    public final LinearLayout defaultMsglayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView searchString;
    @NonNull
    public final LinearLayout searchStringLayout;

    /**
     * The views come in the same order as the public fields, and a concrete binding casts each one
     * from its slot before passing it here.
     */
    protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FloatingActionButton addNew, LinearLayout defaultMsglayout, RecyclerView recyclerView, TextView searchString, LinearLayout searchStringLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNew = addNew;
        this.defaultMsglayout = defaultMsglayout;
        this.recyclerView = recyclerView;
        this.searchString = searchString;
        this.searchStringLayout = searchStringLayout;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the inflated view is added to root. Otherwise, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and unattached, so the caller adds the view where it is needed.
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view that has already been inflated from fragment_home.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
