/*
 * Base class for OnboardingIntroFragment that wraps the host context once on attach and then
 * injects the fragment through OnboardingIntroFragment_GeneratedInjector. The injected flag limits
 * that injection to one run per instance. The component manager is created lazily with
 * double-checked locking, and its component serves both inject and generatedComponent. getContext
 * returns the wrapper, the layout inflater is cloned onto a fragment-bound wrapper, and the
 * default ViewModel factory goes through Hilt's fragment factory.
 */
package com.selvivex.ui.onboarding.intro;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * A fragment that inherits from this class will need to have {@link OnboardingIntroFragment} inject
 * the fragment via {@code OnboardingIntroFragment_GeneratedInjector.injectOnboardingIntroFragment(OnboardingIntroFragment)}.
 */
public abstract class Hilt_OnboardingIntroFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Set on the first attach and kept afterwards. The Activity onAttach check compares against the
   * activity it wraps.
   */
  private ContextWrapper componentContext;

  /**
   * Captured together with componentContext. When true, getContext returns the wrapper even when
   * super.getContext is null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that the double-checked creation in fragmentComponentManager publishes a fully
   * built manager across threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents a reattach from running the injector a second time.
   */
  private boolean injected = false;

  public Hilt_OnboardingIntroFragment() {
  }

  public Hilt_OnboardingIntroFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Inject the first time we attach a context to the fragment:
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment attaches to an activity other than the one already wrapped, since
    // componentContext is never rebuilt.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Inject the first time we attach a context to the fragment:
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Return null if it's not been attached.
    if (super.getContext() == null && !disableGetContextFix) {
        return null;
    }
    // Reached when attached, or when the flag is disabled. If the wrapper already exists it is
    // returned unchanged.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a fragment-bound wrapper, so views inflated through it can reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Gets the component manager for this fragment.
   */
  public final FragmentComponentManager fragmentComponentManager() {
    // The first check avoids locking once the manager exists. The second check, under the lock,
    // keeps concurrent callers from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      // Wraps the default factory so that view models for this fragment come through Hilt's
      // fragment factory.
      return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }

  public void inject() {
    if (!injected) {
      // Set before the injector call, so a failure during injection is not retried on the next
      // attach.
      injected = true;
      ((OnboardingIntroFragment_GeneratedInjector) generatedComponent()).injectOnboardingIntroFragment(UnsafeCasts.<OnboardingIntroFragment>unsafeCast(this));
    }
  }
}
