/*
 * Supplies ReportCommentViewModel.State objects through a Provider; get() and newInstance() each
 * build a fresh state, and create() returns the one shared factory from InstanceHolder.
 */
package com.selvivex.ui.comment.report;

import javax.inject.Provider;

public final class ReportCommentViewModel_State_Factory implements Provider<ReportCommentViewModel.State> {
  @Override
  public ReportCommentViewModel.State get() {
    return newInstance();
  }

  public static ReportCommentViewModel_State_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportCommentViewModel.State newInstance() {
    return new ReportCommentViewModel.State();
  }

  public static final class InstanceHolder {
    public static final ReportCommentViewModel_State_Factory INSTANCE = new ReportCommentViewModel_State_Factory();
  }
}
