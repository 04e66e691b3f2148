/*
 * Hooks the onboarding intro fragment into Hilt: attaching wraps the host context in a component
 * context and injects the fragment through its component, no more than once per instance.
 * generatedComponent() relies on a component manager built lazily under a lock, and inject() casts
 * the component to the fragment's injector interface. getContext() and onGetLayoutInflater()
 * return wrapped contexts instead of the raw one. The default view-model factory goes through
 * Hilt's fragment factory, wrapping the one Fragment would give.
 */
package com.selvivex.ui.onboarding.myappintro;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyAppOnboardingIntroFragment extends Fragment implements GeneratedComponentManager {
  // When set, getContext() keeps returning the component context even after detach.
  private boolean disableGetContextFix;

  // Keeps track of the ContextWrapper used to attach the Fragment.
  private ContextWrapper componentContext;

  /**
   * Volatile so the lock-free first read in componentManager() sees a manager fully built on
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set ahead of the injector call and never cleared, so a later onAttach skips injection.
   */
  private boolean injected = false;

  public Hilt_MyAppOnboardingIntroFragment() {
    super();
  }

  public Hilt_MyAppOnboardingIntroFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecking under the lock stops two threads that both saw null from each creating a
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedActivity = componentContext;
    // A repeat attach must come from the activity the kept wrapper was built on; a different
    // activity fails the check rather than reusing that wrapper.
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
    return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  @Override
  public Context getContext() {
    // Once detached, super.getContext() is null and this returns null, unless the fix was reported
    // disabled when the wrapper was first built.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((MyAppOnboardingIntroFragment_GeneratedInjector)generatedComponent()).injectMyAppOnboardingIntroFragment(
          (MyAppOnboardingIntroFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
