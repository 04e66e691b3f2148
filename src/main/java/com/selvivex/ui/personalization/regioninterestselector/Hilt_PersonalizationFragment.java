/*
 * Base for PersonalizationFragment that joins it to Hilt's dependency graph. Either onAttach
 * overload builds a component-aware context wrapper once and then runs inject, which gets the
 * component from a lazily created FragmentComponentManager and passes the fragment to
 * injectPersonalizationFragment. getContext and onGetLayoutInflater return wrapped contexts so
 * lookups and inflated views share that component. The default ViewModel factory goes through
 * Hilt's fragment factory.
 */
package com.selvivex.ui.personalization.regioninterestselector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PersonalizationFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * The context wrapper handed out by {@link #getContext()}.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the double-checked locking in getComponentManager publishes a fully built manager
   * to every thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so injection happens at most once per instance even if both
   * onAttach overloads run.
   */
  private boolean injected = false;

  /**
   * Read from the host context when the wrapper is first built; while false, getContext returns
   * null once the fragment has lost its host context.
   */
  private boolean disableGetContextFix;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before inject; later calls to initializeComponentContext do nothing, so
    // both onAttach overloads can call it.
    initializeComponentContext();
    inject();
  }

  public GeneratedComponentManager<Object> componentManager() {
    return getComponentManager();
  }

  /* Returns the component manager, creating it on first use. */
  public final FragmentComponentManager getComponentManager() {
    // The unlocked check skips the lock once the manager exists; the check inside the lock keeps
    // two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // After detach super.getContext() is null, and unless the fix is disabled null is returned
    // instead of the cached wrapper; with the flag set, the old wrapper is still handed out.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Populates {@link #componentContext} if it hasn't yet been assigned a value.
   */
  private void initializeComponentContext() {
    // Only the first call builds the wrapper, so it stays bound to the host context seen at first
    // attach.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A repeat attach is accepted only when the cached wrapper already leads to this same
    // activity; any other activity fails the state check.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a component-aware wrapper so views inflated for this fragment
    // resolve through the same component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  /**
   * The cast to PersonalizationFragment requires that only that class extends this base.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((PersonalizationFragment_GeneratedInjector) generatedComponent()).injectPersonalizationFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  public Hilt_PersonalizationFragment() {
    super();
  }

  public Hilt_PersonalizationFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the fragment and the superclass factory, so ViewModels are created by Hilt's fragment
    // factory with the default factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
