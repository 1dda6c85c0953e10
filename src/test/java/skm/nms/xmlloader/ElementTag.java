package skm.nms.xmlloader;

import skm.nms.util.topology.generator.GenericElement;

/**
 * The tag class that DefaultXmlTagsFactoryTest's factory finds for an <Element> tag.
 */
public class ElementTag extends GenericElement {

    private static final long serialVersionUID = 1L;

    public String characters;

    /**
     * Keeps the given text as is, including null or empty.
     */
    public void setCharacters(String characters) {
        this.characters = characters;
    }
}
