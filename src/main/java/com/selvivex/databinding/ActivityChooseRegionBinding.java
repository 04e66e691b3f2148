/*
 * Base binding for the activity_choose_region layout, exposing its two ClickableSvgImageView
 * fields, a TextViewWithImages and the toolbar, and holding a ChooseRegionMvvm.ViewModel in mVm.
 * The static inflate and bind overloads end in ViewDataBinding's inflateInternal or bind with this
 * layout id. setVm is left to a subclass.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.clickablesvg.ClickableSvgImageView;
import com.selvivex.ui.region.choose.ChooseRegionMvvm;
import com.selvivex.util.views.TextViewWithImages;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityChooseRegionBinding extends ViewDataBinding {
  public final ClickableSvgImageView imageKtn;

  public final ClickableSvgImageView imageStmk;

  public final TextViewWithImages infoText;

  public final Toolbar toolbar;

  /**
   * Null until a subclass's setVm stores a view model; getVm returns it as is.
   */
  public ChooseRegionMvvm.ViewModel mVm;

  public ActivityChooseRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickableSvgImageView imageKtn, ClickableSvgImageView imageStmk,
      TextViewWithImages infoText, Toolbar toolbar) {
    // _localFieldCount tells the base class how many observable slots the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageKtn = imageKtn;
    this.imageStmk = imageStmk;
    this.infoText = infoText;
    this.toolbar = toolbar;
  }

  public abstract void setVm(ChooseRegionMvvm.ViewModel vm);

  public ChooseRegionMvvm.ViewModel getVm() {
    return mVm;
  }

  /**
   * The non-deprecated overloads all pass DataBindingUtil.getDefaultComponent() as the binding component.
   */
  public static ActivityChooseRegionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChooseRegionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseRegionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // When root is given it supplies layout parameters; the view is attached to it only if
    // attachToRoot is true.
    return ViewDataBinding.<ActivityChooseRegionBinding>inflateInternal(inflater, R.layout.activity_choose_region, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  public static ActivityChooseRegionBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // With a null root and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<ActivityChooseRegionBinding>inflateInternal(inflater, R.layout.activity_choose_region, null, false, _bindingComponent);
  }

  public static ActivityChooseRegionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseRegionBinding bind(View view,
      Object _bindingComponent) {
    // Casts the base bind result for an existing view of this layout instead of inflating a new
    // one.
    return (ActivityChooseRegionBinding)bind(_bindingComponent, view, R.layout.activity_choose_region);
  }
}
