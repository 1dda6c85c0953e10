/*
 * Managed-object types; hardware parts share the single DEVICEENTITY value.
 */
package skm.nms.constants;

public enum ManagedObjectTypes {
    UNKNOWN,
    SUBNETS,
    GROUP,
    SUBNET,
    SITE,
    BOOKMARK,
    NE,
    DEVICEENTITY
    ;
}
