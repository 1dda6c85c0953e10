/*
 * Builds a small tree (an NE root with a String label child, two CARD children and a PORT under
 * the second card) and tests the tree query, ancestor, validation and printing helpers on it. It
 * then tests GenericElement equality, hashing, properties and cloning.
 */
package skm.nms.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.junit.jupiter.api.Test;

import skm.nms.util.topology.generator.GenericElement;

class TreeModelUtilitiesTest {

    /**
     * Fills only the four fields that the equality checks below depend on.
     */
    private static GenericElement element(String name, String type, String specificType, String index) {
        GenericElement element = new GenericElement();
        element.setName(name);
        element.setType(type);
        element.setSpecificType(specificType);
        element.setIndex(index);
        return element;
    }

    @Test
    void queriesAndPrintsTree() {
        // A null parent makes a root; otherwise the new node is added under the given parent, and
        // the queries return c1 before c2, in the order they were added.
        DefaultMutableTreeNode root = TreeModelUtilities.createTreeNode(null, element("ne1", "NE", "box", "1"));
        DefaultMutableTreeNode label = TreeModelUtilities.createTreeNode(root, "label");
        DefaultMutableTreeNode c1 = TreeModelUtilities.createTreeNode(root, element("c1", "CARD", "OA", "2"));
        DefaultMutableTreeNode c2 = TreeModelUtilities.createTreeNode(root, element("c2", "CARD", "OTU", "3"));
        DefaultMutableTreeNode p1 = TreeModelUtilities.createTreeNode(c2, element("p1", "PORT", "ETH", "4"));

        // Only GenericElement children give types, so the String label adds none, and the two
        // CARDs collapse into one set entry.
        assertEquals(Collections.singleton("CARD"), TreeModelUtilities.getChildTypes(root));
        assertEquals(Arrays.asList(c1, c2), TreeModelUtilities.getChildrenByGenericElementType(root, "CARD"));
        // Descendant searches go below direct children: the PORT is found under c2.
        assertEquals(Arrays.asList(p1), TreeModelUtilities.getDescendantsByGenericElementType(root, "PORT"));
        assertEquals(Arrays.asList(c2), TreeModelUtilities.getDescendantsByGenericElementSpecificType(root, "OTU"));
        assertEquals(Arrays.asList(label), TreeModelUtilities.getChildrenOfClassType(root, String.class));
        // Counts every node, root included: root, label, c1, c2 and p1 make 5.
        assertEquals(5, TreeModelUtilities.getDescendantsOfClassType(root, DefaultMutableTreeNode.class).size());
        // The root comes back although c2, the nearer ancestor, also holds a GenericElement.
        assertSame(root, TreeModelUtilities.getAncestorByUserObjectClassType(p1, GenericElement.class));
        assertSame(root, TreeModelUtilities.getAncestorOfClassType(p1, DefaultMutableTreeNode.class));
        // The last node in the model is p1, the deepest node under the last card.
        assertSame(p1.getUserObject(), TreeModelUtilities.getLastNodeData(new DefaultTreeModel(root)));
        assertSame(p1, TreeModelUtilities.getFirstChild(c2));
        // A leaf gives null, not an exception.
        assertNull(TreeModelUtilities.getFirstChild(p1));
        // c1 holds a GenericElement and passes, the label holds a String and fails, and a null
        // node fails.
        assertTrue(TreeModelUtilities.validateTreeModelNode(c1, true, GenericElement.class));
        assertFalse(TreeModelUtilities.validateTreeModelNode(label, true, GenericElement.class));
        assertFalse(TreeModelUtilities.validateTreeModelNode(null, false, null));

        // The printout indents rows by depth, with p1 eight spaces in, and begins with a separator
        // and the root's child count of 3.
        String print = TreeModelUtilities.getNodeAndChildrenPrintData(root).toString();
        assertTrue(print.contains("\n        | Name           = p1\n"), print);
        assertTrue(print.startsWith("|-----------------------\n| Children count     = 3\n"), print);
    }

    @Test
    void comparesAndCopiesElements() {
        // The physical index is set only on card, yet card and same are still equal.
        GenericElement card = element("Card", "CARD", "OA", "2");
        card.setPhysicalIndex("7");
        // The names differ only in case, and equality and hashCode still agree.
        GenericElement same = element("CARD", "CARD", "OA", "2");
        assertEquals(card, same);
        assertEquals(card.hashCode(), same.hashCode());
        // A different index or specific type breaks equality, and a String is never equal to an
        // element.
        assertNotEquals(card, element("Card", "CARD", "OA", "3"));
        assertNotEquals(card, element("Card", "CARD", "OTU", "2"));
        assertNotEquals(card, "Card");

        assertNull(card.getProperty("colour"));
        card.setProperty("colour", "red");
        // The clone keeps the physical index but gets its own property map, so changing "colour"
        // on the copy leaves the original's "red".
        GenericElement copy = (GenericElement) card.clone();
        assertEquals(card, copy);
        assertEquals("7", copy.getPhysicalIndex());
        copy.setProperty("colour", "blue");
        assertEquals("red", card.getProperty("colour"));
        assertNotSame(card.getAdditionalInfo(), copy.getAdditionalInfo());
        // One entry, for the one property that was set.
        assertEquals(1, card.getPropertiesEntries().length);
    }
}
