package com.smartadserver.android.library.coresdkdisplay.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class TimeUtils {

    /**
     * Local time with milliseconds and a numeric zone offset, for example 12:30:05.250 followed by
     * +0100 after the date.
     */
    public static String currentTimestamp() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ", Locale.getDefault()).format(new Date());
    }
    /**
     * Parses a {@code duration} {@link String} into the corresponding number of milliseconds.
     * <p>
     * The {@code duration} {@link String} could:
     * <ul>
     *     <li>be a number of seconds (e.g {@code 10.5})</li>
     *     <li>be formatted as {@code HH:MM:SS.mmm} or {@code MM:SS.mmm}</li>
     * </ul>
     *
     * @param duration a {@link String} which indicates a duration.
     * @return the equivalent duration in milliseconds or -1 if the input could not be parsed into a number of milliseconds.
     */
    public static int parseDurationMillis(String duration) {
        try {
            // first, assume that duration is formatted as a number of seconds
            double seconds = Double.parseDouble(duration);
            // Sub-millisecond fractions are truncated: "10.5" gives 10500 and "0.0009" gives 0. A
            // null input throws NullPointerException, which is not caught here.
            return (int) (seconds * 1000);
        } catch (NumberFormatException nfe) {
            // The value is normalized to exactly three fraction digits: "1:05" becomes "1:05.000",
            // "00:00:10.5" becomes "00:00:10.500", and "00:00:10.12345" is cut to "00:00:10.123".
            int dotIndex = duration.indexOf('.');
            if (dotIndex < 0) {
                dotIndex = duration.length();
                duration += ".";
            }
            int nbrMillisDigits = duration.length() - 1 - dotIndex;
            int nbrDigitsToAppend = 3 - nbrMillisDigits;
            for (int i = 0; i < nbrDigitsToAppend; i++) {
                duration += "0";
            }
            duration = duration.substring(0, dotIndex + 4);

            SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss.SSS");
            // Strict parsing rejects out-of-range fields such as 61 minutes instead of rolling
            // them over.
            f.setLenient(false);
            Date d1 = null, d2;

            try {
                // The duration is the difference from midnight parsed with the same kind of
                // format, which cancels out the time zone offset.
                d1 = f.parse("00:00:00.000");
                d2 = f.parse(duration);
            } catch (ParseException ex) {
                d2 = null;

                // maybe the duration was formatted as "mm:ss.SSS"?
                f = new SimpleDateFormat("mm:ss.SSS");
                try {
                    // d1 still holds midnight from the first format, so an "mm:ss.SSS" value is
                    // measured against the same origin. This new formatter is lenient by default.
                    d2 = f.parse(duration);
                } catch (ParseException ex2) {
                    // do nothing
                }
            }

            // Returns -1 when neither format matched.
            return d2 != null && d1 != null ? (int) (d2.getTime() - d1.getTime()) : -1;
        }
    }

    /**
     * Parses a {@code percent} {@link String} value into its equivalent {@code int} value.
     * <p>
     * The {@code percent} {@link String} should be formatted as a number between 0 and 100 followed by the {@code %} character (e.g {@code 25%})
     *
     * @param percent a {@link String} which indicates a percentage.
     * @return the corresponding number (between 0 and 100) or -1 if the input could not be parsed.
     */
    public static int parsePercent(String percent) {
        try {
            // Only whole numbers are accepted: "25%" gives 25, while "25.5%", "%" and "150%" give
            // -1. A null input throws.
            if (percent.endsWith("%")) {
                int iPercent = Integer.parseInt(percent.substring(0, percent.length() - 1));
                if (iPercent >= 0 && iPercent <= 100) {
                    return iPercent;
                }
            }
        } catch (NumberFormatException nfe) {
            // do nothing
        }

        return -1;
    }

    /**
     * Evaluates a {@link String} which indicates a percentage of a {@code videoDuration} into its equivalent duration (in milliseconds).
     * <p>
     * For example, providing {@code 50%} and {@code 60000} ms as inputs, this method will return {@code 30000} ms (i.e 50% of 60000 ms).
     *
     * @param percent       a {@link String} which indicates a percentage.
     * @param videoDuration the reference total duration in milliseconds.
     * @return -1 if the input {@link String} could not be parsed, or the corresponding part over the {@code videoDuration}, expressed in milliseconds.
     */
    public static int percentOfDuration(String percent, long videoDuration) {
        try {
            int iPercent = parsePercent(percent);
            if (iPercent != -1) {
                // Floating-point division keeps precision until the final truncation: "33%" of
                // 1000 ms gives 330.
                return (int) (videoDuration * iPercent / 100.0);
            }
        } catch (NumberFormatException nfe) {
            // do nothing
        }

        return -1;
    }

    /**
     * Converts a {@link String} representing an offset as a duration or percent into its equivalent duration in milliseconds.
     *
     * @param offset        a {@link String} which indicates an offset to a duration (e.g {@code 50%} or {@code 00:00:30.000}).
     * @param videoDuration the duration in milliseconds (optional)
     * @return -1 if the input {@link String} could not be parsed, or the corresponding number of milliseconds.
     * @see #parseDurationMillis
     * @see #parsePercent
     * @see #percentOfDuration(String, long)
     */
    public static int parseOffsetMillis(String offset, long videoDuration) {
        if (offset == null || offset.isEmpty()) {
            // empty offset: return -1
            return -1;
        }

        // Percent form is tried first. "0%" or any percent with a videoDuration of 0 yields 0, not
        // -1, so it never reaches the duration parser.
        int parsedOffset = TimeUtils.percentOfDuration(offset, videoDuration);
        if (parsedOffset == -1) {
            parsedOffset = TimeUtils.parseDurationMillis(offset);
        }
        return parsedOffset;
    }
}
