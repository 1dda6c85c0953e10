package skm.nms.xmlloader;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implementations map one SAX element to the user object stored in the tree; returning null causes
 * the element to be ignored.
 */
public interface TagToClassFactory
{
	/**
	 * Convert an XML tag to an object by using a given factory.
	 * 
	 * @param uri The Namespace URI, or the empty string if the element has no Namespace URI or if Namespace processing is not being performed.
	 * @param tagName The local name (without prefix), or the empty string if Namespace processing is not being performed.
	 * @param qName The qualified name (with prefix), or the empty string if qualified names are not available.
	 * @param atts The attributes attached to the element. If there are no attributes, it shall be an empty Attributes object.
	 * @return the new Object created following the given tag
	 * @throws SAXException
	 */
	public Object createObjectFromTag(String uri, String tagName, String qName, Attributes atts) throws SAXException;
}
