/*
 * Tests lookups of enum constants by value string, SNMP integer and constant name, the reverse
 * getters, and the failure cases. It then tests the ParameterTypes conversions and their choice of
 * type from a runtime value. A lookup that finds nothing throws EnumConstantNotPresentException
 * instead of returning null.
 */
package skm.nms.util.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import skm.nms.constants.EntityState;
import skm.nms.constants.NmsErrorCode;
import skm.nms.oem.DeviceTypes;
import skm.nms.util.constants.Language;
import skm.nms.util.constants.ParameterTypes;

class EnumUtilitiesTest {

    @Test
    void looksUpConstantsByValueSnmpIntAndName() {
        // Value strings differ from constant names: "not-support" maps to NOT_SUPPORT.
        assertSame(EntityState.NOT_SUPPORT, EnumUtilities.valueStringToEnum(EntityState.class, "not-support"));
        assertSame(NmsErrorCode.TIMEOUT, EnumUtilities.valueStringToEnum(NmsErrorCode.class, "Error.Timeout"));
        // SNMP integers are set per constant, not taken from the ordinal: 255 gives NOT_SUPPORT.
        assertSame(EntityState.NOT_SUPPORT, EnumUtilities.snmpIntToEnum(EntityState.class, 255));
        assertSame(DeviceTypes.FAN, EnumUtilities.snmpIntToEnum(DeviceTypes.class, 200));
        // The name lookup is exact, so the lower-case "en" below fails.
        assertSame(Language.EN, EnumUtilities.constantNameToEnum(Language.class, "EN"));
        assertEquals("Error.Timeout", EnumUtilities.getValueStringFromEnum(NmsErrorCode.TIMEOUT));
        assertEquals(8, EnumUtilities.getSnmpValueIntFromEnum(EntityState.STATE8));
        // The text joins name, ordinal and value string; a null constant gives null, not the word
        // "null".
        assertEquals("Name = STATE1 Ordinal = 1 ValueString = State1", EnumUtilities.toStringEnum(EntityState.STATE1));
        assertNull(EnumUtilities.toStringEnum(null));
    }

    @Test
    void reportsConstantsNotFound() {
        assertThrows(EnumConstantNotPresentException.class,
                () -> EnumUtilities.valueStringToEnum(EntityState.class, "missing"));
        // 42 is no constant's SNMP value, so the lookup fails.
        assertThrows(EnumConstantNotPresentException.class, () -> EnumUtilities.snmpIntToEnum(EntityState.class, 42));
        assertThrows(EnumConstantNotPresentException.class, () -> EnumUtilities.constantNameToEnum(Language.class, "en"));
        // A null key throws NullPointerException instead of counting as not found, while a null
        // enum class throws IllegalArgumentException.
        assertThrows(NullPointerException.class, () -> EnumUtilities.valueStringToEnum(EntityState.class, null));
        assertThrows(NullPointerException.class, () -> EnumUtilities.constantNameToEnum(Language.class, null));
        assertThrows(IllegalArgumentException.class, () -> EnumUtilities.snmpIntToEnum(null, 1));
    }

    @Test
    void convertsParameters() {
        // ENUM accepts the constant name, the value string or the constant itself.
        assertSame(EntityState.STATE1, ParameterTypes.ENUM.toEnum(EntityState.class, "STATE1"));
        assertSame(EntityState.STATE2, ParameterTypes.ENUM.toEnum(EntityState.class, "State2"));
        assertSame(EntityState.STATE3, ParameterTypes.ENUM.toEnum(EntityState.class, EntityState.STATE3));
        assertThrows(EnumConstantNotPresentException.class, () -> ParameterTypes.ENUM.toEnum(EntityState.class, "x"));
        // A null is rejected with IllegalArgumentException, unlike the value-string lookup, which
        // throws NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> ParameterTypes.ENUM.toEnum(EntityState.class, null));
        // INT ignores the enum class and parses the text as an int.
        assertEquals(12, ParameterTypes.INT.toEnum(EntityState.class, "12"));

        assertEquals(12, ParameterTypes.INT.toValue("12"));
        // LONG widens an Integer, and STRING takes the text form of any value.
        assertEquals(5L, ParameterTypes.LONG.toValue(5));
        assertEquals("5", ParameterTypes.STRING.toValue(5));
        // "TRUE" gives true, and other text such as "yes" gives false instead of failing.
        assertEquals(true, ParameterTypes.BOOLEAN.toValue("TRUE"));
        assertEquals(false, ParameterTypes.BOOLEAN.toValue("yes"));
        // UNKNOWN converts nothing and returns null.
        assertNull(ParameterTypes.UNKNOWN.toValue("x"));
        assertThrows(NumberFormatException.class, () -> ParameterTypes.INT.toValue("abc"));

        // fromObject picks the type from the runtime class; a Double matches none of the types and
        // maps to UNKNOWN.
        assertSame(ParameterTypes.INT, ParameterTypes.fromObject(1));
        assertSame(ParameterTypes.LONG, ParameterTypes.fromObject(1L));
        assertSame(ParameterTypes.STRING, ParameterTypes.fromObject("s"));
        assertSame(ParameterTypes.BOOLEAN, ParameterTypes.fromObject(true));
        assertSame(ParameterTypes.ENUM, ParameterTypes.fromObject(Language.EN));
        assertSame(ParameterTypes.UNKNOWN, ParameterTypes.fromObject(1.5));
    }
}
