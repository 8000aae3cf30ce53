/*
 * Fills the drawer header's icon and text from a DrawerDataModel and refreshes them when the model
 * changes. setModel registers the model as observed local field 0, stores it, sets dirty bit 0x1
 * and requests a rebind. Change events from the model also set 0x1, and invalidateAll sets 0x2.
 * executeBindings rewrites both views when either bit is present.
 */
package com.lanletec.mynotes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.model.DrawerDataModel;

public class DrawerHeaderLayoutBindingImpl extends DrawerHeaderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The views in slots 3 and 4 are found by id. Slots 0 to 2 hold the root, the icon and the
        // text view, which receive values in the binding pass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemClickLayout, 3);
        sViewsWithIds.put(R.id.more, 4);
    }
    @NonNull
    private final TextView mboundView2;

    public DrawerHeaderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: the root in 0, the icon in 1, the text view in 2, the click
        // layout in 3 and the more icon in 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DrawerHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[4]
            );
        this.headerlayoutTop.setTag(null);
        this.icond.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 15 is the only one accepted, and it is routed to setModel. Any other id
        // leaves the model alone and returns false.
        if (15 == variableId) {
            setModel((DrawerDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DrawerDataModel Model) {
        // Registration comes before the field is stored, so change events from the new model are
        // watched as local field 0 from this point on.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id that setVariable maps to setModel.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DrawerDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DrawerDataModel Model, int fieldId) {
        // Only fieldId 0 marks the model dirty. Other ids return false, and the views are not
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelIcon = 0;
        String modelName = null;
        DrawerDataModel model = mModel;

        // Mask 0x3 covers both a model change (0x1) and invalidateAll (0x2). For example, flags of
        // 0x1 give 0x1 & 0x3 = 1, so both views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, the icon stays 0 and the name stays null, and these defaults
                // are still written to both views below.
                if (model != null) {
                    modelIcon = model.getIcon();
                    modelName = model.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.icond.setImageResource(modelIcon);
            TextViewBindingAdapter.setText(this.mboundView2, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
