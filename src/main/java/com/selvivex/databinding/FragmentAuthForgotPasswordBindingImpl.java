/*
 * Binds a ForgotPasswordMvvm.ViewModel to an email field and a reset button in both directions.
 * The model sits in observable slot 1 and its state object in slot 0, and change callbacks from
 * either set dirty bits that executeBindings consumes. Each pass rereads vm.state, moves slot 0
 * onto whichever state object is current and writes the email into the field. When the model or
 * everything changed, the pass also wires the button to onResetPressed. Typing flows back through
 * the inverse listener, which copies the field text into state.setEmail.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.ui.base.viewmodel.StateMvvmViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class FragmentAuthForgotPasswordBindingImpl extends FragmentAuthForgotPasswordBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so mapBindings fills its three slots, the root and the two bound views,
        // without extra id lookups.
        sViewsWithIds = null;
    }
    // views
    public final com.selvivex.util.views.CustomFontEditText mboundView1;
    public final com.selvivex.util.views.CustomFontButton mboundView2;
    // variable values
    public RunnableImpl mVmOnResetPressedJavaLangRunnable;
    /**
     * Attached to the edit field only on a full rebind (bit 0x8). Each text change writes the
     * field's current text into vm.state through setEmail, and it does nothing while either vm or
     * its state is null.
     */
    public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.state.email
            //         is vm.state.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.selvivex.ui.authorization.forgotpassword.ForgotPasswordMvvm.ViewModel vm = mVm;
            // vm.state != null
            boolean vmStateJavaLangObjectNull = false;
            // vm.state
            com.selvivex.ui.authorization.forgotpassword.ForgotPasswordState vmState = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // The cast requires vm to be a StateMvvmViewModel at run time; otherwise it throws
                // ClassCastException.
                vmState = ((StateMvvmViewModel<?, com.selvivex.ui.authorization.forgotpassword.ForgotPasswordState>) vm).getState();

                vmStateJavaLangObjectNull = (vmState) != (null);
                if (vmStateJavaLangObjectNull) {
                    vmState.setEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The bits are 0x1 for a whole-state change, 0x2 for the model being set, 0x4 for a change to
     * the state's email and 0x8 for a full rebind. The initial -1 keeps bindings pending until
     * invalidateAll sets 0x8.
     */
    public long mDirtyFlags = -1L;

    public FragmentAuthForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentAuthForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 tracks vm.state and 1 tracks vm itself.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (com.selvivex.util.views.CustomFontEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.selvivex.util.views.CustomFontButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that reattaches the text watcher, so it is set only for the
                // first bind and for explicit invalidation.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.vm is the binding id of the "vm" variable
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.authorization.forgotpassword.ForgotPasswordMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.selvivex.ui.authorization.forgotpassword.ForgotPasswordMvvm.ViewModel Vm) {
        // Registering slot 1 lets whole-object notifications from the model reach onChangeVm.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmState((com.selvivex.ui.authorization.forgotpassword.ForgotPasswordState) object, fieldId);
            case 1 :
                return onChangeVm((com.selvivex.ui.authorization.forgotpassword.ForgotPasswordMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(com.selvivex.ui.authorization.forgotpassword.ForgotPasswordState VmState, int fieldId) {
        // Example: when the state fires BR.email, the flags become 0x4. The next pass rewrites the
        // field text but leaves the reset listener and the watcher alone, because 0x4 & 0xa and
        // 0x4 & 0x8 are both zero.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // BR.email is the binding id of the "email" property
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.authorization.forgotpassword.ForgotPasswordMvvm.ViewModel Vm, int fieldId) {
        // Only whole-object notifications from the model count; property ids raised on the model
        // itself return false.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmStateEmail = null;
        com.selvivex.ui.authorization.forgotpassword.ForgotPasswordMvvm.ViewModel vm = mVm;
        com.selvivex.ui.authorization.forgotpassword.ForgotPasswordState vmState = null;
        RunnableImpl vmOnResetPressedJavaLangRunnable = null;

        // Under mask 0xf, any bit leads to rereading the state and the email, since a new model, a
        // new state or an email change can each alter the text.
        if ((dirtyFlags & 0xfL) != 0) {


                if (vm != null) {
                    // read vm.state
                    vmState = ((StateMvvmViewModel<?, com.selvivex.ui.authorization.forgotpassword.ForgotPasswordState>) vm).getState();
                }
            // Re-registering on every pass follows the state object when vm returns a different
            // one, and unregisters when it returns null; slot 0 then feeds onChangeVmState.
            updateRegistration(0, vmState);


                    if (vmState != null) {
                        // read vm.state.email
                        vmStateEmail = vmState.getEmail();
                    }

            // Example: after setVm alone the flags are 0x2, and 0x2 & 0xa is nonzero, so the
            // runnable is re-pointed at the new model; with a null vm it stays null.
            if ((dirtyFlags & 0xaL) != 0 && vm != null) {
                // read vm::onResetPressed
                vmOnResetPressedJavaLangRunnable = (((mVmOnResetPressedJavaLangRunnable == null) ? (mVmOnResetPressedJavaLangRunnable = new RunnableImpl()) : mVmOnResetPressedJavaLangRunnable).setValue(vm));
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmStateEmail);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The before, on and after callbacks are all null, so the inverse listener is the only
            // hook that reacts to edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // When vm is null, BindingAdapters.setOnClickListener receives a null runnable.
            com.selvivex.util.BindingAdapters.setOnClickListener(this.mboundView2, vmOnResetPressedJavaLangRunnable);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable{
        public com.selvivex.ui.authorization.forgotpassword.ForgotPasswordMvvm.ViewModel value;
        @Override
        public void run() {
            // run dereferences value; executeBindings hands this runnable out only after setValue
            // with a non-null model.
            value.onResetPressed();
        }

        public RunnableImpl setValue(com.selvivex.ui.authorization.forgotpassword.ForgotPasswordMvvm.ViewModel value) {
            this.value = value;
            // A null model yields null, so the button gets no runnable rather than one pointing at
            // nothing.
            return value == null ? null : this;
        }
    }
}
