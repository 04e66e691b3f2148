package com.iab.omid.library.smartadserver1.adsession;

/** Stand-in for the IAB Open Measurement SDK as the Smart AdServer SDK bundles it (not served by any registry): who reports an event. */
public enum Owner { NATIVE, NONE }
