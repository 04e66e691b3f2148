/*
 * Binding base class for the item_comment_list layout: it holds references to the comment row's
 * action views (reply, report, thumbs up and down, their dividers and a text view) and the row's
 * CommentListItemMvvm.ViewModel. A subclass implements setVm. The static inflate and bind methods
 * all end in ViewDataBinding calls with R.layout.item_comment_list. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.comment.adapter.CommentListItemMvvm;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ItemCommentListBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView customFontButton;

  @NonNull
  public final View dividerReplyThumbsup;

  @NonNull
  public final View dividerReportReply;

  @NonNull
  public final View dividerThumbsupThumbsdown;

  @NonNull
  public final LinearLayout reply;

  @NonNull
  public final LinearLayout report;

  @NonNull
  public final LinearLayout thumbsDown;

  @NonNull
  public final LinearLayout thumbsUp;

  /**
   * Holds the vm most recently stored by the subclass, and is null until one is set.
   */
  public CommentListItemMvvm.ViewModel mVm;

  /**
   * Views arrive already mapped from the layout; _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  public ItemCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView customFontButton, View dividerReplyThumbsup, View dividerReportReply,
      View dividerThumbsupThumbsdown, LinearLayout reply, LinearLayout report,
      LinearLayout thumbsDown, LinearLayout thumbsUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customFontButton = customFontButton;
    this.dividerReplyThumbsup = dividerReplyThumbsup;
    this.dividerReportReply = dividerReportReply;
    this.dividerThumbsupThumbsdown = dividerThumbsupThumbsdown;
    this.reply = reply;
    this.report = report;
    this.thumbsDown = thumbsDown;
    this.thumbsUp = thumbsUp;
  }

  /**
   * Implementations are expected to store the vm in mVm and schedule a rebind.
   */
  public abstract void setVm(@Nullable CommentListItemMvvm.ViewModel vm);

  @Nullable
  public CommentListItemMvvm.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the binding component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated row is added to root right away.
   */
  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
       ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_comment_list and returns its binding, cast to this type.
    return (ItemCommentListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_comment_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return (ItemCommentListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_comment_list, null, false, component);
  }

  @Deprecated
  @Nullable
  public static ItemCommentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from item_comment_list, not a new inflation.
    return (ItemCommentListBinding)ViewDataBinding.bind(component, view, R.layout.item_comment_list);
  }
}
