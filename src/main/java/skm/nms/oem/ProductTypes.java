/*
 * Lists the known product kinds; each constant carries a fixed display label that getValue
 * returns.
 */
package skm.nms.oem;

public enum ProductTypes {

    UNKNOWN("Unknown"), MC("Media Convertor"), PLATFORM_6U("Platform 6U"), OTN_MGMT_SYS("OTN Management System");

    private final String value;

    private ProductTypes(String name) {
        this.value = name;
    }

    public String getValue() {
        return value;
    }

}
