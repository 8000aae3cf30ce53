/*
 * Typed access to the views of R.layout.modified_date_layout, here just the TextView
 * addNewForCheckList. The inflate overloads build a new view tree from that layout and return its
 * binding, while the bind overloads wrap a view already inflated from it. Each overload without a
 * DataBindingComponent fills in DataBindingUtil.getDefaultComponent() and delegates to the
 * matching full overload.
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
import android.widget.TextView;

import com.lanletec.mynotes.R;

public abstract class ModifiedDateLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView addNewForCheckList;

    protected ModifiedDateLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView addNewForCheckList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewForCheckList = addNewForCheckList;
    }

    @NonNull
    public static ModifiedDateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModifiedDateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ModifiedDateLayoutBinding>inflate(inflater, R.layout.modified_date_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ModifiedDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModifiedDateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent, so the root view gets no layout parameters from one until it is added
        // somewhere.
        return DataBindingUtil.<ModifiedDateLayoutBinding>inflate(inflater, R.layout.modified_date_layout, null, false, component);
    }

    public static ModifiedDateLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ModifiedDateLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a modified_date_layout tree, since the cast relies on bind
        // returning the binding for that layout.
        return (ModifiedDateLayoutBinding)bind(component, view, R.layout.modified_date_layout);
    }
}
