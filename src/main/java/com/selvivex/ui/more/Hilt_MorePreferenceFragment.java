/*
 * Gives MorePreferenceFragment access to a Hilt component and fills its fields on attach. An
 * attach first stores a context wrapper built from the host context. inject() then asks the
 * FragmentComponentManager, created lazily under a lock, for the component. The component is
 * treated as MorePreferenceFragment_GeneratedInjector, and this fragment is passed to it. The
 * injected flag stops a second injection when both attach callbacks arrive. The wrapped context is
 * what getContext returns and what the layout inflater is cloned with. ViewModel creation goes
 * through DefaultViewModelFactories with the inherited factory as fallback.
 */
package com.selvivex.ui.more;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selvivex.ui.base.BasePreferenceFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MorePreferenceFragment extends BasePreferenceFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private final Object componentManagerLock = new Object();

  /**
   * Read without the lock on the fast path, which is why the field is volatile. Writes happen only
   * inside the synchronized block.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  private boolean disableGetContextFix;

  public Hilt_MorePreferenceFragment() {
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes when nothing was wrapped yet or when the wrapped context leads back to this activity.
    // Otherwise it fails with the message about retained fragments.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Guarded so the wrapper and the fix flag are captured once, from whatever context is present
    // at the first attach.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment =*/ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Reports no context while detached unless the fix is disabled. In that case the stored
    // wrapper is still handed out.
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

  public void inject() {
    if (!injected) {
      // Marked before the injector call, so a failing injection stays marked as done and is not
      // repeated.
      injected = true;
      MorePreferenceFragment_GeneratedInjector _injector = ((MorePreferenceFragment_GeneratedInjector) generatedComponent());
      _injector.injectMorePreferenceFragment((MorePreferenceFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater resolve their context to the fragment's wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
