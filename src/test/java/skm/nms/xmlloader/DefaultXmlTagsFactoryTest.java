/*
 * Tests the XML loader, which maps Element tags to ElementTag in the factory's package, sets
 * attributes through setters and nests child tags as tree nodes. It covers loading from a URL and
 * from bytes, optional character data, and how the null-returning entry point differs from the
 * throwing ones on bad input.
 */
package skm.nms.xmlloader;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.SAXException;

class DefaultXmlTagsFactoryTest {

    /**
     * Declared here so that the loader finds ElementTag in this same package.
     */
    static class Factory extends DefaultXmlTagsFactory {
    }

    /**
     * The Bogus tags, with or without attributes, have no matching class and must be skipped,
     * which leaves two children.
     */
    private static final String XML = "<Element Name=\"ne1\" Type=\"NE\" SpecificType=\"box\" Index=\"1\">"
            + "<Element Name=\"c1\" Type=\"CARD\" SpecificType=\"OA\" Index=\"2\"/><Bogus Name=\"x\"/><Bogus/>"
            + "<Element Name=\"c2\" Type=\"CARD\" SpecificType=\"OTU\" Index=\"3\"/></Element>";

    @TempDir
    Path dir;

    /**
     * Each call writes to the same temp file, replacing the previous content, and returns the
     * file's URL.
     */
    private URL write(String xml) throws Exception {
        Path file = dir.resolve("tree.xml");
        Files.write(file, xml.getBytes(UTF_8));
        return file.toUri().toURL();
    }

    private static ElementTag element(DefaultMutableTreeNode node) {
        return (ElementTag) node.getUserObject();
    }

    private static void assertTree(TreeModel model) {
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
        assertEquals("ne1", element(root).getName());
        assertEquals("NE", element(root).getType());
        // Two children, not four: the Bogus tags do not become nodes.
        assertEquals(2, root.getChildCount());
        ElementTag c2 = element((DefaultMutableTreeNode) root.getChildAt(1));
        assertEquals("c2", c2.getName());
        assertEquals("OTU", c2.getSpecificType());
        assertEquals("3", c2.getIndex());
        // Children keep document order, with c1 first and c2 second.
        assertEquals("c1", element((DefaultMutableTreeNode) root.getFirstChild()).getName());
    }

    @Test
    void loadsNestedElementsAndSkipsUnknownTags() throws Exception {
        assertTree(new Factory().generateXMLTreeModel(write(XML)));
        assertTree(new Factory().generateXMLTreeModelThrowExceptions(write(XML)));
        // The byte-array entry point builds the same tree as loading from the file.
        assertTree(new Factory().generateXMLTreeModelThrowExceptions(XML.getBytes(UTF_8)));
    }

    @Test
    void passesCharacterDataOnlyWhenSupported() throws Exception {
        // The text between the tags is wrapped in a tab and a newline.
        URL url = write("<Element Name=\"ne1\">\tsome text\n</Element>");
        TreeModel model = new Factory().generateXMLTreeModel(url, true);
        // With the flag set, the character data reaches the element without its tab and newline;
        // without the flag the field stays null.
        assertEquals("some text", element((DefaultMutableTreeNode) model.getRoot()).characters);
        model = new Factory().generateXMLTreeModel(url);
        assertNull(element((DefaultMutableTreeNode) model.getRoot()).characters);
    }

    @Test
    void rejectsMalformedXmlAndAttributesWithoutSetter() throws Exception {
        Factory factory = new Factory();
        URL missing = dir.resolve("missing.xml").toUri().toURL();
        // For a missing file the throwing variant raises IOException, while the plain one returns
        // null.
        assertThrows(IOException.class, () -> factory.generateXMLTreeModelThrowExceptions(missing));
        assertNull(factory.generateXMLTreeModel(missing));
        // An unclosed root and an attribute with no setter both raise SAXException.
        assertThrows(SAXException.class, () -> factory.generateXMLTreeModelThrowExceptions("<Element>".getBytes(UTF_8)));
        assertThrows(SAXException.class,
                () -> factory.generateXMLTreeModelThrowExceptions("<Element Colour=\"red\"/>".getBytes(UTF_8)));
    }
}
