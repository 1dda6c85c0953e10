package skm.nms.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

import skm.nms.util.topology.generator.GenericElement;

/**
 * Static helpers for querying, building and dumping Swing trees built from DefaultMutableTreeNode,
 * where user objects are often GenericElement.
 */
public class TreeModelUtilities {

    /**
     * Validate node :
     * <br/>- node is not null
     * <br/>- node has user object
     * <br/>- node user object class type is assignable
     * <br/>
     * 
     * @param node - node to validate
     * @param checkUserObject - whether to check user object or not
     * @param userObjectClass - user object class type to check
     * @return true - if valid, else false
     */
    public static boolean validateTreeModelNode(DefaultMutableTreeNode node, boolean checkUserObject, Object userObjectClass) {
        if (node == null) {
            return false;
        } else {
            if (checkUserObject) {
                if (node.getUserObject() == null) {
                    return false;
                } else if (!((Class)userObjectClass).isAssignableFrom(node.getUserObject().getClass())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Collects the distinct GenericElement types of the direct children only; children with other
     * user objects are skipped, and a leaf yields an empty set.
     */
    public static Set<String> getChildTypes(DefaultMutableTreeNode node) {
        Set<String> types = new HashSet<String>();
        for (int i = 0; i < node.getChildCount(); i++) {
            if (node.getChildAt(i) instanceof DefaultMutableTreeNode) {
                DefaultMutableTreeNode child = (DefaultMutableTreeNode) node.getChildAt(i);
                if (child.getUserObject() instanceof GenericElement) {
                    GenericElement childElement = (GenericElement) child.getUserObject();
                    // The contains check is redundant with HashSet semantics; a null type is added
                    // as a null entry.
                    if (!types.contains(childElement.getType())) {
                        types.add(childElement.getType());
                    }
                }
            }
        }
        return types;
    }

    /**
     * Return node children whose user object is a GenericElement of the given
     * type.
     * 
     * @param node -
     *            tree node.
     * @param type -
     *            generic element type to match.
     * @return vector of matching node children.
     */
    public static Vector<DefaultMutableTreeNode> getChildrenByGenericElementType(DefaultMutableTreeNode node,
            String type) {
        Vector<DefaultMutableTreeNode> children = new Vector<DefaultMutableTreeNode>();
        for (int i = 0; i < node.getChildCount(); i++) {
            TreeNode treeNode = node.getChildAt(i);
            if (treeNode != null && treeNode instanceof DefaultMutableTreeNode) {
                DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) treeNode;
                if (childNode.getUserObject() instanceof GenericElement) {
                    GenericElement childElement = (GenericElement) childNode.getUserObject();
                    // type must not be null, since equals is called on it; a child element with a
                    // null type simply does not match.
                    if (type.equals(childElement.getType())) {
                        children.addElement(childNode);
                    }
                }
            }
        }
        return children;
    }

    /**
     * Get children whose user object is of class type.
     * 
     * @param parentNode -
     *            node to get all children of class type.
     * @param classType -
     *            class type of children user objects.
     * @return vector of found children, or empty vector.
     */
    public static Vector<DefaultMutableTreeNode> getChildrenOfClassType(DefaultMutableTreeNode parentNode,
            Class<?> classType) {
        return getChildrenOfClassTypes(parentNode, new Class[] { classType });
    }

    /**
     * @param node -
     *            node.
     * @param classType -
     *            node class type to search for.
     * @return first node on the path from the root whose class is of class
     *         type, or null.
     */
    public static DefaultMutableTreeNode getAncestorOfClassType(DefaultMutableTreeNode node, Class<?> classType) {
        // getPath starts at the root and ends at node itself, so the first match is the one
        // closest to the root, and node can match itself.
        TreeNode[] pathFromRoot = node.getPath();
        for (int i = 0; i < pathFromRoot.length; i++) {
            // Throws ClassCastException if any node on the path is not a DefaultMutableTreeNode.
            DefaultMutableTreeNode ancestorNode = (DefaultMutableTreeNode) pathFromRoot[i];
            if (classType.isAssignableFrom(ancestorNode.getClass())) {
                return ancestorNode;
            }
        }
        return null;
    }

    /**
     * @param node -
     *            node.
     * @param classType -
     *            user object class type to search for.
     * @return first node on the path from the root whose user object is of
     *         class type, or null.
     */
    public static DefaultMutableTreeNode getAncestorByUserObjectClassType(DefaultMutableTreeNode node, Class<?> classType) {
        // Same root-first walk as getAncestorOfClassType, but it tests the user object instead of
        // the node class; nodes with a null user object never match.
        TreeNode[] pathFromRoot = node.getPath();
        for (int i = 0; i < pathFromRoot.length; i++) {
            DefaultMutableTreeNode ancestorNode = (DefaultMutableTreeNode) pathFromRoot[i];
            Object ancestorNodeUserObject = ancestorNode.getUserObject();
            if ((ancestorNodeUserObject != null) && (classType.isAssignableFrom(ancestorNodeUserObject.getClass()))) {
                return ancestorNode;
            }
        }
        return null;
    }

    /**
     * Gets decendants of parent node by class type.
     * 
     * @param node -
     *            node to get all decendants of class type.
     * @param classType -
     *            class type of descendant nodes.
     * @return vector of found children, or empty vector.
     */
    public static Vector<DefaultMutableTreeNode> getDescendantsOfClassType(DefaultMutableTreeNode node,
            Class<?> classType) {
        Vector<DefaultMutableTreeNode> vec = new Vector<DefaultMutableTreeNode>();
        // Preorder includes node itself, so node is returned first when it matches, followed by
        // its descendants in depth-first order.
        Enumeration<?> children = node.preorderEnumeration();
        DefaultMutableTreeNode child;
        while (children.hasMoreElements()) {
            // Every node in the subtree must be a DefaultMutableTreeNode, or the cast throws.
            child = (DefaultMutableTreeNode) children.nextElement();
            if (classType.isAssignableFrom(child.getClass())) {
                vec.addElement(child);
            }
        }
        return vec;
    }

    /**
     * Gets decendants of node with generic element user data of the given
     * type.
     * 
     * @param node -
     *            node to get all matching decendants of.
     * @param type -
     *            generic element type to match.
     * @return vector of found children, or empty vector.
     */
    public static Vector<DefaultMutableTreeNode> getDescendantsByGenericElementType(DefaultMutableTreeNode node,
            String type) {
        return getDescendantsByGenericElementType(node, type, false);
    }

    /**
     * Gets decendants of node with generic element user data with specific type
     * to search (by specific type)
     * 
     * @param node -
     *            node to get all matching decendants of.
     * @param type -
     *            generic element specific type to match.
     * @return vector of found children, or empty vector.
     */
    public static Vector<DefaultMutableTreeNode> getDescendantsByGenericElementSpecificType(DefaultMutableTreeNode node,
            String type) {
        return getDescendantsByGenericElementType(node, type, true);
    }

    /**
     * Gets decendants of node with generic element user data of the given type,
     * compared either to the element type or to its specific type.
     * 
     * @param node -
     *            node to get all matching decendants of.
     * @param type -
     *            type to match.
     * @param isSpecificType -
     *            whether to compare against the specific type.
     * @return vector of found children, or empty vector.
     */
    private static Vector<DefaultMutableTreeNode> getDescendantsByGenericElementType(DefaultMutableTreeNode node,
            String type, boolean isSpecificType) {
        Vector<DefaultMutableTreeNode> vec = new Vector<DefaultMutableTreeNode>();
        // Preorder includes node itself, so the starting node can appear in the result.
        Enumeration<?> children = node.preorderEnumeration();
        while (children.hasMoreElements()) {
            TreeNode treeNode = (TreeNode) children.nextElement();
            if (treeNode != null && treeNode instanceof DefaultMutableTreeNode) {
                DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) treeNode;
                Object userData = childNode.getUserObject();
                if (userData != null && userData instanceof GenericElement) {
                    GenericElement childElement = (GenericElement) userData;
                    // isSpecificType selects which GenericElement field is compared against type;
                    // type must be non-null.
                    String childElementType = isSpecificType ? childElement.getSpecificType() : childElement.getType();
                    if (type.equals(childElementType)) {
                        vec.addElement(childNode);
                    }
                }
            }
        }
        return vec;
    }

    /**
     * Gets children of parent node by series of user object class types.
     * 
     * @param parentNode -
     *            node to get all children of class types.
     * @param classTypes -
     *            class types of children user objects.
     * @return vector of found children, or empty vector.
     */
    public static Vector<DefaultMutableTreeNode> getChildrenOfClassTypes(DefaultMutableTreeNode parentNode,
            Class<?>[] classTypes) {
        Vector<DefaultMutableTreeNode> vec = new Vector<DefaultMutableTreeNode>();
        for (int i = 0; i < parentNode.getChildCount(); i++) {
            // Unlike the other child helpers, there is no instanceof or null guard: a
            // non-DefaultMutableTreeNode child throws ClassCastException and a null user object
            // throws NullPointerException.
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) parentNode.getChildAt(i);
            Object userObj = child.getUserObject();
            // A child is added once for every class type it matches, so overlapping types such as
            // Object and String produce duplicate entries.
            for (int j = 0; j < classTypes.length; j++) {
                if (classTypes[j].isAssignableFrom(userObj.getClass())) {
                    vec.addElement(child);
                }
            }
        }
        return vec;
    }

    /**
     * Return user data of last node in tree.
     * 
     * @param treeModel -
     *            tree data model.
     * @return last node user data, or null.
     */
    public static GenericElement getLastNodeData(TreeModel treeModel) {
        // getLastLeaf on a root without children returns the root itself, so the root's own user
        // object is checked; the root must be a DefaultMutableTreeNode.
        DefaultMutableTreeNode lastNode = ((DefaultMutableTreeNode) treeModel.getRoot()).getLastLeaf();
        if (lastNode.getUserObject() != null && lastNode.getUserObject() instanceof GenericElement) {
            return (GenericElement) lastNode.getUserObject();
        }
        return null;
    }

    public static TreeNode getFirstChild(DefaultMutableTreeNode node) {
        try {
            // getFirstChild throws NoSuchElementException when there are no children; this turns
            // that case, and a null node, into a null result.
            return node.getFirstChild();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Create a new tree node, and add it as a child to parent.
     * 
     * @param parent -
     *            node to add new node, may be null.
     * @param userObject -
     *            user data.
     * @return new node.
     */
    public static DefaultMutableTreeNode createTreeNode(DefaultMutableTreeNode parent, Object userObject) {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(userObject);
        if (parent != null) {
            parent.add(node);
        }
        return node;
    }

    public static StringBuffer getNodeAndChildrenPrintData(DefaultMutableTreeNode root) {

        StringBuffer nodeAndChildrenPrintData = new StringBuffer();

        if (root == null) {
            return nodeAndChildrenPrintData;
        }
        String tabSpaces = "";
        // Indentation depends on the absolute tree level, not on the depth below the starting
        // node, so printing a subtree keeps its place in the full tree; for example, level 2 gives
        // eight spaces.
        for (int j = 0; j < root.getLevel(); j++) {
            tabSpaces += "    ";
        }
        nodeAndChildrenPrintData.append(getTreeNodePrintData(tabSpaces, root));
        for (int i = 0; i < root.getChildCount(); i++) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) root.getChildAt(i);
            // Recursion depth equals the subtree height; every child must be a
            // DefaultMutableTreeNode.
            nodeAndChildrenPrintData.append(getNodeAndChildrenPrintData(node));
        }
        return nodeAndChildrenPrintData;
    }

    /**
     * Get tree node print data.
     * @param prefix - print line prefix.
     * @param node - node to read data.
     */
    private static StringBuffer getTreeNodePrintData(String prefix, DefaultMutableTreeNode node) {
        StringBuffer treeNodePrintData = new StringBuffer();
        
        treeNodePrintData.append(prefix + "|-----------------------" + "\n");
        treeNodePrintData.append(prefix + "| Children count     = " + node.getChildCount() + "\n");
        treeNodePrintData.append(prefix + "| Tree Level         = " + node.getLevel() + "\n");
        treeNodePrintData.append(prefix + "| Is Leaf            = " + node.isLeaf() + "\n");
        treeNodePrintData.append(prefix + "| Is Root            = " + node.isRoot() + "\n");
        treeNodePrintData.append(prefix + "| Class              = " + node.getClass() + "\n");
        treeNodePrintData.append(prefix + "| To String          = " + node.toString() + "\n");
        treeNodePrintData.append(getNodeUserPrintData(prefix, node));
        treeNodePrintData.append(prefix + "|-----------------------" + "\n");
        return treeNodePrintData;
    }

    /**
     * Get tree node user print data.
     * @param prefix - print line prefix.
     * @param node - node to read data.
     */
    private static StringBuffer getNodeUserPrintData(String prefix, DefaultMutableTreeNode node) {
        StringBuffer nodePrintData = new StringBuffer();
        if (node.getUserObject() != null) {
            nodePrintData.append(prefix + "| User object class  = " + node.getUserObject().getClass() + "\n");
            if (node.getUserObject() instanceof GenericElement) {
                GenericElement element = (GenericElement) node.getUserObject();
                if (element != null) {
                    nodePrintData.append(prefix + "| User Object:" + "\n");
                    nodePrintData.append(prefix + "| Name           = " + element.getName() + "\n");
                    nodePrintData.append(prefix + "| Type           = " + element.getType() + "\n");
                    nodePrintData.append(prefix + "| Specific Type  = " + element.getSpecificType() + "\n");
                    nodePrintData.append(prefix + "| Index          = " + element.getIndex() + "\n");
                    nodePrintData.append(prefix + "| PhysicalIndex  = " + element.getPhysicalIndex() + "\n");
                    nodePrintData.append(prefix + "| To String      = " + element.toString() + "\n");
                    if (element.getAdditionalInfo() != null) {
                        nodePrintData.append(prefix + "| Properties   =" + "\n");
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        PrintStream loggerOutput = new PrintStream(output);
                        // Properties.list writes the entries to the buffer stream, which is then
                        // appended using the platform default charset.
                        element.getAdditionalInfo().list(loggerOutput);
                        nodePrintData.append(output.toString());
                    }
                }
            }
        }
        return nodePrintData;
    }
}
