/*
 * Keeps the comment-report screen's views in step with its view model and writes the reason text
 * back: the comment title and message go into two text views, the send button calls onReportClick,
 * and the reason field shows vm.state.reason. The flow back runs through
 * mboundView4androidTextAttrChanged, which copies each edit of the reason field into the state.
 * Change events from the view model and its state set bits in mDirtyFlags, and executeBindings
 * takes and clears those bits under the lock before updating only the affected views.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class ActivityCommentReportBindingImpl extends ActivityCommentReportBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar and its title have ids but no bound expressions, and they get fixed slots 5
        // and 6.
        sViewsWithIds.put(com.selvivex.R.id.toolbar, 5);
        sViewsWithIds.put(com.selvivex.R.id.toolbar_title, 6);
    }
    // views
    public final com.selvivex.util.views.CustomFontTextView mboundView2;
    public final com.selvivex.util.views.CustomFontTextView mboundView3;
    public final com.selvivex.util.views.CustomFontTextInputEditText mboundView4;
    // listeners
    public RunnableImpl mVmOnReportClickJavaLangRunnable;
    // Inverse Binding Event Handlers
    public InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.state.reason
            //         is vm.state.setReason((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.state
            com.selvivex.ui.comment.report.ReportCommentViewModel.State vmState = null;
            // vm
            com.selvivex.ui.comment.report.ReportCommentMvvm.ViewModel vm = mVm;
            // vm.state != null
            boolean vmStateJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmState = vm.getState();

                vmStateJavaLangObjectNull = (vmState) != (null);
                if (vmStateJavaLangObjectNull) {

                    vmState.setReason(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // state log flag
    public long mDirtyFlags = -1L;

    public ActivityCommentReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of view slots, 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityCommentReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 for vm.state and 1 for vm, as in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.selvivex.util.views.CustomFontTextView) bindings[1]
            , (com.selvivex.util.views.CustomFontTextView) bindings[6]
            );
        this.coordinatorLayout.setTag(null);
        this.mboundView2 = (com.selvivex.util.views.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.selvivex.util.views.CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.selvivex.util.views.CustomFontTextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbarSend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 is set; it matches every mask below and is the one bit that attaches
                // the text watcher.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.comment.report.ReportCommentMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.selvivex.ui.comment.report.ReportCommentMvvm.ViewModel Vm) {
        // Replaces whatever view model slot 1 observed before, so events from an old one no longer
        // arrive.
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
                return onChangeVmState((com.selvivex.ui.comment.report.ReportCommentViewModel.State) object, fieldId);
            case 1 :
                return onChangeVm((com.selvivex.ui.comment.report.ReportCommentMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(com.selvivex.ui.comment.report.ReportCommentViewModel.State VmState, int fieldId) {
        // A whole-object change of the state sets flag 0 and a reason change sets flag 2; neither
        // is in mask 0xa, so they only refresh the reason text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.reason) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other state properties are ignored and schedule no rebind.
        return false;
    }

    private boolean onChangeVm(com.selvivex.ui.comment.report.ReportCommentMvvm.ViewModel Vm, int fieldId) {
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
            // Snapshot and clear under the lock; bits set by a change during this pass trigger
            // another pass.
            mDirtyFlags = 0;
        }
        com.selvivex.ui.comment.report.ReportCommentMvvm.ViewModel vm = mVm;
        java.lang.String vmCommentMessage = null;
        com.selvivex.ui.comment.report.ReportCommentViewModel.State vmState = null;
        java.lang.String vmCommentTitle = null;
        java.lang.String vmStateReason = null;
        RunnableImpl vmOnReportClickJavaLangRunnable = null;

        // 0xf covers all four flags, so the state and its reason are reread on any change, and
        // slot 0 is registered with the current state, possibly null.
        if ((dirtyFlags & 0xfL) != 0) {

                if (vm != null) {
                    // read vm.state
                    vmState = vm.getState();
                }
                updateRegistration(0, vmState);

                if (vmState != null) {
                    // read vm.state.reason
                    vmStateReason = vmState.getReason();
                }

            // 0xa is flag 1 (vm) plus flag 3 (invalidate all): the title, message and click
            // listener change only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xaL) != 0) {

                if (vm != null) {
                    // The single RunnableImpl is reused and repointed at the current view model.
                    vmOnReportClickJavaLangRunnable = (((mVmOnReportClickJavaLangRunnable == null) ? (mVmOnReportClickJavaLangRunnable = new RunnableImpl()) : mVmOnReportClickJavaLangRunnable).setValue(vm));
                    // read vm.commentMessage
                    vmCommentMessage = vm.getCommentMessage();
                    // read vm.commentTitle
                    vmCommentTitle = vm.getCommentTitle();
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmCommentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmCommentMessage);
            // With a null view model the listener passed here is null.
            com.selvivex.util.BindingAdapters.setOnClickListener(this.toolbarSend, vmOnReportClickJavaLangRunnable);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The reason text is pushed on every pass; TextViewBindingAdapter.setText leaves the
            // view untouched when its text already equals the new value, so text that came from
            // the user's own edit does not rewrite the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmStateReason);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher is attached only in a full pass after invalidateAll, not on the partial
            // passes that follow later changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        public com.selvivex.ui.comment.report.ReportCommentMvvm.ViewModel value;
        @Override
        public void run() {
            // Forwards the send button's click to the view model given to setValue.
            value.onReportClick();
        }
        public RunnableImpl setValue(com.selvivex.ui.comment.report.ReportCommentMvvm.ViewModel value) {
            this.value = value;
            // A null view model yields a null listener, so no click handler is installed.
            return value == null ? null : this;
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.state
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.state.reason
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
