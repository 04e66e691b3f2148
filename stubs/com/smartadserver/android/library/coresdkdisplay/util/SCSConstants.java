package com.smartadserver.android.library.coresdkdisplay.util;

import java.util.EnumSet;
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

    /** The VAST tracking events of a video ad (IAB VAST), by their name in the ad response. */
    public enum VideoEvent {
        CREATIVE_VIEW("creativeView"), START("start"), FIRST_QUARTILE("firstQuartile"), MIDPOINT("midpoint"),
        THIRD_QUARTILE("thirdQuartile"), COMPLETE("complete"), PROGRESS("progress"), SKIP("skip"),
        CLOSE_LINEAR("closeLinear"), MUTE("mute"), UNMUTE("unmute"), PAUSE("pause"), RESUME("resume"),
        REWIND("rewind"), FULLSCREEN("fullscreen"), EXIT_FULLSCREEN("exitFullscreen");

        /** Called once per ad. */
        public static final EnumSet<VideoEvent> CONSUMABLE_EVENTS = EnumSet.range(CREATIVE_VIEW, CLOSE_LINEAR);
        /** Called each time they happen. */
        public static final EnumSet<VideoEvent> NON_CONSUMABLE_EVENTS = EnumSet.range(MUTE, EXIT_FULLSCREEN);

        private final String name;

        VideoEvent(String name) { this.name = name; }

        public static VideoEvent fromName(String name) {
            for (VideoEvent event : values()) if (event.name.equals(name)) return event;
            return null;
        }

        @Override
        public String toString() { return name; }
    }

    /** The viewable-impression events of a VAST ad (IAB VAST), by their element name. */
    public enum ViewabilityEvent {
        VIEWABLE("Viewable"), NOT_VIEWABLE("NotViewable"), VIEW_UNDETERMINED("ViewUndetermined");

        public static final EnumSet<ViewabilityEvent> VIEWABILITY_EVENTS = EnumSet.allOf(ViewabilityEvent.class);
        public static final EnumSet<ViewabilityEvent> CONSUMABLE_EVENTS = EnumSet.allOf(ViewabilityEvent.class);
        public static final EnumSet<ViewabilityEvent> NON_CONSUMABLE_EVENTS = EnumSet.noneOf(ViewabilityEvent.class);

        private final String name;

        ViewabilityEvent(String name) { this.name = name; }

        public static ViewabilityEvent fromName(String name) {
            for (ViewabilityEvent event : values()) if (event.name.equals(name)) return event;
            return null;
        }

        @Override
        public String toString() { return name; }
    }

    /** The ad server's own metrics that an ad response adds to the VAST events, by name. */
    public enum SmartMetric {
        VIEWABLE_IMPRESSION("viewableImpression");

        public static final EnumSet<SmartMetric> SMART_METRICS = EnumSet.allOf(SmartMetric.class);
        public static final EnumSet<SmartMetric> CONSUMABLE_METRICS = EnumSet.allOf(SmartMetric.class);
        public static final EnumSet<SmartMetric> NON_CONSUMABLE_METRICS = EnumSet.noneOf(SmartMetric.class);
        /** The metrics that tell the ad was viewable. */
        public static final EnumSet<SmartMetric> VIEWABILITY_METRICS = EnumSet.of(VIEWABLE_IMPRESSION);

        private final String name;

        SmartMetric(String name) { this.name = name; }

        public static SmartMetric fromName(String name) {
            for (SmartMetric metric : values()) if (metric.name.equals(name)) return metric;
            return null;
        }

        @Override
        public String toString() { return name; }
    }

    /** The tracking events of a VAST ad verification (IAB VAST 4.1), by name. */
    public enum AdVerificationEvent {
        VERIFICATION_NOT_EXECUTED("verificationNotExecuted");

        private final String name;

        AdVerificationEvent(String name) { this.name = name; }

        @Override
        public String toString() { return name; }
    }
}
