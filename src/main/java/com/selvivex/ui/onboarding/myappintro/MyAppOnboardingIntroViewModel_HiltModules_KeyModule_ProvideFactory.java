/*
 * Dagger provider for the intro key module's constant: get() boxes the true from
 * KeyModule.provide(), and create() returns one shared instance.
 */
package com.selvivex.ui.onboarding.myappintro;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAppOnboardingIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyAppOnboardingIntroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyAppOnboardingIntroViewModel_HiltModules.KeyModule.provide();
  }

  // The holder's class initialisation creates that instance lazily, when create() first reads it,
  // with no explicit locking.
  public static final class InstanceHolder {
    static final MyAppOnboardingIntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyAppOnboardingIntroViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
