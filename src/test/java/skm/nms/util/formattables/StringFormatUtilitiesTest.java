/*
 * Tests the text helpers: elapsed-time messages whose form changes with the duration, splitting a
 * line on a delimiter while keeping quoted parts whole, and trimming control characters. It also
 * covers several small formatters and the rendering of a timestamp in a named time zone.
 */
package skm.nms.util.formattables;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import skm.nms.constants.SnmpVersion;

class StringFormatUtilitiesTest {

    /**
     * One minute in milliseconds, the unit in which the time messages are given.
     */
    private static final long MIN = 60 * 1000L;

    @Test
    void formsTimeMessagesByBand() {
        // Under a minute the message is "< 1 min"; whole minutes under an hour print as "N min".
        assertEquals("< 1 min", StringFormatUtilities.formTimeMessage(MIN - 1));
        assertEquals("5 min", StringFormatUtilities.formTimeMessage(5 * MIN));
        // From an hour on, the form changes to hours and two-digit minutes: 61 min is 1 hh 01 mm.
        assertEquals("1 hh 01 mm", StringFormatUtilities.formTimeMessage(61 * MIN));
        // 90061000 ms is 1 day, 1 h, 1 min and 1 s; the seconds are not shown.
        assertEquals("1 dd 01 hh 01 mm", StringFormatUtilities.formTimeMessage(90061000L));
        // From seven days on only days are shown: 8 days and 12 hours still prints "8 days".
        assertEquals("7 days", StringFormatUtilities.formTimeMessage(7 * 24 * 60 * MIN));
        assertEquals("8 days", StringFormatUtilities.formTimeMessage(8 * 24 * 60 * MIN + 12 * 60 * MIN));
    }

    @Test
    void splitsQuotedLines() {
        // Delimiters inside quotes do not split; the flag either keeps the quote characters in the
        // parts or strips them.
        assertArrayEquals(new String[] { "a", "b,c", "d" },
                StringFormatUtilities.splitQuotedLine("a,\"b,c\",d", ",", "\"", false));
        assertArrayEquals(new String[] { "a", "\"b,c\"", "d" },
                StringFormatUtilities.splitQuotedLine("a,\"b,c\",d", ",", "\"", true));
        // An empty quoted field gives an empty string, not a missing element.
        assertArrayEquals(new String[] { "x,y", "" },
                StringFormatUtilities.splitQuotedLine("\"x,y\",\"\"", ",", "\"", false));
        assertArrayEquals(new String[] { "a", "b" }, StringFormatUtilities.splitQuotedLine("a,b", ",", "\"", false));
    }

    @Test
    void trimsControlCharactersOnly() {
        // Only control characters are trimmed from the ends, and spaces stay; all-control input
        // gives an empty string.
        assertEquals(" abc ", StringFormatUtilities.trimSpecialCharacters("\t\n abc \r\n"));
        assertEquals("", StringFormatUtilities.trimSpecialCharacters("\n\t"));
        assertNull(StringFormatUtilities.trimSpecialCharacters(null));
        String plain = "abc";
        // When there is nothing to trim, the same instance comes back.
        assertSame(plain, StringFormatUtilities.trimSpecialCharacters(plain));
    }

    @Test
    void formatsOtherTexts() {
        assertEquals("<HTML>x</HTML>", StringFormatUtilities.addHtmlTags("x"));
        // Blank input gives an empty string instead of wrapped tags.
        assertEquals("", StringFormatUtilities.addHtmlTags("  "));
        // Both backslash and slash count as path separators.
        assertEquals("c.txt", StringFormatUtilities.getFileNameFromPath("a\\b/c.txt"));
        // The map suffix is added once and not again when it is already there.
        assertEquals("m.netmap", StringFormatUtilities.formMapKey("m"));
        assertEquals("m.netmap", StringFormatUtilities.formMapKey("m.netmap"));
        // Line breaks in the message become spaces; with no message the exception's class name is
        // used.
        assertEquals("a b", StringFormatUtilities.formThrowableMessage(new Exception("a\nb")));
        assertEquals("java.lang.Exception", StringFormatUtilities.formThrowableMessage(new Exception()));
        assertEquals("[V3]x", StringFormatUtilities.addPrefix(SnmpVersion.V3, "x"));
        // A null version prints as "Unknown" inside the prefix.
        assertEquals("[Unknown]x", StringFormatUtilities.addPrefix((SnmpVersion) null, "x"));
        // {n} placeholders are filled in argument order.
        assertEquals("1 of 2", StringFormatUtilities.formatMessage("{0} of {1}", 1, 2));
    }

    @Test
    void formatsTimeInZone() {
        // The zone offset is applied before formatting (Asia/Shanghai is 8 hours ahead of UTC),
        // and the zone id is added in parentheses.
        assertEquals("1970-01-01 00:00 (UTC)", DateTimeFormatUtilities.longToUTCTimeString(0, "yyyy-MM-dd HH:mm", "UTC"));
        assertEquals("1970-01-01 08:00 (Asia/Shanghai)",
                DateTimeFormatUtilities.longToUTCTimeString(0, "yyyy-MM-dd HH:mm", "Asia/Shanghai"));
    }
}
