package skm.nms.event;

/**
 * Each handler of a request should the observer of type
 * {@linkplain RequestObserver}
 *
 */
public interface RequestObserver {

    /**
     * Sets a property of the observer. Each property has a name of type
     * {@link String} and a value of type {@link Object}.
     *
     * @param propertyName The name of the property to set.
     * @param propertyValue The value of the property to set
     */
    public void addProperty(String propertyName, Object propertyValue);

    /**
     * Gets a property of the observer.
     *
     * Usually used by the response broker.
     *
     * @param <T> The type of the property value.
     *
     * @param propertyName The name of the property to get.
     * @return The value of the property.
     */
    public <T> T getProperty(String propertyName);

    /**
     * The response handler.
     *
     * @param response The response of a previous call.
     */
    public void onResponse(ResponseObject response);
}
