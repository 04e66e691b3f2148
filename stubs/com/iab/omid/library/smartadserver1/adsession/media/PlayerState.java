package com.iab.omid.library.smartadserver1.adsession.media;

/** Stand-in for the IAB Open Measurement SDK as the Smart AdServer SDK bundles it (not served by any registry): the video player's size state. */
public enum PlayerState { NORMAL, FULLSCREEN }
