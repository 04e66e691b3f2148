/*
 * Base activity that lets VideoActivity receive Hilt-provided fields. The constructor setup adds a
 * context-available listener that triggers inject(), which casts the activity component to
 * VideoActivity_GeneratedInjector and injects this activity once. The component manager is created
 * lazily and also feeds the saved-state holder, which is set up after super.onCreate and cleared
 * in onDestroy.
 */
package com.selvivex.ui.article.video;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@SuppressWarnings("all")
public abstract class Hilt_VideoActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager {
  /**
   * Lazily created under componentManagerLock; volatile lets readers skip the lock once the
   * manager has been published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Not volatile; set before injecting so a second inject() call returns without injecting again.
   */
  private boolean injected = false;

  public Hilt_VideoActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_VideoActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Fires during the base class onCreate, so injected fields are ready once super.onCreate
        // returns.
        inject();  
      }
    });
  }

  /**
   * Provides the ActivityComponentManager which is scoped to this activity.
   */
  public final ActivityComponentManager getComponentManager() {
    // The first check skips locking on later calls; the second, inside the lock, keeps two threads
    // from both creating managers.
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
   * Creates a new component manager to hold on to. This method can be overridden if different behavior
   * should be provided.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Component getters.
  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return this.getComponentManager();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // The holder is fetched only when the application is a GeneratedComponentManager; with any
    // other application it stays null, hence the check in onDestroy.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
      savedStateHandleHolder = holder;
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    // Called after super.onCreate, when injection through the listener has already happened.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((VideoActivity_GeneratedInjector) this.generatedComponent()).injectVideoActivity((VideoActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
