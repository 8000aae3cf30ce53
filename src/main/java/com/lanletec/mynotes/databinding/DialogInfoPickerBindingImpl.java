/*
 * Fills two TextViews of an info dialog from a DiaryData model: one gets "Edited: " plus the
 * model's last modified date, the other "Created at: " plus the created date formatted with the
 * model's own SimpleDateFormat. setModel and the property-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object's lock and updates only the views whose bits are set. Bit 0x1 means the model was
 * replaced or reported change id 0, 0x2 means property id 5 changed, and 0x4 means a full redraw.
 */
package com.lanletec.mynotes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletec.mynotes.model.DiaryData;

import java.text.SimpleDateFormat;

public class DialogInfoPickerBindingImpl extends DialogInfoPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public DialogInfoPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots from the view tree. Slot 0 is the root LinearLayout, passed up
        // as bottomSheet, and slots 1 and 2 are the two text views; no view is looked up by id
        // because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogInfoPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and the model registered in setModel
        // occupies that single field, index 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            );
        this.bottomSheet.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every view field is assigned, so the first queued bind
        // can write both texts even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already makes every mask test in
                // executeBindings pass, so other pending bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Registers the new model under local field 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DiaryData) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true reports that the change was recorded and a rebind is due; any other property
     * id returns false and leaves the flags unchanged.
     */
    private boolean onChangeModel(DiaryData Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change reported while the views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiaryData Model = mModel;
        String modelLastModifiedDate = null;
        String modelEdited = null;
        String modelCreatedDate = null;
        SimpleDateFormat modelSIMPLE_DATE_FORMAT_ALL = null;
        String createdAtJavaLangString = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (Model != null) {
                        // read model.SIMPLE_DATE_FORMAT_ALL
                        modelSIMPLE_DATE_FORMAT_ALL = Model.getSIMPLE_DATE_FORMAT_ALL();
                        // read model.getCreatedDate(model.SIMPLE_DATE_FORMAT_ALL)
                        modelCreatedDate = Model.getCreatedDate(modelSIMPLE_DATE_FORMAT_ALL);
                    }
                    createdAtJavaLangString = ("Created at: ") + (modelCreatedDate);

            // Nested inside the 0x7 test because 0x5 is a subset of 0x7. For example, dirtyFlags
            // 0x1 passes both tests and rebuilds both strings, while 0x2 passes only the outer
            // test.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (Model != null) {
                        // read model.lastModifiedDate()
                        modelLastModifiedDate = Model.lastModifiedDate();
                    }
                    modelEdited = ("Edited: ") + (modelLastModifiedDate);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelEdited);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, createdAtJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
