package com.selvivex;

import android.app.Application;

import ug.d_2;
import ug.e_2;

import wg.b_2;

import vg.a_2;

/**
 * Abstract base for the application class, so that injection runs as part of its onCreate.
 */
public abstract class Hilt_KlzApp extends Application implements b_2 {
  private final d_2 componentManager =
      new d_2(new e_2() {
        @Override
        public Object get() {
          // The component is built with this application instance as its context module.
          return DaggerKlzApp_HiltComponents_SingletonC.builder()
              .applicationContextModule(new a_2(Hilt_KlzApp.this))
              .build();

      }
  });

  public b_2 componentManager() {
    return componentManagerInternal();
  }

  public final d_2 componentManagerInternal() {
    return componentManager;
  }

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  /**
   * The flag makes repeated calls inject only once. It is not synchronized.
   */
  public void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((KlzApp_GeneratedInjector) generatedComponent()).injectKlzApp((KlzApp) wg.d_2.a(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so injected fields are already set when the subclass
    // continues after its super call.
    hiltInternalInject();
    super.onCreate();
  }
}
