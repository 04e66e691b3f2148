package com.selvivex.ui.epaper.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selvivex.ui.base.BaseControlFragment;
import com.selvivex.ui.base.viewmodel.ControllerViewModel;

import qg.a_2;

import ug.f_2;

import wg.b_2;
import wg.c_2;
import wg.d_2;

public abstract class Hilt_EpaperSearchFragment<VM extends ControllerViewModel<?, ?, ?>> extends BaseControlFragment<VM> implements b_2 {
  /**
   * volatile, so the double-checked creation below publishes a fully built manager to other
   * threads.
   */
  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Both onAttach overloads call inject(); this flag keeps injection to one run.
   */
  private boolean injected = false;

  public Hilt_EpaperSearchFragment(int layoutRes) {
    super(layoutRes);
  }

  public b_2 componentManager() {
    return fragmentComponentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Double-checked locking: at most one manager is created per fragment instance.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The condition is false when the fragment is attached again to a different activity than the
    // one first wrapped.
    c_2.c(wrappedContext == null || f_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Runs only while nothing is cached; later calls keep the first wrapper, even after detach.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, returns null like the base fragment, unless disableGetContextFix is set. In
    // that case the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base class's default factory rather than replacing it.
    return tg.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The flag is set before injecting, so an exception thrown during injection is not retried on a
   * later attach.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((EpaperSearchFragment_GeneratedInjector) generatedComponent()).injectEpaperSearchFragment(
          (EpaperSearchFragment) d_2.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater instead of altering the one shared with the host.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }
}
