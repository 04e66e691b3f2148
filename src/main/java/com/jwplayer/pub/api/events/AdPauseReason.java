package com.jwplayer.pub.api.events;

import java.util.Locale;

/**
 * Defines reasons for pausing an ad.
 */
public enum AdPauseReason {
  /**
   * Ad was paused as the result of a user interaction.
   */
  INTERACTION,

  /**
   * Ad was paused due to clickthrough.
   */
  CLICKTHROUGH,

  /**
   * Ad was paused in response to an external event.
   */
  EXTERNAL,

  /**
   * Ad was paused due to the player becoming not viewable.
   */
  VIEWABLE,

  /**
   * Ad was paused for some other reason.
   */
  UNKNOWN;

  /**
   * A utility method for converting external event ad pause reason Strings to
   * {@link AdPauseReason} instances.
   *
   * @param reason an external ad pause reason string. May be null or empty.
   * @return an {@link AdPauseReason} instance corresponding to {@code reason}. If an instance
   * cannot be identified, returns {@code UNKNOWN}.
   */
  public static AdPauseReason fromString(String reason) {
    // toUpperCase would throw on null and valueOf rejects an empty name, so both map straight to
    // UNKNOWN.
    if (reason == null || reason.isEmpty()) {
      return AdPauseReason.UNKNOWN;
    }
    try {
      // Locale.US keeps upper-casing independent of the device locale, so matching ignores case:
      // "clickthrough" gives CLICKTHROUGH.
      return valueOf(reason.toUpperCase(Locale.US));
    } catch (IllegalArgumentException e) {
      // Unrecognised strings are logged here and never reach the caller.
      e.printStackTrace();
      return AdPauseReason.UNKNOWN;
    }
  }
}
