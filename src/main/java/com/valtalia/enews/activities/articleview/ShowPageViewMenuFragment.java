/*
 * Looks up an issue by id and stores a parent activity name, both in init, then opens
 * PageViewActivity for that issue when showPageViewSelected runs; issue stays null until init is
 * called.
 */
package com.valtalia.enews.activities.articleview;

import android.app.Fragment;
import android.content.Intent;

import com.valtalia.enews.activities.pageview.digital.PageViewActivity;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.IssueManager;

public class ShowPageViewMenuFragment
  extends Fragment
{
  private Issue issue;
  private String parentActivity;
  
  public void init(String issueID, String parentActivity)
  {
    issue = IssueManager.getInstance().get(issueID);
    this.parentActivity = parentActivity;
  }
  
  public void showPageViewSelected()
  {
    // SINGLE_TOP with CLEAR_TOP reuses an existing PageViewActivity in the task and drops the
    // activities above it, instead of stacking a new copy.
    PageViewActivity.start(issue, Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, getActivity(), parentActivity);
  }
}
