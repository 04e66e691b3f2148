/*
 * Declares the single inject method that Hilt_KlzApp casts its component to in order to inject a
 * KlzApp.
 */
package com.selvivex;

public interface KlzApp_GeneratedInjector {
  void injectKlzApp(KlzApp klzApp);
}
