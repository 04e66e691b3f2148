/*
 * Binds a DiashowMvvm.ViewModel to the activity_diashow views. setVm registers the model as
 * observed field 0. Each property change the model reports arrives in onChangeVm, which sets one
 * bit in mDirtyFlags and returns true. executeBindings snapshots and clears those bits under the
 * lock, reads only the properties whose own bit (or the vm or invalidate bit) is set, and writes
 * text and visibility to the matching views. The bit table at the end of the class is what every
 * mask in executeBindings depends on.
 */
package com.selvivex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;

public class ActivityDiashowBindingImpl extends ActivityDiashowBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 9 are assigned by id here. Slots 0 to 5 are the views whose tags the constructor
     * clears and that executeBindings writes to.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.blurred_toolbar_view, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
    }
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDiashowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0, bound views at 1 to 5, and id-only views at 6 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDiashowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the abstract constructor's parameters, not the slot numbers. For
        // example, the title is slot 1 but the seventh view argument.
        super(bindingComponent, root, 1
            , (eightbitlab.com.blurview.BlurView) bindings[2]
            , (eightbitlab.com.blurview.BlurView) bindings[7]
            , (com.selvivex.util.views.CustomFontTextView) bindings[4]
            , (com.selvivex.util.views.CustomFontTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (com.selvivex.util.views.CustomFontTextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.selvivex.util.views.HackyViewPager) bindings[6]
            );
        // The six views in slots 0 to 5 have their tags reset to null once they have been mapped.
        this.blurredDescriptionOverlayView.setTag(null);
        this.imgDesc.setTag(null);
        this.imgSrc.setTag(null);
        this.imgTexts.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 6. Every mask in executeBindings (0x43, 0x45, 0x49, 0x51, 0x61)
                // includes 0x40, so every view is refreshed.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.vm
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.article.diashow.detail.DiashowMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.selvivex.ui.article.diashow.detail.DiashowMvvm.ViewModel Vm) {
        // Moves the observer in local field 0 to the new model, so its later property changes
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0 is part of every read mask, so all properties are re-read from the new model.
            mDirtyFlags |= 0x1L;
        }
        // Reports BR.vm to listeners of this binding, then requests a rebind.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.selvivex.ui.article.diashow.detail.DiashowMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means all properties changed. Each known property id sets its own bit, and any
     * other id returns false without touching the flags.
     */
    private boolean onChangeVm(com.selvivex.ui.article.diashow.detail.DiashowMvvm.ViewModel Vm, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // showDescriptionOverlay
        else if (fieldId == BR.showDescriptionOverlay) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // description
        else if (fieldId == BR.description) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // hasDescriptionText
        else if (fieldId == BR.hasDescriptionText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // source
        else if (fieldId == BR.source) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change flagged while the views are
            // being updated therefore leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when vm is null: null texts and false for every boolean.
        java.lang.String vmSource = null;
        boolean vmSourceIsEmpty = false;
        boolean vmSourceNotEmpty = false;
        java.lang.String vmTitle = null;
        boolean vmHasDescriptionText = false;
        boolean vmShowDescriptionOverlay = false;
        android.text.Spanned vmDescription = null;
        com.selvivex.ui.article.diashow.detail.DiashowMvvm.ViewModel vm = mVm;

        // 0x7f covers flags 0 to 6. With none set, nothing is read, and since every later mask is
        // a subset of it, nothing is written either.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is flags 0, 5 and 6 (vm, source, invalidate). Example: a source change sets
            // 0x20. Since 0x20 & 0x61 = 0x20, the source is re-read, while 0x20 & 0x43 = 0 leaves
            // the title alone.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (vm != null) {
                        // read vm.source
                        vmSource = vm.getSource();
                    }


                    if (vmSource != null) {
                        // read vm.source.isEmpty()
                        vmSourceIsEmpty = vmSource.isEmpty();
                    }
                    // If vm or its source is null, vmSourceIsEmpty keeps its false default, so
                    // vmSourceNotEmpty comes out true.
                    vmSourceNotEmpty = !vmSourceIsEmpty;
            }
            // 0x43 is flags 0, 1 and 6: vm, title and invalidate.
            if ((dirtyFlags & 0x43L) != 0) {
                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
            }
            // 0x51 is flags 0, 4 and 6: vm, hasDescriptionText and invalidate.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (vm != null) {
                        // read vm.hasDescriptionText
                        vmHasDescriptionText = vm.getHasDescriptionText();
                    }
            }
            // 0x45 is flags 0, 2 and 6: vm, showDescriptionOverlay and invalidate.
            if ((dirtyFlags & 0x45L) != 0) {
                    if (vm != null) {
                        // read vm.showDescriptionOverlay
                        vmShowDescriptionOverlay = vm.getShowDescriptionOverlay();
                    }
            }
            // 0x49 is flags 0, 3 and 6: vm, description and invalidate.
            if ((dirtyFlags & 0x49L) != 0) {
                    if (vm != null) {
                        // read vm.description
                        vmDescription = vm.getDescription();
                    }
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // One flag drives both the blur overlay and the text container.
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.blurredDescriptionOverlayView, vmShowDescriptionOverlay);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.imgTexts, vmShowDescriptionOverlay);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgDesc, vmDescription);
        }
        // The description's visibility comes from hasDescriptionText, separately from its text,
        // which uses mask 0x49.
        if ((dirtyFlags & 0x51L) != 0) {

            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.imgDesc, vmHasDescriptionText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgSrc, vmSource);
            // This uses the same mask as the read above, so the source's text and visibility
            // always change together.
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.imgSrc, vmSourceNotEmpty);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmTitle);
        }
    }
    /**
     * All bits are set at first. The constructor's invalidateAll then replaces them with 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm.showDescriptionOverlay
        flag 3 (0x8L): vm.description
        flag 4 (0x10L): vm.hasDescriptionText
        flag 5 (0x20L): vm.source
        flag 6 (0x40L): null
    flag mapping end*/
}
