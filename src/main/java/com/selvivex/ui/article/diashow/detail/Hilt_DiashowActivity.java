/*
 * Base class for DiashowActivity that connects it to the activity-level Hilt component. The
 * constructor registers a context listener, and once a Context exists, inject runs one time and
 * casts the component to DiashowActivity_GeneratedInjector to fill the activity's fields. The
 * component manager is created lazily under a lock and is shared by injection, the saved-state
 * holder and generatedComponent. onCreate prepares the saved-state holder after the base setup has
 * run, and onDestroy clears it.
 */
package com.selvivex.ui.article.diashow.detail;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selvivex.ui.base.BaseActivity;
import com.selvivex.ui.base.viewmodel.MvvmViewModel;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_DiashowActivity<B extends ViewDataBinding, VM extends MvvmViewModel<?>> extends BaseActivity<B, VM> implements GeneratedComponentManager {
  /**
   * Declared volatile so that the double-checked lazy creation in getComponentManager publishes a
   * fully built manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection if the context listener fires more than once.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  /**
   * The first null check skips locking once the manager exists; the second check inside the lock
   * stops two threads from each creating a manager.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public Hilt_DiashowActivity() {
    super();
    _initHiltInternal();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((DiashowActivity_GeneratedInjector) generatedComponent()).injectDiashowActivity((DiashowActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Setup happens only when the application implements GeneratedComponentManager; otherwise savedStateHandleHolder
    // stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager()
          .getSavedStateHandleHolder();
      // Creation extras are set only on an invalid holder, so a holder that is already valid is
      // left untouched.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can create this activity's view models, with the
    // superclass factory as the fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so base-class setup finishes before the saved-state holder is
    // prepared.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is null when the application is not a GeneratedComponentManager, because setup
    // was skipped in that case.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
