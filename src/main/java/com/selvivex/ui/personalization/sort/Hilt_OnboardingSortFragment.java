package com.selvivex.ui.personalization.sort;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import qg.a_2;

import ug.f_2;

import wg.b_2;
import wg.c_2;
import wg.d_2;

/** Hilt base class that sets up the component context and injects the fragment. */
public abstract class Hilt_OnboardingSortFragment extends Fragment implements b_2 {
  // Wrapped context returned by getContext.
  private ContextWrapper componentContext;
  /**
   * Volatile so that the double-checked creation in fragmentComponentManager hands other threads a
   * fully built manager.
   */
  private volatile f_2 componentManager;
  private boolean disableGetContextFix;
  private final Object componentManagerLock = new Object();
  /**
   * This is set before the injection call, so a repeated onAttach never injects twice and a failed
   * injection is not retried.
   */
  private boolean injected = false;

  /**
   * @see {@link #fragmentComponentManager()}
   */
  public b_2 componentManager() {
    return fragmentComponentManager();
  }

  @Override
  public void onAttach(Context context) {
    // Fragment.onAttach(Context) calls onAttach(Activity) when the host has an activity, so the
    // two steps below may already have run. The null check and the injected flag make the repeat a
    // no-op.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Creates (or retrieves) the component manager.
   */
  public final f_2 fragmentComponentManager() {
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
  public f_2 createComponentManager() {
    return new f_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach, disableGetContextFix is still false. A detached fragment therefore
    // returns null here rather than wrapping a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return tg.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Guards against onAttach being called multiple times with different parent Activity objects.
    ContextWrapper wrappedActivity = componentContext;
    // componentContext was read before initializeComponentContext, so the first attach sees null
    // and passes. Later attaches compare against the first context, because componentContext is
    // never reset.
    c_2.c(wrappedActivity == null
        || f_2.d(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((OnboardingSortFragment_GeneratedInjector) generatedComponent()).injectOnboardingSortFragment((OnboardingSortFragment) d_2.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(f_2.c(localInflater, this));
  }

  private void initializeComponentContext() {
    // This runs once. The wrapper and the flag are both fixed by the first attached context.
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  public Hilt_OnboardingSortFragment() {
    super();
  }

  public Hilt_OnboardingSortFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
