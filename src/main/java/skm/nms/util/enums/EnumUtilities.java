/*
 * Resolves enum constants from their name, from the text returned by a no-argument getValueString
 * method, or from the int returned by getSnmpValueInt, and reads those values back by reflection.
 * Every lookup scans getEnumConstants in declaration order. valueStringToEnum and
 * getValueStringFromEnum memoize their results in two static concurrent maps, which nothing here
 * ever removes from. Reflection failures are printed and turned into null or -1 rather than
 * thrown.
 */
package skm.nms.util.enums;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EnumUtilities {

    /**
     * getDeclaredMethod ignores inherited methods, so this no-argument method must be declared on
     * the enum class itself.
     */
    private static final String GET_VALUE_STRING_METHOD_NAME = "getValueString";

    private static final String GET_SNMP_VALUE_INT_METHOD_NAME = "getSnmpValueInt";

    /**
     * Reflection treats a null parameter-type array and a null argument array as empty, so these
     * select and call the no-argument methods.
     */
    private static final Object[] NULL_OBJECT_ARRAY = null;
    private static final Class<?>[] NULL_CLASS_ARRAY = null;

    /**
     * Keyed by constant, holding its getValueString result; only non-null results are stored, so a
     * constant whose lookup fails is reflected on again on every call.
     */
    private static Map<Enum<?>, String> enumValueStringCache = new ConcurrentHashMap<Enum<?>, String>();
    /**
     * Keyed by enum class plus value string, so equal strings in different enum types map to
     * different constants; only successful lookups are stored.
     */
    private static Map<EnumTypeAndValue, Enum<?>> enumConstCacheByTypeAndValue = new ConcurrentHashMap<EnumTypeAndValue, Enum<?>>();

    static class EnumTypeAndValue {
        Class<?> type;
        String value;

        public EnumTypeAndValue(Class<?> type, String value) {
            this.type = type;
            this.value = value;
        }

        /* (non-Javadoc)
         * @see java.lang.Object#hashCode()
         */
        @Override
        public int hashCode() {
            // Gives 31*(31+typeHash)+valueHash, with 0 for a null field, built from the same two
            // fields equals compares.
            final int prime = 31;
            int result = 1;
            result = prime * result
            + ((type == null) ? 0 : type.hashCode());
            result = prime * result
            + ((value == null) ? 0 : value.hashCode());
            return result;
        }

        /* (non-Javadoc)
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            final EnumTypeAndValue other = (EnumTypeAndValue) obj;
            if (type == null) {
                if (other.type != null) return false;
            } else if (!type.equals(other.type)) return false;
            if (value == null) {
                if (other.value != null) return false;
            } else if (!value.equals(other.value)) return false;
            return true;
        }
    }

    /**
     * Convert input value string to enum
     *
     * @param enumType
     * @param valueString
     * @return
     * @throws NullPointerException - when valueString is null
     * @throws EnumConstantNotPresentException - when cannot find a match
     */
    @SuppressWarnings("unchecked")
    public static <T extends Enum<T>> T valueStringToEnum(Class<T> enumType, String valueString) {
        if (enumType == null || enumType.isEnum() == false) {
            throw new IllegalArgumentException(
                                               "EnumUtitlties.constantNameToEnum: Input class in argument \"enumType\" must be a enum class.");
        }

        if (valueString == null) {
            throw new NullPointerException(
                                           "EnumUtitlties.constantNameToEnum: Input parameter \"constantName\" is null");
        }

        // A fresh key is built on every call; the cache still hits because key equality is by
        // field values, not identity.
        EnumTypeAndValue key = new EnumTypeAndValue(enumType, valueString);
        T cachedConst = (T) enumConstCacheByTypeAndValue.get(key);

        if (cachedConst != null) {
            return cachedConst;
        }

        T[] constants = enumType.getEnumConstants();
        // On a cache miss, the first constant whose value string is equal wins, so duplicate value
        // strings resolve to the earlier-declared constant.
        for (int i = 0; i < constants.length; i++) {
            // A constant whose getValueString is missing or returns null matches nothing.
            if (valueString.equals(getValueStringFromEnum(constants[i]))) {
                enumConstCacheByTypeAndValue.put(key, constants[i]);
                return constants[i];
            }
        }
        // Misses are not cached, so an unknown value rescans all constants each time.
        throw new EnumConstantNotPresentException(enumType, "EnumUtils.valueToEnum: " + enumType
                                                  + " does not match value : " + valueString);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Enum<T>> T snmpIntToEnum(Class<T> enumType, int snmpInt) {
        if (enumType == null || enumType.isEnum() == false) {
            throw new IllegalArgumentException(
                                               "EnumUtils.snmpIntToEnum: Input class in argument \"enumType\" must be a enum class.");
        }

        // Nothing is cached here: each call reflects getSnmpValueInt on constants in declaration
        // order until one equals snmpInt.
        T[] constants = enumType.getEnumConstants();
        for (int i = 0; i < constants.length; i++) {
            if (snmpInt == getSnmpValueIntFromEnum(constants[i])) {
                return constants[i];
            }
        }
        throw new EnumConstantNotPresentException(enumType, "EnumUtils.snmpIntToEnum: " + enumType
                                                  + " does not match SnmpInt " + snmpInt);
    }

    /**
     * Convert input constant name to enum
     *
     * @param enumType
     * @param constantName
     * @return
     * @throws NullPointerException - when constantName is null
     * @throws EnumConstantNotPresentException - when cannot find a match
     */
    public static <T extends Enum<T>> T constantNameToEnum(Class<T> enumType, String constantName) {
        if (enumType == null || enumType.isEnum() == false) {
            throw new IllegalArgumentException(
                                               "EnumUtitlties.constantNameToEnum: Input class in argument \"enumType\" must be a enum class.");
        }

        if (constantName == null) {
            throw new NullPointerException(
                                           "EnumUtitlties.constantNameToEnum: Input parameter \"constantName\" is null");
        }

        // The comparison is exact and case-sensitive against name(), but a miss throws
        // EnumConstantNotPresentException rather than the IllegalArgumentException of
        // Enum.valueOf.
        T[] constants = enumType.getEnumConstants();
        for (int i = 0; i < constants.length; i++) {
            if (constantName.equals(constants[i].name())) {
                return constants[i];

            }
        }
        throw new EnumConstantNotPresentException(enumType,
                                                  "EnumUtitlties.constantNameToEnum: No enum const " + enumType + "."
                                                  + constantName);
    }

    /**
     * For Language.EN, which declares no getValueString, the result is "Name = EN Ordinal = 1
     * ValueString = null" after the reflection failure is printed.
     */
    public static <T extends Enum<T>> String toStringEnum(Enum<T> e) {
        if (e == null) {
            return null;
        }
        return "Name = " + e.name() + " Ordinal = " + e.ordinal() + " ValueString = "
        + getValueStringFromEnum(e);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Enum<T>> String getValueStringFromEnum(Enum<T> e) {
        String sValue = null;
        if (e == null) {
            return sValue;
        }
        // The cache is checked first, and a hit skips reflection entirely.
        sValue = enumValueStringCache.get(e);
        if (sValue != null) {
            return sValue;
        }
        try {
            // getDeclaringClass gives the enum type even for a constant with its own class body,
            // so the method is searched on the enum class.
            Method m = e.getDeclaringClass().getDeclaredMethod(GET_VALUE_STRING_METHOD_NAME,
                                                               NULL_CLASS_ARRAY);
            // setAccessible lets a private getValueString be called.
            m.setAccessible(true);

            Object o = m.invoke(e, NULL_OBJECT_ARRAY);
            // A non-String result throws ClassCastException, which none of the catch clauses
            // handle.
            sValue = (String) o;
        } catch (IllegalAccessException exception) {
            exception.printStackTrace();
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        } catch (InvocationTargetException exception) {
            exception.printStackTrace();
        } catch (NoSuchMethodException exception) {
            exception.printStackTrace();
        }
        // ConcurrentHashMap does not accept null values
        if (sValue != null) {
            enumValueStringCache.put(e, sValue);
        }
        return sValue;
    }

    /**
     * get SnmpInt value from enumValue
     *
     * @param e - input enumValue
     * @return SnmpInt value
     */
    @SuppressWarnings("unchecked")
    public static <T extends Enum<T>> int getSnmpValueIntFromEnum(Enum<T> e) {
        // -1 is returned for a null constant and whenever reflection fails, so a genuine -1 cannot
        // be told apart from these cases.
        int result = -1;
        if (e == null) {
            return result;
        }
        try {
            Method m = e.getDeclaringClass().getDeclaredMethod(GET_SNMP_VALUE_INT_METHOD_NAME,
                                                               NULL_CLASS_ARRAY);
            m.setAccessible(true);

            Object o = m.invoke(e, NULL_OBJECT_ARRAY);
            // Unboxing a null result throws NullPointerException and a non-Integer result throws
            // ClassCastException; neither is caught.
            result = (Integer) o;
        } catch (IllegalAccessException exception) {
            exception.printStackTrace();
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        } catch (InvocationTargetException exception) {
            exception.printStackTrace();
        } catch (NoSuchMethodException exception) {
            exception.printStackTrace();
        }
        return result;
    }
}
