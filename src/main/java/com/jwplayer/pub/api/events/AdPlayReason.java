package com.jwplayer.pub.api.events;

import java.util.Locale;

/**
 * Defines reasons for playing an ad.
 */
public enum AdPlayReason {
  /**
   * Ad played automatically.
   */
  AUTOSTART,

  /**
   * Ad played by user interaction.
   */
  INTERACTION,

  /**
   * Ad played due to the player becoming viewable.
   */
  VIEWABLE,

  /**
   * Ad played in response to an external event.
   */
  EXTERNAL,

  /**
   * Ad played for some other reason.
   */
  UNKNOWN;

  /**
   * A utility method for converting external event ad play reason Strings to
   * {@link AdPlayReason} instances.
   *
   * @param reason an external ad play reason string. May be null or empty.
   * @return an {@link AdPlayReason} instance corresponding to {@code reason}. If an instance cannot
   * be identified, returns {@code UNKNOWN}.
   */
  public static AdPlayReason fromString(String reason) {
    // A null reason would throw in toUpperCase, so null and empty both return UNKNOWN before any
    // lookup.
    if (reason == null || reason.isEmpty()) {
      return AdPlayReason.UNKNOWN;
    }
    try {
      // Upper-casing with Locale.US makes matching case-insensitive on any device locale:
      // "autostart" gives AUTOSTART.
      return valueOf(reason.toUpperCase(Locale.US));
    } catch (IllegalArgumentException e) {
      // An unknown string is only logged; callers always get a value.
      e.printStackTrace();
      return AdPlayReason.UNKNOWN;
    }
  }
}
