/*
 * Tests two comparators: a range check over five-part dotted management versions, and a comparator
 * of delimiter-separated numbers with a fixed part count. The range cases fix the lower bound as
 * inclusive and the upper as exclusive, a null bound as open, and a null version as outside unless
 * both bounds are null. The last test captures standard output around the comparator's main and
 * restores it afterwards.
 */
package skm.nms.comparator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class ManagementVersionComparatorTest {

    @Test
    void checksVersionRanges() {
        // The range is half-open: the lower version is inside and the upper one is not.
        ManagementVersionComparator range = new ManagementVersionComparator("1.0.0.0.0", "2.0.0.0.0");
        assertTrue(range.isManagementVersionInRange("1.0.0.0.0"));
        // Parts compare as numbers, so 1.10 lies between 1.0 and 2.0.
        assertTrue(range.isManagementVersionInRange("1.10.0.0.0"));
        assertFalse(range.isManagementVersionInRange("2.0.0.0.0"));
        assertFalse(range.isManagementVersionInRange("0.9.9.9.9"));
        assertFalse(range.isManagementVersionInRange(null));

        // The one-argument form matches that exact version only; a change in the last part is
        // enough to fail.
        ManagementVersionComparator single = new ManagementVersionComparator("1.2.3.4.5");
        assertTrue(single.isManagementVersionInRange("1.2.3.4.5"));
        assertFalse(single.isManagementVersionInRange("1.2.3.4.6"));

        // A null upper bound leaves the range open above, so any version from 3.0.0.0.0 upward
        // passes.
        ManagementVersionComparator fromThree = new ManagementVersionComparator("3.0.0.0.0", null);
        assertTrue(fromThree.isManagementVersionInRange("998.0.0.0.0"));
        assertFalse(fromThree.isManagementVersionInRange("2.9.0.0.0"));
        // With both bounds null even a null version counts as in range, unlike the bounded range
        // above.
        assertTrue(new ManagementVersionComparator(null, null).isManagementVersionInRange(null));
        assertTrue(new ManagementVersionComparator().isManagementVersionInRange("0.0.0.0.0"));
    }

    @Test
    void comparesDelimitedNumbers() {
        // Uses "." as the delimiter and expects exactly 4 parts.
        DelimitedNumbersComparator comparator = new DelimitedNumbersComparator(".", 4);
        // The second parts compare as 11 > 5, so the first string is greater; plain string order
        // would rank it lower because '1' < '5'.
        assertTrue(comparator.compare("252.11.0.1", "252.5.0.1") > 0);
        assertEquals(0, comparator.compare("1.2.3.4", "1.2.3.4"));
        // A null sorts before any value, and two nulls are equal.
        assertTrue(comparator.compare(null, "1.2.3.4") < 0);
        assertTrue(comparator.compare("1.2.3.4", null) > 0);
        assertEquals(0, comparator.compare(null, null));
        // A different part count is rejected, not padded.
        assertThrows(IllegalArgumentException.class, () -> comparator.compare("1.2.3", "1.2.3.4"));
        // A non-numeric part surfaces as the number-parsing error.
        assertThrows(NumberFormatException.class, () -> comparator.compare("1.x.3.4", "1.2.3.4"));
    }

    @Test
    void mainPrintsTheGreaterNumber() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Redirects System.out into a buffer so that main's printout can be checked.
        System.setOut(new PrintStream(buffer));
        try {
            DelimitedNumbersComparator.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // main compares fixed sample values and prints the greater one first; trim drops the line
        // ending.
        assertEquals("Result: 252.11.0.1 > 252.5.0.1", buffer.toString().trim());
    }
}
