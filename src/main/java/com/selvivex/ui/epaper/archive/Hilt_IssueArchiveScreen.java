/*
 * Base fragment that connects the issue archive screen to Hilt dependency injection. On attach, it
 * builds a context wrapper once. It then gets the component from a lazily created
 * FragmentComponentManager, casts it to IssueArchiveScreen_GeneratedInjector and injects the
 * subclass's fields only once. getContext and the layout inflater both return component-aware
 * wrappers instead of the raw host context, and the default ViewModel factory is routed through
 * Hilt's fragment factory. The wrapper is kept for the fragment's whole life, so the fragment must
 * not move to another activity.
 */
package com.selvivex.ui.epaper.archive;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IssueArchiveScreen extends androidx.fragment.app.Fragment implements GeneratedComponentManagerHolder {
  @SuppressWarnings("AndroidContextLeak")
  private ContextWrapper componentContext;

  /**
   * Written once under componentManagerLock but read without it; volatile makes the fully built
   * manager visible to other threads that pass the first null check.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read from the host context when the wrapper is first built; when true, getContext keeps
   * returning the wrapper even while the fragment has no host.
   */
  private boolean disableGetContextFix;

  /**
   * Both onAttach overloads call inject, so this flag turns every call after the first into a
   * no-op.
   */
  private boolean injected = false;

  public Hilt_IssueArchiveScreen() {
  }

  public Hilt_IssueArchiveScreen(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test skips the lock once a manager exists, and the inner
    // test stops two racing threads from each building one.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // componentContext is never cleared, so a later attach is accepted only if the stored wrapper
    // resolves to this same activity; otherwise checkState throws IllegalStateException.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
      // Built only on the first call and reused after that, which is why attaching to a different
      // activity is rejected above.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached, as Fragment.getContext does, unless the fix is disabled, in
    // which case the kept wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflaterToClone = super.onGetLayoutInflater(savedInstanceState);
    // Clones the host inflater onto a wrapper so views inflated for this fragment resolve against
    // the fragment's component.
    return inflaterToClone.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterToClone, /* fragment = */ this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-bound ViewModels are created through the returned factory, and other ViewModels fall
    // back to the platform default passed in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the injector runs; the casts assume this instance is an
    // IssueArchiveScreen and its component implements the injector interface.
    if (!injected) {
      injected = true;
      ((IssueArchiveScreen_GeneratedInjector) this.generatedComponent()).injectIssueArchiveScreen(UnsafeCasts.<IssueArchiveScreen>unsafeCast(this));
    }
  }
}
