package com.iab.omid.library.smartadserver1.adsession;

/** Stand-in for the IAB Open Measurement SDK as the Smart AdServer SDK bundles it (not served by any registry): the kind of creative a session measures. */
public enum CreativeType { HTML_DISPLAY, NATIVE_DISPLAY, VIDEO }
