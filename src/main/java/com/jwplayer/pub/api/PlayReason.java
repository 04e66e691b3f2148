package com.jwplayer.pub.api;

/**
 * Represents the different ways in which JW Player VideoView starts video playback. It is used as a
 * part of the play event.
 */
public enum PlayReason {
  EXTERNAL("external"),
  INTERACTION("interaction"),
  PLAY_LIST("playlist"),
  VIEWABLE("viewable"),
  SETTINGS_INTERACTION("settingsInteraction"),
  RELATED_INTERACTION("related-interaction"),
  AUTO_START("autostart"),
  REPEAT_CONTENT("repeat"),
  RELATED_AUTO("related-auto"),
  UNKNOWN("unknown");

  private final String value;

  PlayReason(String value) {
    this.value = value;
  }

  /**
   * Identifies equality of this {@link PlayReason} with a String.
   *
   * @param reason an equivalent play reason string
   * @return true if the String value represents the current {@link PlayReason} instance.
   */
  public final boolean isValue(String reason) {
    // Matching is case-sensitive against the wire string. A null reason returns false rather than
    // throwing.
    return this.value.equals(reason);
  }

  @Override
  public final String toString() {
    // Returns the wire string, such as "related-interaction", so it differs from name() for every
    // constant.
    return value;
  }
}
