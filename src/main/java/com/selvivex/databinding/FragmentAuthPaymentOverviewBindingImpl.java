/*
 * Two-way binding for the login screen. Observed slot 1 holds the view model and slot 0 holds its
 * LoginState, which executeBindings registers on every pass. Text watchers write user edits back
 * through setUsername and setPassword. State and view model notifications set bits in mDirtyFlags,
 * and executeBindings refreshes only the matching texts, error messages and click listeners. Bit
 * 0x1 marks a whole-state change, 0x2 the view model, 0x4 userNameError, 0x8 username, 0x10
 * passwordError, 0x20 password and 0x40 invalidate-all. Three reusable Runnables forward clicks to
 * the view model.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAuthPaymentOverviewBindingImpl extends FragmentAuthPaymentOverviewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null, so mapBindings gets no include or id-only lookups. All eleven
        // array entries are filled from the layout itself.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final com.selvivex.util.views.CustomFontTextView mboundView2;
    @NonNull
    public final com.selvivex.util.views.CustomFontButton mboundView3;
    @NonNull
    public final com.selvivex.util.views.CustomFontTextView mboundView4;
    @NonNull
    public final com.selvivex.util.views.CustomFontButton mboundView9;
    // variables
    @Nullable
    public RunnableImpl mVmOnForgotPasswordClickJavaLangRunnable;
    @Nullable
    public RunnableImpl1 mVmOnLoginClickJavaLangRunnable;
    @Nullable
    public RunnableImpl2 mVmOnMonthlyTestClickJavaLangRunnable;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.state.password
            //         is vm.state.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // vm.state
            com.selvivex.ui.authorization.overview.LoginState vmState = null;
            // vm
            com.selvivex.ui.authorization.overview.AuthWelcomeMvvm.ViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            vmJavaLangObjectNull = (vm) != (null);
            // mVm is copied into a local once, so the null check and the getState call see the
            // same object.
            if (vmJavaLangObjectNull) {
                vmState = vm.getState();
                // vm.state != null
                if ((vmState) != (null)) {
                    vmState.setPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The username counterpart of the password listener. It stores edits through setUsername and
     * drops them when the view model or state is null.
     */
    public androidx.databinding.InverseBindingListener usernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.state.username
            //         is vm.state.setUsername((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(username);
            // localize variables for thread safety
            // vm.state
            com.selvivex.ui.authorization.overview.LoginState vmState = null;
            // vm
            com.selvivex.ui.authorization.overview.AuthWelcomeMvvm.ViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmState = vm.getState();
                // vm.state != null
                if ((vmState) != (null)) {
                    vmState.setUsername(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentAuthPaymentOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 to 10 that the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentAuthPaymentOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for LoginState and 1 for the view model. Index 0 is the
        // coordinator, 10 forgotPassword, 8 password, 7 tilPassword, 5 tilUserName and 6 username.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.selvivex.util.views.CustomFontTextView) bindings[10]
            , (com.selvivex.util.views.CustomFontEditText) bindings[8]
            , (com.selvivex.util.views.CustomFontTextInputLayout) bindings[7]
            , (com.selvivex.util.views.CustomFontTextInputLayout) bindings[5]
            , (com.selvivex.util.views.CustomFontEditText) bindings[6]
            );
        this.coordinatorLayout.setTag(null);
        this.forgotPassword.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.selvivex.util.views.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.selvivex.util.views.CustomFontButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.selvivex.util.views.CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (com.selvivex.util.views.CustomFontButton) bindings[9];
        this.mboundView9.setTag(null);
        this.password.setTag(null);
        this.tilPassword.setTag(null);
        this.tilUserName.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which also installs the two text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is inside every mask in executeBindings and is the only bit for the
                // text-watcher step, so watchers are attached only on an invalidate-all pass.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of vm
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.authorization.overview.AuthWelcomeMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.selvivex.ui.authorization.overview.AuthWelcomeMvvm.ViewModel Vm) {
        // The view model takes slot 1. Slot 0 is reserved for its state, which executeBindings
        // registers.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in masks 0x63, 0x53, 0x4b, 0x47 and 0x42, so a new view model refreshes
            // every text, error and listener but does not reinstall the watchers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the LoginState object registered in executeBindings, not the
                // view model.
                return onChangeVmState((com.selvivex.ui.authorization.overview.LoginState) object, fieldId);
            case 1 :
                return onChangeVm((com.selvivex.ui.authorization.overview.AuthWelcomeMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(com.selvivex.ui.authorization.overview.LoginState vmState, int fieldId) {
        // fieldId 0 sets 0x1. That bit is in the four state masks but not in 0x42, so the
        // headline, login text and listeners are left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.userNameError) {
            // user name error changed
            synchronized(this) {
                    // Only mask 0x47 holds 0x4, so only the username error is re-read.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.username) {
            // username changed
            synchronized(this) {
                    // Only mask 0x4b holds 0x8, so only the username field text is re-set.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.passwordError) {
            // password error changed
            synchronized(this) {
                    // Only mask 0x53 holds 0x10, so only the password error is re-read.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.password) {
            // password changed
            synchronized(this) {
                    // Only mask 0x63 holds 0x20, so only the password field text is re-set.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.authorization.overview.AuthWelcomeMvvm.ViewModel Vm, int fieldId) {
        // Only fieldId 0 counts here. Any single view model property notification returns false,
        // so the headline and login text refresh only through bits 0x2 or 0x40.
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
            // The mask is taken and cleared atomically, so bits set while views update survive
            // until the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String vmLoginText = null;
        java.lang.String vmStatePassword = null;
        com.selvivex.ui.authorization.overview.LoginState vmState = null;
        java.lang.String vmStateUserNameError = null;
        RunnableImpl vmOnForgotPasswordClickJavaLangRunnable = null;
        RunnableImpl1 vmOnLoginClickJavaLangRunnable = null;
        java.lang.String vmStateUsername = null;
        java.lang.String vmHeadlineText = null;
        RunnableImpl2 vmOnMonthlyTestClickJavaLangRunnable = null;
        com.selvivex.ui.authorization.overview.AuthWelcomeMvvm.ViewModel vm = mVm;
        java.lang.String vmStatePasswordError = null;

        if ((dirtyFlags & 0x7fL) != 0) {


                // read vm.state
                vmState = ((vm != null) ? vm.getState() : null);
                updateRegistration(0, vmState);


                // For example, when a username edit makes the state notify BR.username, the mask
                // is 0x8. That passes 0x7f and, among the field masks, only 0x4b, so only
                // getUsername runs and only the username text is set.
                if ((dirtyFlags & 0x63L) != 0) {
                        if (vmState != null) {
                            // read vm.state.password
                            vmStatePassword = vmState.getPassword();
                        }
                }

                if ((dirtyFlags & 0x53L) != 0) {
                        if (vmState != null) {
                            // read vm.state.passwordError
                            vmStatePasswordError = vmState.getPasswordError();
                        }
                }

                if ((dirtyFlags & 0x4bL) != 0) {
                        if (vmState != null) {
                            // read vm.state.username
                            vmStateUsername = vmState.getUsername();
                        }
                }

                if ((dirtyFlags & 0x47L) != 0) {
                        if (vmState != null) {
                            // read vm.state.userNameError
                            vmStateUserNameError = vmState.getUserNameError();
                        }
                }

                // 0x42 covers only view-model replacement and invalidate-all, because these values
                // are not observed individually.
                if ((dirtyFlags & 0x42L) != 0) {



                        // Each cached Runnable is created once and re-pointed at the current view
                        // model on later passes.
                        if (vm != null) {
                            // read vm.loginText
                            vmLoginText = vm.getLoginText();
                            // read vm::onForgotPasswordClick
                            vmOnForgotPasswordClickJavaLangRunnable = (((mVmOnForgotPasswordClickJavaLangRunnable == null) ? (mVmOnForgotPasswordClickJavaLangRunnable = new RunnableImpl()) : mVmOnForgotPasswordClickJavaLangRunnable).setValue(vm));
                            // read vm::onLoginClick
                            vmOnLoginClickJavaLangRunnable = (((mVmOnLoginClickJavaLangRunnable == null) ? (mVmOnLoginClickJavaLangRunnable = new RunnableImpl1()) : mVmOnLoginClickJavaLangRunnable).setValue(vm));
                            // read vm::onMonthlyTestClick
                            vmOnMonthlyTestClickJavaLangRunnable = (((mVmOnMonthlyTestClickJavaLangRunnable == null) ? (mVmOnMonthlyTestClickJavaLangRunnable = new RunnableImpl2()) : mVmOnMonthlyTestClickJavaLangRunnable).setValue(vm));
                            // read vm.headlineText
                            vmHeadlineText = vm.getHeadlineText();
                        }
                }
        }
        // When vm is null, the null texts and null listeners are still passed on, so these views
        // are reset.
        if ((dirtyFlags & 0x42L) != 0) {

            com.selvivex.util.BindingAdapters.setOnClickListener(this.forgotPassword, vmOnForgotPasswordClickJavaLangRunnable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmHeadlineText);
            com.selvivex.util.BindingAdapters.setOnClickListener(this.mboundView3, vmOnMonthlyTestClickJavaLangRunnable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmLoginText);
            com.selvivex.util.BindingAdapters.setOnClickListener(this.mboundView9, vmOnLoginClickJavaLangRunnable);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, vmStatePassword);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener argument makes a text change call passwordandroidTextAttrChanged, which
            // closes the two-way loop. The other three callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.username, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x53L) != 0) {

            // The error strings go to the text input layouts through
            // BindingAdapters.setErrorMessage, not to the edit fields themselves.
            com.selvivex.util.BindingAdapters.setErrorMessage(this.tilPassword, vmStatePasswordError);
        }
        if ((dirtyFlags & 0x47L) != 0) {

            com.selvivex.util.BindingAdapters.setErrorMessage(this.tilUserName, vmStateUserNameError);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, vmStateUsername);
        }
    }
    /**
     * setValue returns null for a null view model, giving no listener. run calls
     * onForgotPasswordClick on the last view model set.
     */
    public static class RunnableImpl implements java.lang.Runnable {
        public com.selvivex.ui.authorization.overview.AuthWelcomeMvvm.ViewModel value;
        public RunnableImpl setValue(com.selvivex.ui.authorization.overview.AuthWelcomeMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onForgotPasswordClick();
        }
    }
    /**
     * Same pattern as RunnableImpl, but run calls onLoginClick.
     */
    public static class RunnableImpl1 implements java.lang.Runnable {
        public com.selvivex.ui.authorization.overview.AuthWelcomeMvvm.ViewModel value;
        public RunnableImpl1 setValue(com.selvivex.ui.authorization.overview.AuthWelcomeMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onLoginClick();
        }
    }
    /**
     * Same pattern as RunnableImpl, but run calls onMonthlyTestClick.
     */
    public static class RunnableImpl2 implements java.lang.Runnable {
        public com.selvivex.ui.authorization.overview.AuthWelcomeMvvm.ViewModel value;
        public RunnableImpl2 setValue(com.selvivex.ui.authorization.overview.AuthWelcomeMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onMonthlyTestClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
