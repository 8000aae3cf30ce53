/*
 * Typed access to R.layout.restore_dialog and its three TextViews, cancelAction, deleteAction and
 * mergeAction. The inflate overloads create a fresh view tree from that layout and return its
 * binding, while the bind overloads wrap a view already inflated from it. Overloads that take no
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent() on to the full form, so all four
 * inflate paths end in DataBindingUtil.inflate.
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

public abstract class RestoreDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelAction;
    @NonNull
    public final TextView deleteAction;
    @NonNull
    public final TextView mergeAction;

    /**
     * Parameter order is cancel, delete, merge; a subclass must pass each TextView in that order.
     */
    protected RestoreDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView cancelAction, TextView deleteAction, TextView mergeAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelAction = cancelAction;
        this.deleteAction = deleteAction;
        this.mergeAction = mergeAction;
    }

    @NonNull
    public static RestoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RestoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // If attachToRoot is true, the view is added to root as part of this call.
        return DataBindingUtil.<RestoreDialogBinding>inflate(inflater, R.layout.restore_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static RestoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RestoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<RestoreDialogBinding>inflate(inflater, R.layout.restore_dialog, null, false, component);
    }

    public static RestoreDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RestoreDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a restore_dialog tree for the cast to hold.
        return (RestoreDialogBinding)bind(component, view, R.layout.restore_dialog);
    }
}
