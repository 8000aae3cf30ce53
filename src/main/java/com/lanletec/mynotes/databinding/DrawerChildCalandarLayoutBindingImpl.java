/*
 * Binds the drawer's calendar layout, which includes the drawer header layout as a child binding
 * beside a FrameLayout and a RobotoCalendarView. It has no variables of its own; its job is to
 * keep the included header in step. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to headerlayout after handling mDirtyFlags. A header change
 * reported as local field 0 sets bit 0x1 and leads to a pass that runs the header's pending
 * bindings.
 */
package com.lanletec.mynotes.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.RobotoCalendarView;

public class DrawerChildCalandarLayoutBindingImpl extends DrawerChildCalandarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The header include is a direct child of the root (slot 0) and fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"drawer_header_layout"},
            new int[] {1},
            new int[] { R.layout.drawer_header_layout});
        // calenderViewLayout fills slot 2 and robotoCalendarPicker slot 3, after the header in
        // slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calenderViewLayout, 2);
        sViewsWithIds.put(R.id.robotoCalendarPicker, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DrawerChildCalandarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, header binding 1, frame 2, calendar 3; the size matches the
        // IncludedLayouts table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The base takes the frame, the header and the calendar in that order, so the slots are read
     * as 2, 1, 3.
     */
    private DrawerChildCalandarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included header (slot 0).
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (DrawerHeaderLayoutBinding) bindings[1]
            , (RobotoCalendarView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the base constructor has received the header binding, because invalidateAll
        // calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below; the header's own state is reset by its own
                // invalidateAll.
                mDirtyFlags = 0x2L;
        }
        headerlayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's flags are
        // zero.
        if (headerlayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so both bindings use one lifecycle.
        headerlayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 from the header slot is handled; it sets bit 0x1 and returns true.
        if (localFieldId == 0 && fieldId == 0) {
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
        // Runs the header's pending bindings as part of this pass; this binding updates no view of
        // its own.
        executeBindingsOn(headerlayout);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerlayout
        flag 1 (0x2L): null
    flag mapping end*/
}
