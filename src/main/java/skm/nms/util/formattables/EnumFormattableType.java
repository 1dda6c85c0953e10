package skm.nms.util.formattables;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Comma-list holder for enum values, stored as constant names; subclasses map text that is not a
 * constant name.
 */
public abstract class EnumFormattableType<E extends Enum<E>> extends FormattableType<E> implements
                                                                                                  Serializable {

    private static final long serialVersionUID = -5408034006272252820L;

    protected final Class<E> type;

    /**
     * Text written for a null element when unformatting; when null it becomes an empty entry in
     * the list.
     */
    protected final String nullValue;

    public EnumFormattableType(Class<E> cls) throws IllegalArgumentException {
        this(cls, null, null);
    }

    public EnumFormattableType(Class<E> cls, String nullValue) throws IllegalArgumentException {
        this(cls, nullValue, null);
    }

    public EnumFormattableType(Class<E> cls, E[] initialValue) throws IllegalArgumentException {
        this(cls, null, initialValue);
    }

    public EnumFormattableType(Class<E> cls, String nullValue, E[] initialValue)
    throws IllegalArgumentException {
        super(cls);

        type = cls;
        this.nullValue = nullValue;
        // Set after nullValue, which unformatRawValues writes for null elements.
        setValues(initialValue);
    }

    @Override
    protected E[] formatRawValues(String[] rawValuesList) {
        // Get size.
        int length = rawValuesList.length;

        // Transform elements.
        List<E> newList = new ArrayList<E>();
        E newValue = null;

        for (int index = 0; index < length; index++) {
            String value = rawValuesList[index];

            try {
                // Names are matched exactly and case sensitively; a null entry stays null without
                // asking the subclass.
                newValue = (value != null ? Enum.valueOf(type, value) : null);
            } catch (IllegalArgumentException ex) {
                // Value is not a constant of the enum; let the subclass map it.
                newValue = getConvertionForUnknownValue(value);
            }
            // Nulls, including nulls returned for unknown text, are dropped, so the result can be
            // shorter than the input.
            if (newValue != null) {
                newList.add(newValue);
            }
        }

        // TODO: Potential array copy overhead.
        @SuppressWarnings("unchecked")
        E[] newListAsArr = (E[]) Array.newInstance(type, newList.size());

        for (int index = 0; index < newListAsArr.length; index++) {
            newListAsArr[index] = newList.get(index);
        }
        // Return result.
        return newListAsArr;
    }

    @Override
    protected String[] unformatRawValues(E[] valuesList) {
        // Get size.
        int length = valuesList.length;

        // Transform elements.
        String[] rawValuesList = new String[length];

        for (int index = 0; index < length; index++) {
            E value = valuesList[index];

            // Writes name() rather than any value string, so formatRawValues reads it back by
            // Enum.valueOf.
            rawValuesList[index] = (value != null ? value.name() : nullValue);
        }

        // Return result.
        return rawValuesList;
    }

    /**
     * Abstract method which is expected to be implemented by sub-classes
     * This method is to handle a value that is not a constant of the enum
     * @param enumString
     * @return The expected enum value
     * @throws IllegalArgumentException
     */
    protected abstract E getConvertionForUnknownValue(String enumString)
    throws IllegalArgumentException;
}
