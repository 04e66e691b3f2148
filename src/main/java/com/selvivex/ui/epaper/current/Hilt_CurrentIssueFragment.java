/*
 * Base class for CurrentIssueFragment that connects it to Hilt. On attach it wraps the host
 * context once, then injects once by casting the lazily built FragmentComponentManager's component
 * to CurrentIssueFragment_GeneratedInjector. getContext and the layout inflater both expose
 * wrapped contexts. The default ViewModel factory is swapped for Hilt's, so injected view models
 * can be created.
 */
package com.selvivex.ui.epaper.current;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CurrentIssueFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and then kept. Attaching again to a different activity is rejected
   * in onAttach(Activity).
   */
  private ContextWrapper componentContext;

  /**
   * Read once when the wrapper is created. When it is true, getContext keeps returning the wrapper
   * even after detach.
   */
  private boolean disableGetContextFix;

  /**
   * Marked volatile for the double-checked locking in componentManager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures that repeated onAttach calls inject only once.
   */
  private boolean injected = false;

  public Hilt_CurrentIssueFragment() {
  }

  public Hilt_CurrentIssueFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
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

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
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
    // The wrapper is never rebuilt, so reattaching to another activity would keep the old one.
    // This check throws IllegalStateException in that case.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
        + "retained.");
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
    // Returns null while detached, unless the flag has disabled this behaviour.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The clone inflates views with a context wrapped around this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a repeated attach does not inject a second
      // time.
      injected = true;
      ((CurrentIssueFragment_GeneratedInjector) generatedComponent()).injectCurrentIssueFragment(UnsafeCasts.<CurrentIssueFragment>unsafeCast(this));
    }
  }
}
