/*
 * Entity states, each paired with an SNMP integer code and a display string; codes 0 to 8 follow
 * declaration order, while NOT_SUPPORT uses 255.
 */
package skm.nms.constants;

public enum EntityState {
    UNKNOWN(0, "Unknown"),
    STATE1(1, "State1"),
    STATE2(2, "State2"),
    STATE3(3, "State3"),
    STATE4(4, "State4"),
    STATE5(5, "State5"),
    STATE6(6, "State6"),
    STATE7(7, "State7"),
    STATE8(8, "State8"),
    NOT_SUPPORT(255, "not-support"),
    ;
    
    final int snmpValue;
    final String valueString;
    
    
    private EntityState(int snmpVal, String valStr) {
        this.snmpValue = snmpVal;
        this.valueString = valStr;
    }

    public int getSnmpValueInt() {
        return snmpValue;
    }

    public String getValueString() {
        return valueString;
    }
    
}
