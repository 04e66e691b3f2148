/*
 * Exposes KeyModule.provide as a Provider<Boolean>, so get always yields true. create hands back
 * one shared instance held in InstanceHolder.
 */
package com.selvivex.ui.onboarding.intro;

import javax.inject.Provider;

public final class OnboardingIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnboardingIntroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return OnboardingIntroViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnboardingIntroViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Initialised when InstanceHolder is first loaded, that is, on the first create call. JVM
     * class initialisation ensures every thread sees this one instance.
     */
    static final OnboardingIntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingIntroViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
