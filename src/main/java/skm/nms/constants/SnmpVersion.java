/*
 * SNMP versions with numeric codes; V3 skips to 3, and UNKNOWN is -1.
 */
package skm.nms.constants;

public enum SnmpVersion {
	UNKNOWN(-1),
	V1(0),
	V2c(1),
	V3(3);
	
	private final int value;

	private SnmpVersion(int value) {
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
}
