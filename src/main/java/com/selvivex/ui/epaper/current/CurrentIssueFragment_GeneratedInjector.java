/*
 * Declares the hook that a Hilt component implements to fill in a CurrentIssueFragment's injected
 * fields.
 */
package com.selvivex.ui.epaper.current;

public interface CurrentIssueFragment_GeneratedInjector {
  void injectCurrentIssueFragment(CurrentIssueFragment currentIssueFragment);
}
