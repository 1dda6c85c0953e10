/*
 * Broad managed-object categories, from sites and subnets down to ports.
 */
package skm.nms.constants;

public enum ManagedObjectCategory {

	UNKNOWN,
	SITE,
	SUBNETS,
	SUBNET,
	NE,
	CHASSIS,
	POWER,
	FAN,
	CARD,
	PORT,
	BOOKMARK;
}
