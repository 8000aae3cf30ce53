/*
 * Binds activity_edit_view to a DiaryData model and keeps the title and body fields in two-way
 * sync with it. A change is recorded as bits in mDirtyFlags, whether it comes from setModel, a
 * model property change or an included binding. requestRebind then leads to executeBindings, which
 * takes and clears the flags and rewrites only the parts whose bits are set. Text typed into
 * titleET or bodyET flows back through the two InverseBindingListeners into setTitle and setBody.
 * The three included bindings are invalidated, given the lifecycle owner and executed alongside
 * this one.
 */
package com.lanletec.mynotes.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.model.DiaryData;

public class ActivityEditViewBindingImpl extends ActivityEditViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 22 binding slots, indices 0 to 21, matching the count passed to mapBindings in
        // the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Layouts included inside the view at slot 2: add_label_holder is bound into slot 6 and
        // modified_date_layout into slot 7.
        sIncludes.setIncludes(2,
            new String[] {"add_label_holder", "modified_date_layout"},
            new int[] {6, 7},
            new int[] { com.lanletec.mynotes.R.layout.add_label_holder,
                            com.lanletec.mynotes.R.layout.modified_date_layout});
        // The progress_layout included inside slot 1, the image pager frame, is bound into slot 5.
        sIncludes.setIncludes(1,
            new String[] {"progress_layout"},
            new int[] {5},
            new int[] { com.lanletec.mynotes.R.layout.progress_layout});
        // Maps id'd views to their slots. Slots 0 to 4 are not listed because those views are
        // located by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanletec.mynotes.R.id.coordinatorLayout, 8);
        sViewsWithIds.put(com.lanletec.mynotes.R.id.appBar, 9);
        sViewsWithIds.put(com.lanletec.mynotes.R.id.collapsingToolbar, 10);
        sViewsWithIds.put(com.lanletec.mynotes.R.id.viewImagePager, 11);
        sViewsWithIds.put(com.lanletec.mynotes.R.id.imageCount, 12);
        sViewsWithIds.put(com.lanletec.mynotes.R.id.toolbar, 13);
        sViewsWithIds.put(com.lanletec.mynotes.R.id.uncheckRecyclerView, 14);
        sViewsWithIds.put(com.lanletec.mynotes.R.id.bodyView, 15);
        sViewsWithIds.put(com.lanletec.mynotes.R.id.bottomLayout, 16);
        sViewsWithIds.put(com.lanletec.mynotes.R.id.cameraPicker, 17);
        sViewsWithIds.put(com.lanletec.mynotes.R.id.galleryPicker, 18);
        sViewsWithIds.put(com.lanletec.mynotes.R.id.colorPicker, 19);
        sViewsWithIds.put(com.lanletec.mynotes.R.id.infoLayout, 20);
        sViewsWithIds.put(com.lanletec.mynotes.R.id.info, 21);
    }
    /**
     * Kept only so that its binding tag can be cleared in the constructor.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Reads the current body text and writes it to the model. While the model is null, edits are
     * not stored anywhere.
     */
    private InverseBindingListener bodyETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getBody()
            //         is model.setBody((java.lang.String) callbackArg_0)
            String modelBodyGetString = TextViewBindingAdapter.getTextString(bodyET);
            DiaryData model = mModel;
            boolean modelJavaLangObjectNull = false;



            // Despite its name, this is true when a model is present.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setBody(((String) (modelBodyGetString)));
            }
        }
    };
    /**
     * Same as the body listener, but for the title field and setTitle.
     */
    private InverseBindingListener titleETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTitle()
            //         is model.setTitle((java.lang.String) callbackArg_0)
            String modelTitleGetString = TextViewBindingAdapter.getTextString(titleET);
            DiaryData model = mModel;
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setTitle(((String) (modelTitleGetString)));
            }
        }
    };
    public ActivityEditViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 22-slot array using the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityEditViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, numbered in the same order as the cases in onFieldChange: model
        // 0, progressLayoutInclude 1, tagLayout 2, modifiedDateLayout 3.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[9]
            , (EditText) bindings[4]
            , (NestedScrollView) bindings[15]
            , (LinearLayout) bindings[16]
            , (ImageView) bindings[17]
            , (CollapsingToolbarLayout) bindings[10]
            , (ImageView) bindings[19]
            , (CoordinatorLayout) bindings[8]
            , (ImageView) bindings[18]
            , (TextView) bindings[12]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[20]
            , (ModifiedDateLayoutBinding) bindings[7]
            , (ProgressLayoutBinding) bindings[5]
            , (AddLabelHolderBinding) bindings[6]
            , (EditText) bindings[3]
            , (Toolbar) bindings[13]
            , (RecyclerView) bindings[14]
            , (ViewPager) bindings[11]
            , (FrameLayout) bindings[1]
            );
        // The bound views carry tags that are only used while mapping, so the tags are cleared
        // here and the views' tag is left free.
        this.bodyET.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.titleET.setTag(null);
        this.viewImagePagerlayout.setTag(null);
        // setRootTag stores this binding on the root view so that it can be looked up from that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of both masks 0x61 and 0x51, so this one bit rewrites both
                // texts and also attaches the text watchers. Assigning it rather than OR-ing is
                // enough, since it already covers every update.
                mDirtyFlags = 0x40L;
        }
        progressLayoutInclude.invalidateAll();
        tagLayout.invalidateAll();
        modifiedDateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in any included binding also counts as pending for this binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (tagLayout.hasPendingBindings()) {
            return true;
        }
        if (modifiedDateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 15 is the model variable, the same id passed to notifyPropertyChanged in
            // setModel. Any other id reports the variable as not set.
            if (15 == variableId) {
                setModel((DiaryData) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable DiaryData Model) {
        // Slot 0 now observes the new model in place of the old one, so the model's property
        // changes arrive at onFieldChange case 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 lies in both text masks, so a new model rewrites both the title and the
            // body.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressLayoutInclude.setLifecycleOwner(lifecycleOwner);
        tagLayout.setLifecycleOwner(lifecycleOwner);
        modifiedDateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observable slot registered in setModel or assigned in the
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DiaryData) object, fieldId);
            case 1 :
                return onChangeProgressLayoutInclude((ProgressLayoutBinding) object, fieldId);
            case 2 :
                return onChangeTagLayout((AddLabelHolderBinding) object, fieldId);
            case 3 :
                return onChangeModifiedDateLayout((ModifiedDateLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DiaryData Model, int fieldId) {
        // fieldId 0 means the whole object changed and sets bit 0x1; 6 sets the title bit 0x10; 8
        // sets the body bit 0x20. For example, a change with field 8 gives 0x20, which matches
        // mask 0x61 but not 0x51, so only the body is rewritten. Other ids return false and
        // nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressLayoutInclude(ProgressLayoutBinding ProgressLayoutInclude, int fieldId) {
        // Only a bit is recorded here; executeBindingsOn later lets the included binding rebind
        // itself.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTagLayout(AddLabelHolderBinding TagLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModifiedDateLayout(ModifiedDateLayoutBinding ModifiedDateLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a change made during this pass sets
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model.getBody()
        java.lang.String currentAppModelBody = null;
        // model.getTitle()
        java.lang.String currentAppModelTitle = null;
        DiaryData model = mModel;

        // 0x71 is the union of the model, title and body bits; the getters are called only when
        // one of them is set.
        if ((dirtyFlags & 0x71L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // With a null model the values stay null and are passed to setText as null.
                    if (model != null) {
                        currentAppModelBody = model.getBody();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (model != null) {
                        currentAppModelTitle = model.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The adapter skips setting equal text, so text coming back through the inverse
            // listener does not reset the field.
            TextViewBindingAdapter.setText(this.bodyET, currentAppModelBody);
        }
        // Only the full invalidate bit 0x40 attaches the watchers, so they are installed by the
        // constructor's invalidateAll and not on every model change.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.bodyET, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, bodyETandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.titleET, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleETandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.titleET, currentAppModelTitle);
        }
        // Each included binding runs its own pending bindings after this binding has finished.
        executeBindingsOn(progressLayoutInclude);
        executeBindingsOn(tagLayout);
        executeBindingsOn(modifiedDateLayout);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x40 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): progressLayoutInclude
        flag 2 (0x4L): tagLayout
        flag 3 (0x8L): modifiedDateLayout
        flag 4 (0x10L): model.title
        flag 5 (0x20L): model.body
        flag 6 (0x40L): null
    flag mapping end*/
}
