/*
 * Binds a horoscope section: a CustomFontTextView shows the model's interest in the model's color,
 * and a horizontal RecyclerView gets the model's adapter. Only replacement of the whole model is
 * tracked. setVm registers the model in slot 0 and sets flag 0, and onChangeVm reacts only to
 * field id 0. executeBindings reads all three getters and applies them together whenever flag 0 or
 * flag 1 is set. With a null model, the text and adapter are set to null and the color to 0.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class SectionHoroscopeBindingImpl extends SectionHoroscopeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because none of the three views is looked up by id alone; mapBindings finds them as
     * bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    // long that holds dirty flags of values read
    public long mDirtyFlags = -1;

    public SectionHoroscopeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: the root LinearLayout at 0, the text view at 1 and the RecyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SectionHoroscopeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text view and the RecyclerView are passed in the superclass constructor's parameter
        // order and stored there as customFontTextView and recyclerviewHorizontal.
        super(bindingComponent, root, 1
            , (com.selvivex.util.views.CustomFontTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        // Clears the tags mapBindings used to locate each bound view.
        this.customFontTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerviewHorizontal.setTag(null);
        setRootTag(root);
        // Sets flag 1, so the first pass applies text, color and adapter, even if they are null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setVm((com.selvivex.ui.sections.horoscope.HoroscopeSectionMvvm.ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selvivex.ui.sections.horoscope.HoroscopeSectionMvvm.ViewModel vm) {
        // Slot 0 now observes this model, so whole-model notifications reach onChangeVm.
        updateRegistration(0, vm);
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is flag 1, which matches the 0x3 mask and forces a full rebind.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot; other localFieldIds return false.
                return onChangeVm((com.selvivex.ui.sections.horoscope.HoroscopeSectionMvvm.ViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(com.selvivex.ui.sections.horoscope.HoroscopeSectionMvvm.ViewModel VmObj, int fieldId) {
        // field id 0 stands for a change of the whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any property-specific id returns false, so a notification for a single field does not
        // rebind this section.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change arriving mid-pass sets new bits and schedules
            // another pass.
            mDirtyFlags = 0;
        }
        int vmColor = 0;
        java.lang.String vmInterest = null;
        com.selvivex.ui.sections.horoscope.HoroscopeSectionMvvm.ViewModel vm = mVm;
        com.selvivex.ui.sections.horoscope.HoroscopeAdapter vmAdapter = null;

        boolean vmFieldsNotNull = false;
        // vm.color
        int vmColor1 = 0;
        // vm.interest
        java.lang.String vmInterest1 = null;

        // The non-short-circuit & evaluates both sides. For example, flags 0x1 with a non-null vm
        // gives true, and all three getters are read.
        vmFieldsNotNull = ((dirtyFlags & 0x3L) != 0) & (vm != null);


        if (vmFieldsNotNull) {


                if (vm != null) {
                    // read vm.color
                    vmColor1 = vm.getColor();
                    // read vm.interest
                    vmInterest1 = vm.getInterest();
                }
            // When vmFieldsNotNull is false, these keep 0 and null.
            vmColor = vmColor1;
            vmInterest = vmInterest1;
            // The adapter is read under the same condition as the two values above.
            if (vm != null) {
                // read vm.adapter
                vmAdapter = vm.getAdapter();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            com.selvivex.util.BindingAdapters.setCustomText(this.customFontTextView, vmInterest);
            com.selvivex.util.BindingAdapters.setTextColor(this.customFontTextView, vmColor);
            // A null vm gives setAdapter(null), which removes any adapter the RecyclerView had.
            this.recyclerviewHorizontal.setAdapter(vmAdapter);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
