/*
 * Builds a Swing TreeModel from XML by passing itself to XMLLoader as the tag factory. For each
 * element the loader calls createObjectFromTag, which maps a tag such as Router to the class
 * RouterTag in the package of this object's runtime class. That class is created with its
 * no-argument constructor, and setX(String) is called for each attribute X. The URL field only
 * names the source in unknown-tag messages, and each generate call overwrites it.
 */
package skm.nms.xmlloader;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;

import javax.swing.tree.TreeModel;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DefaultXmlTagsFactory implements TagToClassFactory
{
	private URL xmlFileURL;

	public TreeModel generateXMLTreeModel(URL configurationViewXmlURL)
	{
		// Text content is not passed to the tag objects.
		return generateXMLTreeModel(configurationViewXmlURL, false);
	}

	public TreeModel generateXMLTreeModel(URL configurationViewXmlURL, boolean supportCharacters)
	{
		xmlFileURL = configurationViewXmlURL;
		XMLLoader xmlLoader = new XMLLoader(xmlFileURL, supportCharacters);
		// parse prints IO and SAX errors and does not rethrow them, so the model returned may be
		// partial or null.
		xmlLoader.parse(this);
		return xmlLoader.getXMLTreeModel();
	}
	
	public TreeModel generateXMLTreeModelThrowExceptions(URL configurationViewXmlURL) throws IOException, SAXException
	{
		xmlFileURL = configurationViewXmlURL;
		XMLLoader xmlLoader = new XMLLoader(xmlFileURL, false);
		xmlLoader.parseThrowExceptions(this);
		return xmlLoader.getXMLTreeModel();
	}

	public TreeModel generateXMLTreeModelThrowExceptions(byte[] data) throws IOException, SAXException
	{
		// Cleared so unknown-tag messages say "Input data" rather than naming an earlier URL.
		xmlFileURL = null;
		XMLLoader xmlLoader = new XMLLoader(data);
		xmlLoader.parseThrowExceptions(this);
		return xmlLoader.getXMLTreeModel();
	}

	@Override
	public Object createObjectFromTag(String uri, String tagName, String qName, Attributes atts) throws SAXException {
		String fullClassName = getClassNameFromTagName(tagName);
		Object newObj = createClass(fullClassName);
		if (newObj != null)
			fillObjectWithAttributes(newObj, atts);
		return newObj;
	}

	private void fillObjectWithAttributes(Object obj, Attributes atts) throws SAXException 
	{
		int attrNumber = atts.getLength();
		for (int i=0;i<attrNumber;i++)
		{
			String attributeName = atts.getLocalName(i);
			String attributeValue = atts.getValue(i);
			setAttributeForObject(obj, attributeName, attributeValue);
		}
	}
	
	private void setAttributeForObject(Object obj, String attributeName, String attributeValue) throws SAXException 
	{
		Class<?> objClass = obj.getClass();
		// The attribute name is used as written: name="x" looks up "setname", which does not match
		// a method called setName.
		String methodName = "set"+attributeName;
		Class<?>[] parameters = {String.class};
		try {
			Method objMethod = objClass.getMethod(methodName, parameters);
			objMethod.invoke(obj, attributeValue);
		} 
		catch (NoSuchMethodException e1) {
			throw new SAXException("DefaultXmlTagsFactory.setAttributeForObject: Failed to find a method called ["+methodName+"] in Object["+objClass+"]");
		}
		catch (Exception e2)
		{
			// Any failure while invoking the found setter is reported as a bad value for the
			// attribute.
			throw new SAXException("Illegal XML file. The attribute \"" + attributeName + "\" can not be set to \"" + attributeValue + "\"");	
		}
	}

	private String getClassNameFromTagName(String className)
	{
		return getClass().getPackage().getName() + "." + className + "Tag";
	}
	
	private Object createClass(String className) 
	{
		
		try {
			// Any failure, such as a missing class, no public no-argument constructor or a
			// throwing constructor, lands in the catch.
			return Class.forName(className).newInstance();
		} 
		catch (Exception e) 
		{
			// Drops the 3-character "Tag" suffix and then the package:
			// "skm.nms.xmlloader.RouterTag" becomes "Router".
			String tagName = className.substring(0,className.length()-3);
			tagName = tagName.substring(tagName.lastIndexOf(".")+1);
			String dataName = "Input data";
			if (xmlFileURL!=null)
				dataName = xmlFileURL.getFile();
			System.err.println(dataName+" contains unknown Tag : <"+tagName+">");
			System.err.println(e);
			// With null, createObjectFromTag skips the attributes and the loader adds no node for
			// this tag.
			return null;
		}
	}
}
