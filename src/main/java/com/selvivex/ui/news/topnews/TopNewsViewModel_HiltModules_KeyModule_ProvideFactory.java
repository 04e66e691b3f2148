/*
 * Provider for KeyModule's constant true; create returns one shared instance, and get boxes the
 * value.
 */
package com.selvivex.ui.news.topnews;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopNewsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
   @Override
   public Boolean get() {
      return provide();
   }

   public static TopNewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return InstanceHolder.INSTANCE;
   }

   public static boolean provide() {
      return TopNewsViewModel_HiltModules.KeyModule.provide();
   }

   // Holder-class idiom: INSTANCE is built on first use of this holder, lazily and without
   // explicit locking.
   public static final class InstanceHolder {
      static final TopNewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopNewsViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {}
   }
}
