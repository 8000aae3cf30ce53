/*
 * Gives typed access to the dialog_info_picker layout, holding the layout's bottomSheet
 * LinearLayout and the DiaryData model it binds. The inflate overloads fill in the default binding
 * component and, if no parent is given, a null root that is not attached, then inflate through
 * DataBindingUtil. The bind overloads wrap a view inflated from the layout. Storing the model and
 * scheduling updates are left to a subclass's setModel, while getModel reads the shared mModel
 * field.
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
import android.widget.LinearLayout;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.model.DiaryData;

public abstract class DialogInfoPickerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomSheet;
    @Bindable
    protected DiaryData mModel;

    protected DialogInfoPickerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomSheet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
    }

    @Nullable
    public DiaryData getModel() {
        // Returns the last model given to setModel, or null if none has been set.
        return mModel;
    }

    public abstract void setModel(@Nullable DiaryData model);

    @NonNull
    public static DialogInfoPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInfoPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The picker is attached to root only when attachToRoot is true.
        return DataBindingUtil.<DialogInfoPickerBinding>inflate(inflater, R.layout.dialog_info_picker, root, attachToRoot, component);
    }

    @NonNull
    public static DialogInfoPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInfoPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes null and false, so the picker view is returned unattached.
        return DataBindingUtil.<DialogInfoPickerBinding>inflate(inflater, R.layout.dialog_info_picker, null, false, component);
    }

    public static DialogInfoPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInfoPickerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast narrows the inherited ViewDataBinding result.
        return (DialogInfoPickerBinding)bind(component, view, R.layout.dialog_info_picker);
    }
}
