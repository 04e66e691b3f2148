/*
 * Keeps the horoscope detail views in step with the bound view model by recording which inputs
 * changed as bits and applying them on the next rebind. setVm and property callbacks from the view
 * model, routed through onFieldChange, only set bits and request a rebind. executeBindings takes
 * and clears the bits under the lock, reads the view model once and writes the views. The favorite
 * click listener is a single reusable object that is pointed at the current view model on each
 * bind.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailMvvm;
import com.selvivex.util.views.CustomFontTextView;

/**
 * Binds a HoroscopeDetailMvvm.ViewModel: toolbar title, horoscope title and adapter follow the
 * view model itself; the favorite icon also follows its favoriteIcon property. Flags: 0x1 vm,
 * 0x2 vm.favoriteIcon, 0x4 full invalidate.
 */
public class ActivityHoroscopeDetailBindingImpl extends ActivityHoroscopeDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The toolbar and the back button have ids but no expressions: slots 5 and 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.iv_back, 6);
  }

  /**
   * The CoordinatorLayout root, slot 0 of the mapped views; it has no expression, but its tag is
   * cleared like those of the bound views.
   */
  @NonNull
  private final CoordinatorLayout mboundView0;
  /**
   * Created on the first bind with a non-null view model and reused afterwards, so rebinding does
   * not allocate a new listener.
   */
  @Nullable
  private OnClickListenerImpl mVmOnFavoriteClickAndroidViewViewOnClickListener;
  /**
   * Starts with every bit set, so the binding counts as pending until invalidateAll in the
   * constructor narrows it to 0x4 and the first executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  public ActivityHoroscopeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 view slots: the root plus six named views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityHoroscopeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, index 0, holds the view model; array slots 1 to 4 are toolbar title,
    // favorite icon, horoscope title and list, while 5 and 6 come from sViewsWithIds.
    super(bindingComponent, root, 1
        , (ImageView) bindings[6]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[4]
        , (Toolbar) bindings[5]
        , (CustomFontTextView) bindings[1]
        , (CustomFontTextView) bindings[3]
        );
    this.ivFavorite.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerview.setTag(null);
    this.toolbarTitle.setTag(null);
    this.tvHoroscopeTitle.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to write every bound view, even before any view model is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the vm variable belongs to this layout; any other id returns false so the caller can
    // tell nothing was set.
    if (BR.vm == variableId) {
      setVm((HoroscopeDetailMvvm.ViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable HoroscopeDetailMvvm.ViewModel Vm) {
    // Moves slot 0 to the new view model, so property callbacks come from it and no longer from
    // the previous one.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeVm((HoroscopeDetailMvvm.ViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVm(HoroscopeDetailMvvm.ViewModel Vm, int fieldId) {
    // BR._all is handled like a new view model, rereading titles, adapter, listener and icon.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == BR.favoriteIcon) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HoroscopeDetailMvvm.ViewModel vm = mVm;
    String vmToolbarTitle = null;
    String vmHoroscopeTitle = null;
    RecyclerView.Adapter vmAdapter = null;
    OnClickListenerImpl vmOnFavoriteClick = null;
    int vmFavoriteIcon = 0;

    // Any bit rereads the icon, while only 0x1 or 0x4 reread the rest; for example, a favoriteIcon
    // change gives 0x2, and 0x2 & 0x5 is 0, so only the icon is updated.
    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x5L) != 0) {
        if (vm != null) {
          // read vm.toolbarTitle, vm.horoscopeTitle, vm.adapter, vm::onFavoriteClick
          vmToolbarTitle = vm.getToolbarTitle();
          vmHoroscopeTitle = vm.getHoroscopeTitle();
          vmAdapter = vm.getAdapter();
          // setValue would return null for a null view model, but this branch already excludes
          // that, so the reused listener comes back pointed at vm.
          vmOnFavoriteClick = (mVmOnFavoriteClickAndroidViewViewOnClickListener == null
              ? (mVmOnFavoriteClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
              : mVmOnFavoriteClickAndroidViewViewOnClickListener).setValue(vm);
        }
      }
      if (vm != null) {
        // read vm.favoriteIcon
        vmFavoriteIcon = vm.getFavoriteIcon();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.toolbarTitle, vmToolbarTitle);
      TextViewBindingAdapter.setText(this.tvHoroscopeTitle, vmHoroscopeTitle);
      this.recyclerview.setAdapter(vmAdapter);
      this.ivFavorite.setOnClickListener(vmOnFavoriteClick);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // An icon of 0 is skipped, so with no view model or a 0 icon the image keeps its previous
      // resource.
      if (vmFavoriteIcon != 0) {
        this.ivFavorite.setImageResource(vmFavoriteIcon);
      }
    }
  }

  /**
   * Click on the favorite icon: hands the click to the bound view model.
   */
  public static class OnClickListenerImpl implements View.OnClickListener {
    private HoroscopeDetailMvvm.ViewModel value;

    public OnClickListenerImpl setValue(HoroscopeDetailMvvm.ViewModel value) {
      this.value = value;
      // A null result lets the caller remove the click listener rather than install one with no
      // view model behind it.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      // Expects value to be set; the binding above only calls setValue with a non-null view model.
      this.value.onFavoriteClick();
    }
  }
}
