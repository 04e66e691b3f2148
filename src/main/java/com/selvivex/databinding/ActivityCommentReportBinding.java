/*
 * Declares the fields and factory methods of the comment-report screen's binding: the coordinator
 * layout, toolbar, send button and toolbar title, plus the view model held in mVm. Every inflate
 * and bind overload resolves to the activity_comment_report layout; those without a component
 * argument fill in the default component, while the deprecated ones take it explicitly. Subclasses
 * supply setVm.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.comment.report.ReportCommentMvvm;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityCommentReportBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final Toolbar toolbar;

  public final CustomFontTextView toolbarSend;

  public final CustomFontTextView toolbarTitle;

  public ReportCommentMvvm.ViewModel mVm;

  public ActivityCommentReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, Toolbar toolbar, CustomFontTextView toolbarSend,
      CustomFontTextView toolbarTitle) {
    // _localFieldCount tells the base class how many observed slots to reserve for change
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.toolbarSend = toolbarSend;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setVm(ReportCommentMvvm.ViewModel vm);

  public ReportCommentMvvm.ViewModel getVm() {
    return mVm;
  }

  public static ActivityCommentReportBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, for callers that have no custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentReportBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCommentReportBinding>inflateInternal(inflater, R.layout.activity_comment_report, root, attachToRoot, component);
  }

  public static ActivityCommentReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentReportBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false the view is inflated detached, and the caller adds
    // it to a container.
    return ViewDataBinding.<ActivityCommentReportBinding>inflateInternal(inflater, R.layout.activity_comment_report, null, false, component);
  }

  public static ActivityCommentReportBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentReportBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from activity_comment_report.
    return (ActivityCommentReportBinding)bind(component, view, R.layout.activity_comment_report);
  }
}
