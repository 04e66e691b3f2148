/*
 * Contract that a component implements so that it can fill the injected fields of an
 * EpaperSearchFragment.
 */
package com.selvivex.ui.epaper.search;

public interface EpaperSearchFragment_GeneratedInjector {
  void injectEpaperSearchFragment(EpaperSearchFragment epaperSearchFragment);
}
