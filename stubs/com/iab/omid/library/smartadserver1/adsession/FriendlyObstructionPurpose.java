package com.iab.omid.library.smartadserver1.adsession;

/** Stand-in for the IAB Open Measurement SDK as the Smart AdServer SDK bundles it (not served by any registry): why a view over the ad does not count as hiding it. */
public enum FriendlyObstructionPurpose { VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER }
