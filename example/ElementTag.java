/*
 * Loads the XML file named by the first argument into a Swing tree whose nodes hold ElementTag
 * objects, and prints the root's name, its child types and whether its Ip property is a valid
 * address. It then runs a CARD-descendant query as a task on the request broker and prints the
 * response it gets back.
 */
package example;

import java.io.File;
import java.util.concurrent.Future;

import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.log4j.BasicConfigurator;

import skm.nms.event.ResponseObject;
import skm.nms.threads.SystemRequestBroker;
import skm.nms.util.TreeModelUtilities;
import skm.nms.util.formattables.IpFormatUtilities;
import skm.nms.util.topology.generator.GenericElement;
import skm.nms.xmlloader.DefaultXmlTagsFactory;

/**
 * The library used as a caller would: the factory below turns each <Element> of the XML file
 * into an ElementTag, the class it finds in its own package.
 */
public class ElementTag extends GenericElement {

    /**
     * Declared in this package, not used as DefaultXmlTagsFactory directly, so that the loader's
     * class lookup lands on ElementTag.
     */
    static class Factory extends DefaultXmlTagsFactory {
    }

    /**
     * The loader fills attributes through setters, and an attribute with no setter makes loading
     * fail, as the loader test shows. The value is kept as the generic property "Ip", which is
     * where main reads it back.
     */
    public void setIp(String ip) {
        setProperty("Ip", ip);
    }

    public static void main(String[] args) throws Exception {
        BasicConfigurator.configure();
        // If loading fails, generateXMLTreeModel returns null (see the loader test), so getRoot
        // here would throw NullPointerException.
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) new Factory()
                .generateXMLTreeModel(new File(args[0]).toURI().toURL()).getRoot();
        // The cast holds only when the root tag is an Element.
        ElementTag ne = (ElementTag) root.getUserObject();
        System.out.println("Root: " + ne.getName() + ", child types " + TreeModelUtilities.getChildTypes(root));
        System.out.println("Ip " + ne.getProperty("Ip") + " valid: " + IpFormatUtilities.validateIpAddress(ne.getProperty("Ip")));

        // The task runs on the broker's worker thread and returns ne as the source and the root's
        // CARD descendants as the result.
        Future<ResponseObject> future = new SystemRequestBroker().submitTask(() -> new ResponseObject(ne, null,
                TreeModelUtilities.getDescendantsByGenericElementType(root, "CARD")));
        // get blocks until the task ends; if the task threw, get raises ExecutionException instead
        // of returning a response.
        ResponseObject response = future.get();
        System.out.println("Cards: " + response.getResult() + ", error: " + response.getError());
        System.exit(0);
    }
}
