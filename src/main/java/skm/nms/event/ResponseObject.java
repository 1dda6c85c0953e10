package skm.nms.event;

import java.util.EventObject;
import java.util.List;
import java.util.Properties;

import skm.nms.constants.NmsErrorCode;

/**
 * System responses are events of type {@link ResponseObject}.
 *
 */
public class ResponseObject extends EventObject {

    /**
     * The field name for error status inside the event
     */
    public final static String ERROR = "Error";

    /**
     * The field name for error code inside the event
     */
    public final static String ERRORCODE = "ErrorCode";

    /**
     * The field name for result inside the event
     */
    public final static String RESULT = "Result";

    /**
     * The field name for the user object inside the event
     */
    public final static String USER_OBJECT = "UserObject";

    /**
     * The field name for count down latch
     */
    public final static String COUNTDOWNLATCH = "CountDownLatch";

    private static final long serialVersionUID = 659478944348573983L;

    /**
     * The event fields: error, result, user object.
     */
    private Properties props = new Properties();

    /**
     * Constructor for a response with a result.
     *
     * @param source The response source
     * @param error Holds the error status
     * @param resultList The response result
     */
    public ResponseObject(Object source, Exception error, List<?> resultList) {
        // TODO: If there is a proper result, shouldn't the error be on the
        // properties
        super(source);
        // A null error is not stored, so getError() returns null for "no error" rather than
        // holding a null entry.
        if (error != null) {
            props.put(ERROR, error);
        }
        // TODO: Why would the response have a list
        if (resultList != null) {
            props.put(RESULT, resultList);
        }
    }

    /**
     * Constructor for error response.
     *
     * @param source The response source
     * @param error Holds the error status
     */
    public ResponseObject(Object source, Exception error) {
        // This form stores no result, so getResult() on an error response returns null.
        super(source);
        if (null != error) {
            props.put(ERROR, error);
        }
    }

    /**
     * Gets error object or null if there is no error.
     *
     * @return The error object
     */
    public Exception getError() {
        // Returns null when no error was ever set, because null errors are never stored.
        return (Exception) (props.get(ERROR));
    }

    /**
     * Set the error status, should only be called right after the object is
     * created. However this is just a recommendation.
     *
     * @param e The exception to set
     */
    public void setError(Exception e) {
        // A null argument leaves any earlier error in place, so an error cannot be cleared this
        // way.
        if (e != null) {
            props.put(ERROR, e);
        }
    }

    /**
     * Returns null until setErrorCode has been called with a code.
     */
    public NmsErrorCode getErrorCode() {
        return ((NmsErrorCode) (props.get(ERRORCODE)));
    }

    /**
     * Properties extends Hashtable, so a null error code throws NullPointerException here, unlike
     * the other setters, which skip null.
     */
    public void setErrorCode(NmsErrorCode errorCode) {
        props.put(ERRORCODE, errorCode);
    }

    /**
     * Gets the result object or null if there is no result.
     *
     * @param <T> The type of the result value
     *
     * @return The result object
     */
    public <T> T getResult() {
        // Unchecked cast: a wrong T fails only where the caller assigns the value, not here.
        return (T) (props.get(RESULT));
    }

    /**
     * Gets an object put in the response by the user who posted the request.
     *
     * @param <T> The type of the result value
     *
     * @return The result object
     */
    public <T> T getUserObject() {
        return (T) (props.get(USER_OBJECT));
    }

    /**
     * Sets a user object in the response
     *
     * @param userObject the object the user wants to track
     */
    public void setUserObject(Object userObject) {
        // A null user object is skipped, so an earlier one stays in place.
        if (null != userObject) {
            props.put(USER_OBJECT, userObject);
        }
    }

    /**
     * Sets the response property
     *
     * @param propertyName The name of the property to be
     * @param property The property itself
     */
    public void setProperty(String propertyName, Object property) {
        // Null values are skipped because the Hashtable behind Properties rejects them.
        if (null != property) {
            props.put(propertyName, property);
        }
    }

    /**
     * Gets a property of the response.
     *
     * @param resultPropName The name of the property
     * @return The property value, or null if the name is null
     */
    public Object getProperty(String resultPropName) {
        // A null name would make the Hashtable lookup throw, so it is answered with null instead.
        if (resultPropName != null) {
            return (props.get(resultPropName));
        }
        // TODO: throw an exception?
        return (null);
    }
}
