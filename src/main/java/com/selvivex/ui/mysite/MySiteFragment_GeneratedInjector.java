/*
 * Entry point the fragment's component implements so that Hilt_MySiteFragment can inject
 * MySiteFragment.
 */
package com.selvivex.ui.mysite;

public interface MySiteFragment_GeneratedInjector {
  void injectMySiteFragment(MySiteFragment mySiteFragment);
}
