/*
 * Lets the fragment's component fill a PushSelectionFragment's fields when inject() casts it here.
 */
package com.selvivex.ui.personalization.pushselection;

public interface PushSelectionFragment_GeneratedInjector {
  void injectPushSelectionFragment(PushSelectionFragment pushSelectionFragment);
}
