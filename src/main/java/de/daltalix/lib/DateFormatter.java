/*
 * Formats a Date as day, month, year and time with a numeric zone offset in the device's default
 * time zone. It returns an empty string for null or on any failure, and Logger relies on that
 * empty result to fall back to raw milliseconds.
 */
package de.daltalix.lib;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public abstract class DateFormatter {

	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss Z", Locale.US);

	public static String format2(Date date) {
        if (date == null) {
            return "";
        } else {
            String formattedDate;
            try {
                dateFormat.setTimeZone(TimeZone.getDefault());

                final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss Z");
                // The milliseconds are cut down to whole seconds before formatting; for example,
                // 1999 ms since the epoch becomes second 1, so sub-second parts never appear.
                final Instant instant = Instant.ofEpochSecond(TimeUnit.MILLISECONDS.toSeconds(date.getTime()));
                final ZonedDateTime zonedDateTime  = ZonedDateTime.ofInstant(instant, ZoneId.of(TimeZone.getDefault().getID()));

                formattedDate = formatter.format(zonedDateTime);
                return formattedDate;
            } catch (AssertionError e) {
                Logger.info("AssertionError occurred while parsing Date to String");
                return "";
            } catch (Exception e) {
                Logger.info("Exception occurred while parsing Date to String");
                return "";
            }
        }
    }
}
