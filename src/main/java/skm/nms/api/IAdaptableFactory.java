package skm.nms.api;

/**
 * An adaptable object factory.
 * <p/>
 * 
 */
public interface IAdaptableFactory<T> {

    /**
     * Returns an adapter of the given type for the given adaptable object.
     */
    public T getAdapter(Object adaptableObject, Class adapterType);
}
