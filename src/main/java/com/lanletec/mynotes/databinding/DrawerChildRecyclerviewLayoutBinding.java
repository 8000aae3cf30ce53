/*
 * Gives typed access to the drawer_child_recyclerview_layout, holding the drawer's RecyclerView
 * and the binding of the included drawer header. The constructor stores both and links the header
 * to this binding as a contained child. The inflate overloads default the binding component and
 * parent, then inflate this layout through DataBindingUtil. The bind overloads wrap a view already
 * inflated from the layout.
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

import com.lanletec.mynotes.R;

public abstract class DrawerChildRecyclerviewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView drawerRecyclerView;
    @NonNull
    public final DrawerHeaderLayoutBinding headerlayout;

    protected DrawerChildRecyclerviewLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView drawerRecyclerView, DrawerHeaderLayoutBinding headerlayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerRecyclerView = drawerRecyclerView;
        this.headerlayout = headerlayout;
        // Runs after the field is set and links the header as a child of this binding, so the
        // library treats it as part of this binding's tree.
        setContainedBinding(this.headerlayout);
    }

    @NonNull
    public static DrawerChildRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DrawerChildRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The layout is added to root only when attachToRoot is true.
        return DataBindingUtil.<DrawerChildRecyclerviewLayoutBinding>inflate(inflater, R.layout.drawer_child_recyclerview_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DrawerChildRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DrawerChildRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Null root and no attaching: the returned view stays outside any parent.
        return DataBindingUtil.<DrawerChildRecyclerviewLayoutBinding>inflate(inflater, R.layout.drawer_child_recyclerview_layout, null, false, component);
    }

    public static DrawerChildRecyclerviewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DrawerChildRecyclerviewLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast narrows the inherited ViewDataBinding result to this type.
        return (DrawerChildRecyclerviewLayoutBinding)bind(component, view, R.layout.drawer_child_recyclerview_layout);
    }
}
