package skm.nms.api;

/**
 *	An interface for an object which can be adapted by an IAdaptableFactory.
 *	<p/>
 */
public interface IAdaptable {
	
	/**
	 *	Returns an object which is an instance of the given class associated
	 *	with this object. Returns <code>null</code> if no such object can be
	 *	found.
	 *	<p/>
	 *
	 * @param adapter
	 * @return the adapter object associated with this object
	 */
	public <T> T getAdapter(Class adapter);
}
