/*
 * Holds a layout with a web view, a progress bar, a title, an icon, a divider and a consent
 * overlay with a text and a button. All of these are found by id and handed to the superclass
 * constructor. No expressions are bound. setVm only stores the NoOpViewModel. Dirty bits come from
 * invalidateAll and from slot-0 changes and are cleared by executeBindings without touching any
 * view. The root ConstraintLayout is the only view this class keeps in a field of its own.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;

import androidx.databinding.DataBindingComponent;

public class SectionFreeHtmlBindingImpl extends SectionFreeHtmlBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id is paired with its index in the bindings array. Index 0 is the root, so these
        // nine plus the root make the 10 slots that mapBindings is asked for.
        sViewsWithIds.put(R.id.webviewOverlay, 1);
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.consentOverlay, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.ivSocialMedia, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.tvConsentText, 8);
        sViewsWithIds.put(R.id.btnConsent, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // long that holds dirty flags of values read
    public long mDirtyFlags = -1;

    public SectionFreeHtmlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root at index 0 plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public SectionFreeHtmlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not index order:
        // bindings[9] (btnConsent) comes first and bindings[1] (webviewOverlay) last. Each cast
        // must match the real type of the view inflated at that index.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.webkit.WebView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 1, so one executeBindings pass runs and clears it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A new instance starts at -1 and therefore reports pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.vm is the binding variable id of "vm"
        if (BR.vm == variableId) {
            // Any value that is not a NoOpViewModel throws ClassCastException here.
            setVm((com.selvivex.ui.base.viewmodel.NoOpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selvivex.ui.base.viewmodel.NoOpViewModel vm) {
        // Only stores the model: no observer is registered, no bit is set and no rebind is
        // requested.
        this.mVm = vm;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 (0x2) marks a full rebind, which here only leads to a flag clear.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot; any other localFieldId returns false.
                return onChangeVm((com.selvivex.ui.base.viewmodel.NoOpViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(com.selvivex.ui.base.viewmodel.NoOpViewModel VmObj, int fieldId) {
        // field id 0 stands for a change of the whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0 and returns true so a pass is scheduled, although that pass only
                    // resets the flags.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound here, only the dirty flags are cleared
        synchronized(this) {
            // The lock pairs with the writes in invalidateAll and onChangeVm.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
