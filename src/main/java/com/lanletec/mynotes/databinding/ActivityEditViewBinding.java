/*
 * Holds the views and child bindings of the activity_edit_view layout along with a bindable
 * DiaryData model. There are final references to each id'd view and three included-layout
 * bindings, which are tied to this binding as contained bindings. The static inflate and bind
 * overloads all go through DataBindingUtil, substituting the default component when none is
 * passed. Storing the model and triggering a rebind are left to the subclass's setModel.
 */
package com.lanletec.mynotes.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.model.DiaryData;

public abstract class ActivityEditViewBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final EditText bodyET;
    @NonNull
    public final NestedScrollView bodyView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ImageView cameraPicker;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView colorPicker;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView galleryPicker;
    @NonNull
    public final TextView imageCount;
    @NonNull
    public final ImageView info;
    @NonNull
    public final LinearLayout infoLayout;
    /**
     * This is the binding of an included layout rather than a plain view; the same holds for
     * progressLayoutInclude and tagLayout.
     */
    @NonNull
    public final ModifiedDateLayoutBinding modifiedDateLayout;
    @NonNull
    public final ProgressLayoutBinding progressLayoutInclude;
    @NonNull
    public final AddLabelHolderBinding tagLayout;
    @NonNull
    public final EditText titleET;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView uncheckRecyclerView;
    @NonNull
    public final ViewPager viewImagePager;
    @NonNull
    public final FrameLayout viewImagePagerlayout;
    /**
     * Written only by the subclass's setModel and read by getModel and the subclass's binding
     * logic.
     */
    @Bindable
    protected DiaryData mModel;

    /**
     * _localFieldCount is the number of observable slots to track; ActivityEditViewBindingImpl
     * passes 4, one for the model and one for each included binding.
     */
    protected ActivityEditViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, EditText bodyET, NestedScrollView bodyView, LinearLayout bottomLayout, ImageView cameraPicker, CollapsingToolbarLayout collapsingToolbar, ImageView colorPicker, CoordinatorLayout coordinatorLayout, ImageView galleryPicker, TextView imageCount, ImageView info, LinearLayout infoLayout, ModifiedDateLayoutBinding modifiedDateLayout, ProgressLayoutBinding progressLayoutInclude, AddLabelHolderBinding tagLayout, EditText titleET, Toolbar toolbar, RecyclerView uncheckRecyclerView, ViewPager viewImagePager, FrameLayout viewImagePagerlayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.bodyET = bodyET;
        this.bodyView = bodyView;
        this.bottomLayout = bottomLayout;
        this.cameraPicker = cameraPicker;
        this.collapsingToolbar = collapsingToolbar;
        this.colorPicker = colorPicker;
        this.coordinatorLayout = coordinatorLayout;
        this.galleryPicker = galleryPicker;
        this.imageCount = imageCount;
        this.info = info;
        this.infoLayout = infoLayout;
        this.modifiedDateLayout = modifiedDateLayout;
        // setContainedBinding links the included binding to this one so that its rebinds are
        // driven from this binding.
        setContainedBinding(this.modifiedDateLayout);
        this.progressLayoutInclude = progressLayoutInclude;
        setContainedBinding(this.progressLayoutInclude);
        this.tagLayout = tagLayout;
        setContainedBinding(this.tagLayout);
        this.titleET = titleET;
        this.toolbar = toolbar;
        this.uncheckRecyclerView = uncheckRecyclerView;
        this.viewImagePager = viewImagePager;
        this.viewImagePagerlayout = viewImagePagerlayout;
    }

    @Nullable
    public DiaryData getModel() {
        return mModel;
    }

    /**
     * Implementations must store the model, observe it and request a rebind;
     * ActivityEditViewBindingImpl does all three.
     */
    public abstract void setModel(@Nullable DiaryData model);

    @NonNull
    public static ActivityEditViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the default component means any binding adapters registered through
        // DataBindingUtil apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the new view is not
        // added to it.
        return DataBindingUtil.<ActivityEditViewBinding>inflate(inflater, com.lanletec.mynotes.R.layout.activity_edit_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEditViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root view's layout parameters from the XML are not applied and the
        // view is left unattached.
        return DataBindingUtil.<ActivityEditViewBinding>inflate(inflater, com.lanletec.mynotes.R.layout.activity_edit_view, null, false, bindingComponent);
    }

    /**
     * For a view that has already been inflated from activity_edit_view but not yet bound.
     */
    public static ActivityEditViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view came from activity_edit_view, whose layout id is passed so
        // that the matching binding class is created.
        return (ActivityEditViewBinding)bind(bindingComponent, view, com.lanletec.mynotes.R.layout.activity_edit_view);
    }
}
