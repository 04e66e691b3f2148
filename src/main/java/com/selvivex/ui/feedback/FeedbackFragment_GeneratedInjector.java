/*
 * Contract that a component implements so that it can fill the injected fields of a
 * FeedbackFragment.
 */
package com.selvivex.ui.feedback;

public interface FeedbackFragment_GeneratedInjector {
  void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
