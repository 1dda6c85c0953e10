/*
 * Converts loosely typed parameter values into the Java type that each constant names. toValue
 * parses a value's string form into Integer, Long, String or Boolean. toEnum does the same for
 * most constants, but for ENUM it resolves the value against a given enum class through
 * EnumUtilities. fromObject maps an existing object back to its constant, and getAccordingClass
 * gives the class that lets toValue return an already-matching value unchanged.
 */
package skm.nms.util.constants;

import skm.nms.util.enums.EnumUtilities;

public enum ParameterTypes {
    UNKNOWN, INT, LONG, STRING, BOOLEAN, ENUM;

    /* This method will accept Object for a parameter
     * if the object is already an enum, return it, otherwise
     * an enum of the expected type will be looked up and returned.
     * For non-ENUM types the value is converted by toValue.
     */
    public <T extends Enum<T>>Object toEnum(Class<T> enumType, Object value) {
        // Both arguments are checked even for non-ENUM constants, so toValue is only reached here
        // with a non-null enum class.
        if (enumType == null || value == null) {
            throw new IllegalArgumentException("Convert ENUM type must input enum class");
        }

        if (this == ENUM) {
            if (value.getClass() == enumType) {
                return value;
            } else {
                // Lookup tries the constant name first; on any exception it falls back to matching
                // getValueString results, and if that also fails its
                // EnumConstantNotPresentException reaches the caller.
                try {
                    return EnumUtilities.constantNameToEnum(enumType, value.toString());
                } catch (Exception e) {
                    return EnumUtilities.valueStringToEnum(enumType, value.toString());
                }
            }
        } else {
            return toValue(value);
        }
    }

    public Object toValue(Object value) {
        // For UNKNOWN and ENUM the class is null, so any non-null value reaches the default branch
        // and yields null.
        if (value == null || value.getClass() == getAccordingClass()) {
            return value;
        } else {
            String val = value.toString();
            switch (this) {
                case INT:
                    // Bad text such as Integer.valueOf("abc") throws NumberFormatException, while
                    // Boolean.valueOf never throws and gives false for anything but "true" in any
                    // case.
                    return Integer.valueOf(val);
                case LONG:
                    return Long.valueOf(val);
                case STRING:
                    return val;
                case BOOLEAN:
                    return Boolean.valueOf(val);
                default:
                    return null;
            }
        }
    }

    public static ParameterTypes fromObject(Object obj) {
        if (obj instanceof Integer) {
            return INT;
        } else if (obj instanceof Long) {
            return LONG;
        } else if (obj instanceof Boolean) {
            return BOOLEAN;
        } else if (obj instanceof String) {
            return STRING;
        } else if (obj instanceof Enum) {
            return ENUM;
        }

        return UNKNOWN;
    }

    public Class<?> getAccordingClass() {
        switch (this) {
            case INT:
                return Integer.class;
            case LONG:
                return Long.class;
            case STRING:
                return String.class;
            case BOOLEAN:
                return Boolean.class;
            default:
                return null;
        }
    }
}
