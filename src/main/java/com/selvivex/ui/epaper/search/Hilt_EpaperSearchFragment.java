/*
 * Base class for EpaperSearchFragment that hooks dependency injection into the fragment lifecycle.
 * On attach, it builds a wrapped context once, then injects the fragment once through the
 * component reached via a lazily created FragmentComponentManager. The wrapped context is what
 * getContext and the layout inflater expose, so lookups made through them reach this fragment's
 * component. Guards on componentContext and injected make repeated attach calls harmless.
 */
package com.selvivex.ui.epaper.search;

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

public abstract class Hilt_EpaperSearchFragment<VM extends ControllerViewModel<?, ?, ?>> extends BaseControlFragment<VM> implements GeneratedComponentManager {
  /**
   * Volatile so that the double-checked creation in fragmentComponentManager publishes a fully
   * built manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Null until the first attach or getContext call. After that it is never replaced, even across
   * later attaches.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context together with componentContext. It decides whether getContext
   * returns null once the fragment has lost its base context.
   */
  private boolean disableGetContextFix;

  /**
   * Set before the component call, so inject runs the field injection only once per fragment
   * object.
   */
  private boolean injected = false;

  public Hilt_EpaperSearchFragment(int layoutRes) {
    super(layoutRes);
  }

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  /**
   * super.onAttach(context) may itself call onAttach(Activity) when an activity hosts the
   * fragment. In that case the init and inject calls below find their work already done and do
   * nothing.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Double-checked locking: the unsynchronized read skips the lock once a manager exists, and the
   * second check stops two threads from each creating one.
   */
  public final FragmentComponentManager fragmentComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  /**
   * Rejects re-attaching to a different activity. If a wrapped context already exists, its
   * activity must be the same one passed here, otherwise checkState throws with the given message.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Runs its body only while componentContext is null, so both the wrapper and the flag are taken
   * from the first base context seen.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Example: after detach, super.getContext() is null; with the flag false this returns null, and
   * with the flag true it returns the stored wrapper. Otherwise it makes sure the wrapper exists
   * and returns it instead of the raw context.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Wraps the base factory through DefaultViewModelFactories, so view models created for this
   * fragment go through the component's factory path.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * generatedComponent() must be an EpaperSearchFragment_GeneratedInjector, and unsafeCast assumes
   * this object is an EpaperSearchFragment subclass.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((EpaperSearchFragment_GeneratedInjector) generatedComponent()).injectEpaperSearchFragment(
          UnsafeCasts.<EpaperSearchFragment>unsafeCast(this));
    }
  }

  /**
   * Clones the inflater around a component-aware wrapper, so views inflated for this fragment see
   * that wrapper as their context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
