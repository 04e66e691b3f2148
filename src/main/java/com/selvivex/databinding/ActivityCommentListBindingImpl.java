/*
 * Keeps a comment-list screen's views in step with its view model: the kicker and title text, text
 * and button colors, the new-comment button's click, the list adapter, and which of the list,
 * empty view, progress bar, refresh spinner and included no-internet view show. Changes to the
 * view model or its state object arrive through onFieldChange and set bits in mDirtyFlags, and
 * setVm does the same. executeBindings later takes and clears those bits under the lock and pushes
 * only the values whose bits were set. The included no-internet binding is invalidated, checked
 * for pending work, given the lifecycle owner and rebound together with this one.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ActivityCommentListBindingImpl extends ActivityCommentListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen view slots, matching the count passed to mapBindings; slot 3, the FrameLayout,
        // hosts the included view_no_internet layout, whose binding lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(3, new String[]{"view_no_internet"},
            new int[]{9},
            new int[]{com.selvivex.R.layout.view_no_internet});
        // Views that have ids but no bound expressions get fixed slots 10 to 12, so the
        // constructor can hand the app bar, collapsing toolbar and toolbar to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvivex.R.id.appbar, 10);
        sViewsWithIds.put(com.selvivex.R.id.collapsing_toolbar, 11);
        sViewsWithIds.put(com.selvivex.R.id.toolbar, 12);
    }
    // views
    public final com.selvivex.util.views.CustomFontTextView mboundView1;
    public final com.selvivex.util.views.CustomFontTextView mboundView2;
    public final android.widget.FrameLayout mboundView3;
    public final com.selvivex.databinding.ViewNoInternetBinding mboundView31;
    public final android.widget.LinearLayout mboundView4;
    public final android.widget.ProgressBar mboundView7;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView8;
    // listeners
    public RunnableImpl mVmOnNewCommentClickJavaLangRunnable;

    // state log flag
    public long mDirtyFlags = -1L;

    public ActivityCommentListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills an array of 13 views indexed by the
        // slots above; the second constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityCommentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 watches vm.state and slot 1 watches vm
        // itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        // Clearing the tag on each bound view drops the marker mapBindings used to find it, now
        // that the view is held in a field.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (com.selvivex.util.views.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.selvivex.util.views.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.selvivex.databinding.ViewNoInternetBinding) bindings[9];
        // Registering the included binding as contained ties it to this binding's rebind handling.
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerview.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit and schedules a rebind, so the first executeBindings pass
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: with flag 7 set every mask in executeBindings
                // matches, so the other bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated as well, so it also redraws fully on the next pass.
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any bit is still set here or if the included binding has
            // unfinished work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.vm is the id of the vm variable. Any other id returns false so the caller can tell the
        // variable was not taken.
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.comment.CommentListMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.selvivex.ui.comment.CommentListMvvm.ViewModel Vm) {
        // Registers the new view model in slot 1, replacing the previous one there, so change
        // events from an old view model stop reaching onFieldChange.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Flag 1 is part of every mask in executeBindings, so a new view model causes all
            // values, including its state, to be reread.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the state object, 1 for the
        // view model.
        switch (localFieldId) {
            case 0 :
                return onChangeVmState((com.selvivex.ui.comment.CommentListViewModel.CommentsState) object, fieldId);
            case 1 :
                return onChangeVm((com.selvivex.ui.comment.CommentListMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(com.selvivex.ui.comment.CommentListViewModel.CommentsState VmState, int fieldId) {
        // Field id 0 means the whole object changed, so flag 0 is set, and every state mask
        // includes it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.noCommentsFound) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showComments) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.errorLoadingComments) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.moreLoadingVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Changes to any other property of the state return false, so no rebind is scheduled for
        // them.
        return false;
    }

    private boolean onChangeVm(com.selvivex.ui.comment.CommentListMvvm.ViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Only a whole-object change of the view model marks it dirty; its single properties are
        // not tracked separately.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitle = null;
        com.selvivex.ui.comment.CommentListViewModel.CommentsState vmState = null;
        boolean vmStateShowComments = false;
        java.lang.String vmKicker = null;
        com.selvivex.ui.comment.adapter.CommentListAdapter vmAdapter = null;
        boolean vmStateNoCommentsFound = false;
        int vmFabColor = 0;
        boolean vmStateErrorLoadingComments = false;
        com.selvivex.ui.comment.CommentListMvvm.ViewModel vm = mVm;
        int vmColor = 0;
        boolean vmStateIsMoreLoadingVisible = false;
        boolean vmStateIsLoading = false;
        RunnableImpl vmOnNewCommentClickJavaLangRunnable = null;

        // 0xff covers all eight flags; with none set nothing is read, and every view write below
        // is skipped too.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0x82 is flag 1 (vm) plus flag 7 (invalidate all), so the view model's own values are
            // reread only when it was replaced or everything was invalidated.
            if ((dirtyFlags & 0x82L) != 0) {

                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                    // read vm.kicker
                    vmKicker = vm.getKicker();
                    // read vm.fabColor
                    vmFabColor = vm.getFabColor();

                    // One RunnableImpl is kept and reused across passes; setValue points it at the
                    // current view model and returns it.
                    vmOnNewCommentClickJavaLangRunnable = (((mVmOnNewCommentClickJavaLangRunnable == null) ? (mVmOnNewCommentClickJavaLangRunnable = new RunnableImpl()) : mVmOnNewCommentClickJavaLangRunnable).setValue(vm));
                    // read vm.adapter
                    vmAdapter = vm.getAdapter();
                    // read vm.color
                    vmColor = vm.getColor();
                }
            }

            // The state is read whenever any flag is set; with a null view model it stays null.
            if (vm != null) {
                // read vm.state
                vmState = vm.getState();
            }
            // Registering slot 0 on each pass moves observation to the current state object, and a
            // null state empties the slot.
            updateRegistration(0, vmState);

            // 0x93 is flags 0, 1, 4 and 7: a new state object, a new view model, a showComments
            // change or a full invalidate. The masks below follow the same pattern with their own
            // property bit; for example 0x8b has flag 3 for loading.
            if ((dirtyFlags & 0x93L) != 0 && vmState != null) {
                // read vm.state.showComments
                vmStateShowComments = vmState.getShowComments();
            }
            if ((dirtyFlags & 0x87L) != 0 && vmState != null) {
                // read vm.state.noCommentsFound
                vmStateNoCommentsFound = vmState.getNoCommentsFound();
            }
            if ((dirtyFlags & 0xa3L) != 0 && vmState != null) {
                // read vm.state.errorLoadingComments
                vmStateErrorLoadingComments = vmState.getErrorLoadingComments();
            }
            if ((dirtyFlags & 0xc3L) != 0 && vmState != null) {
                // read vm.state.isMoreLoadingVisible
                vmStateIsMoreLoadingVisible = vmState.isMoreLoadingVisible();
            }
            if ((dirtyFlags & 0x8bL) != 0 && vmState != null) {
                // read vm.state.isLoading
                vmStateIsLoading = vmState.isLoading();
            }
        }
        // When the view model is null the views receive null text, color 0, a null adapter and a
        // null click listener.
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmKicker);
            com.selvivex.util.BindingAdapters.setTextColor(this.mboundView1, vmColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitle);
            this.mboundView31.setHandler(vm);
            com.selvivex.util.BindingAdapters.setBackgroundTint(this.mboundView8, vmFabColor);
            com.selvivex.util.BindingAdapters.setOnClickListener(this.mboundView8, vmOnNewCommentClickJavaLangRunnable);
            this.recyclerview.setAdapter(vmAdapter);
        }
        if ((dirtyFlags & 0xa3L) != 0) {

            // The error flag drives the included no-internet view rather than a view in this
            // layout.
            this.mboundView31.setIsVisible(vmStateErrorLoadingComments);
        }
        if ((dirtyFlags & 0x87L) != 0) {

            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView4, vmStateNoCommentsFound);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView7, vmStateIsMoreLoadingVisible);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.recyclerview, vmStateShowComments);
        }
        if ((dirtyFlags & 0x8bL) != 0) {

            // The spinner follows the loading flag; with a null state the value is false and the
            // spinner stops.
            this.swipeRefreshLayout.setRefreshing(vmStateIsLoading);
        }
        // Runs the included binding's own pass after its handler and visibility were set above.
        executeBindingsOn(mboundView31);
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        /**
         * The view model that a click on the new-comment button is forwarded to.
         */
        public com.selvivex.ui.comment.CommentListMvvm.ViewModel value;
        @Override
        public void run() {
            value.onNewCommentClick();
        }
        public RunnableImpl setValue(com.selvivex.ui.comment.CommentListMvvm.ViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass a null listener instead of
            // one whose run would call through null.
            return value == null ? null : this;
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.state
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.state.noCommentsFound
        flag 3 (0x8L): vm.state.loading
        flag 4 (0x10L): vm.state.showComments
        flag 5 (0x20L): vm.state.errorLoadingComments
        flag 6 (0x40L): vm.state.moreLoadingVisible
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
