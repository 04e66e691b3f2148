/*
 * Declares the one callback that sets a ClubFragment's dependency fields.
 */
package com.selvivex.ui.club;

public interface ClubFragment_GeneratedInjector {
  void injectClubFragment(ClubFragment clubFragment);
}
