/*
 * Injection entry point that Hilt_MorePreferenceFragment casts its component object to.
 */
package com.selvivex.ui.more;

public interface MorePreferenceFragment_GeneratedInjector {
  void injectMorePreferenceFragment(MorePreferenceFragment morePreferenceFragment);
}
