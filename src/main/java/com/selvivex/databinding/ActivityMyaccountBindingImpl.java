/*
 * Keeps the account screen's views in step with a MyAccountMvvm.ViewModel. setVm registers the
 * model in observable slot 0, stores it and sets dirty bit 0x1, and invalidateAll sets bit 0x2;
 * either one schedules a rebind. executeBindings takes and clears the dirty bits under the
 * object's lock. If either bit was set, it reads every value from the model at once and pushes
 * texts, click listeners and visibility flags into the views. The two nested listener classes are
 * reused across rebinds and forward clicks to whichever model they were last given.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;

import androidx.databinding.DataBindingComponent;

public class ActivityMyaccountBindingImpl extends ActivityMyaccountBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts the two views that have no binding expressions into fixed slots 12 and 13 of the
     * 14-element array built by mapBindings; slots 0 to 11 hold the root and the bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.mein_abo_text, 13);
    }
    // views
    public final android.widget.LinearLayout mboundView1;
    public final com.selvivex.util.views.CustomFontTextView mboundView10;
    public final android.widget.LinearLayout mboundView11;
    public final com.selvivex.util.views.CustomFontTextView mboundView2;
    public final com.selvivex.util.views.CustomFontTextView mboundView3;
    public final com.selvivex.util.views.CustomFontTextView mboundView4;
    public final com.selvivex.util.views.CustomFontTextView mboundView5;
    public final com.selvivex.util.views.CustomFontTextView mboundView6;
    public final android.widget.LinearLayout mboundView7;
    public final com.selvivex.util.views.CustomFontTextView mboundView8;
    public final android.widget.LinearLayout mboundView9;
    // variable values
    public OnClickListenerImpl1 mVmOnAboClickAndroidViewViewOnClickListener;
    /**
     * Both listeners are created on the first bind with a non-null model and afterwards only
     * re-pointed through setValue, so a rebind does not allocate new ones.
     */
    public OnClickListenerImpl mVmOnEditAddressClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityMyaccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityMyaccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observable slot, id 0, which setVm uses for the view
        // model.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.selvivex.util.views.CustomFontTextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.selvivex.util.views.CustomFontTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.selvivex.util.views.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.selvivex.util.views.CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.selvivex.util.views.CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.selvivex.util.views.CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.selvivex.util.views.CustomFontTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.selvivex.util.views.CustomFontTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Invalidating here guarantees a first executeBindings even if setVm is never called; with
        // no model, the texts and listeners get null and both visibility flags get false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the bits instead of ORing them. Bit 0x2 alone still
                // rebinds everything, because executeBindings checks the mask 0x3, which covers
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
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
            setVm((com.selvivex.ui.myaccount.MyAccountMvvm.ViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable is not part of
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.selvivex.ui.myaccount.MyAccountMvvm.ViewModel Vm) {
        // Moves observable slot 0 from the previous model to the new one, so callbacks from the
        // old model no longer reach onFieldChange; passing null just unregisters.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // The OR keeps bits that are already pending, such as 0x2 from construction, so both
            // are handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.selvivex.ui.myaccount.MyAccountMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.myaccount.MyAccountMvvm.ViewModel Vm, int fieldId) {
        // Field id 0 is the whole-object notification. A specific property id returns false and
        // sets no bit, so only a full change of the model marks the views dirty.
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
            // The snapshot and the reset both happen under the lock, so bits set by another thread
            // while the views are updated survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int aboText = 0;
        // mVm is read once into a local, so every value below comes from the same model even if
        // setVm runs in the meantime.
        com.selvivex.ui.myaccount.MyAccountMvvm.ViewModel vm = mVm;
        java.lang.String vmForename = null;
        java.lang.String vmBirthdate = null;
        boolean phoneVisible = false;
        java.lang.String vmPhone = null;
        boolean vmBirthdateVisible = false;
        OnClickListenerImpl1 vmAndroidViewViewOnClickListener = null;
        OnClickListenerImpl vmAndroidViewViewOnClickListener1 = null;
        java.lang.String vmSurname = null;
        java.lang.String vmEmail = null;
        java.lang.String vmUsername = null;

        // Mask 0x3 covers both the model bit and the full-rebind bit. When vm is null, every local
        // keeps its default.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.forename
                    vmForename = vm.getForename();
                    // read vm.phone
                    vmPhone = vm.getPhone();
                    // read vm.abotext
                    aboText = vm.getAbotext();
                    // read vm.surname
                    vmSurname = vm.getSurname();
                    // read vm::onEditAddressClick
                    vmAndroidViewViewOnClickListener1 = (((mVmOnEditAddressClickAndroidViewViewOnClickListener == null) ? (mVmOnEditAddressClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnEditAddressClickAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.birthdate
                    vmBirthdate = vm.getBirthdate();
                    // read vm.username
                    vmUsername = vm.getUsername();
                    // read vm.isPhoneVisible()
                    phoneVisible = vm.isPhoneVisible();
                    // read vm.email
                    vmEmail = vm.getEmail();
                    // read vm.isBirthdateVisible()
                    vmBirthdateVisible = vm.isBirthdateVisible();
                    // read vm::onAboClick
                    vmAndroidViewViewOnClickListener = (((mVmOnAboClickAndroidViewViewOnClickListener == null) ? (mVmOnAboClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnAboClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // Everything is applied as one group whenever either bit is set, since this class keeps no
        // per-property bits.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(vmAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmBirthdate);
            this.mboundView11.setOnClickListener(vmAndroidViewViewOnClickListener1);
            // aboText is an int, so TextView.setText treats it as a string resource id, not as
            // literal text.
            this.mboundView2.setText(aboText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmForename);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmSurname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmEmail);
            // The phone and birthdate rows are the LinearLayouts in slots 7 and 9 and get only the
            // visibility flags, while their texts go to views 8 and 10.
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView7, phoneVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmPhone);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView9, vmBirthdateVisible);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.selvivex.ui.myaccount.MyAccountMvvm.ViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // onClick dereferences value directly; executeBindings hands this listener to a view
            // only through setValue with a non-null model.
            value.onEditAddressClick(arg0);
        }

        public OnClickListenerImpl setValue(com.selvivex.ui.myaccount.MyAccountMvvm.ViewModel value) {
            this.value = value;
            // A null model yields null, so the view receives no listener rather than one whose
            // click would hit a null value.
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.selvivex.ui.myaccount.MyAccountMvvm.ViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as OnClickListenerImpl, but it forwards to onAboClick and is set on the
            // row in mboundView1.
            value.onAboClick(arg0);
        }

        public OnClickListenerImpl1 setValue(com.selvivex.ui.myaccount.MyAccountMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
