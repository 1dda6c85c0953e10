/*
 * Setters for the identifying fields, implemented by GenericElement.
 */
package skm.nms.util.topology.generator;

public interface GenericElementProperties {

	void setName(String name);

	void setType(String type);
	
	void setSpecificType(String specificType);

	void setIndex(String index);

	void setPhysicalIndex(String physicalIndex);
}
