/*
 * Binds a layout whose root LinearLayout holds an included drawer header and a RecyclerView, and
 * keeps the included header's binding in step with this one. The constructor maps the views into
 * three slots, hands them to the parent class and then calls invalidateAll. That marks this
 * binding dirty, invalidates the header and requests a rebind. A later binding pass clears the
 * flags and runs the header's pending bindings. Changes reported by the header set bit 0x1, and
 * invalidateAll sets bit 0x2.
 */
package com.lanletec.mynotes.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lanletec.mynotes.R;

public class DrawerChildRecyclerviewLayoutBindingImpl extends DrawerChildRecyclerviewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root view, and the drawer_header_layout included inside it goes into slot
        // 1, with its layout id given alongside.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"drawer_header_layout"},
            new int[] {1},
            new int[] {R.layout.drawer_header_layout});
        // The RecyclerView goes into slot 2, so the count of 3 passed to mapBindings has to cover
        // slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawerRecyclerView, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DrawerChildRecyclerviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DrawerChildRecyclerviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed local field. The cast in onFieldChange shows that field 0 is
        // the included header binding.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (DrawerHeaderLayoutBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the flag rather than OR-ing it drops any earlier bits, so after this
                // call only 0x2 is set.
                mDirtyFlags = 0x2L;
        }
        // The header's own views are bound by its own binding, so it is invalidated separately to
        // force its values to be rewritten as well.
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
        // Work still queued in the included header counts as pending here too, so the check
        // returns true even when this binding's own flags are 0.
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
        // Passing the same owner on keeps the header's lifecycle-aware updates tied to the same
        // lifecycle as this binding.
        headerlayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderlayout((DrawerHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderlayout(DrawerHeaderLayoutBinding Headerlayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Any other id returns false and leaves the
        // flags unchanged.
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
        // The pass takes and clears the flags under the lock and then runs the header's bindings.
        // Nothing in this layout is written from the flags.
        executeBindingsOn(headerlayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
