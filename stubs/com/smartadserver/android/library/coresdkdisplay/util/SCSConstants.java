package com.smartadserver.android.library.coresdkdisplay.util;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the Smart AdServer SDK (not served by any registry): constants of the core SDK. */
public final class SCSConstants {
    private SCSConstants() {
    }

    public static final class CustomerFeedback {
        private CustomerFeedback() {
        }

        /** The reasons the feedback dialog offers when the ad call gave none, by id. */
        public static final Map<Integer, String> DEFAULT_REASONS = new LinkedHashMap<>();

        static {
            DEFAULT_REASONS.put(1, "The ad is inappropriate");
            DEFAULT_REASONS.put(2, "The ad is repetitive");
            DEFAULT_REASONS.put(3, "The ad is not relevant");
            DEFAULT_REASONS.put(4, "The ad does not display correctly");
            DEFAULT_REASONS.put(5, "Other");
        }
    }
}
