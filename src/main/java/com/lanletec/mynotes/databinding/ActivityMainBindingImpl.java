/*
 * Fills the ActivityMainBinding fields by walking an existing activity_main view tree into a
 * six-slot array, then tracks whether a rebind is due with bits in mDirtyFlags. Bit 0x1 is raised
 * when onFieldChange reports a whole-object change of the included toolbar, and bit 0x2 is raised
 * by invalidateAll. hasPendingBindings checks these bits first and then the toolbar.
 * executeBindings clears the bits and then runs only the toolbar's bindings, because no view in
 * this layout takes a bound value. Every method that reads or writes mDirtyFlags does so inside
 * synchronized(this).
 */
package com.lanletec.mynotes.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletec.mynotes.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sets the slot layout used by mapBindings: 0 is the drawer root, 1 the LinearLayout
        // holding the include, 2 the app_bar binding, and 3 to 5 the views found by id. The 6 must
        // match the count passed in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The app_bar include lives inside slot 1, and its binding is stored in slot 2.
        sIncludes.setIncludes(1,
            new String[] {"app_bar"},
            new int[] {2},
            new int[] {R.layout.app_bar});
        // Views that have ids but are not bound are found by id and placed at fixed slots; for
        // example, R.id.totalEntry goes to bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signInOutLayout, 3);
        sViewsWithIds.put(R.id.totalEntry, 4);
        sViewsWithIds.put(R.id.drawerRecyclerView, 5);
    }
    /**
     * Parent view of the include. It is kept so its tag can be cleared, and is not exposed
     * publicly.
     */
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The tree is mapped first, because the private constructor needs the array before it can
        // call super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 sizes the single observed slot that onFieldChange handles as local field 0. The
        // casts depend on the slot order set in the static block.
        super(bindingComponent, root, 1
            , (DrawerLayout) bindings[0]
            , (RecyclerView) bindings[5]
            , (AppBarBinding) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the view tag now that mapBindings has placed the view in the array.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view back to this binding, so later lookups on that root find this
        // instance.
        setRootTag(root);
        // Starts with a full rebind pending, so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. The field starts as all ones, and after this only
                // 0x2 is set.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar as well, so it also rebinds on the next pass.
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
        // A pending toolbar rebind counts as pending here, even when mDirtyFlags is 0.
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
        // Passes the owner down, so the toolbar's observers follow the same lifecycle as this
        // binding.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; any other id is not observed, so it
                // returns false.
                return onChangeIncludedToolbar((AppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(AppBarBinding IncludedToolbar, int fieldId) {
        // fieldId 0 is the all-properties id. Only that marks this binding dirty; changes to
        // single toolbar properties return false.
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
            // Snapshots and resets the bits under the lock, so changes that arrive during binding
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, inside this pass.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
