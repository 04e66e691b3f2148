/*
 * Keeps the feedback form views and a view model in step in both directions. executeBindings
 * copies vm.state fields into five text fields and the anonymous switch, copies validator errors
 * onto the subject and message layouts, and feeds the negated sendAnonymous flag to the name and
 * email layouts. Observers registered with updateRegistration under local ids 0 (validator), 1
 * (vm) and 2 (state) reach onFieldChange, which only sets bits in mDirtyFlags, and executeBindings
 * later consumes those bits. User edits flow back through six InverseBindingListener fields that
 * write into vm.state.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.util.BindingAdapters;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

/**
 * The view fields live in ActivityFeedbackBinding and are filled by the constructor below; this
 * class adds the dirty-bit bookkeeping, the observers and the two-way listeners.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is found by resource id, at slot 12 of the bindings array; the other
        // slots are filled by mapBindings from the layout's tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
    }
    // listeners
    public InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etEmail's text changes, once setTextWatcher in executeBindings has installed
        // it, and stores the current text in vm.state.email. With no vm or no state the edit is
        // dropped, and nothing is kept to be written later.
        @Override
        public void onChange() {
            // Inverse of vm.state.email
            //         is vm.state.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // vm
            com.selvivex.ui.feedback.activity.FeedbackMvvm.ViewModel vm = mVm;
            // vm.state
            com.selvivex.ui.feedback.activity.FeedbackViewModel.State vmState = null;

            if ((vm) != (null)) {
                vmState = vm.getState();
                if ((vmState) != (null)) {
                    vmState.setEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the email listener, writing etFirstname's text into vm.state.firstName.
     */
    public InverseBindingListener etFirstnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.state.firstName
            //         is vm.state.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFirstname);
            // localize variables for thread safety
            // vm
            com.selvivex.ui.feedback.activity.FeedbackMvvm.ViewModel vm = mVm;
            // vm.state
            com.selvivex.ui.feedback.activity.FeedbackViewModel.State vmState = null;

            if ((vm) != (null)) {
                vmState = vm.getState();
                if ((vmState) != (null)) {
                    vmState.setFirstName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, writing etMessage's text into vm.state.message.
     */
    public InverseBindingListener etMessageandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.state.message
            //         is vm.state.setMessage((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMessage);
            // localize variables for thread safety
            // vm
            com.selvivex.ui.feedback.activity.FeedbackMvvm.ViewModel vm = mVm;
            // vm.state
            com.selvivex.ui.feedback.activity.FeedbackViewModel.State vmState = null;

            if ((vm) != (null)) {
                vmState = vm.getState();
                if ((vmState) != (null)) {
                    vmState.setMessage(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, writing etSubject's text into vm.state.subject.
     */
    public InverseBindingListener etSubjectandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.state.subject
            //         is vm.state.setSubject((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSubject);
            // localize variables for thread safety
            // vm
            com.selvivex.ui.feedback.activity.FeedbackMvvm.ViewModel vm = mVm;
            // vm.state
            com.selvivex.ui.feedback.activity.FeedbackViewModel.State vmState = null;

            if ((vm) != (null)) {
                vmState = vm.getState();
                if ((vmState) != (null)) {
                    vmState.setSubject(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, but etSurname's text goes into vm.state.lastName.
     */
    public InverseBindingListener etSurnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.state.lastName
            //         is vm.state.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSurname);
            // localize variables for thread safety
            // vm
            com.selvivex.ui.feedback.activity.FeedbackMvvm.ViewModel vm = mVm;
            // vm.state
            com.selvivex.ui.feedback.activity.FeedbackViewModel.State vmState = null;

            if ((vm) != (null)) {
                vmState = vm.getState();
                if ((vmState) != (null)) {
                    vmState.setLastName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener switchAnonymandroidCheckedAttrChanged = new InverseBindingListener() {
        // Writes the switch's checked state into vm.state.sendAnonymous. If State then reports the
        // change under BR.sendAnonymous, bit 0x20 re-runs the checked and visibility updates in
        // executeBindings.
        @Override
        public void onChange() {
            // Inverse of vm.state.sendAnonymous
            //         is vm.state.setSendAnonymous((boolean) callbackArg_0)
            boolean callbackArg_0 = switchAnonym.isChecked();
            // localize variables for thread safety
            // vm
            com.selvivex.ui.feedback.activity.FeedbackMvvm.ViewModel vm = mVm;
            // vm.state
            com.selvivex.ui.feedback.activity.FeedbackViewModel.State vmState = null;

            if ((vm) != (null)) {
                vmState = vm.getState();
                if ((vmState) != (null)) {
                    vmState.setSendAnonymous(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;
    /**
     * Locates the 13 views with mapBindings and hands the resulting array to the other
     * constructor.
     */
    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches observer slots 0 to 2, which updateRegistration and
        // onFieldChange use for validator, vm and state. Each array slot is cast to its view type.
        super(bindingComponent, root, 3
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.selvivex.util.views.CustomFontTextInputEditText) bindings[7]
            , (com.selvivex.util.views.CustomFontTextInputEditText) bindings[3]
            , (com.selvivex.util.views.CustomFontTextInputEditText) bindings[11]
            , (com.selvivex.util.views.CustomFontTextInputEditText) bindings[9]
            , (com.selvivex.util.views.CustomFontTextInputEditText) bindings[5]
            , (android.widget.Switch) bindings[1]
            , (com.selvivex.util.views.CustomFontTextInputLayout) bindings[6]
            , (com.selvivex.util.views.CustomFontTextInputLayout) bindings[2]
            , (com.selvivex.util.views.CustomFontTextInputLayout) bindings[10]
            , (com.selvivex.util.views.CustomFontTextInputLayout) bindings[8]
            , (com.selvivex.util.views.CustomFontTextInputLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        // The views are now held in fields, so the tags mapBindings used to find them are cleared.
        this.coordinatorLayout.setTag(null);
        this.etEmail.setTag(null);
        this.etFirstname.setTag(null);
        this.etMessage.setTag(null);
        this.etSubject.setTag(null);
        this.etSurname.setTag(null);
        this.switchAnonym.setTag(null);
        this.tilEmail.setTag(null);
        this.tilForename.setTag(null);
        this.tilMessage.setTag(null);
        this.tilSubject.setTag(null);
        this.tilSurname.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with bit 0x800, which every mask in executeBindings includes,
        // so the first pass fills every view and installs the listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x800 alone already selects every branch of
                // executeBindings, so any other pending bits would add nothing.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. With no included layouts
            // there are no child bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id BR.vm (vm) is bound here. Other ids return false so the caller knows the variable
        // was not used.
        boolean variableSet = true;
        // BR.vm
        if (BR.vm == variableId) {
            // A non-null argument of any other type throws ClassCastException at this cast.
            setVm((com.selvivex.ui.feedback.activity.FeedbackMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selvivex.ui.feedback.activity.FeedbackMvvm.ViewModel Vm) {
        // Moves observer slot 1 onto the new vm, so its notifications arrive in onFieldChange as
        // localFieldId 1. A null vm leaves the slot unobserved.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in every mask except the listener-install block. A new vm therefore
            // re-reads vm.validator and vm.state, moves their observers, and refreshes every bound
            // value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the validator, 1 for the vm
        // and 2 for the state. A true result tells the base binding that a rebind is needed, and
        // any unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmValidator((com.selvivex.ui.feedback.activity.FeedbackValidator) object, fieldId);
            case 1 :
                return onChangeVm((com.selvivex.ui.feedback.activity.FeedbackMvvm.ViewModel) object, fieldId);
            case 2 :
                return onChangeVmState((com.selvivex.ui.feedback.activity.FeedbackViewModel.State) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole validator changed and sets 0x1, which re-reads both errors. Each
     * error id sets only its own bit. For example, a messageError change (0x10) passes masks 0x81b
     * and 0x813 but not 0x80b, so tilSubject is left alone. Other ids return false.
     */
    private boolean onChangeVmValidator(com.selvivex.ui.feedback.activity.FeedbackValidator VmValidator, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // subjectError
        else if (fieldId == BR.subjectError) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // messageError
        else if (fieldId == BR.messageError) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification (id 0) marks the vm dirty. A property change reported under
     * any other id returns false and sets no bit, so a validator or state replaced that way is not
     * re-read by this path.
     */
    private boolean onChangeVm(com.selvivex.ui.feedback.activity.FeedbackMvvm.ViewModel Vm, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets 0x4, which is in every state mask, so all six state-bound views refresh. Each
     * named State property maps to its own bit, from 0x20 to 0x400, which touches only its own
     * view.
     */
    private boolean onChangeVmState(com.selvivex.ui.feedback.activity.FeedbackViewModel.State VmState, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // sendAnonymous
        else if (fieldId == BR.sendAnonymous) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // firstName
        else if (fieldId == BR.firstName) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // lastName
        else if (fieldId == BR.lastName) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // email
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // subject
        else if (fieldId == BR.subject) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // message
        else if (fieldId == BR.message) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step. A change that arrives while
        // the views are being written then sets fresh bits for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null or false and is applied only under the same mask that reads
        // it, so a skipped read never overwrites a view with the default.
        java.lang.String vmStateEmail = null;
        java.lang.String vmValidatorSubjectError = null;
        java.lang.String vmStateFirstName = null;
        java.lang.String vmValidatorMessageError = null;
        com.selvivex.ui.feedback.activity.FeedbackValidator vmValidator = null;
        boolean vmStateSendAnonymous = false;
        java.lang.String vmStateMessage = null;
        com.selvivex.ui.feedback.activity.FeedbackViewModel.State vmState = null;
        com.selvivex.ui.feedback.activity.FeedbackMvvm.ViewModel vm = this.mVm;
        java.lang.String vmStateLastName = null;
        boolean vmStateSendAnonymousVmVisibilityForm1Vmva = false;
        java.lang.String vmStateSubject = null;

        // 0x81b covers vm, validator, both error bits and the full refresh, so changes that touch
        // only the state skip this block. For example, a lastName change sets 0x80, and 0x80 &
        // 0x81b is 0, so the validator is not read.
        if ((dirtyFlags & 0x81bL) != 0) {



                if (vm != null) {
                    // read vm.validator
                    vmValidator = vm.getValidator();
                }
                // Re-points observer slot 0 at the validator just read, or at null when there is
                // no vm, so swapping validators moves the observation with them.
                updateRegistration(0, vmValidator);


                if ((dirtyFlags & 0x80bL) != 0) {

                        if (vmValidator != null) {
                            // read vm.validator.subjectError
                            vmValidatorSubjectError = vmValidator.getSubjectError();
                        }
                }
                if ((dirtyFlags & 0x813L) != 0) {

                        if (vmValidator != null) {
                            // read vm.validator.messageError
                            vmValidatorMessageError = vmValidator.getMessageError();
                        }
                }
        }
        // 0xfe6 covers vm, state, every state property and the full refresh. For example, an email
        // change sets 0x100; it passes here, and only 0x906 matches below, so only etEmail is
        // rewritten.
        if ((dirtyFlags & 0xfe6L) != 0) {



                if (vm != null) {
                    // read vm.state
                    vmState = vm.getState();
                }
                // Re-points observer slot 2 at the current state, or at null when there is no vm.
                updateRegistration(2, vmState);


                if ((dirtyFlags & 0x906L) != 0) {

                        if (vmState != null) {
                            // read vm.state.email
                            vmStateEmail = vmState.getEmail();
                        }
                }
                if ((dirtyFlags & 0x846L) != 0) {

                        if (vmState != null) {
                            // read vm.state.firstName
                            vmStateFirstName = vmState.getFirstName();
                        }
                }
                if ((dirtyFlags & 0x886L) != 0) {

                        if (vmState != null) {
                            // read vm.state.lastName
                            vmStateLastName = vmState.getLastName();
                        }
                }
                if ((dirtyFlags & 0xc06L) != 0) {

                        if (vmState != null) {
                            // read vm.state.message
                            vmStateMessage = vmState.getMessage();
                        }
                }
                if ((dirtyFlags & 0xa06L) != 0) {

                        if (vmState != null) {
                            // read vm.state.subject
                            vmStateSubject = vmState.getSubject();
                        }
                }
                // With no state, sendAnonymous stays false and its negation is true, so the switch
                // is unchecked and the three layouts receive true.
                if ((dirtyFlags & 0x826L) != 0) {

                        if (vmState != null) {
                            // read vm.state.sendAnonymous
                            vmStateSendAnonymous = vmState.getSendAnonymous();
                        }


                        // read !vm.state.sendAnonymous
                        vmStateSendAnonymousVmVisibilityForm1Vmva = !vmStateSendAnonymous;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x906L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, vmStateEmail);
        }
        // Only the full-refresh bit installs the watchers. The listener fields are assigned once,
        // so installing them on the first pass is enough, and later passes leave them in place.
        if ((0x800L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, null, null, null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirstname, null, null, null, etFirstnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMessage, null, null, null, etMessageandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSubject, null, null, null, etSubjectandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSurname, null, null, null, etSurnameandroidTextAttrChanged);
            if (switchAnonymandroidCheckedAttrChanged == null) {
                this.switchAnonym.setOnCheckedChangeListener(null);
            }
            else {
                // No plain checked-change listener is passed; only the inverse listener is
                // attached, and it writes isChecked into vm.state.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchAnonym, null, switchAnonymandroidCheckedAttrChanged);
            }
        }
        if ((dirtyFlags & 0x846L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstname, vmStateFirstName);
        }
        if ((dirtyFlags & 0xc06L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMessage, vmStateMessage);
        }
        if ((dirtyFlags & 0xa06L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSubject, vmStateSubject);
        }
        if ((dirtyFlags & 0x886L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSurname, vmStateLastName);
        }
        if ((dirtyFlags & 0x826L) != 0) {

            // The switch and the three layouts share mask 0x826. The email, forename and surname
            // layouts receive the negation, so when sendAnonymous is true each of them is passed
            // false.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAnonym, vmStateSendAnonymous);
            BindingAdapters.setVisibilityOnView(this.tilEmail, vmStateSendAnonymousVmVisibilityForm1Vmva);
            BindingAdapters.setVisibilityOnView(this.tilForename, vmStateSendAnonymousVmVisibilityForm1Vmva);
            BindingAdapters.setVisibilityOnView(this.tilSurname, vmStateSendAnonymousVmVisibilityForm1Vmva);
        }
        if ((dirtyFlags & 0x813L) != 0) {

            // The message error uses mask 0x813 and the subject error uses 0x80b, so each layout
            // changes only when its own error, the validator, the vm or the full refresh is dirty.
            // Null is passed when the vm or the validator is missing.
            this.tilMessage.setError(vmValidatorMessageError);
        }
        if ((dirtyFlags & 0x80bL) != 0) {

            this.tilSubject.setError(vmValidatorSubjectError);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.validator
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.state
        flag 3 (0x8L): vm.validator.subjectError
        flag 4 (0x10L): vm.validator.messageError
        flag 5 (0x20L): vm.state.sendAnonymous
        flag 6 (0x40L): vm.state.firstName
        flag 7 (0x80L): vm.state.lastName
        flag 8 (0x100L): vm.state.email
        flag 9 (0x200L): vm.state.subject
        flag 10 (0x400L): vm.state.message
        flag 11 (0x800L): null
    flag mapping end*/
}
