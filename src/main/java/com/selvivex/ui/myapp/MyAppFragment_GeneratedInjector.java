/*
 * Entry point the fragment's component implements so that Hilt_MyAppFragment can inject
 * MyAppFragment.
 */
package com.selvivex.ui.myapp;

public interface MyAppFragment_GeneratedInjector {
  void injectMyAppFragment(MyAppFragment myAppFragment);
}
