package skm.nms.xmlloader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

import skm.nms.util.formattables.StringFormatUtilities;

public class XMLLoader extends DefaultHandler
{
	private static final boolean DEBUG = false;

	private int ident;
	private InputSource parseInputSource;
	private XMLReader xmlReader;

	private TreeModel xmlTreeModel;
	private DefaultMutableTreeNode currentNode;
	private Deque<Boolean> addedNodes = new ArrayDeque<Boolean>();
	private TagToClassFactory tagToClassFactory;
	private boolean supportCharacters = false;
	private Exception openError;

	/**
	 * Constructor. Initializes the parseInputSource and the xmlReader (and sets the Handler)
	 * @param xmlFileURL
	 * @param supportCharacters
	 */
	public XMLLoader(URL xmlFileURL, boolean supportCharacters)
	{
		try {
			this.supportCharacters = supportCharacters;
			// A failure here is kept, and the parse methods report it instead of parsing.
			InputStream io = (InputStream)xmlFileURL.getContent();
			parseInputSource = new InputSource(io);
			xmlReader = XMLReaderFactory.createXMLReader();
			xmlReader.setContentHandler(this);
			xmlReader.setErrorHandler(this);
			// Called after the handlers are set; unsupported features are ignored individually.
			disableExternalEntities(xmlReader);

		}

		catch (Exception e)
		{
			openError = e;
		}
	}

	/**
	 * Another constructor. 
	 * Initializes the parseInputSource and the xmlReader (and sets the Handler).
	 * Uses the raw data to create an {@code InputStream} source.
	 * @param rawData  input XML source
	 */
	public XMLLoader(byte[] rawData)
	{
		try {
			
			InputStream io = new ByteArrayInputStream(rawData);
			parseInputSource = new InputSource(io);
			xmlReader = XMLReaderFactory.createXMLReader();
			disableExternalEntities(xmlReader);

		}

		catch (Exception e)
		{
			e.printStackTrace();
		}
		// These run outside the try, so a failed reader creation surfaces here as a
		// NullPointerException.
		xmlReader.setContentHandler(this);
		xmlReader.setErrorHandler(this);
	}

	/**
	 * Turns off loading of external entities and DTDs, skipping features the parser does not know.
	 */
	private static void disableExternalEntities(XMLReader reader)
	{
		String[] features = {
			"http://xml.org/sax/features/external-general-entities",
			"http://xml.org/sax/features/external-parameter-entities",
			"http://apache.org/xml/features/nonvalidating/load-external-dtd" };
		for (String feature : features)
		{
			try {
				reader.setFeature(feature, false);
			}
			catch (SAXException e) {
				// feature not supported by this parser
			}
		}
	}
	

	@Override
    public void startDocument()
	{
	}

	@Override
    public void endDocument()
	{
	}

	/**
	 * Creates the user object for the tag and adds it to the tree.
	 */
	@Override
    public void startElement(String uri, String name, String qName, Attributes atts) throws SAXException
	{
		Object userObject = tagToClassFactory.createObjectFromTag(uri,name,qName, atts);
		addedNodes.push(userObject != null);
		addUserObjectToTree( userObject );
	}
	
	/**
	 * If supportCharacters is {@code false}, this is a no-op.  Otherwise, passes the text to the current user object.
	 */
	@Override
    public void characters(char[] ch, int start, int length) throws SAXException
	{
		if (!supportCharacters)
			return;

		String text = new String(ch,start,length);
		// Character data before the root element has no node to receive it. SAX may split one text
		// run over several calls, so the setter can be called more than once per element.
		if (currentNode != null)
			setAttributeForObject(currentNode.getUserObject(), "Characters", StringFormatUtilities.trimSpecialCharacters(text));
	}
	
	@Override
    public void endElement(String uri, String name, String qName)
	{
		// Only an end tag whose start added a node moves up one level; a start tag whose object was
		// null added none.
		if (addedNodes.pop())
			currentNode = (DefaultMutableTreeNode)currentNode.getParent();
	}
	
	private void addUserObjectToTree(Object newObj)
	{
		if(newObj == null)
		{
			return;
		}

		//if this is the top level
		if(currentNode == null)
		{
			// The first accepted element becomes the root and creates the model; any later
			// top-level null parent is replaced by a new root.
			currentNode = new DefaultMutableTreeNode(newObj);
			xmlTreeModel = new DefaultTreeModel(currentNode);
		}
		else
		{
			DefaultMutableTreeNode parent = currentNode;
			currentNode = new DefaultMutableTreeNode(newObj);
			parent.add(currentNode);
		}
	}
	
	private void setAttributeForObject(Object obj, String attributeName, String attributeValue) throws SAXException
	{
		Class<?> objClass = obj.getClass();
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
			throw new SAXException("Illegal XML file. The attribute \"" + attributeName + "\" can not be set to \"" + attributeValue + "\"");	
		}
	}

	/**
	 * Set the parseInputSource to a file of the given name.
	 * @param filename  name of file to use for the parseInputSource
	 */
	public void setParsingSourceFile(String filename)
	{
		parseInputSource = new InputSource(filename);
	}
	
	/**
	 * Set the parseInputSource to a StringReader, with contents from {@code xmlContent}.
	 * @param xmlContent  contents for the StringReader for parseInputSource
	 */
	public void setParsingSourceString(String xmlContent)
	{
		StringReader r = new StringReader(xmlContent);
		parseInputSource = new InputSource(r);
	}

	/**
	 * Call xmlReader.parse using parseInputSource.
	 * Print stack traces if there are {@link IOException}s or {@link SAXException}s.
	 * @param userObjectFactory
	 */
	public void parse(TagToClassFactory userObjectFactory)
	{
		try {
			parseThrowExceptions(userObjectFactory);
		}

		catch (IOException e) {
			e.printStackTrace();
		}

		catch (SAXException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Call xmlReader.parse using parseInputSource.
	 * Throw {@link IOException}s or {@link SAXException}s.
	 * @param userObjectFactory
	 * @throws IOException
	 * @throws SAXException
	 */
	public void parseThrowExceptions(TagToClassFactory userObjectFactory) throws IOException, SAXException
	{
		this.tagToClassFactory = userObjectFactory;
		if (openError instanceof IOException)
			throw (IOException)openError;
		if (openError != null)
			throw new SAXException(openError);
		xmlReader.parse(parseInputSource);
	}

	/**
	 * @return the parsed XML tree model
	 */
	public TreeModel getXMLTreeModel()
	{
		return xmlTreeModel;
	}
}
