/*
 * Gives typed access to the body_add_item_raw_layout row and exposes its EditText as addItemText.
 * The inflate overloads fill in the default binding component and, where no parent is given, a
 * null root that is not attached. They then inflate this layout through DataBindingUtil. The bind
 * overloads wrap a view already inflated from the layout, and a subclass builds the instance and
 * hands the EditText to the constructor.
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
import android.widget.EditText;

import com.lanletec.mynotes.R;

/**
 * The checklist's add-item row.
 */
public abstract class BodyAddItemRawLayoutBinding extends ViewDataBinding {
    @NonNull
    public final EditText addItemText;

    protected BodyAddItemRawLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText addItemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addItemText = addItemText;
    }

    @NonNull
    public static BodyAddItemRawLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload below with the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BodyAddItemRawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BodyAddItemRawLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The explicit cast takes the place of a type argument, and the result is the same binding
        // type.
        return (BodyAddItemRawLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.body_add_item_raw_layout, null, false, component);
    }

    @NonNull
    public static BodyAddItemRawLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (BodyAddItemRawLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.body_add_item_raw_layout, root, attachToRoot, component);
    }

    public static BodyAddItemRawLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BodyAddItemRawLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Returns the binding for a view from this layout; the cast narrows the inherited
        // ViewDataBinding result.
        return (BodyAddItemRawLayoutBinding)bind(component, view, R.layout.body_add_item_raw_layout);
    }
}
