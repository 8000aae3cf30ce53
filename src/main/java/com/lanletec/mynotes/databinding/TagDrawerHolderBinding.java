/*
 * Typed access to R.layout.tag_drawer_holder: the delete ImageView, the tagName TextView and the
 * topPanel LinearLayout. The inflate overloads build a new view tree from that layout and return
 * its binding, while the bind overloads wrap a view already inflated from it. Each overload
 * lacking a DataBindingComponent passes DataBindingUtil.getDefaultComponent() on to the matching
 * full form.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletec.mynotes.R;

public abstract class TagDrawerHolderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView delete;
    @NonNull
    public final TextView tagName;
    @NonNull
    public final LinearLayout topPanel;

    /**
     * Subclasses must pass the views as delete, tagName, topPanel; the fields are final and set
     * only here.
     */
    protected TagDrawerHolderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView delete, TextView tagName, LinearLayout topPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.tagName = tagName;
        this.topPanel = topPanel;
    }

    @NonNull
    public static TagDrawerHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only lends layout parameters and the caller adds the
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TagDrawerHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<TagDrawerHolderBinding>inflate(inflater, R.layout.tag_drawer_holder, root, attachToRoot, component);
    }

    @NonNull
    public static TagDrawerHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TagDrawerHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<TagDrawerHolderBinding>inflate(inflater, R.layout.tag_drawer_holder, null, false, component);
    }

    public static TagDrawerHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TagDrawerHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Valid only for the root of a tag_drawer_holder tree; the cast relies on it.
        return (TagDrawerHolderBinding)bind(component, view, R.layout.tag_drawer_holder);
    }
}
