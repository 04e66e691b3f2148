/*
 * Contract the fragment's component implements, so the fragment base can inject fields through a
 * cast.
 */
package com.selvivex.ui.epaper.archive;

public interface IssueArchiveScreen_GeneratedInjector {
  void injectIssueArchiveScreen(IssueArchiveScreen issueArchiveScreen);
}
