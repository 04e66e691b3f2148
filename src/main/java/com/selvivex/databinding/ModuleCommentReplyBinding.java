/*
 * Declares the binding type for the comment reply module layout: it holds the layout's seven views
 * (three dividers, the reply and report images, and the thumbs-up and thumbs-down containers) and
 * the current vm. The static inflate and bind methods either create the layout
 * R.layout.module_comment_reply or attach to a view already inflated from it. The overloads
 * without a component argument pass DataBindingUtil's default component. Subclasses implement
 * setVm, which is where the vm is stored and the views are refreshed.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.comment.adapter.CommentListItemMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class ModuleCommentReplyBinding extends ViewDataBinding {
  public final View dividerReplyThumbsup;

  public final View dividerReportReply;

  public final View dividerThumbsupThumbsdown;

  public final ImageView reply;

  public final ImageView report;

  public final LinearLayout thumbsDown;

  public final LinearLayout thumbsUp;

  /**
   * Set by the subclass's setVm; getVm only reads it back.
   */
  public CommentListItemMvvm.ViewModel mVm;

  /**
   * The view arguments are stored in the same order as the fields.
   */
  public ModuleCommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerReplyThumbsup, View dividerReportReply, View dividerThumbsupThumbsdown,
      ImageView reply, ImageView report, LinearLayout thumbsDown, LinearLayout thumbsUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerReplyThumbsup = dividerReplyThumbsup;
    this.dividerReportReply = dividerReportReply;
    this.dividerThumbsupThumbsdown = dividerThumbsupThumbsdown;
    this.reply = reply;
    this.report = report;
    this.thumbsDown = thumbsDown;
    this.thumbsUp = thumbsUp;
  }

  public abstract void setVm(CommentListItemMvvm.ViewModel vm);

  public CommentListItemMvvm.ViewModel getVm() {
    return mVm;
  }

  public static ModuleCommentReplyBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ModuleCommentReplyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleCommentReplyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout and returns its binding; with attachToRoot true the new view is added to
    // root.
    return ViewDataBinding.<ModuleCommentReplyBinding>inflateInternal(inflater, R.layout.module_comment_reply, root, attachToRoot, component);
  }

  @Deprecated
  public static ModuleCommentReplyBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent the inflated root is not attached, and layout parameters that would come
    // from a parent are not applied.
    return ViewDataBinding.<ModuleCommentReplyBinding>inflateInternal(inflater, R.layout.module_comment_reply, null, false, component);
  }

  public static ModuleCommentReplyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleCommentReplyBinding bind(View view, Object component) {
    // Binds to an already-inflated view; the cast fails if the view came from a different layout.
    return (ModuleCommentReplyBinding)bind(component, view, R.layout.module_comment_reply);
  }
}
