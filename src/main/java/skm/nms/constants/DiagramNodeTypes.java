package skm.nms.constants;

/**
 * This class is used for diagram node types
 */
public enum DiagramNodeTypes {
	
	/**
	 * Diagram node types. SITE is the only constant.
	 */
	SITE;
	
	private DiagramNodeTypes() {
	}
	
}
