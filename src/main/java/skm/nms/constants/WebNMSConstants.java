/*
 * Shared web NMS constants: fallbacks for unknown values, the default charset, an SNMP OID prefix,
 * session and WebSocket keys, a timestamp pattern, and hardware entity types.
 */
package skm.nms.constants;

/**
 * Common constants
 */
public interface WebNMSConstants {
	/**
	 * UNKNOWN_ENUM_NAME matches the UNKNOWN constant name in these enums, and UNKNOWN_STRING
	 * matches their "Unknown" display strings.
	 */
	public static final String UNKNOWN_ENUM_NAME = "UNKNOWN";
	public static final String UNKNOWN_STRING = "Unknown";
	public static final String DEFAULT_CHARSET = "ISO-8859-1";
	public static final String FIBERROAD_MIB = " .1.3.6.1.4.1.44217";

	//Key of the WebSocket user name
	public static final String WEBSOCKET_USERNAME = "websocket_username";
	//Key of the current session user name
	public static final String SESSION_USERNAME  = "CurrentUser";

	/**
	 * SimpleDateFormat pattern with a four-digit year and a 24-hour clock, without a zone or
	 * milliseconds.
	 */
	public static final String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	
	public enum EntityTypes {
	    CHASSIS("Chassis", 1, "Chs", "Chassis"),
	    FAN("Fan", 2, "Fan", "Fan"),
	    POWERSUPPLY("PowerSupply", 3, "Pwr", "Power supply"),
	    CARD("Card", 4, "Crd", "Card"),
	    /**
	     * PORT shares SNMP value 1 with CHASSIS, so the code alone cannot tell the two apart.
	     */
	    PORT("Port", 1, "Prt", "Port"),
	    UNKNOWN("Unknown", -1, "Unknown", "Unknown");
	    
	    private final String valueString;
	    private final String shortName;
	    private final String representationString;
	    private final int snmpValueInt;

	    private EntityTypes(String value,int snmpValueInt, String shortName,String representationString) {
	        this.valueString = value;
	        this.shortName = shortName;
	        this.representationString = representationString;
	        this.snmpValueInt = snmpValueInt;
	    }

	    public String getValueString() {
	        return valueString;
	    }
	    
	    public int getSnmpValueInt() {
	        return snmpValueInt;
	    }
	    
	    public String getShortName() {
	        return shortName;
	    }
	    
	    public String getRepresentationString() {
	        return representationString;
	    }
	}
}
