/*
 * Concrete binding that connects the register-confirmation layout to its view model. The
 * constructor maps five views from the root into slots 0 to 4, then calls invalidateAll to
 * schedule the first pass. Bits in mDirtyFlags record what needs rebinding: 0x1 means the vm
 * changed, set by setVm or by a change callback on the vm, and 0x2 means a full refresh.
 * executeBindings takes and clears those bits under the lock. It then puts vm.getEmail() into
 * mboundView1 and gives mboundView2 a Runnable that calls vm.onNextClick().
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;

import androidx.databinding.DataBindingComponent;

public class FragmentAuthRegisterConfirmationBindingImpl extends FragmentAuthRegisterConfirmationBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two views with ids land in slots 3 and 4 of the bindings array that the constructor
        // reads; slot 0 is the root.
        sViewsWithIds.put(R.id.rc_textView2, 3);
        sViewsWithIds.put(R.id.rc_textView3, 4);
    }
    // views
    public final com.selvivex.util.views.CustomFontTextView mboundView1;
    public final com.selvivex.util.views.CustomFontButton mboundView2;
    /**
     * Created on the first bind with a non-null vm and reused after that; each pass points it at
     * the current vm instead of allocating a new one.
     */
    public RunnableImpl mVmOnNextClickJavaLangRunnable;

    public FragmentAuthRegisterConfirmationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of view slots, indices 0 through 4 of the array read by the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentAuthRegisterConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; only field 0, the vm, is registered in setVm.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.selvivex.util.views.CustomFontTextView) bindings[3]
            , (com.selvivex.util.views.CustomFontTextView) bindings[4]
            );
        // Tags on the mapped views are cleared once they are captured, and setRootTag records this
        // binding on the root view.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (com.selvivex.util.views.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.selvivex.util.views.CustomFontButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones initial value with 0x2. Since executeBindings tests 0x3, the
            // first pass runs even with no vm. For example, with dirtyFlags 0x2 and vm null, both
            // locals stay null, so the text and the click listener are set to null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the 0x2 left by invalidateAll before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.vm is the variable id for vm. It must match the id sent by notifyPropertyChanged in
        // setVm.
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.authorization.register.confirmation.RegisterConfirmationMvvm.ViewModel) variable);
        }
        else {
            // An id this layout does not declare leaves everything unchanged and returns false, so
            // the caller can tell the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.selvivex.ui.authorization.register.confirmation.RegisterConfirmationMvvm.ViewModel Vm) {
        // Moves the observer at local field 0 to the new model, so change events from it reach
        // onFieldChange with localFieldId 0 and the old model's events no longer do.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps any pending 0x2 bit, so a full refresh is not downgraded to a vm-only one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.selvivex.ui.authorization.register.confirmation.RegisterConfirmationMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.authorization.register.confirmation.RegisterConfirmationMvvm.ViewModel Vm, int fieldId) {
        // Only fieldId 0, a change reported for the whole object, marks the vm dirty; other
        // property ids return false and schedule nothing.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a flag set during this
            // pass is not lost; it schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmEmail = null;
        java.lang.Runnable vmOnNextClickJavaLangRunnable = null;
        com.selvivex.ui.authorization.register.confirmation.RegisterConfirmationMvvm.ViewModel vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vm, both vmEmail and the Runnable stay null, so the views below are
                // cleared rather than left stale.
                if (vm != null) {
                    // read vm::email
                    vmEmail = vm.getEmail();
                    // read (vm::onNextClick)::null
                    vmOnNextClickJavaLangRunnable = (((mVmOnNextClickJavaLangRunnable == null) ? (mVmOnNextClickJavaLangRunnable = new RunnableImpl()) : mVmOnNextClickJavaLangRunnable).setValue(vm));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views update together whenever bit 0x1 or 0x2 was set, so the email and the
            // click action always come from the same vm snapshot.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmEmail);
            com.selvivex.util.BindingAdapters.setOnClickListener(this.mboundView2, vmOnNextClickJavaLangRunnable);
        }
    }
    // Listener Stub Implementations

    public static class RunnableImpl implements java.lang.Runnable {
        public com.selvivex.ui.authorization.register.confirmation.RegisterConfirmationMvvm.ViewModel value;

        @Override
        public void run() {
            // Runs only through a listener installed after setValue was given a non-null model,
            // because setValue returns null for a null model.
            value.onNextClick();
        }

        public RunnableImpl setValue(com.selvivex.ui.authorization.register.confirmation.RegisterConfirmationMvvm.ViewModel value) {
            this.value = value;
            // Returning null for a null model makes executeBindings pass null to
            // setOnClickListener instead of a Runnable with nothing to call.
            return value == null ? null : this;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
