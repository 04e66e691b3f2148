/*
 * Declares the hook the component uses to inject a WebFragment's members.
 */
package com.selvivex.ui.web;

public interface WebFragment_GeneratedInjector {
  void injectWebFragment(WebFragment webFragment);
}
