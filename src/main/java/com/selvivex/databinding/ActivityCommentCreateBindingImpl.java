/*
 * Binds the comment-creation screen to a CreateCommentMvvm.ViewModel and its State. The views are
 * kicker and title labels, two text fields for title and message with error display, and a send
 * action in the toolbar. Two observables are watched: slot 0 is the State and slot 1 the model.
 * Their callbacks, together with setVm, set bits in mDirtyFlags, and executeBindings consumes
 * those bits to refresh only the affected views. Typed text flows the other way through two
 * InverseBindingListeners that write into the current State. Slot 0 is re-pointed on each pass
 * that rereads vm.getState().
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class ActivityCommentCreateBindingImpl extends ActivityCommentCreateBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 and 9 are the toolbar and its title, found by id. Slots 0 to 7 are the bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.toolbar_title, 9);
    }

    // views
    public final com.selvivex.util.views.CustomFontTextView mboundView2;
    public final com.selvivex.util.views.CustomFontTextView mboundView3;
    public final com.selvivex.util.views.CustomFontTextInputLayout mboundView4;
    public final com.selvivex.util.views.CustomFontTextInputEditText mboundView5;
    public final com.selvivex.util.views.CustomFontTextInputLayout mboundView6;
    public final com.selvivex.util.views.CustomFontTextInputEditText mboundView7;
    // listeners
    public RunnableImpl mVmOnSendClickJavaLangRunnable;
    // Inverse Binding Event Handlers
    public InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.getTitle()
            //         is state.setTitle((java.lang.String) callbackArg_0)

            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // vm
            com.selvivex.ui.comment.create.CreateCommentMvvm.ViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getState()
            com.selvivex.ui.comment.create.CreateCommentViewModel.State vmState = null;
            // state != null
            boolean stateJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmState = ((com.selvivex.ui.comment.create.CreateCommentViewModel.State) vm.getState());

                stateJavaLangObjectNull = (vmState) != (null);
                if (stateJavaLangObjectNull) {

                    vmState.setTitle(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the title listener, but for mboundView7 and the State's message.
     */
    public InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.getMessage()
            //         is state.setMessage((java.lang.String) callbackArg_0)

            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // vm
            com.selvivex.ui.comment.create.CreateCommentMvvm.ViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getState()
            com.selvivex.ui.comment.create.CreateCommentViewModel.State vmState = null;
            // state != null
            boolean stateJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmState = ((com.selvivex.ui.comment.create.CreateCommentViewModel.State) vm.getState());

                stateJavaLangObjectNull = (vmState) != (null);
                if (stateJavaLangObjectNull) {

                    vmState.setMessage(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityCommentCreateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 to 7 are bound views, and 8 and 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityCommentCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the State and slot 1 for the model. Slot 0 of
        // bindings is the root coordinatorLayout, and slot 1 is toolbarSend.
        super(bindingComponent, root, 2
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
                , (com.selvivex.util.views.CustomFontTextView) bindings[1]
                , (com.selvivex.util.views.CustomFontTextView) bindings[9]
        );
        this.coordinatorLayout.setTag(null);
        this.mboundView2 = (com.selvivex.util.views.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.selvivex.util.views.CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.selvivex.util.views.CustomFontTextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.selvivex.util.views.CustomFontTextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.selvivex.util.views.CustomFontTextInputLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.selvivex.util.views.CustomFontTextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.toolbarSend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is contained in every mask in executeBindings, so it runs all blocks. It is
            // also the only bit that attaches the two text watchers.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.comment.create.CreateCommentMvvm.ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These cases match the slots passed to updateRegistration: 0 for the State in
        // executeBindings and 1 for the model in setVm.
        switch (localFieldId) {
            case 0 :
                return onChangeVmState((com.selvivex.ui.comment.create.CreateCommentViewModel.State) object, fieldId);
            case 1 :
                return onChangeVm((com.selvivex.ui.comment.create.CreateCommentMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field ids are read per slot. For example, BR.title marks state.title (0x8) here but vm.title
     * (0x80) in onChangeVm.
     */
    private boolean onChangeVmState(com.selvivex.ui.comment.create.CreateCommentViewModel.State VmStateObject, int fieldId) {
        // A whole-State change marks 0x1. Every State mask (0x13f, 0x113, 0x107, 0x123, 0x10b)
        // contains 0x1, so all four State values are reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.titleError) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.messageError) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.message) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.comment.create.CreateCommentMvvm.ViewModel VmObject, int fieldId) {
        // A whole-model change marks 0x2. Every block except the watcher block (0x100) contains
        // 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.kicker) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVm(com.selvivex.ui.comment.create.CreateCommentMvvm.ViewModel Vm) {
        // Re-points slot 1 at the new model. Slot 0 is re-pointed at its State only during the
        // next executeBindings.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Example: a new model sets 0x2, which reruns every block except the one that attaches
            // the text watchers, because that block needs 0x100.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags in one locked step, so a change that arrives during the
            // view updates triggers a new pass.
            mDirtyFlags = 0;
        }
        java.lang.String vmStateTitle = null;
        com.selvivex.ui.comment.create.CreateCommentViewModel.State state = null;
        com.selvivex.ui.comment.create.CreateCommentMvvm.ViewModel vm = mVm;
        java.lang.String vmStateMessageError = null;
        boolean messageErrorJavaLangObjectNull = false;
        boolean titleErrorJavaLangObjectNull = false;
        java.lang.String vmKicker = null;
        java.lang.String vmTitle = null;
        java.lang.String vmStateTitleError = null;
        java.lang.Runnable vmOnSendClickJavaLangRunnable = null;
        java.lang.String vmStateMessage = null;

        if ((dirtyFlags & 0x1ffL) != 0) {

                // 0x182 stands for the model (0x2), vm.title (0x80) or a full refresh (0x100).
                if ((dirtyFlags & 0x182L) != 0) {

                        if (vm != null) {
                            // read vm.title
                            vmTitle = vm.getTitle();
                        }
                }

                // 0x13f matches any State bit, the model bit or a full refresh. The State is
                // fetched again because a new model may return a different object.
                if ((dirtyFlags & 0x13fL) != 0) {

                        if (vm != null) {
                            // read vm.getState()
                            state = ((com.selvivex.ui.comment.create.CreateCommentViewModel.State) vm.getState());
                        }
                    // Observes the State that was just read. When it is null, slot 0 observes
                    // nothing, so later State changes go unseen until the next pass.
                    updateRegistration(0, state);


                        if ((dirtyFlags & 0x113L) != 0) {

                                if (state != null) {
                                    // read state.messageError
                                    vmStateMessageError = state.getMessageError();
                                }


                                // read (state.messageError) != (null)
                                messageErrorJavaLangObjectNull = (vmStateMessageError) != (null);
                        }
                        if ((dirtyFlags & 0x107L) != 0) {

                                if (state != null) {
                                    // read state.titleError
                                    vmStateTitleError = state.getTitleError();
                                }


                                // read (state.titleError) != (null)
                                titleErrorJavaLangObjectNull = (vmStateTitleError) != (null);
                        }
                        if ((dirtyFlags & 0x123L) != 0) {

                                if (state != null) {
                                    // read state.message
                                    vmStateMessage = state.getMessage();
                                }
                        }
                        // Example: BR.title on the State sets 0x8. Of the per-value masks only
                        // 0x10b contains 0x8, so the title text is the only value reread and
                        // rewritten.
                        if ((dirtyFlags & 0x10bL) != 0) {

                                if (state != null) {
                                    // read state.title
                                    vmStateTitle = state.getTitle();
                                }
                        }
                }
                if ((dirtyFlags & 0x142L) != 0) {

                        if (vm != null) {
                            // read vm.kicker
                            vmKicker = vm.getKicker();
                        }
                }
                if ((dirtyFlags & 0x102L) != 0) {

                        if (vm != null) {
                            // read (vm::onSendClick)
                            vmOnSendClickJavaLangRunnable = (((mVmOnSendClickJavaLangRunnable == null) ? (mVmOnSendClickJavaLangRunnable = new ActivityCommentCreateBindingImpl.RunnableImpl()) : mVmOnSendClickJavaLangRunnable).setValue(vm));
                        }
                }
        }
        // 0x142 stands for the model, vm.kicker (0x40) or a full refresh.
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmKicker);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTitle);
        }
        if ((dirtyFlags & 0x107L) != 0) {

            // Error display is on only while titleError is non-null. The message itself is passed
            // on through setErrorMessage either way.
            this.mboundView4.setErrorEnabled(titleErrorJavaLangObjectNull);
            com.selvivex.util.BindingAdapters.setErrorMessage(this.mboundView4, vmStateTitleError);
        }
        if ((dirtyFlags & 0x10bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmStateTitle);
        }
        // The watchers are attached only on a full refresh: the first pass after construction or
        // after invalidateAll. Replacing the model does not reattach them.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, mboundView7androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x113L) != 0) {

            this.mboundView6.setErrorEnabled(messageErrorJavaLangObjectNull);
            com.selvivex.util.BindingAdapters.setErrorMessage(this.mboundView6, vmStateMessageError);
        }
        if ((dirtyFlags & 0x123L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmStateMessage);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // Receives the shared RunnableImpl, or null when no model is set.
            com.selvivex.util.BindingAdapters.setOnClickListener(this.toolbarSend, vmOnSendClickJavaLangRunnable);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        public com.selvivex.ui.comment.create.CreateCommentMvvm.ViewModel value;
        public RunnableImpl setValue(com.selvivex.ui.comment.create.CreateCommentMvvm.ViewModel value) {
            this.value = value;
            // Returns null for a null model, so toolbarSend receives no runnable instead of one
            // with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // Calls onSendClick on the model stored by the most recent setValue.
            value.onSendClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.state
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.state.titleError
        flag 3 (0x8L): vm.state.title
        flag 4 (0x10L): vm.state.messageError
        flag 5 (0x20L): vm.state.message
        flag 6 (0x40L): vm.kicker
        flag 7 (0x80L): vm.title
        flag 8 (0x100L): null
    flag mapping end*/
}
