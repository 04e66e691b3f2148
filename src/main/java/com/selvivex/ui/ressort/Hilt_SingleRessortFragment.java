/*
 * Makes the single ressort fragment a Hilt-injected fragment on top of BaseControlFragment, for
 * any ControllerViewModel type VM. On attach, it builds a component-aware wrapper of the host
 * context, then has the fragment component fill the subclass's fields. The manager behind the
 * component is created once, under a lock, and shared by generatedComponent and inject. getContext
 * and onGetLayoutInflater both hand out wrappers tied to this fragment, so inflated views see the
 * component.
 */
package com.selvivex.ui.ressort;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selvivex.ui.base.BaseControlFragment;
import com.selvivex.ui.base.viewmodel.ControllerViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base class that sets up the component context and injects the fragment. */
public abstract class Hilt_SingleRessortFragment<VM extends ControllerViewModel<?, ?, ?>> extends BaseControlFragment<VM> implements GeneratedComponentManager {
  // Wrapped context returned by getContext.
  private ContextWrapper componentContext;
  /**
   * Volatile so that a manager published inside the lock is seen fully built by threads that skip
   * the lock.
   */
  private volatile FragmentComponentManager componentManager;
  /**
   * Set with the wrapper, from the host context. When true, getContext returns the wrapper even
   * once the fragment is detached.
   */
  private boolean disableGetContextFix;
  private final Object componentManagerLock = new Object();
  /**
   * Keeps injection to one run, although both onAttach overloads reach inject.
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
    // super must run first, or super.getContext() would still be null when the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Creates (or retrieves) the component manager.
   */
  public final FragmentComponentManager fragmentComponentManager() {
    // Double-checked locking: the outer test avoids locking after creation, and the inner one
    // stops two racing threads from both creating a manager.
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
    // A detached fragment has no base context, so null is returned here unless the flag disables
    // this.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Creates the wrapper lazily if getContext is reached before onAttach built it.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt takes the fragment's own default factory and returns the factory used for this
    // fragment's view models.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Guards against onAttach being called multiple times with different parent Activity objects.
    ContextWrapper wrappedActivity = componentContext;
    // An absent wrapper, or one whose activity is the same activity, passes. Re-attaching to a
    // different activity throws IllegalStateException rather than keeping the old activity's
    // context and component.
    Preconditions.checkState(wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    // The flag is set before the component call. The casts send the component through
    // SingleRessortFragment_GeneratedInjector with this as SingleRessortFragment, so the subclass
    // fields get filled.
    if (!injected) {
      injected = true;
      ((SingleRessortFragment_GeneratedInjector) generatedComponent()).injectSingleRessortFragment((SingleRessortFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper that carries this fragment, so inflated views get the
    // component-aware context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag. Later calls keep both unchanged.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public Hilt_SingleRessortFragment(int contentLayoutId) {
    // Passes the layout id up to BaseControlFragment.
    super(contentLayoutId);
  }
}
