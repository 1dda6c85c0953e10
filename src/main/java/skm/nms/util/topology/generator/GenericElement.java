/*
 * Holds one topology element: a name, a type, a specific type, an index, a physical index and an
 * optional Properties bag of extra values. Equality and hashing use only the name (ignoring case),
 * type, specific type and index, so two elements with different physical indexes or properties
 * count as equal. The Properties bag is created on the first setProperty call, so getProperty
 * works without it but getPropertiesEntries does not.
 */
package skm.nms.util.topology.generator;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * @brief This is the basic object implementation for all of the objects 
 * used by the topology generator.
 */

public class GenericElement implements GenericElementProperties, Cloneable, Serializable
{
    
    private static final long serialVersionUID = 43440312726487130L;
    
    private String name;
    private String type;
    private String specificType;
    private String index;
    private String physicalIndex;
    private Properties additionalInfo;

    @Override
    public boolean equals( Object obj ) {
    	if( obj instanceof GenericElement ) {
    		GenericElement ge = (GenericElement)obj;

    		// The name is compared ignoring case, which is why hashCode lowercases it.
    		boolean nameEquals = name.equalsIgnoreCase( ge.name );
    		boolean typeEquals = type.equals( ge.type );
    		boolean specificTypeEquals = specificType.equals( ge.specificType );
    		boolean indexEquals = index.equals( ge.index );
    		
    		return nameEquals && typeEquals && specificTypeEquals && indexEquals;
    	}

		return false;
    }
    
    @Override
    public int hashCode() {
    	// Lowercasing with Locale.ROOT gives "Router1" and "ROUTER1" the same hash, matching
    	// equalsIgnoreCase; physicalIndex and additionalInfo stay out, as in equals.
    	return name.toLowerCase(Locale.ROOT).hashCode() + type.hashCode() + specificType.hashCode() + index.hashCode();
    }
    
    @Override
    public Object clone() {
    	// The copy is built through the setters, not super.clone.
    	GenericElement ge = new GenericElement();
    	ge.setName( getName() );
    	ge.setType( getType() );
    	ge.setSpecificType( getSpecificType() );
    	ge.setIndex( getIndex() );
    	ge.setPhysicalIndex( getPhysicalIndex() );
    	if(getAdditionalInfo() != null)
    		ge.setAdditionalInfo( (Properties)getAdditionalInfo().clone() );
    	return ge;
    }
    
    @Override
    public String toString() {
    	StringBuffer buf = new StringBuffer();
    	buf.append("Name<"+getName()+"> ");
    	buf.append("Type<"+getType()+"> ");
    	buf.append("SpecificType<"+getSpecificType()+"> ");
    	buf.append("Index<"+getIndex()+"> ");
    	buf.append("PhysicalIndex<"+getPhysicalIndex()+"> ");
    	buf.append("AdditionalInfo<"+getAdditionalInfo()+">");
    	
    	return buf.toString();
    }
    
    @Override
    public void setName(String name) {
        this.name = name;
    }
    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setIndex(String index) {
        this.index = index;
    }

    @Override
    public void setPhysicalIndex(String physicalIndex) {
        this.physicalIndex = physicalIndex;
    }

    /**
	 * @return the physicalIndex
	 */
	public String getPhysicalIndex() {
		return physicalIndex;
	}

	/**
	 * @return the index
	 */
	public String getIndex() {
		return index;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	public String getProperty(String key) {
		// Returns null when no bag exists yet and does not create one.
		return additionalInfo == null ? null : additionalInfo.getProperty(key);
	}

	public void setProperty(String key, String value) {
		if(additionalInfo == null) {
			// The bag is created on the first write.
			additionalInfo = new Properties();
		}
		additionalInfo.setProperty(key, value);
	}

	public String getSpecificType() {
		return specificType;
	}

	@Override
	public void setSpecificType(String specificType) {
		this.specificType = specificType;
	}

	/**
	 * @return the additionalInfo
	 */
	public Properties getAdditionalInfo() {
		return additionalInfo;
	}

	/**
	 * @param additionalInfo the additionalInfo to set
	 */
	public void setAdditionalInfo(Properties additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	/**
	 * @return the entries of the additionalInfo
	 */
	public Map.Entry<?, ?>[] getPropertiesEntries() {
		// The bag must already exist through setProperty or setAdditionalInfo; it is not created
		// here.
		Set<Map.Entry<Object, Object> > set = additionalInfo.entrySet();
		// Passing an empty array lets toArray allocate one of the right size.
		return set.toArray(new Map.Entry[0]);
}
}
