/*
 * Declares the typed handle for the diary_data_body_check_layout layout, exposing its
 * addNewForCheckList TextView and img ImageView as final fields. Every inflate overload funnels
 * into DataBindingUtil.inflate with that layout resource, and every bind overload into the base
 * bind with the same resource, casting the result to this type. Overloads given no component pass
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.lanletec.mynotes.R;

public abstract class DiaryDataBodyCheckLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView addNewForCheckList;
    @NonNull
    public final ImageView img;

    /**
     * _localFieldCount is the number of observable objects the concrete binding tracks;
     * DiaryDataBodyCheckLayoutBindingImpl passes 0.
     */
    protected DiaryDataBodyCheckLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView addNewForCheckList, ImageView img) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewForCheckList = addNewForCheckList;
        this.img = img;
    }

    @NonNull
    public static DiaryDataBodyCheckLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiaryDataBodyCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiaryDataBodyCheckLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return (DiaryDataBodyCheckLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.diary_data_body_check_layout, null, false, component);
    }

    @NonNull
    public static DiaryDataBodyCheckLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (DiaryDataBodyCheckLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.diary_data_body_check_layout, root, attachToRoot, component);
    }

    public static DiaryDataBodyCheckLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DiaryDataBodyCheckLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast relies on the view being the root of a diary_data_body_check_layout inflation.
        return (DiaryDataBodyCheckLayoutBinding)bind(component, view, R.layout.diary_data_body_check_layout);
    }
}
