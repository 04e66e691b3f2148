/*
 * Provider for the KeyModule value. get and provide both forward to
 * PersonalizationViewModel_HiltModules.KeyModule.provide, which returns true. create always
 * returns the one shared instance kept in InstanceHolder.
 */
package com.selvivex.ui.personalization.regioninterestselector;

import javax.inject.Provider;

public final class PersonalizationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PersonalizationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PersonalizationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * A nested holder, so INSTANCE is built when create first touches it, and Java class
   * initialization makes that happen once even across threads.
   */
  public static final class InstanceHolder {
    static final PersonalizationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalizationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
