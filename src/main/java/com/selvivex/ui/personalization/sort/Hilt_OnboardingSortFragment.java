/*
 * Makes the onboarding sort fragment a Hilt-injected fragment. On attach, it wraps the host
 * context in a component-aware wrapper and then asks the fragment component to fill the subclass's
 * fields. The component manager is built lazily once and shared by generatedComponent and inject.
 * getContext returns the same wrapper, and onGetLayoutInflater clones the inflater with its own
 * wrapper, so inflated views and context lookups stay tied to this fragment. Both onAttach
 * overloads create the wrapper before injecting, because the component is reached through it.
 */
package com.selvivex.ui.personalization.sort;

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

/** Hilt base class that sets up the component context and injects the fragment. */
public abstract class Hilt_OnboardingSortFragment extends Fragment implements GeneratedComponentManager {
  // Wrapped context returned by getContext.
  private ContextWrapper componentContext;
  /**
   * Volatile so that the double-checked lock in fragmentComponentManager never shows another
   * thread a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;
  /**
   * Read once from the host context in initializeComponentContext; when true, getContext keeps
   * returning the wrapper even after super.getContext() turns null.
   */
  private boolean disableGetContextFix;
  private final Object componentManagerLock = new Object();
  /**
   * Both onAttach overloads call inject, so this flag keeps injection to at most once per fragment
   * instance.
   */
  private boolean injected = false;

  /**
   * @see {@link #fragmentComponentManager()}
   */
  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  @Override
  public void onAttach(Context context) {
    // super runs first so that super.getContext() is set before the wrapper is built from it.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Creates (or retrieves) the component manager.
   */
  public final FragmentComponentManager fragmentComponentManager() {
    // The unlocked check skips the lock once the manager exists. The second check inside the lock
    // stops two racing threads from each creating one.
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

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null, and unless the flag is set this reports null
    // instead of a wrapper around the old host.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Builds the wrapper on first use if getContext runs before onAttach has done so.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the fragment's usual default factory to Hilt, which returns the factory used for this
    // fragment's view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Guards against onAttach being called multiple times with different parent Activity objects.
    ContextWrapper wrappedActivity = componentContext;
    // Passes when no wrapper exists yet or when the wrapper's activity is this same activity. A
    // fragment re-attached to a new activity would keep the old context and component, so
    // checkState throws IllegalStateException instead.
    Preconditions.checkState(wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    // The flag is set before the component call. The component is cast to the injector interface
    // and this to OnboardingSortFragment, so the subclass's fields are the ones filled.
    if (!injected) {
      injected = true;
      ((OnboardingSortFragment_GeneratedInjector) generatedComponent()).injectOnboardingSortFragment((OnboardingSortFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone get a context wrapper that carries this fragment, not the
    // bare host context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  private void initializeComponentContext() {
    // Runs its body only once. Later calls keep the first wrapper and flag, which is what
    // onAttach(Activity) compares against.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public Hilt_OnboardingSortFragment() {
    super();
  }

  /**
   * Fragment inflates this layout id as the content view when none is created otherwise.
   */
  public Hilt_OnboardingSortFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
