/*
 * Declares the callback that fills a CommentScreen's dependency fields.
 */
package com.selvivex.ui.comments;

public interface CommentScreen_GeneratedInjector {
  void injectCommentScreen(CommentScreen commentScreen);
}
