package com.iab.omid.library.smartadserver1.adsession;

/** Stand-in for the IAB Open Measurement SDK as the Smart AdServer SDK bundles it (not served by any registry): when an impression counts. */
public enum ImpressionType { LOADED, BEGIN_TO_RENDER }
