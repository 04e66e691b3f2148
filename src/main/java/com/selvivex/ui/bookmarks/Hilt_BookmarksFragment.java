/*
 * Base class that connects BookmarksFragment to a Hilt fragment component. The component manager
 * is created lazily and only once; on attach, the fragment wraps its host context in a component
 * context and then injects its fields once through BookmarksFragment_GeneratedInjector. getContext
 * and the layout inflater both hand out wrapped contexts, and the default ViewModel factory is
 * routed through Hilt so view models can be injected.
 */
package com.selvivex.ui.bookmarks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selvivex.ui.base.BaseControlFragment;
import com.selvivex.ui.base.viewmodel.ControllerViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BookmarksFragment<VM extends ControllerViewModel<?, ?, ?>> extends BaseControlFragment<VM> implements GeneratedComponentManager {
  /**
   * Wrapped context returned by getContext; it is built on the first attach and then reused, even
   * across later attaches.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked first check in getFragmentComponentManager sees a fully
   * published manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Set to true just before the injector is called.
  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return getFragmentComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getFragmentComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Double-checked locking: the second null check inside the lock stops two threads that both saw
   * null from each building a manager.
   */
  public final FragmentComponentManager getFragmentComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only when the wrapper is first built, so it reflects the first base
      // context.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a component-aware context, so views inflated for this fragment see
    // the wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Without a base context, return null unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing component context must belong to the same activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can build view models for this fragment, with the
    // superclass factory as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * inject can run from both onAttach overloads; the flag turns every later call into a no-op, so
   * fields are set once per fragment instance.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((BookmarksFragment_GeneratedInjector) generatedComponent()).injectBookmarksFragment((BookmarksFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  public Hilt_BookmarksFragment(int layoutResId) {
    super(layoutResId);
  }
}
