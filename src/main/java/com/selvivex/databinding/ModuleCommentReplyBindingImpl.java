/*
 * Binds one comment or reply row to a CommentListItemMvvm.ViewModel through androidx data binding,
 * showing its username, time, title, text, vote counts and reply count, and wiring its click
 * handlers. setVm and change notifications from the model or its CommentState set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, reads only the dirty groups of values, and pushes text, colours, drawables, visibility and
 * listeners onto the views. Two observed slots are used: slot 0 for vm and slot 1 for vm.state.
 * Click listeners are cached objects that are re-pointed at the current model on each vm-level
 * rebind.
 */
package com.selvivex.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.ui.comment.adapter.CommentListItemMvvm;
import com.selvivex.ui.comment.adapter.CommentListItemViewModel;
import com.selvivex.util.BindingAdapters;

import androidx.databinding.DataBindingComponent;

public class ModuleCommentReplyBindingImpl extends ModuleCommentReplyBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no bound expression go to fixed slots 16 to 19 of the bindings array,
        // so the constructor can hand them to the superclass as report, reply and the two
        // dividers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.report, 16);
        sViewsWithIds.put(R.id.reply, 17);
        sViewsWithIds.put(R.id.divider_reply_thumbsup, 18);
        sViewsWithIds.put(R.id.divider_thumbsup_thumbsdown, 19);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    /**
     * The number in each mboundView name is that view's index in the bindings array, as the
     * constructor's casts show.
     */
    public final com.selvivex.util.views.CustomFontTextView mboundView1;
    public final android.widget.ImageView mboundView10;
    public final com.selvivex.util.views.CustomFontTextView mboundView11;
    public final android.widget.ImageView mboundView13;
    public final com.selvivex.util.views.CustomFontTextView mboundView14;
    public final com.selvivex.util.views.CustomFontButton mboundView15;
    public final com.selvivex.util.views.CustomFontTextView mboundView2;
    public final com.selvivex.util.views.CustomFontTextView mboundView3;
    public final com.selvivex.util.views.CustomFontTextView mboundView4;
    public final android.widget.FrameLayout mboundView5;
    public final android.widget.FrameLayout mboundView7;
    public final android.widget.FrameLayout mboundView8;
    // listeners
    public OnClickListenerImpl mVmOnReportClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mVmOnReplyClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mVmOnMoreClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mVmOnThumbsDownClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl5 mVmOnMoreRepliesClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl4 mVmOnThumbsUpClickAndroidViewViewOnClickListener;

    public ModuleCommentReplyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 20 slots cover indices 0 to 19, which include the four ids placed in sViewsWithIds
        // and the indices cast in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ModuleCommentReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 matches the two observed slots that onFieldChange handles: localFieldId 0
        // for vm and 1 for vm.state.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Tags are reset to null once the views have been collected into the bindings array, so
        // the views carry no leftover layout tag.
        this.dividerReportReply.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.selvivex.util.views.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.selvivex.util.views.CustomFontTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.selvivex.util.views.CustomFontTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.selvivex.util.views.CustomFontButton) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (com.selvivex.util.views.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.selvivex.util.views.CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.selvivex.util.views.CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.thumbsDown.setTag(null);
        this.thumbsUp.setTag(null);
        setRootTag(root);
        // The constructor ends by scheduling a full first bind, so the views are filled even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, which is tied to no variable but is part of every group mask
                // (0x21, 0x27, 0x2b, 0x33, 0x3f). Setting only this bit therefore makes every
                // group in executeBindings run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the bits stored in mDirtyFlags are checked. The extra bits that executeBindings
            // sets on its local copy never reach this field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.vm is the variable id for vm. Any other id is rejected with false, not ignored silently.
        if (BR.vm == variableId) {
            setVm((CommentListItemMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(CommentListItemMvvm.ViewModel Vm) {
        // Moves slot 0's observer to the new model and drops the old one. Later notifications from
        // this model arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every group mask, so a new model rebinds every value, including those
            // read through vm.state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // Schedules executeBindings instead of binding immediately, so several setters in a row
        // lead to one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler. A false return means the change is ignored and no
        // rebind is triggered.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((CommentListItemMvvm.ViewModel) object, fieldId);
            case 1 :
                return onChangeVmState((CommentListItemViewModel.CommentState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(CommentListItemMvvm.ViewModel Vm, int fieldId) {
        // Only field id 0, meaning the whole object changed, marks vm dirty. A notification for
        // any single vm property returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmState(CommentListItemViewModel.CommentState VmState, int fieldId) {
        // Field id 0 marks the whole state object as changed. The other ids set the single flag
        // listed in the flag mapping: BR.thumbedUp for thumbedUp, BR.thumbedDown for thumbedDown, BR.showMoreRepliesButton for
        // showMoreRepliesButton.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.thumbedUp) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.thumbedDown) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showMoreRepliesButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other state property id is not used by this layout and triggers no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. Changes that arrive during this pass
        // set fresh bits and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when vm or its state is null: null text, null
        // listeners, gray colours, default icons, and visibility flags set to false.
        java.lang.String vmUpvotes = null;
        java.lang.String vmMoreRepliesText = null;
        java.lang.String vmDownvotes = null;
        com.selvivex.ui.comment.adapter.CommentListItemMvvm.ViewModel vm = mVm;
        java.lang.String vmUsername = null;
        java.lang.String vmTime = null;
        Spanned vmTitle = null;
        Spanned vmText = null;
        int vmIsUsernameHighlightedColorRedColorCommentsGray = 0;
        int vmStateThumbedUpColorThumbsUpGreenColorCommentsGray = 0;
        boolean vmMinimizeActionButtons = false;
        boolean notVmMinimizeActionButtons = false;
        boolean vmStateShowMoreRepliesButton = false;
        Drawable vmStateThumbedUpDrawable = null;
        Drawable vmStateThumbedDownDrawable = null;
        OnClickListenerImpl vmOnReportClick = null;
        OnClickListenerImpl1 vmOnReplyClick = null;
        OnClickListenerImpl2 vmOnMoreClick = null;
        OnClickListenerImpl3 vmOnThumbsDownClick = null;
        OnClickListenerImpl4 vmOnThumbsUpClick = null;
        OnClickListenerImpl5 vmOnMoreRepliesClick = null;

        // 0x3f covers all six tracked flags. Bits 0x40 and above are added only to the local copy
        // further down.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x21 means vm was replaced or everything was invalidated. Only these cases re-read
            // the vm's own properties, since a state change leaves them untouched.
            if ((dirtyFlags & 0x21L) != 0) {
                    boolean vmIsUsernameHighlighted = false;

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                        // vm::onReportClick
                        if (mVmOnReportClickAndroidViewViewOnClickListener == null) {
                            mVmOnReportClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        vmOnReportClick = mVmOnReportClickAndroidViewViewOnClickListener.setValue(vm);
                        // read vm.isUsernameHighlighted
                        vmIsUsernameHighlighted = vm.isUsernameHighlighted();
                        // read vm.upvotes
                        vmUpvotes = vm.getUpvotes();
                        // vm::onReplyClick
                        if (mVmOnReplyClickAndroidViewViewOnClickListener == null) {
                            mVmOnReplyClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        vmOnReplyClick = mVmOnReplyClickAndroidViewViewOnClickListener.setValue(vm);
                        // vm::onMoreClick
                        if (mVmOnMoreClickAndroidViewViewOnClickListener == null) {
                            mVmOnMoreClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        vmOnMoreClick = mVmOnMoreClickAndroidViewViewOnClickListener.setValue(vm);
                        // read vm.downvotes
                        vmDownvotes = vm.getDownvotes();
                        // vm::onThumbsDownClick
                        if (mVmOnThumbsDownClickAndroidViewViewOnClickListener == null) {
                            mVmOnThumbsDownClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        }
                        vmOnThumbsDownClick = mVmOnThumbsDownClickAndroidViewViewOnClickListener.setValue(vm);
                        // read vm.minimizeActionButtons()
                        vmMinimizeActionButtons = vm.minimizeActionButtons();
                        // read vm.text
                        vmText = vm.getText();
                        // read vm.moreRepliesText
                        vmMoreRepliesText = vm.getMoreRepliesText();
                        // vm::onThumbsUpClick
                        if (mVmOnThumbsUpClickAndroidViewViewOnClickListener == null) {
                            mVmOnThumbsUpClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                        }
                        vmOnThumbsUpClick = mVmOnThumbsUpClickAndroidViewViewOnClickListener.setValue(vm);
                        // read vm.time
                        vmTime = vm.getTime();
                        // read vm.username
                        vmUsername = vm.getUsername();
                        // vm::onMoreRepliesClick
                        if (mVmOnMoreRepliesClickAndroidViewViewOnClickListener == null) {
                            mVmOnMoreRepliesClickAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                        }
                        vmOnMoreRepliesClick = mVmOnMoreRepliesClickAndroidViewViewOnClickListener.setValue(vm);
                    }


                    if((dirtyFlags & 0x21L) != 0) {
                        if(vmIsUsernameHighlighted) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read vm.isUsernameHighlighted ? @color/red : @color/comments_gray
                    vmIsUsernameHighlightedColorRedColorCommentsGray = ViewDataBinding.getColorFromResource(mboundView1, vmIsUsernameHighlighted ? R.color.red : R.color.comments_gray);
                    // read !vm.minimizeActionButtons()
                    notVmMinimizeActionButtons = !vmMinimizeActionButtons;
            }

            // read vm.state
            com.selvivex.ui.comment.adapter.CommentListItemViewModel.CommentState vmState = null;
            if (vm != null) {
                // vm.state is read whenever any of the six flags is dirty, because the state
                // observer below must follow the current state object.
                vmState = vm.getState();
            }
            // Re-points slot 1 at the current state, or clears it when the state is null. A
            // replaced CommentState is then observed, and its notifications arrive with
            // localFieldId 1.
            updateRegistration(1, vmState);

            // 0x33 covers vm, the whole state, showMoreRepliesButton, or a full invalidate. With a
            // null state the more-replies button is bound as not visible.
            if ((dirtyFlags & 0x33L) != 0 && vmState != null) {
                // read vm.state.showMoreRepliesButton
                vmStateShowMoreRepliesButton = vmState.getShowMoreRepliesButton();
            }
            // 0x27 covers vm, the whole state, thumbedUp, or a full invalidate. For example,
            // thumbedUp true gives the thumbs_up_green text colour and the green thumbs-up icon,
            // and false gives comments_gray and the plain icon.
            if ((dirtyFlags & 0x27L) != 0) {
                    boolean vmStateThumbedUp = false;

                    if (vmState != null) {
                        // read vm.state.thumbedUp
                        vmStateThumbedUp = vmState.getThumbedUp();
                    }

                if((dirtyFlags & 0x27L) != 0) {
                    if(vmStateThumbedUp) {
                            dirtyFlags |= 0x80L | 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L | 0x100L;
                    }
                }


                    // read vm.state.thumbedUp ? @color/thumbs_up_green : @color/comments_gray
                    vmStateThumbedUpColorThumbsUpGreenColorCommentsGray = ViewDataBinding.getColorFromResource(mboundView11, vmStateThumbedUp ? R.color.thumbs_up_green : R.color.comments_gray);
                    // read vm.state.thumbedUp ? @drawable/ic_comments_thumbsup_green : @drawable/ic_comments_thumbsup
                    vmStateThumbedUpDrawable = AppCompatResources.getDrawable(mboundView10.getContext(), vmStateThumbedUp ? R.drawable.ic_comments_thumbsup_green : R.drawable.ic_comments_thumbsup);
            }
            // 0x2b is the thumbed-down group: vm, the whole state, thumbedDown, or a full
            // invalidate. Only the icon changes here; the downvote text colour is not bound.
            if ((dirtyFlags & 0x2bL) != 0) {
                    boolean vmStateThumbedDown = false;

                    if (vmState != null) {
                        // read vm.state.thumbedDown
                        vmStateThumbedDown = vmState.getThumbedDown();
                    }

                if((dirtyFlags & 0x2bL) != 0) {
                    if(vmStateThumbedDown) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read vm.state.thumbedDown ? @drawable/ic_comments_thumbsdown_red : @drawable/ic_comments_thumbsdown
                    vmStateThumbedDownDrawable = AppCompatResources.getDrawable(mboundView13.getContext(), vmStateThumbedDown ? R.drawable.ic_comments_thumbsdown_red : R.drawable.ic_comments_thumbsdown);
            }
        }

        // Every vm-level value is written in this one block. The more-replies button gets its
        // listener and text here, but its visibility is set in the 0x33 block because it depends
        // on the state.
        if ((dirtyFlags & 0x21L) != 0) {

            BindingAdapters.setVisibilityOnView(this.dividerReportReply, notVmMinimizeActionButtons);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmUsername);
            BindingAdapters.setTextColor(this.mboundView1, vmIsUsernameHighlightedColorRedColorCommentsGray);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmUpvotes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmDownvotes);
            this.mboundView15.setOnClickListener(vmOnMoreRepliesClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmMoreRepliesText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmText);
            this.mboundView5.setOnClickListener(vmOnReportClick);
            BindingAdapters.setVisibilityOnView(this.mboundView5, notVmMinimizeActionButtons);
            this.mboundView7.setOnClickListener(vmOnReplyClick);
            BindingAdapters.setVisibilityOnView(this.mboundView7, notVmMinimizeActionButtons);
            this.mboundView8.setOnClickListener(vmOnMoreClick);
            BindingAdapters.setVisibilityOnView(this.mboundView8, vmMinimizeActionButtons);
            this.thumbsDown.setOnClickListener(vmOnThumbsDownClick);
            this.thumbsUp.setOnClickListener(vmOnThumbsUpClick);
        }
        // Written whenever the thumbs-up group was recomputed above, so a thumbedUp change updates
        // only the icon and upvote colour.
        if ((dirtyFlags & 0x27L) != 0) {

            BindingAdapters.setDrawable(this.mboundView10, vmStateThumbedUpDrawable);
            BindingAdapters.setTextColor(this.mboundView11, vmStateThumbedUpColorThumbsUpGreenColorCommentsGray);
        }
        // A thumbedDown change updates only the thumbs-down icon.
        if ((dirtyFlags & 0x2bL) != 0) {

            BindingAdapters.setDrawable(this.mboundView13, vmStateThumbedDownDrawable);
        }
        // Driven by the state, so toggling showMoreRepliesButton changes only the button's
        // visibility.
        if ((dirtyFlags & 0x33L) != 0) {

            BindingAdapters.setVisibilityOnView(this.mboundView15, vmStateShowMoreRepliesButton);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Forwards clicks on frame 5 to vm.onReportClick. setValue returns null for a null model,
         * so the view is then given no listener rather than one holding no model.
         */
        public CommentListItemMvvm.ViewModel value;
        public OnClickListenerImpl setValue(CommentListItemMvvm.ViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onReportClick( arg0);
        }
    }
    /**
     * Forwards clicks on frame 7 to vm.onReplyClick, using the same null-returning setValue as the
     * report listener.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        public CommentListItemMvvm.ViewModel value;
        public OnClickListenerImpl1 setValue(CommentListItemMvvm.ViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onReplyClick( arg0);
        }
    }
    /**
     * Forwards clicks on frame 8, which is shown only when action buttons are minimized, to
     * vm.onMoreClick.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        public CommentListItemMvvm.ViewModel value;
        public OnClickListenerImpl2 setValue(CommentListItemMvvm.ViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onMoreClick( arg0);
        }
    }
    /**
     * Forwards clicks on thumbsDown to vm.onThumbsDownClick.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        public CommentListItemMvvm.ViewModel value;
        public OnClickListenerImpl3 setValue(CommentListItemMvvm.ViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onThumbsDownClick( arg0);
        }
    }
    /**
     * Forwards clicks on the more-replies button (view 15) to vm.onMoreRepliesClick.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        public CommentListItemMvvm.ViewModel value;
        public OnClickListenerImpl5 setValue(CommentListItemMvvm.ViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onMoreRepliesClick( arg0);
        }
    }
    /**
     * Forwards clicks on thumbsUp to vm.onThumbsUpClick.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        public CommentListItemMvvm.ViewModel value;
        public OnClickListenerImpl4 setValue(CommentListItemMvvm.ViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onThumbsUpClick( arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.state
        flag 2 (0x4L): vm.state.thumbedUp
        flag 3 (0x8L): vm.state.thumbedDown
        flag 4 (0x10L): vm.state.showMoreRepliesButton
        flag 5 (0x20L): null
    flag mapping end*/
}
