/*
 * Injection entry point that Hilt_MoreFragment casts its component object to.
 */
package com.selvivex.ui.more;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
