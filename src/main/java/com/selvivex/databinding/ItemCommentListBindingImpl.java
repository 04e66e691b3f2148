/*
 * Connects one comment row to its view model. setVm and any observed change only set bits in
 * mDirtyFlags and request a rebind; executeBindings later clears the bits, reads from the vm and
 * its CommentState only the values those bits need, and writes them into the views. Two objects
 * are observed by slot number: the vm in slot 0 and its current state in slot 1, and onFieldChange
 * routes their callbacks by that slot. Each click action keeps one listener object that is pointed
 * at the current vm on every vm pass instead of being recreated.
 */
package com.selvivex.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.ui.comment.adapter.CommentListItemMvvm;
import com.selvivex.ui.comment.adapter.CommentListItemViewModel;
import com.selvivex.util.BindingAdapters;
import com.selvivex.util.views.CustomFontTextView;

/**
 * Binds one comment row (item_comment_list) to a CommentListItemMvvm.ViewModel: author, time,
 * title and text, the report / reply / more actions, the thumbs with their counts and the "more
 * replies" button. Flags: 0x1 vm, 0x2 vm.state, 0x4 state.thumbedUp, 0x8 state.thumbedDown,
 * 0x10 state.showMoreRepliesButton, 0x20 full invalidate.
 */
public class ItemCommentListBindingImpl extends ItemCommentListBinding {

  /**
   * The layout has no included layouts, so mapBindings has none to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views with an id but no expression: slots 12 to 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider_report_reply, 12);
    sViewsWithIds.put(R.id.divider_reply_thumbsup, 13);
    sViewsWithIds.put(R.id.divider_thumbsup_thumbsdown, 14);
  }

  /**
   * These are bound views held only by this class; each suffix is the view's slot in the array
   * from mapBindings, e.g. mboundView9 is slot 9, which shows the upvote count.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final CustomFontTextView mboundView1;
  @NonNull
  private final CustomFontTextView mboundView2;
  @NonNull
  private final CustomFontTextView mboundView3;
  @NonNull
  private final CustomFontTextView mboundView4;
  @NonNull
  private final android.widget.FrameLayout mboundView7;
  @NonNull
  private final android.widget.ImageView mboundView8;
  @NonNull
  private final CustomFontTextView mboundView9;
  @NonNull
  private final android.widget.ImageView mboundView10;
  @NonNull
  private final CustomFontTextView mboundView11;
  /**
   * There is one listener per action. Each is created on the first bind that has a vm and is
   * reused afterwards through setValue.
   */
  @Nullable
  private OnClickListenerImpl mVmOnReportClickAndroidViewViewOnClickListener;
  @Nullable
  private OnClickListenerImpl1 mVmOnReplyClickAndroidViewViewOnClickListener;
  @Nullable
  private OnClickListenerImpl2 mVmOnMoreClickAndroidViewViewOnClickListener;
  @Nullable
  private OnClickListenerImpl3 mVmOnThumbsDownClickAndroidViewViewOnClickListener;
  @Nullable
  private OnClickListenerImpl4 mVmOnThumbsUpClickAndroidViewViewOnClickListener;
  @Nullable
  private OnClickListenerImpl5 mVmOnMoreRepliesClickAndroidViewViewOnClickListener;
  /**
   * -1 sets every bit until the constructor's invalidateAll replaces it with 0x20.
   */
  private long mDirtyFlags = -1;

  public ItemCommentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the size of the slot array, slots 0 to 17. It covers the views bound by expression and
    // the three ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ItemCommentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed slots: 0 the vm, 1 its state.
    super(bindingComponent, root, 2
        , (CustomFontTextView) bindings[17]
        , (View) bindings[13]
        , (View) bindings[12]
        , (View) bindings[14]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[15]
        );
    // mapBindings found these views by their layout tags; once the references are held, the tags
    // are cleared.
    this.customFontButton.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (CustomFontTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (CustomFontTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (CustomFontTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (CustomFontTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView7 = (android.widget.FrameLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.ImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (CustomFontTextView) bindings[9];
    this.mboundView9.setTag(null);
    this.mboundView10 = (android.widget.ImageView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (CustomFontTextView) bindings[11];
    this.mboundView11.setTag(null);
    this.reply.setTag(null);
    this.report.setTag(null);
    this.thumbsDown.setTag(null);
    this.thumbsUp.setTag(null);
    // The root is marked with this binding, and invalidateAll then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, because 0x20 alone matches every mask in executeBindings
      // (0x21, 0x27, 0x2b, 0x33, 0x3f), so every view is rewritten.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit means executeBindings still has views to update.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.vm belongs to this layout; any other id returns false, so the caller can tell the
    // variable was not applied.
    if (BR.vm == variableId) {
      setVm((CommentListItemMvvm.ViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable CommentListItemMvvm.ViewModel Vm) {
    // The new vm is observed in slot 0 in place of the previous one, so its change callbacks
    // arrive in onFieldChange with localFieldId 0.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    // This only schedules the work; the views change when executeBindings runs.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number picks the handler: 0 is the vm registered in setVm, 1 is the state
    // registered in executeBindings. Any other slot reports no change.
    switch (localFieldId) {
      case 0:
        return onChangeVm((CommentListItemMvvm.ViewModel) object, fieldId);
      case 1:
        return onChangeVmState((CommentListItemViewModel.CommentState) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVm(CommentListItemMvvm.ViewModel Vm, int fieldId) {
    // Only a whole-object change of the vm counts; a change to a single named property returns
    // false and leaves the row unchanged.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVmState(CommentListItemViewModel.CommentState VmState, int fieldId) {
    // Each state property sets its own bit, so only its views are redone. Example: a thumbedUp
    // change sets 0x4, which matches 0x27 but not 0x21, 0x2b or 0x33, so only the thumb-up icon
    // and the upvote count colour are rewritten.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == BR.thumbedUp) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    } else if (fieldId == BR.thumbedDown) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    } else if (fieldId == BR.showMoreRepliesButton) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The bits are read and cleared under the lock. A change that lands during this pass
      // therefore sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Locals start as null, false or 0, and a null vm leaves them so on the vm pass: texts are
    // emptied, listeners are removed, report and reply are shown, "more" is hidden, and the
    // username is drawn in the grey colour.
    CommentListItemMvvm.ViewModel vm = mVm;
    String vmUsername = null;
    String vmTime = null;
    Spanned vmTitle = null;
    Spanned vmText = null;
    String vmUpvotes = null;
    String vmDownvotes = null;
    String vmMoreRepliesText = null;
    int vmUsernameColor = 0;
    int vmUpvotesColor = 0;
    boolean vmMinimizeActionButtons = false;
    boolean vmStateShowMoreRepliesButton = false;
    Drawable vmStateThumbedUpDrawable = null;
    Drawable vmStateThumbedDownDrawable = null;
    OnClickListenerImpl vmOnReportClick = null;
    OnClickListenerImpl1 vmOnReplyClick = null;
    OnClickListenerImpl2 vmOnMoreClick = null;
    OnClickListenerImpl3 vmOnThumbsDownClick = null;
    OnClickListenerImpl4 vmOnThumbsUpClick = null;
    OnClickListenerImpl5 vmOnMoreRepliesClick = null;

    // 0x3f covers all six bits, so when nothing is dirty, nothing is read or written.
    if ((dirtyFlags & 0x3fL) != 0) {
      // 0x21 is the vm bit or full invalidate. Texts, the minimize flag and the listeners come
      // only from the vm, so a pass with only state bits skips this block.
      if ((dirtyFlags & 0x21L) != 0) {
        boolean vmIsUsernameHighlighted = false;
        if (vm != null) {
          // read vm.username, vm.time, vm.title, vm.text, vm.upvotes, vm.downvotes,
          // vm.moreRepliesText, vm.isUsernameHighlighted, vm.minimizeActionButtons() and the
          // click handlers
          vmUsername = vm.getUsername();
          vmTime = vm.getTime();
          vmTitle = vm.getTitle();
          vmText = vm.getText();
          vmUpvotes = vm.getUpvotes();
          vmDownvotes = vm.getDownvotes();
          vmMoreRepliesText = vm.getMoreRepliesText();
          vmIsUsernameHighlighted = vm.isUsernameHighlighted();
          vmMinimizeActionButtons = vm.minimizeActionButtons();
          // Each listener is pointed at the current vm; setValue returns the listener, so the view
          // receives the same object on every rebind.
          vmOnReportClick = (mVmOnReportClickAndroidViewViewOnClickListener == null
              ? (mVmOnReportClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
              : mVmOnReportClickAndroidViewViewOnClickListener).setValue(vm);
          vmOnReplyClick = (mVmOnReplyClickAndroidViewViewOnClickListener == null
              ? (mVmOnReplyClickAndroidViewViewOnClickListener = new OnClickListenerImpl1())
              : mVmOnReplyClickAndroidViewViewOnClickListener).setValue(vm);
          vmOnMoreClick = (mVmOnMoreClickAndroidViewViewOnClickListener == null
              ? (mVmOnMoreClickAndroidViewViewOnClickListener = new OnClickListenerImpl2())
              : mVmOnMoreClickAndroidViewViewOnClickListener).setValue(vm);
          vmOnThumbsDownClick = (mVmOnThumbsDownClickAndroidViewViewOnClickListener == null
              ? (mVmOnThumbsDownClickAndroidViewViewOnClickListener = new OnClickListenerImpl3())
              : mVmOnThumbsDownClickAndroidViewViewOnClickListener).setValue(vm);
          vmOnThumbsUpClick = (mVmOnThumbsUpClickAndroidViewViewOnClickListener == null
              ? (mVmOnThumbsUpClickAndroidViewViewOnClickListener = new OnClickListenerImpl4())
              : mVmOnThumbsUpClickAndroidViewViewOnClickListener).setValue(vm);
          vmOnMoreRepliesClick = (mVmOnMoreRepliesClickAndroidViewViewOnClickListener == null
              ? (mVmOnMoreRepliesClickAndroidViewViewOnClickListener = new OnClickListenerImpl5())
              : mVmOnMoreRepliesClickAndroidViewViewOnClickListener).setValue(vm);
        }
        // read vm.isUsernameHighlighted ? @color/red : @color/comments_gray
        vmUsernameColor = ViewDataBinding.getColorFromResource(mboundView1, vmIsUsernameHighlighted ? R.color.red : R.color.comments_gray);
      }
      // read vm.state; the state slot follows the vm's current state object
      CommentListItemViewModel.CommentState vmState = null;
      // The state is fetched again on every dirty pass, so a vm that hands out a new CommentState
      // is followed.
      if (vm != null) {
        vmState = vm.getState();
      }
      // Slot 1 is moved to the state returned now, so changes to it reach onChangeVmState. This
      // happens before the reads below, so later changes to it are caught.
      updateRegistration(1, vmState);
      // 0x33 means the vm, state, showMoreRepliesButton or full-invalidate bit. With a null state
      // the flag stays false and the button is hidden.
      if ((dirtyFlags & 0x33L) != 0 && vmState != null) {
        // read vm.state.showMoreRepliesButton
        vmStateShowMoreRepliesButton = vmState.getShowMoreRepliesButton();
      }
      // 0x27 means the vm, state, thumbedUp or full-invalidate bit. A null state counts as not
      // thumbed up, which gives the plain icon and the grey count.
      if ((dirtyFlags & 0x27L) != 0) {
        boolean vmStateThumbedUp = vmState != null && vmState.getThumbedUp();
        // read vm.state.thumbedUp ? green : grey
        vmUpvotesColor = ViewDataBinding.getColorFromResource(mboundView9, vmStateThumbedUp ? R.color.thumbs_up_green : R.color.comments_gray);
        // The icon is loaded through the image view's own context, so it is resolved against that
        // view's theme.
        vmStateThumbedUpDrawable = AppCompatResources.getDrawable(mboundView8.getContext(), vmStateThumbedUp ? R.drawable.ic_comments_thumbsup_green : R.drawable.ic_comments_thumbsup);
      }
      // 0x2b means the vm, state, thumbedDown or full-invalidate bit. Only the thumb-down icon
      // depends on it; the downvote count text keeps its colour.
      if ((dirtyFlags & 0x2bL) != 0) {
        boolean vmStateThumbedDown = vmState != null && vmState.getThumbedDown();
        // read vm.state.thumbedDown ? red : grey
        vmStateThumbedDownDrawable = AppCompatResources.getDrawable(mboundView10.getContext(), vmStateThumbedDown ? R.drawable.ic_comments_thumbsdown_red : R.drawable.ic_comments_thumbsdown);
      }
    }
    // The writes use the same masks as the reads above, so no view is given a value that was not
    // computed in this pass.
    if ((dirtyFlags & 0x21L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, vmUsername);
      BindingAdapters.setTextColor(this.mboundView1, vmUsernameColor);
      TextViewBindingAdapter.setText(this.mboundView2, vmTime);
      TextViewBindingAdapter.setText(this.mboundView3, vmTitle);
      TextViewBindingAdapter.setText(this.mboundView4, vmText);
      TextViewBindingAdapter.setText(this.mboundView9, vmUpvotes);
      TextViewBindingAdapter.setText(this.mboundView11, vmDownvotes);
      TextViewBindingAdapter.setText(this.customFontButton, vmMoreRepliesText);
      this.customFontButton.setOnClickListener(vmOnMoreRepliesClick);
      // report, reply and their divider show only while the actions are not minimized; the
      // "more" button takes their place otherwise
      this.report.setOnClickListener(vmOnReportClick);
      BindingAdapters.setVisibilityOnView(this.report, !vmMinimizeActionButtons);
      this.reply.setOnClickListener(vmOnReplyClick);
      BindingAdapters.setVisibilityOnView(this.reply, !vmMinimizeActionButtons);
      BindingAdapters.setVisibilityOnView(this.dividerReportReply, !vmMinimizeActionButtons);
      this.mboundView7.setOnClickListener(vmOnMoreClick);
      BindingAdapters.setVisibilityOnView(this.mboundView7, vmMinimizeActionButtons);
      this.thumbsUp.setOnClickListener(vmOnThumbsUpClick);
      this.thumbsDown.setOnClickListener(vmOnThumbsDownClick);
    }
    // The thumb-up icon and the upvote count colour change together, because both come from
    // thumbedUp.
    if ((dirtyFlags & 0x27L) != 0) {
      BindingAdapters.setDrawable(this.mboundView8, vmStateThumbedUpDrawable);
      BindingAdapters.setTextColor(this.mboundView9, vmUpvotesColor);
    }
    // The thumb-down icon is rewritten only on vm, state, thumbedDown or full-invalidate bits.
    if ((dirtyFlags & 0x2bL) != 0) {
      BindingAdapters.setDrawable(this.mboundView10, vmStateThumbedDownDrawable);
    }
    // The button's visibility is set apart from its text and listener, which come from the vm; a
    // state change therefore toggles it without rereading the vm.
    if ((dirtyFlags & 0x33L) != 0) {
      BindingAdapters.setVisibilityOnView(this.customFontButton, vmStateShowMoreRepliesButton);
    }
  }

  /**
   * Forwards clicks to the vm's onReportClick. Because setValue returns null for a null vm, the
   * view ends up with no listener rather than one holding null.
   */
  public static class OnClickListenerImpl implements View.OnClickListener {
    private CommentListItemMvvm.ViewModel value;
    public OnClickListenerImpl setValue(CommentListItemMvvm.ViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onReportClick(arg0);
    }
  }

  /**
   * Forwards clicks to onReplyClick of the vm last set through setValue.
   */
  public static class OnClickListenerImpl1 implements View.OnClickListener {
    private CommentListItemMvvm.ViewModel value;
    public OnClickListenerImpl1 setValue(CommentListItemMvvm.ViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onReplyClick(arg0);
    }
  }

  /**
   * Forwards clicks on the "more" frame to onMoreClick of the vm last set through setValue.
   */
  public static class OnClickListenerImpl2 implements View.OnClickListener {
    private CommentListItemMvvm.ViewModel value;
    public OnClickListenerImpl2 setValue(CommentListItemMvvm.ViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onMoreClick(arg0);
    }
  }

  /**
   * Forwards clicks to onThumbsDownClick of the vm last set through setValue.
   */
  public static class OnClickListenerImpl3 implements View.OnClickListener {
    private CommentListItemMvvm.ViewModel value;
    public OnClickListenerImpl3 setValue(CommentListItemMvvm.ViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onThumbsDownClick(arg0);
    }
  }

  /**
   * Forwards clicks to onThumbsUpClick of the vm last set through setValue.
   */
  public static class OnClickListenerImpl4 implements View.OnClickListener {
    private CommentListItemMvvm.ViewModel value;
    public OnClickListenerImpl4 setValue(CommentListItemMvvm.ViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onThumbsUpClick(arg0);
    }
  }

  /**
   * Forwards clicks on the more-replies button to onMoreRepliesClick of the vm last set through
   * setValue.
   */
  public static class OnClickListenerImpl5 implements View.OnClickListener {
    private CommentListItemMvvm.ViewModel value;
    public OnClickListenerImpl5 setValue(CommentListItemMvvm.ViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onMoreRepliesClick(arg0);
    }
  }
}
