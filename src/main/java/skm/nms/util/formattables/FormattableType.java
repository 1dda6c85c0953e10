/*
 * Holds a typed array of values and its comma-separated text, keeping the two in step. Every
 * setValues overload ends in setValues(T[]), which stores the array and rebuilds the text through
 * the subclass's unformatRawValues. Text input is split on commas and parsed by the subclass's
 * formatRawValues, so the stored text is regenerated from the parsed values rather than kept as
 * typed.
 */
package skm.nms.util.formattables;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.List;

public abstract class FormattableType<T> implements Serializable {

    private static final long serialVersionUID = 7753100482043341871L;

    protected T[] values = null;

    /**
     * This zero-length array of classType is the cleared state and the typed template for
     * List.toArray.
     */
    protected final T[] emptyObjectList; // Pre-generated empty array.

    protected final Class<? extends T> classType;

    private String rawList = "";

    /**
     * Zero-length, so a null or empty source parses to no values.
     */
    private static final String[] NULL_STRING_VALUE = new String[0];

    protected FormattableType(Class<? extends T> cls) throws IllegalArgumentException {
        if (null == cls) {
            throw new IllegalArgumentException("Class type cannot be null.");
        }
        classType = cls;
        // Allocate a new array and store it for re-use.
        // Because of type-checking rules, the compile should warn, but you will be safe.
        @SuppressWarnings("unchecked")
        T[] emptyObjectList = (T[]) Array.newInstance(classType, 0);
        this.emptyObjectList = emptyObjectList;

        // Start with the empty list.
        values = this.emptyObjectList;
    }

    protected FormattableType(Class<? extends T> cls, T[] initialValue)
    throws IllegalArgumentException {
        // Delegating to this(cls) first makes sure emptyObjectList exists before setValues uses
        // it.
        this(cls);

        setValues(initialValue);
    }

    public T[] getValues() {
        return values;
    }

    public T[] parsedList(String list) {
        return formatRawValues(getValueList(list));
    }

    private String[] getValueList(String source) {
        if (source == null || source.length() == 0) {
            return NULL_STRING_VALUE;
        }

        // Splits on single commas, and String.split drops trailing empty entries, so "A,,B," gives
        // {"A","","B"}.
        return source.split("[,]");
    }

    public void setValues(List<T> values) throws IllegalArgumentException {
        T[] list = null;

        // An empty list is treated like null and clears the values.
        if (values != null && values.isEmpty() == false) {
            // Transform list.
            list = values.toArray(emptyObjectList);
        }

        // Set values.
        setValues(list);
    }

    public void setValues(String list) {
        setValues(parsedList(list));
    }

    public void setValues(T[] values) {
        if (null == values) {
            this.values = emptyObjectList;
            this.rawList = "";
        } else {
            // The caller's array is stored by reference, so later edits to it do not update
            // rawList.
            this.values = values;
            this.rawList = getUnparsedValueList(unformatRawValues(values));
        }
    }

    protected abstract T[] formatRawValues(String[] rawValuesList);

    protected abstract String[] unformatRawValues(T[] valuesList);

    private String getUnparsedValueList(String[] valuesList) {
        StringBuilder buf = new StringBuilder();

        for (int index = 0; index < valuesList.length; index++) {
            if (index > 0) {
                buf.append(',');
            }

            // Null entries become empty text, so {"A",null,"B"} joins to "A,,B".
            buf.append(valuesList[index] != null ? valuesList[index] : "");
        }

        return buf.toString();
    }

    @Override
    public String toString() {
        // Return raw list.
        return rawList;
    }

}
