/*
 * Gives MySiteFragment, a BaseControlFragment subclass, its injected fields at attach time while
 * keeping the VM type parameter of its base. Each onAttach overload first builds, once, a
 * ContextWrapper tied to this fragment's component, then calls inject(). inject() obtains the
 * component through the lazily created FragmentComponentManager and passes this instance, cast to
 * MySiteFragment, to MySiteFragment_GeneratedInjector. The wrapped context is what getContext
 * returns and what the layout inflater is cloned with, and ViewModels come from
 * DefaultViewModelFactories.
 */
package com.selvivex.ui.mysite;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selvivex.ui.base.BaseControlFragment;
import com.selvivex.ui.base.viewmodel.ControllerViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MySiteFragment<VM extends ControllerViewModel<?, ?, ?>> extends BaseControlFragment<VM> implements GeneratedComponentManager {
  public Hilt_MySiteFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A wrapper already built must belong to the activity now attaching; a retained instance moved
    // to another activity trips this check.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless the flag read alongside the wrapper turned that check
    // off; later calls return the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the fragment-scoped wrapper instead of the plain
    // host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    // Not final, so a subclass may supply a different manager before the first componentManager()
    // call caches one.
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // Once true, later onAttach calls leave the fields as first injected.
      injected = true;
      ((MySiteFragment_GeneratedInjector) generatedComponent()).injectMySiteFragment((MySiteFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

}
