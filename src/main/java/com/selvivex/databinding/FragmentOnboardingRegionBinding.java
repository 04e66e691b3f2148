/*
 * Declares the binding for the onboarding region layout. It holds final references to the bound
 * views, the nested binding of the included toolbar, and the view model in mVm. The static inflate
 * and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_onboarding_region, so the data binding runtime creates the concrete subclass.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). setVm is left to
 * the subclass, which also assigns mVm, and getVm simply returns it.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.onboarding.OnboardingRegionMvvm;
import com.selvivex.util.views.CustomFontButton;

import androidx.databinding.DataBindingUtil;

import org.apmem.tools.layouts.FlowLayout;

public abstract class FragmentOnboardingRegionBinding extends ViewDataBinding {
  /**
   * This is the binding object of the included toolbar layout, not a view.
   */
  public final ToolbarOnboardingBinding appBarLayout;

  public final CustomFontButton btnOnboardingRegion;

  public final ConstraintLayout constraintLayout;

  public final FlowLayout flowlayout;

  public final FrameLayout frameLayout;

  public final Guideline guideline;

  public final ImageView icArrowDown;

  public final ProgressBar progressBar;

  public final ConstraintLayout selectRegionLayout;

  public final TextView tvMoreRegions;

  public final TextView tvMyMainRegion;

  public final TextView tvRegionText;

  public final TextView tvSelectedRegion;

  public OnboardingRegionMvvm.ViewModel mVm;

  /**
   * _localFieldCount is the number of observed slots the subclass uses; the views arrive already
   * cast from the subclass's bindings array.
   */
  public FragmentOnboardingRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarOnboardingBinding appBarLayout, CustomFontButton btnOnboardingRegion,
      ConstraintLayout constraintLayout, FlowLayout flowlayout, FrameLayout frameLayout,
      Guideline guideline, ImageView icArrowDown, ProgressBar progressBar,
      ConstraintLayout selectRegionLayout, TextView tvMoreRegions, TextView tvMyMainRegion,
      TextView tvRegionText, TextView tvSelectedRegion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    // Links the toolbar binding as a child of this one.
    setContainedBinding(this.appBarLayout);
    this.btnOnboardingRegion = btnOnboardingRegion;
    this.constraintLayout = constraintLayout;
    this.flowlayout = flowlayout;
    this.frameLayout = frameLayout;
    this.guideline = guideline;
    this.icArrowDown = icArrowDown;
    this.progressBar = progressBar;
    this.selectRegionLayout = selectRegionLayout;
    this.tvMoreRegions = tvMoreRegions;
    this.tvMyMainRegion = tvMyMainRegion;
    this.tvRegionText = tvRegionText;
    this.tvSelectedRegion = tvSelectedRegion;
  }

  /**
   * The subclass stores vm in mVm, observes it for property changes and schedules a rebind.
   */
  public abstract void setVm(OnboardingRegionMvvm.ViewModel vm);

  public OnboardingRegionMvvm.ViewModel getVm() {
    return mVm;
  }

  public static FragmentOnboardingRegionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the parent for layout, and attachToRoot decides whether the inflated view is
   * added to it, as with LayoutInflater.
   */
  public static FragmentOnboardingRegionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingRegionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentOnboardingRegionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_region, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentOnboardingRegionBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching.
    return (FragmentOnboardingRegionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_region, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentOnboardingRegionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingRegionBinding bind(View view,
      Object component) {
    return (FragmentOnboardingRegionBinding)bind(component, view, R.layout.fragment_onboarding_region);
  }
}
