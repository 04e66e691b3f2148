/*
 * Base for TopNewsFragment that links the fragment to its dependency component. On attach it wraps
 * the host context in a component-aware wrapper, then fills the fragment's fields once, through
 * the injector obtained from a lazily built FragmentComponentManager. getContext, the layout
 * inflater and the default ViewModel factory all go through that wrapper or component, so they
 * only work as expected after onAttach has run.
 */
package com.selvivex.ui.news.topnews;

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

public abstract class Hilt_TopNewsFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Created on the first attach and kept afterwards; getContext returns it in place of the raw
   * host context.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private boolean disableGetContextFix;

  public Hilt_TopNewsFragment() {
  }

  public Hilt_TopNewsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context getContext() {
    // Before any attach this flag is still false, so an unattached fragment reports null. With the
    // fix disabled, a detached fragment keeps returning the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper baseContext = componentContext;
    // The wrapper is reused rather than rebuilt, so a later attach must come from the same
    // activity as the first one; otherwise the check fails with this message.
    Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    // The flag limits injection to one pass, even if both onAttach overloads run for the same
    // attach.
    if (!injected) {
      injected = true;
      ((TopNewsFragment_GeneratedInjector) generatedComponent()).injectTopNewsFragment((TopNewsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager(){
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // second check inside the lock stops two threads from each building a manager.
    if(componentManager == null){
      synchronized (componentManagerLock){
        if(componentManager == null){
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
