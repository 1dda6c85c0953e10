/*
 * Groups the enums a hardware view uses for port direction, operational status, alignment and
 * orientation. Each constant carries a display string that getValueString returns, and each enum
 * ends with an UNKNOWN fallback.
 */
package skm.nms.constants;

public class HardwareViewConstants {
    
    // Port mode enums
    public enum InOutMode {
        IN("In"),
        OUT("Out"),
        /**
         * A single constant covers a port that works in both directions rather than combining IN
         * and OUT.
         */
        IN_OUT("InOut"),
        UNKNOWN("Unknown");
        
        private final String valueString;
        
        private InOutMode(String name) {
            this.valueString = name;
        }

        public String getValueString() {
            return valueString;
        }
    }
    
    public enum OperationalStatus {
        UP("Up"),
        DOWN("Down"),
        TESTING("Testing"),
        DORMANT("Dormant"),
        NOT_PRESENT("NotPresent"),        
        /**
         * This string holds spaces and reads as a sentence, while the other status strings are
         * single words such as "NotPresent".
         */
        LOWER_LAYER_DOWN("Lower layer is down"),
        UNKNOWN("Unknown");
        
        private final String valueString;

        private OperationalStatus(String value) {
            this.valueString = value;
        }

        public String getValueString() {
            return valueString;
        }
    }
    

    /**
     * UPPER_LEFT and CENTER are the only placements; anything else maps to UNKNOWN.
     */
    public enum Alignment {
        UPPER_LEFT("UpperLeft"),
        CENTER("Center"),
        UNKNOWN("Unknown");
        
        private final String valueString;

        private Alignment(String name) {
            this.valueString = name;
        }

        public String getValueString() {
            return valueString;
        }
    }
        
    public enum Orientation {
        VERTICAL("Vertical"),
        HORIZONTAL("Horizontal"),
        UNKNOWN("Unknown");
        
        private final String valueString;

        private Orientation(String name) {
            this.valueString = name;
        }
        
        public String getValueString() {
            return valueString;
        }
    }
}
