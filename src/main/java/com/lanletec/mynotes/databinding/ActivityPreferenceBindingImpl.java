/*
 * Maps the activity_preference tree into a two-slot array: the root LinearLayout in slot 0 and the
 * included app_bar binding in slot 1. Change tracking uses mDirtyFlags, with bit 0x1 for a
 * whole-object change of the toolbar and bit 0x2 for invalidateAll. executeBindings only resets
 * those bits and then runs the toolbar's bindings, since nothing else here is bound. Every access
 * to the flags is guarded by synchronized(this).
 */
package com.lanletec.mynotes.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lanletec.mynotes.R;

public class ActivityPreferenceBindingImpl extends ActivityPreferenceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Two slots: the root, and the include nested directly inside it.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Parent index 0 is the root itself, and the app_bar binding lands in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"app_bar"},
            new int[] {1},
            new int[] {R.layout.app_bar});
    }
    /**
     * The root view, held only so its mapping tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPreferenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 must agree with the IncludedLayouts size set above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityPreferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used for the toolbar binding as local field 0.
        super(bindingComponent, root, 1
            , (AppBarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag mapBindings relied on, now that the root has been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so bind on the same root can find it.
        setRootTag(root);
        // Marks everything dirty, so the first pass binds the toolbar too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it replaces the all-ones starting value with just 0x2.
                mDirtyFlags = 0x2L;
        }
        // Invalidation cascades to the toolbar, so it rebinds in the same pass.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the local flags, so a dirty toolbar alone still reports pending work.
        if (includedToolbar.hasPendingBindings()) {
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
        // The toolbar shares this binding's lifecycle owner.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed, so other ids fall through and return false.
                return onChangeIncludedToolbar((AppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(AppBarBinding IncludedToolbar, int fieldId) {
        // Reacts only to the all-properties id 0, setting bit 0x1.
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
            // Clears the flags before binding, so a change that arrives during the pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Binds the included toolbar as part of this pass.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
