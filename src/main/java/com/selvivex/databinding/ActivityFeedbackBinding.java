/*
 * Declares the fields and factory methods of the feedback screen's binding: a coordinator layout,
 * five edit fields each with a matching input layout, a switch and a toolbar, plus the view model
 * held in mVm. The constructor only stores the views it receives. Every inflate and bind overload
 * resolves to the activity_feedback layout; overloads without a component argument use
 * DataBindingUtil's default component, while the deprecated ones take it explicitly. A subclass
 * supplies setVm.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.feedback.activity.FeedbackMvvm;
import com.selvivex.util.views.CustomFontTextInputEditText;
import com.selvivex.util.views.CustomFontTextInputLayout;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final CustomFontTextInputEditText etEmail;

  public final CustomFontTextInputEditText etFirstname;

  public final CustomFontTextInputEditText etMessage;

  public final CustomFontTextInputEditText etSubject;

  public final CustomFontTextInputEditText etSurname;

  public final Switch switchAnonym;

  public final CustomFontTextInputLayout tilEmail;

  public final CustomFontTextInputLayout tilForename;

  public final CustomFontTextInputLayout tilMessage;

  public final CustomFontTextInputLayout tilSubject;

  public final CustomFontTextInputLayout tilSurname;

  public final Toolbar toolbar;

  /**
   * getVm returns whatever mVm holds; nothing in this class assigns it, so it stays null until a
   * subclass does.
   */
  public FeedbackMvvm.ViewModel mVm;

  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, CustomFontTextInputEditText etEmail,
      CustomFontTextInputEditText etFirstname, CustomFontTextInputEditText etMessage,
      CustomFontTextInputEditText etSubject, CustomFontTextInputEditText etSurname,
      Switch switchAnonym, CustomFontTextInputLayout tilEmail,
      CustomFontTextInputLayout tilForename, CustomFontTextInputLayout tilMessage,
      CustomFontTextInputLayout tilSubject, CustomFontTextInputLayout tilSurname, Toolbar toolbar) {
    // The local field count reserves the observed slots that the subclass uses for change
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.etEmail = etEmail;
    this.etFirstname = etFirstname;
    this.etMessage = etMessage;
    this.etSubject = etSubject;
    this.etSurname = etSurname;
    this.switchAnonym = switchAnonym;
    this.tilEmail = tilEmail;
    this.tilForename = tilForename;
    this.tilMessage = tilMessage;
    this.tilSubject = tilSubject;
    this.tilSurname = tilSurname;
    this.toolbar = toolbar;
  }

  public abstract void setVm(FeedbackMvvm.ViewModel vm);

  public FeedbackMvvm.ViewModel getVm() {
    return mVm;
  }

  public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component for callers that do not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent and without attaching; the caller places the returned root view.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(View view, Object component) {
    // Binds a view that is already inflated; the cast assumes it came from activity_feedback.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
