/*
 * Declares the typed handle for diary_data_row_layout, one row of the diary list. It exposes the
 * row's RecyclerView, text views, card, click area and selection layout as final fields, and holds
 * the bound DiaryData in the @Bindable mModel. The static inflate and bind overloads all resolve
 * to DataBindingUtil or the base bind with that layout resource, using the default component when
 * none is given. DiaryDataRowLayoutBindingImpl implements setModel so that it also registers the
 * model for change events and schedules a rebind.
 */
package com.lanletec.mynotes.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.model.DiaryData;

public abstract class DiaryDataRowLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView body;
    @NonNull
    public final TextView bodyET;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView day;
    @NonNull
    public final View itemClickLayout;
    @NonNull
    public final LinearLayout selectedItem;
    @NonNull
    public final TextView title;
    /**
     * getModel reads this field and the subclass's setModel writes it; it stays null until a model
     * is set.
     */
    @Bindable
    protected DiaryData mModel;

    /**
     * The view arguments arrive already cast from the subclass's mapped slots, and this
     * constructor only stores them, so the parameter order must match the subclass's super call.
     */
    protected DiaryDataRowLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView body, TextView bodyET, CardView cardView, TextView day, View itemClickLayout, LinearLayout selectedItem, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.bodyET = bodyET;
        this.cardView = cardView;
        this.day = day;
        this.itemClickLayout = itemClickLayout;
        this.selectedItem = selectedItem;
        this.title = title;
    }

    @NonNull
    public static DiaryDataRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiaryDataRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiaryDataRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and attachToRoot false, so the caller adds the returned root to its own
        // container.
        return (DiaryDataRowLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.diary_data_row_layout, null, false, component);
    }

    @NonNull
    public static DiaryDataRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (DiaryDataRowLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.diary_data_row_layout, root, attachToRoot, component);
    }

    public static DiaryDataRowLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DiaryDataRowLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (DiaryDataRowLayoutBinding)bind(component, view, R.layout.diary_data_row_layout);
    }

    @Nullable
    public DiaryData getModel() {
        return mModel;
    }

    /**
     * The implementation here stores the model in mModel, listens for its property changes and
     * requests a rebind.
     */
    public abstract void setModel(@Nullable DiaryData model);
}
