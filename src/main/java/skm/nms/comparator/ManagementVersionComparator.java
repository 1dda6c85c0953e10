package skm.nms.comparator;

/**
 * This class is used for management version strings,
 * formatted like a.b.c.d.e
 * e.g. 0.0.0.0.0 (the lowest version),
 *      999.999.999.999.999 (the highest version)
 * After given the version range, it will check whether a specific version
 *  is in the range.
 */
public class ManagementVersionComparator extends DelimitedNumbersComparator {
	
	/**
	 * The upper bound is only a default. Fields are compared as ints, so a field above 999 still
	 * parses and compares.
	 */
	public static final String MIN_MANAGEMENT_VERSION = "0.0.0.0.0";
	public static final String MAX_MANAGEMENT_VERSION = "999.999.999.999.999";
	
	public static final String	DELIMITER = ".";
	public static final int		NUM_FIELDS = 5;
	private String minManagementVersion;
	private String maxManagementVersion;
	
	public ManagementVersionComparator() {
		this(MIN_MANAGEMENT_VERSION);
	}
	
	public ManagementVersionComparator(String managementVersion) {
		this(managementVersion, managementVersion);
	}
	
	/**
	 * With two different bounds the range is half-open, min <= version < max. With equal bounds
	 * only that exact version matches.
	 */
	public ManagementVersionComparator(String minManagementVersion, String maxManagementVersion) {
		super(DELIMITER, NUM_FIELDS);
		//A null bound falls back to MIN_MANAGEMENT_VERSION or MAX_MANAGEMENT_VERSION
		this.minManagementVersion = (minManagementVersion == null)?
									MIN_MANAGEMENT_VERSION : minManagementVersion;
		this.maxManagementVersion = (maxManagementVersion == null)?
									MAX_MANAGEMENT_VERSION : maxManagementVersion;
	}

	/**
	 * This method is used to judge whether the given nmmVersion is in range.
	 * 
	 * @param nmmVersion 0.0.8.0.0 format
	 * @return true if the version is in range
	 */
	public boolean isManagementVersionInRange(String nmmVersion) {
		//A null version is treated as MIN_MANAGEMENT_VERSION
		nmmVersion = (nmmVersion == null)? MIN_MANAGEMENT_VERSION : nmmVersion;
		
		boolean result = true;
		// Equal bounds are checked as strings, so "1.0.0.0.0" and "01.0.0.0.0" count as different
		// bounds even though compare() treats them as equal.
		if (minManagementVersion.equals(maxManagementVersion)) {
			//consider only one managementVersion is permitted
			if (compare(minManagementVersion, nmmVersion) != 0) {
				result = false;
			}
		} else {
			//Every time, must ensure (minManagementVersion <= nmmVersion)
			if (compare(minManagementVersion, nmmVersion) > 0) {
				result = false;
			}
			//Every time, must ensure (nmmVersion < maxManagementVersion)
			if (compare(maxManagementVersion, nmmVersion) <= 0) {
				result = false;
			}
		}
		return result;
	}
	
}
