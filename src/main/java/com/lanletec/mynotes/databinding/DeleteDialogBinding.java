/*
 * Gives typed access to the delete_dialog layout, holding its title and message text, the cancel
 * and OK actions and a divider view. Every inflate overload ends in DataBindingUtil with this
 * layout id. When the caller leaves them out, it fills in the default binding component or a null
 * parent that is not attached. The bind overloads wrap a view already inflated from the layout,
 * and a subclass supplies the five views once through the constructor.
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

public abstract class DeleteDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelAction;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView okAction;
    @NonNull
    public final TextView title;

    /**
     * Parameters are in alphabetical order, not layout order, so callers must pass the views in
     * this order wherever they sit in the layout.
     */
    protected DeleteDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView cancelAction, View divider, TextView message, TextView okAction, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelAction = cancelAction;
        this.divider = divider;
        this.message = message;
        this.okAction = okAction;
        this.title = title;
    }

    @NonNull
    public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Adds the dialog content to root only when attachToRoot is true.
        return DataBindingUtil.<DeleteDialogBinding>inflate(inflater, R.layout.delete_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent: the returned root view stays unattached until the caller places it.
        return DataBindingUtil.<DeleteDialogBinding>inflate(inflater, R.layout.delete_dialog, null, false, component);
    }

    public static DeleteDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DeleteDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast narrows the inherited ViewDataBinding result to this dialog type.
        return (DeleteDialogBinding)bind(component, view, R.layout.delete_dialog);
    }
}
