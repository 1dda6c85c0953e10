/*
 * Tests that an enum formattable parses a comma-separated list of names into an array and prints
 * it back. A subclass hook handles names that are not constants, and a text given to the
 * constructor is printed for null entries.
 */
package skm.nms.util.formattables;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import skm.nms.constants.EntityState;

class EnumFormattableTypeTest {

    static class States extends EnumFormattableType<EntityState> {
        private static final long serialVersionUID = 1L;

        States(String nullValue, EntityState... initialValue) {
            super(EntityState.class, nullValue, initialValue);
        }

        /**
         * Called for names that are not constants: "one" maps to STATE1, and anything else returns
         * null, which drops the entry.
         */
        @Override
        protected EntityState getConvertionForUnknownValue(String enumString) {
            return "one".equals(enumString) ? EntityState.STATE1 : null;
        }
    }

    @Test
    void parsesAndFormatsCommaLists() {
        States states = new States("UNKNOWN");
        // Traced: STATE2 is kept, "one" becomes STATE1, "bogus" is dropped, STATE3 is kept, and
        // the empty piece after the trailing comma adds nothing.
        states.setValues("STATE2,one,bogus,STATE3,");
        assertArrayEquals(new EntityState[] { EntityState.STATE2, EntityState.STATE1, EntityState.STATE3 },
                states.getValues());
        assertEquals("STATE2,STATE1,STATE3", states.toString());

        // A null entry prints as the null text "UNKNOWN"; with a null text it prints as empty,
        // leaving a leading comma.
        states.setValues(new EntityState[] { EntityState.STATE4, null });
        assertEquals("STATE4,UNKNOWN", states.toString());
        assertEquals("STATE4,UNKNOWN", new States("UNKNOWN", EntityState.STATE4, null).toString());
        States noNullValue = new States(null);
        noNullValue.setValues(Arrays.asList(null, EntityState.STATE4));
        assertEquals(",STATE4", noNullValue.toString());

        // A null string clears the values to an empty array, which prints as the empty string.
        states.setValues((String) null);
        assertEquals(0, states.getValues().length);
        assertEquals("", states.toString());
        noNullValue.setValues(Collections.<EntityState>emptyList());
        assertEquals(0, noNullValue.getValues().length);
        assertEquals("", noNullValue.toString());
    }
}
