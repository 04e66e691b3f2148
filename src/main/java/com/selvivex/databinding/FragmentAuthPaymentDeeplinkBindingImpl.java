/*
 * Concrete binding that pushes view model values into the deeplink screen's text, button label and
 * button click. A bitmask, mDirtyFlags, records what is stale. setVm and property callbacks
 * arriving through onFieldChange set bits and request a rebind. executeBindings then takes the
 * mask, calls only the getters whose bits are set, and applies the results. Bit 0x1 means a new or
 * wholly changed view model, 0x2 headlineText, 0x4 startButtonText and 0x8 invalidate-all. A
 * reused RunnableImpl turns clicks into calls to the view model's onButtonClick.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;

public class FragmentAuthPaymentDeeplinkBindingImpl extends FragmentAuthPaymentDeeplinkBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image is found by view id and stored at index 3 of the four-entry bindings array
        // that mapBindings fills. The constructor reads indices 0 to 3.
        sViewsWithIds.put(R.id.image, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    public RunnableImpl mVmOnButtonClickJavaLangRunnable;

    public FragmentAuthPaymentDeeplinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentAuthPaymentDeeplinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, holds the view model. Index 2 is the button, 3 the image and
        // 1 the text.
        super(bindingComponent, root, 1
            , (com.selvivex.util.views.CustomFontButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.selvivex.util.views.CustomFontTextView) bindings[1]
            );
        // Binding tags on the bound views are cleared once mapping is done. The root then gets the
        // binding's own tag through setRootTag.
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Marks everything stale, so the first executeBindings fills every bound view even before
        // setVm is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0xd, 0xb, 0x9) contains 0x8, so this one
                // bit forces all three view updates.
                mDirtyFlags = 0x8L;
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

    /**
     * Any id other than BR.vm returns false, which tells the caller the variable does not belong
     * to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of vm
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.authorization.deeplink.AuthDeeplinkMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.selvivex.ui.authorization.deeplink.AuthDeeplinkMvvm.ViewModel Vm) {
        // Observes the new view model in slot 0, so its property notifications reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in all three masks, so a new view model refreshes the click listener and
            // both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.selvivex.ui.authorization.deeplink.AuthDeeplinkMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.authorization.deeplink.AuthDeeplinkMvvm.ViewModel Vm, int fieldId) {
        // A fieldId of 0 is handled like replacing the view model. Bit 0x1 re-reads every getter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.headlineText) {
            // headline text changed
            synchronized(this) {
                    // Bit 0x2 appears only in mask 0xb, so just the headline is re-read and set.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.startButtonText) {
            // start button text changed
            synchronized(this) {
                    // Bit 0x4 appears only in mask 0xd, so just the button label is re-read and
                    // set.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids are ignored and return false, so they cause no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock. A change that arrives while views are
            // being updated sets a fresh bit for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmStartButtonText = null;
        com.selvivex.ui.authorization.deeplink.AuthDeeplinkMvvm.ViewModel vm = mVm;
        android.text.Spannable vmHeadlineText = null;
        RunnableImpl vmOnButtonClickJavaLangRunnable = null;

        // For example, if only 0x1 is set, then 0x1&0xd, 0x1&0xb and 0x1&0x9 are all nonzero, so
        // all three values are read. If only 0x2 is set, only 0x2&0xb passes.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                        if (vm != null) {
                            // read vm.startButtonText
                            vmStartButtonText = vm.getStartButtonText();
                        }
                }

                if ((dirtyFlags & 0xbL) != 0) {
                        if (vm != null) {
                            // read vm.headlineText
                            vmHeadlineText = vm.getHeadlineText();
                        }
                }

                // The cached RunnableImpl is reused across passes and re-pointed at the current
                // view model instead of being rebuilt.
                if ((dirtyFlags & 0x9L) != 0) {
                        if (vm != null) {
                            // read vm::onButtonClick
                            vmOnButtonClickJavaLangRunnable = (((mVmOnButtonClickJavaLangRunnable == null) ? (mVmOnButtonClickJavaLangRunnable = new RunnableImpl()) : mVmOnButtonClickJavaLangRunnable).setValue(vm));
                        }
                }
        }
        // When vm is null, the listener and both texts stay null and are still passed on, so the
        // views are reset rather than keeping old values.
        if ((dirtyFlags & 0x9L) != 0) {

            com.selvivex.util.BindingAdapters.setOnClickListener(this.button, vmOnButtonClickJavaLangRunnable);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, vmStartButtonText);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, vmHeadlineText);
        }
    }
    /**
     * setValue returns null for a null view model, so no listener is produced for it. run calls
     * onButtonClick on whichever view model was set last.
     */
    public static class RunnableImpl implements java.lang.Runnable {
        public com.selvivex.ui.authorization.deeplink.AuthDeeplinkMvvm.ViewModel value;
        public RunnableImpl setValue(com.selvivex.ui.authorization.deeplink.AuthDeeplinkMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onButtonClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
