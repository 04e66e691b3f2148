/*
 * Keeps the add-username dialog layout in sync with an AddUsernameDialogMvvm.ViewModel. setVm, or
 * a property change reported by the view model, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the instance lock and writes only the
 * affected values into the views. Typing flows the other way through an inverse listener that
 * passes the edit field's text to vm.setUsername. The apply button's click goes through a cached
 * RunnableImpl that calls the view model's onApplyUsernameClick.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.ui.comment.AddUsernameDialogMvvm;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class FragmentAddUsernameBindingImpl extends FragmentAddUsernameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first bind that has a non-null view model, then reused on later passes and
     * only re-pointed at the current view model by setValue.
     */
    public RunnableImpl mVmOnApplyUsernameClickJavaLangRunnable;

    static {
        // These views are found by id rather than by binding tag. Each value is the view's slot in
        // the array built by mapBindings, after slots 0–4 for the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_message, 6);
        sViewsWithIds.put(R.id.til_username, 7);
    }

    /**
     * Sends user edits back to the view model. On each text change it reads the edit field's text
     * and passes it to vm.setUsername, and does nothing while no view model is set.
     */
    public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.username
            String vmUsernameGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // vm is null?
            AddUsernameDialogMvvm.ViewModel vm = mVm;

            if ((vm) != null) {
                vm.setUsername(vmUsernameGet);
            }

        }
    };
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView2;
    @NonNull
    public final android.view.View mboundView3;
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator mboundView4;

    public FragmentAddUsernameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indices 0–4 hold the tagged views and 5–7 hold the id-mapped views listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentAddUsernameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field (index 0) is observed, the view model. The id-mapped input layout and
        // two text views are handed to the base class.
        super(bindingComponent, root, 1
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags only served to locate views in mapBindings, so each one is cleared once the
        // view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8, the full-rebind flag. It is part of every mask in
                // executeBindings, and it is the only bit that reinstalls the text watcher.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is recognised; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.comment.AddUsernameDialogMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selvivex.ui.comment.AddUsernameDialogMvvm.ViewModel Vm) {
        // Moves the property observer from the previous view model to the new one under local
        // field 0, so later property changes reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0 marks the view model itself as changed, which selects every value read in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model registered in setVm.
                return onChangeVm((com.selvivex.ui.comment.AddUsernameDialogMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.comment.AddUsernameDialogMvvm.ViewModel Vm, int fieldId) {
        // Field id 0 is reported when all properties changed, so it is treated like a new view
        // model. Unknown field ids return false and schedule no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.username) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showIndicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated then sets fresh bits and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUsernameGet = null;
        boolean vmShowIndicatorGet = false;
        java.lang.Runnable vmOnApplyUsernameClickJavaLangRunnable = null;
        com.selvivex.ui.comment.AddUsernameDialogMvvm.ViewModel vm = mVm;
        boolean vmShowIndicatorGetVmShow = false;

        // Each mask combines the view model bit 0x1 and the full-rebind bit 0x8 with at most one
        // property bit: 0xb adds username, 0xd adds showIndicator, and 0x9 adds neither. For
        // example, dirtyFlags 0x2 after a username change matches only 0xb, so only the edit
        // field's text is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (vm != null) {
                        // read vm.username
                        vmUsernameGet = vm.getUsername();
                    }
            }
            // With no view model, vmShowIndicatorGet stays false, so the button is enabled and
            // both indicator views receive false.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.showIndicator
                        vmShowIndicatorGet = vm.getShowIndicator();
                    }
                    // read !vm.showIndicator
                    vmShowIndicatorGetVmShow = !vmShowIndicatorGet;
            }
            // With no view model the runnable stays null, and null is passed as the button's click
            // handler.
            if ((dirtyFlags & 0x9L) != 0) {

                if (vm != null) {
                    // read vm::onApplyUsernameClick
                    vmOnApplyUsernameClickJavaLangRunnable = (((mVmOnApplyUsernameClickJavaLangRunnable == null) ? (mVmOnApplyUsernameClickJavaLangRunnable = new RunnableImpl()) : mVmOnApplyUsernameClickJavaLangRunnable).setValue(vm));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmUsernameGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The text watcher is installed only on a full rebind (bit 0x8); later passes keep the
            // same listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The button is enabled only while the indicator is off. showIndicator true gives
            // setEnabled(false) and passes true to both indicator views.
            this.mboundView2.setEnabled(vmShowIndicatorGetVmShow);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView3, vmShowIndicatorGet);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView4, vmShowIndicatorGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.selvivex.util.BindingAdapters.setOnClickListener(this.mboundView2, vmOnApplyUsernameClickJavaLangRunnable);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        /**
         * Holds the view model whose onApplyUsernameClick runs when the button is clicked.
         */
        public com.selvivex.ui.comment.AddUsernameDialogMvvm.ViewModel value;
        @Override
        public void run() {
            value.onApplyUsernameClick();
        }

        public RunnableImpl setValue(com.selvivex.ui.comment.AddUsernameDialogMvvm.ViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the result can be passed straight on as no
            // listener.
            return value == null ? null : this;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.username
        flag 2 (0x4L): vm.showIndicator
        flag 3 (0x8L): null
    flag mapping end*/
}
