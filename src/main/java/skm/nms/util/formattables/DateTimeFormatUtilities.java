/*
 * Formats epoch milliseconds in a given pattern and time zone, then appends the zone ID in
 * parentheses, e.g. "... (UTC)".
 */
package skm.nms.util.formattables;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class DateTimeFormatUtilities {
    public static String longToUTCTimeString(long time, String format, String zone) {
        DateFormat formatter = new SimpleDateFormat(format);
        // TimeZone.getTimeZone falls back to GMT for an unknown ID, yet the suffix still shows the
        // given text.
        TimeZone l_timezone = TimeZone.getTimeZone(zone);
        formatter.setTimeZone(l_timezone);
        String utc_date = formatter.format(new Date(time));
        return utc_date + " (" + zone + ")";
    }

}
