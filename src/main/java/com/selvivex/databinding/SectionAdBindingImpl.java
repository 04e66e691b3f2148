/*
 * Binds an ad section layout, made of a banner view, a text view and their container, to an
 * AdsMvvm.ViewModel. setVm only stores the model and executeBindings only clears the dirty bits,
 * so no model value is written to these views by this class.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.ui.sections.ads.AdsMvvm;

import androidx.databinding.DataBindingComponent;

public class SectionAdBindingImpl extends SectionAdBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the container and the root of the layout, while the banner and text views take
        // slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_banner_view, 1);
        sViewsWithIds.put(R.id.ad_text_view, 2);
    }

    public SectionAdBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The three slots match the three views passed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SectionAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 matches the single slot, localFieldId 0, that onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.smartadserver.android.library.ui.SASBannerView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.selvivex.util.views.CustomFontTextView) bindings[2]
            );
        this.adContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is flag 1, which is tied to no variable, so hasPendingBindings reports
                // true until the first executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((AdsMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(AdsMvvm.ViewModel Vm) {
        // The model is only stored. Nothing is marked dirty and no rebind is requested, which fits
        // executeBindings writing no values.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((AdsMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(AdsMvvm.ViewModel Vm, int fieldId) {
        // Only field id 0, meaning the whole object changed, sets the vm bit. Any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bits makes hasPendingBindings return false until the next invalidateAll or
        // model change.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
