package skm.nms.comparator;

import java.util.Comparator;
import java.util.StringTokenizer;

public class DelimitedNumbersComparator implements Comparator<String> {
	
	private final String delimiter;
	private final int numericFieldsCount;
	
	public DelimitedNumbersComparator(String delimiter, int numericFieldsCount) {
		this.delimiter = delimiter;
		this.numericFieldsCount = numericFieldsCount;
	}
	
	public int compare(String delimited1, String delimited2) throws NumberFormatException {
		//Handling null values as well
		if (delimited1 == null && delimited2 == null) {
			return 0;
		}
		if (delimited1 == null) {
			return -1;
		}
		if (delimited2 == null) {
			return 1;
		}
		StringTokenizer st1 = new StringTokenizer(delimited1, delimiter);
		StringTokenizer st2 = new StringTokenizer(delimited2, delimiter);
		int result = 0;
		// Both strings must split into exactly numericFieldsCount tokens or
		// IllegalArgumentException is thrown; StringTokenizer skips empty tokens, so "1..2" gives
		// two fields.
		if (st1.countTokens() == numericFieldsCount &&
			st2.countTokens() == numericFieldsCount) {
			while (st1.hasMoreTokens()) {
				// A token that is not an integer makes this throw NumberFormatException.
				Integer f1 = new Integer(st1.nextToken());
				Integer f2 = new Integer(st2.nextToken());
				// The first unequal field decides the result.
				result = f1.compareTo(f2);
				if (result != 0) {
					return result;
				}
			}
		} else {
			throw new IllegalArgumentException();
		}
		return result;
	}
	
	/**
	 * Testing Class
	 */
	public static void main(String[] args) {
		String s1 = "252.11.0.1";
		String s2 = "252.5.0.1";
		DelimitedNumbersComparator dnc = new DelimitedNumbersComparator(".", 4);
		int result = dnc.compare(s1, s2);
		if (result > 0) {
			System.out.println("Result: " + s1 + " > " + s2);
		} else {
			System.out.println("Result: " + s2 + " > " + s1);
		}
	}
	
}
