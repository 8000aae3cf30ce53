/*
 * Fills one diary row from a DiaryData model: title, body text, formatted date, a checked-items
 * count with its container's visibility, and either an image card loaded through
 * AppConstant.setImageUrl or a placeholder view when the model has no images. setModel and
 * onChangeModel only set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock and recomputes only the values whose bits are set. Bit 0x1
 * stands for a new model or change id 0, 0x2 to 0x20 each stand for one property id, and 0x40
 * stands for a full redraw, so every mask tested contains 0x41.
 */
package com.lanletec.mynotes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.model.DiaryData;
import com.lanletec.mynotes.utills.AppConstant;

import java.text.SimpleDateFormat;

public class DiaryDataRowLayoutBindingImpl extends DiaryDataRowLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final CardView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final View mboundView7;
    static {
        // Views with no binding expression are found by id and placed in slots 9 to 12; slot 0
        // holds the root, and slots 1 to 8 hold the views that executeBindings writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 9);
        sViewsWithIds.put(R.id.body, 10);
        sViewsWithIds.put(R.id.itemClickLayout, 11);
        sViewsWithIds.put(R.id.selectedItem, 12);
    }

    public DiaryDataRowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root at 0, the bound views at 1 to 8, and the id-mapped views
        // at 9 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DiaryDataRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[10]
            , (TextView) bindings[2]
            , (CardView) bindings[9]
            , (TextView) bindings[8]
            , (View) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[1]
            );
        this.bodyET.setTag(null);
        this.day.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for a full redraw, because every mask in executeBindings
                // includes it.
                mDirtyFlags = 0x40L;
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
        // Local field 0 holds the model, so its later property changes reach onFieldChange as
        // localFieldId 0 and are routed to onChangeModel.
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
    // Maps a changed model property id to its dirty flag bit
    private boolean onChangeModel(DiaryData Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Property ids not listed above return false and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a property change reported while the views
            // are being written sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiaryData Model = mModel;
        String modelTitle = null;
        String modelBody = null;
        String modelImagePath = null;
        String modelFormattedDate = null;
        String modelCheckItemCountJavaLangString = null;
        int checkItemsVisibility = 0;
        int imageCardVisibility = 0;
        int noImageVisibility = 0;

        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x51L) != 0 && Model != null) {
                // read model.imagePath
                modelImagePath = Model.getImagePath();
            }
            if ((dirtyFlags & 0x45L) != 0 && Model != null) {
                // read model.body
                modelBody = Model.getBody();
            }
            // Example: a model with imageCount 2 shows the image card (mboundView5) and hides
            // mboundView7, while imageCount 0 or a null model does the reverse. imageCount drives
            // this visibility under bit 0x8, whereas imagePath drives the picture itself under
            // 0x10, so the two refresh on different property changes.
            if ((dirtyFlags & 0x49L) != 0) {
                // read model.imageCount > 0
                boolean modelHasImages = (Model != null ? Model.getImageCount() : 0) > 0;
                if (modelHasImages) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                imageCardVisibility = modelHasImages ? View.VISIBLE : View.GONE;
                noImageVisibility = modelHasImages ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x43L) != 0 && Model != null) {
                // read model.title
                modelTitle = Model.getTitle();
            }
            if ((dirtyFlags & 0x61L) != 0) {
                // The date format comes from the model itself, so a null model leaves
                // modelFormattedDate null and the day view is given null.
                SimpleDateFormat modelSIMPLE_DATE_FORMAT_ALL = Model != null ? Model.getSIMPLE_DATE_FORMAT_ALL() : null;
                if (Model != null) {
                    // read model.getFormattedDate(model.SIMPLE_DATE_FORMAT_ALL)
                    modelFormattedDate = Model.getFormattedDate(modelSIMPLE_DATE_FORMAT_ALL);
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                // A null model counts as 0 items. With a count of 3 the label reads "3 checked
                // items" and mboundView3 is visible; with 0 the label "0 checked items" is still
                // set but mboundView3 is gone.
                int modelCheckItemCount = Model != null ? Model.getCheckItemCount() : 0;
                boolean hasCheckItems = modelCheckItemCount > 0;
                modelCheckItemCountJavaLangString = modelCheckItemCount + " checked items";
                if (hasCheckItems) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                checkItemsVisibility = hasCheckItems ? View.VISIBLE : View.GONE;
            }
        }
        // Each view write below uses the same mask as the value it reads, so a value left null
        // because its bit was clear is never written. Example: a change to property id 8 alone
        // gives dirtyFlags 0x4, which matches only 0x45, so only bodyET is updated.
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.bodyET, modelBody);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.day, modelFormattedDate);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // mboundView3 is the check-items container and mboundView4 its count label. Both
            // update only under mask 0x41, so they change on a new model, change id 0 or a full
            // redraw, never on a single property bit.
            this.mboundView3.setVisibility(checkItemsVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, modelCheckItemCountJavaLangString);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.mboundView5.setVisibility(imageCardVisibility);
            this.mboundView7.setVisibility(noImageVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The image is loaded through AppConstant.setImageUrl with the model's imagePath,
            // refreshed on bit 0x10 (property id 4), on model replacement or on a full redraw.
            AppConstant.setImageUrl(this.mboundView6, modelImagePath);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.title, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
