/*
 * Connects DiashowOverviewActivity to its Hilt activity component. The constructor registers a
 * listener that injects fields once a context is available. The component manager is created
 * lazily on first use and shared behind a lock. onCreate then prepares the saved-state holder that
 * the component keeps for view models, and onDestroy clears it.
 */
package com.selvivex.ui.article.diashow.overview;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selvivex.ui.base.BaseActivity;
import com.selvivex.ui.base.viewmodel.MvvmViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DiashowOverviewActivity<B extends ViewDataBinding, VM extends MvvmViewModel<?>> extends BaseActivity<B, VM> implements GeneratedComponentManager {
  /**
   * Volatile so that a thread passing the unlocked null check sees a fully assigned manager.
   */
  private volatile ActivityComponentManager componentManager;

  // Used for state restoration of component lookups during onCreate.
  private SavedStateHandleHolder savedStateHandleHolder;

  // Lock used to guard the componentManager.
  private final Object componentManagerLock = new Object();

  // Boolean flag used to indicate if this Activity has been injected.
  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public Hilt_DiashowOverviewActivity() {
    super();
    // Registering in the constructor puts the listener in place before the context becomes
    // available, so injection happens without the subclass calling inject itself.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initSavedStateHandleHolder() {
    // When the application is not a component holder, this is skipped and savedStateHandleHolder
    // stays null, which onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
      // Only an invalid holder receives the default view model creation extras; a valid holder
      // keeps the extras it already has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Public and not final, so a subclass can return a different manager; componentManagerInternal
   * calls it at most once per activity, under the lock.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  /**
   * Passes the base class's default factory to DefaultViewModelFactories.create and returns whatever
   * factory that produces.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
    this,
    super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag turns repeated calls, including a later listener callback, into no-ops, so fields
    // are injected at most once.
    if (!injected) {
      injected = true;
      ((DiashowOverviewActivity_GeneratedInjector) this.generatedComponent()).injectDiashowOverviewActivity((DiashowOverviewActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is null when initSavedStateHandleHolder skipped setup, so clear runs only on a
    // holder that was actually obtained.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
