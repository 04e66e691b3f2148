package com.selvivex.ui.article.diashow.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selvivex.ui.base.BaseActivity;
import com.selvivex.ui.base.viewmodel.MvvmViewModel;

import ug.g_2;

public abstract class Hilt_DiashowActivity<B extends ViewDataBinding, VM extends MvvmViewModel<?>> extends BaseActivity<B, VM> implements wg.b_2 {
  private volatile ug.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private g_2 savedStateHandleHolder;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public ug.a_2 createComponentManager() {
    return new ug.a_2(this);
  }

  public wg.b_2 componentManager() {
    return getComponentManager();
  }

  /**
   * The volatile field plus the lock make createComponentManager() run at most once, even when
   * callers race.
   */
  public final ug.a_2 getComponentManager() {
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
    // The flag keeps injection to a single run even if the context listener fires again.
    if (!injected) {
      injected = true;
      ((DiashowActivity_GeneratedInjector) generatedComponent()).injectDiashowActivity((DiashowActivity) wg.d_2.a(this));
    }
  }

  private void _initHiltInternal() {
    // Injection is tied to the context becoming available, so the fields are set before the
    // activity uses them.
    addOnContextAvailableListener(new c.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Setup happens only when the application implements wg.b_2; otherwise savedStateHandleHolder
    // stays null.
    if (getApplication() instanceof wg.b_2) {
      savedStateHandleHolder = getComponentManager()
          .b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return tg.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // This can be null when the setup in onCreate was skipped.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
