package com.selvivex.ui.myapp;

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

/**
 * Base for MyAppFragment. It keeps one component context for the fragment's life and runs member
 * injection at most once, on the first attach.
 */
public abstract class Hilt_MyAppFragment extends Fragment implements b_2 {
  public Hilt_MyAppFragment() {
  }

  public Hilt_MyAppFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This reads the field before initializeComponentContext runs, so the check compares against
    // the context from an earlier attach. On the first attach it is null and the check passes.
    ContextWrapper componentContext = this.componentContext;
    c_2.c(
        componentContext == null
            || f_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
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
    // Only the first call builds the wrapper. A later attach with a different Context keeps the
    // first one.
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null, and this returns null unless disableGetContextFix
    // was set by an earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return tg.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public f_2 createComponentManager() {
    return new f_2(this);
  }

  public final f_2 componentManager() {
    // Double-checked creation. The volatile field lets other threads see the finished manager
    // without taking the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // The flag is set before the call, so both onAttach overloads and any repeat attach inject
    // only once.
    if (!injected) {
      injected = true;
      ((MyAppFragment_GeneratedInjector) generatedComponent()).injectMyAppFragment((MyAppFragment) d_2.a(this));
    }
  }

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;
}
