/*
 * Lets the fragment component fill a SingleRessortFragment's fields; inject casts the component to
 * this type.
 */
package com.selvivex.ui.ressort;

public interface SingleRessortFragment_GeneratedInjector {
  void injectSingleRessortFragment(SingleRessortFragment singleRessortFragment);
}
