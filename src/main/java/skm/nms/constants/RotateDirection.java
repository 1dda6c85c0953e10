/*
 * Rotation directions, each paired with a display string; NONE means the element is not rotated.
 */
package skm.nms.constants;

public enum RotateDirection {
	CLOCKWISE("Clockwise"),
	COUNTER_CLOCKWISE("CounterClockwise"),
	NONE("None")
	;
	
	private final String valueString;
	
	private RotateDirection(String value) {
		this.valueString = value;
	}

	public String getValueString() {
		return valueString;
	}
}
