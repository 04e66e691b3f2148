/*
 * Base application class that builds the singleton dependency component and injects the KlzApp
 * instance. The component manager calls a supplier that builds that component with the application
 * as its context module, and generatedComponent delegates to the manager. onCreate runs the
 * injection before super.onCreate.
 */
package com.selvivex;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_KlzApp extends Application implements GeneratedComponentManager {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerKlzApp_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_KlzApp.this))
              .build();

      }
  });

  public GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  public final ApplicationComponentManager componentManagerInternal() {
    return componentManager;
  }

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public void hiltInternalInject() {
    // The injected flag turns repeated calls into no-ops, so injection into the application
    // happens only once.
    if (!injected) {
      injected = true;
      ((KlzApp_GeneratedInjector) generatedComponent()).injectKlzApp((KlzApp) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the fields are already set by the time the
    // superclass's onCreate executes.
    hiltInternalInject();
    super.onCreate();
  }
}
