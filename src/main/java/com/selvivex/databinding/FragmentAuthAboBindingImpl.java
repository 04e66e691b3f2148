/*
 * Connects the views of layout fragment_auth_abo to an AboMvvm.ViewModel held in mVm. A new vm
 * from setVm sets dirty bit 0x1, a vm.buying change reported through onFieldChange sets 0x2, and
 * invalidateAll sets 0x4; each one leads to a rebind. executeBindings then takes the bits, reads
 * vm once and writes only the views whose mask matches. The progress bar and scroll view follow
 * buying, while the text view and button follow vm as a whole, and the button's click handler is
 * one cached RunnableImpl that is pointed at the current vm.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;

import androidx.databinding.DataBindingComponent;

public class FragmentAuthAboBindingImpl extends FragmentAuthAboBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each entry gives a view that has an id but no expression its slot in the bindings array;
        // slots 5 to 9 feed the parent-class fields, while slots 0 to 4 are the bound views read
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topPanel, 5);
        sViewsWithIds.put(R.id.iv_tile1, 6);
        sViewsWithIds.put(R.id.iv_tile2, 7);
        sViewsWithIds.put(R.id.iv_tile3, 8);
        sViewsWithIds.put(R.id.iv_tile4, 9);
    }
    // views
    public final android.widget.ProgressBar mboundView1;
    public final android.widget.ScrollView mboundView2;
    public final com.selvivex.util.views.CustomFontClickableTextView mboundView3;
    public final com.selvivex.util.views.CustomFontButton mboundView4;
    // cached click handler for vm::onBuyAboClick
    public RunnableImpl mVmOnBuyAboClickJavaLangRunnable;

    public FragmentAuthAboBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the array size, one more than the highest slot (9) used by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentAuthAboBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; only vm, as local field 0, is registered.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the tag that marked this view for binding; the same is done for each bound view
        // below.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.selvivex.util.views.CustomFontClickableTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.selvivex.util.views.CustomFontButton) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x4, so the first pass fills every
        // view even if setVm is never called.
        invalidateAll();
    }

    /**
     * 0x4 lies inside both masks 0x7 and 0x5, so the next pass refreshes visibility, text and
     * click handler alike.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setVm, field change or invalidateAll until executeBindings takes and
     * zeroes the flags.
     */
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
        // Only variable id BR.vm is accepted. Any other id changes nothing and returns false.
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.authorization.abo.AboMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the vm as local field 0 so its change notifications reach onFieldChange, stores
     * it, and sets 0x1, which passes both masks, so a new or null vm refreshes every bound view.
     */
    @Override
    public void setVm(com.selvivex.ui.authorization.abo.AboMvvm.ViewModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * There is only local field 0, so any other id marks nothing and returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.selvivex.ui.authorization.abo.AboMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 marks the whole vm (0x1). Field BR.buying marks only vm.buying (0x2), which passes mask 0x7
     * but not 0x5, so only visibility is refreshed. Other ids return false.
     */
    private boolean onChangeVm(com.selvivex.ui.authorization.abo.AboMvvm.ViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.buying) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a change that lands while views are being
            // written sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once, so one pass works with a single object even if setVm runs meanwhile.
        com.selvivex.ui.authorization.abo.AboMvvm.ViewModel vm = mVm;
        boolean vmBuying = false;
        android.text.Spannable vmAboInfoText = null;
        RunnableImpl vmOnBuyAboClick = null;
        boolean vmNotBuying = false;

        // With no vm, vmBuying stays false and vmNotBuying becomes true.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.buying
                vmBuying = vm.isBuying();
            }
            // read !vm.buying
            vmNotBuying = !vmBuying;
        }
        // With a null vm, the text and the click handler both stay null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (vm != null) {
                // read vm.aboInfoText
                vmAboInfoText = vm.getAboInfoText();
                // read vm::onBuyAboClick
                vmOnBuyAboClick = (((mVmOnBuyAboClickJavaLangRunnable == null) ? (mVmOnBuyAboClickJavaLangRunnable = new RunnableImpl()) : mVmOnBuyAboClickJavaLangRunnable).setValue(vm));
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: buying true gives true to the progress bar and false to the scroll view; a
            // null vm gives the reverse.
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView1, vmBuying);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView2, vmNotBuying);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null vm writes null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmAboInfoText);
            // When vm is null, vmOnBuyAboClick is null, so the button receives no runnable.
            com.selvivex.util.BindingAdapters.setOnClickListener(this.mboundView4, vmOnBuyAboClick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.buying
        flag 2 (0x4L): null
    flag mapping end*/
    public static class RunnableImpl implements Runnable {
        /**
         * Set by setValue before the runnable is handed out; run calls onBuyAboClick on it.
         */
        public com.selvivex.ui.authorization.abo.AboMvvm.ViewModel value;

        @Override
        public void run() {
            value.onBuyAboClick();
        }

        /**
         * Points the one cached runnable at the given vm and returns it, or returns null for a
         * null vm so no handler is handed out for a missing vm.
         */
        public RunnableImpl setValue(com.selvivex.ui.authorization.abo.AboMvvm.ViewModel value){

            this.value = value;
            return value == null ? null : this;
        }
    }
}
