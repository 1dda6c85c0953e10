package skm.nms.util.formattables;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class IpFormatUtilities {

    public static final String IP_STRING_DELIMITER = ".";
    public static final String IP_PORT_DELIMITER = ":";

    public static final int IP_MIN_VALUE = 0;
    public static final int IP_MAX_VALUE = 255;

    /**
     * Bytes are signed, so 200 is stored as -56; values above 255 wrap silently and are not range
     * checked.
     */
    public static byte[] ipStringToByteArray(String ipAddress) throws IllegalArgumentException {
        byte[] values = new byte[4];
        try {
            StringTokenizer stringTok = new StringTokenizer(ipAddress, IP_STRING_DELIMITER);

            for (int i = 0; i < 4; i++) {
                values[i] = (byte) Short.parseShort(stringTok.nextToken());
            }
            // A fifth part such as "1.2.3.4.5" is rejected; fewer than four parts fail in
            // nextToken and are rewrapped below.
            if (stringTok.hasMoreElements()) {
                throw new IllegalArgumentException("Invalid ip address format - " + ipAddress);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid ip address format - " + ipAddress, e);
        }
        return values;
    }

    public static short[] ipStringToShortArray(String ipAddress) throws IllegalArgumentException {
        short[] values = new short[4];
        try {
            StringTokenizer stringTok = new StringTokenizer(ipAddress, IP_STRING_DELIMITER);

            for (int i = 0; i < 4; i++) {
                values[i] = Short.parseShort(stringTok.nextToken());
            }
            // The trailing-dot test is needed because the tokenizer ignores empty tokens, so
            // "1.2.3.4." would otherwise pass.
            if (stringTok.hasMoreElements() || ipAddress.endsWith(".")) {
                throw new IllegalArgumentException("Invalid ip address format - " + ipAddress);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid ip address format - " + ipAddress, e);
        }
        return values;
    }

    /**
     * Ensure the string is a valid IP address
     * @param ipAddress
     * @return true if the input string is valid IP address
     */
    public static boolean validateIpAddress(String ipAddress) {
        // Parsing accepts negative and above-255 parts, so the range is checked separately below.
        if (ipAddress == null || "".equals(ipAddress)) {
            return false;
        }
        short[] values;
        try {
            values = ipStringToShortArray(ipAddress);
        } catch (Exception e) {
            return false;
        }

        int size = values.length;
        boolean allMin = true;
        boolean allMax = true;
        // all number should be >=0 and <=255
        for (int i = 0; i < size; i++) {
            if (values[i] < IP_MIN_VALUE || IP_MAX_VALUE < values[i]) {
                return false;
            } else {
                if (values[i] != IP_MIN_VALUE) {
                    allMin = false;
                }
                if (values[i] != IP_MAX_VALUE) {
                    allMax = false;
                }
            }
        }
        // cannot be broadcast address subnet that is (255,255,255,255) or broadcast address that
        // is (0,0,0,0)
        if (allMin || allMax) {
            return false;
        }
        return true;
    }

    public static String calculateSubnetMask(String subnet) {
        short[] values = ipStringToShortArray(subnet);
        StringBuffer subnetMask = new StringBuffer();
        // Every part up to the last nonzero one is 255, so the ones stay contiguous.
        int last = values.length - 1;
        while (last >= 0 && values[last] == 0) {
            last--;
        }

        for (int i = 0; i < values.length; i++) {
            if (i <= last) {
                subnetMask.append(Integer.toString(IP_MAX_VALUE));
            } else {
                subnetMask.append(Integer.toString(IP_MIN_VALUE));
            }
            subnetMask.append(IP_STRING_DELIMITER);
        }
        // Drops the trailing delimiter added after the last part.
        return subnetMask.substring(0, subnetMask.length() - 1);
    }

    /**
     * Packs "a.b.c.d:port" into six characters, four address bytes then the port high byte and low
     * byte, e.g. port 8080 gives 0x1F, 0x90.
     */
    public static String getIPInstanceAsStringOfBytes(String ipInstance) {
        int indexOfColon = ipInstance.indexOf(IP_PORT_DELIMITER);
        int port = Integer.parseInt(ipInstance.substring(indexOfColon + 1));
        String ipOnly = ipInstance.substring(0, indexOfColon);
        byte[] bArray = new byte[6];
        StringTokenizer tokenizer = new StringTokenizer(ipOnly, IP_STRING_DELIMITER);
        int i = 0;
        while (tokenizer.hasMoreTokens()) {
            // The array holds six bytes, so more than four address parts throw
            // ArrayIndexOutOfBoundsException.
            bArray[i++] = (byte) Short.parseShort(tokenizer.nextToken());
        }
        bArray[i++] = (byte) (port >>> 8);
        bArray[i] = (byte) (port & 0xff);
        String result = null;
        try {
            // ISO-8859-1 maps each byte 0..255 to one char, keeping the values recoverable.
            result = new String(bArray, "ISO-8859-1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String encodeIpAndPort(String in) {
        char[] chars = in.toCharArray();
        StringBuffer oid = new StringBuffer();
        for (char c : chars) {
            oid.append(".");
            // Masking with 0xff keeps each char as its byte value 0..255, e.g. char 200 gives
            // ".200".
            int val = (c & 0xff);
            oid.append(Integer.toString(val));
        }
        return oid.toString();
    }

    /**
     * Method to convert the ip instance value to ASCII value string and send as the OID parameter while performing snmp get
     *
     * @param ipinstance string
     * @return string
     */
    public static String getIPInstanceAsASCIIValueString(String ipInstance) {
        byte[] bytesArray;
        try {
            bytesArray = ipInstance.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        StringBuffer sb = new StringBuffer(ipInstance.length() * 2);
        for (int i = 0; i < bytesArray.length; i++) {
            // Masking with 0xff gives the unsigned byte value, e.g. char 200 gives ".200", as in
            // encodeIpAndPort.
            sb.append("." + (bytesArray[i] & 0xff));
        }
        return sb.toString();
    }

    /**
     * Invoke the getIpAsInt method to masked IP as int
     *
     * @param ip
     * @param netmask
     * @return
     */
    public static int getMaskedIp(String ip, String netmask) {
        return getIpAsInt(ip) & getIpAsInt(netmask);
    }

    /**
     * Convert ip to int, allow to calculate subnet, range, network address etc
     *
     * @param ip
     * @return
     */
    public static int getIpAsInt(String ip) {
        StringTokenizer st = new StringTokenizer(ip, IP_STRING_DELIMITER);
        int ipInt = 0;
        // Each part is shifted in as one byte; parts are not range checked, and values above 255
        // bleed into the next byte.
        while (st.hasMoreElements()) {
            int b = Integer.parseInt(st.nextToken());
            ipInt <<= 8;
            ipInt |= b;
        }
        return ipInt;
    }

    /**
     * Convert int to ip format
     *
     * @param ip
     * @return
     */
    public static String getIntAsIp(int ip) {
        StringBuilder ipStr = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // The unsigned shift keeps the top byte in 0..255 even for negative ints.
            ipStr.append((ip & 0xff000000) >>> 24);
            ipStr.append(".");
            ip <<= 8;
        }
        ipStr.deleteCharAt(ipStr.length() - 1);
        return ipStr.toString();
    }

    /**
     * Method to discover the ip and port format for the device.
     *
     * @param String tAddressValue
     * @return String i.e. 192.168.33.1:23
     */
    public static String tAddressValueToString(String value) {
        StringBuffer result = new StringBuffer();
        char[] chars = value.toCharArray();
        for (int ndx = 0; ndx < 4; ndx++) {
            if (ndx > 0) {
                result.append(IP_STRING_DELIMITER);
            }
            // Each char is taken as a number, so chars are expected to hold byte values 0..255.
            result.append((int) chars[ndx]);
        }
        result.append(IP_PORT_DELIMITER);

        // TAddress port is unsigned
        int port = (chars[4] << 8) + chars[5];
        result.append(Integer.toString(port));

        return result.toString();
    }

    /**
     * Method to extract the IP address from T_Address String
     *
     * @param String "x.x.x.x:nnn"
     * @return IP address i.e. "x.x.x.x"
     */
    public static String getIpAddressFromTAddressString(String value) {

        // With no colon, indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
        int pos = value.indexOf(":");
        return value.substring(0, pos);
    }

    /**
     * Method to extract the port number from T_Address String
     *
     * @param String "x.x.x.x:nnn"
     * @return TCP/UDP port as string e.g. "nnn"
     */
    public static String getPortFromTAddressString(String value) {
        int pos = value.indexOf(":");
        // With no colon the whole string is returned, since pos + 1 is 0.
        return value.substring(pos + 1);
    }

    /**
     * To validate the device Ip against the netmask. Returns false if the IP is not valid or
     * if it has no host bits set under the netmask.
     *
     * @return boolean
     */
    public static boolean validateDeviceIp(String ip, String netmask) {
        boolean result = IpFormatUtilities.validateIpAddress(ip);
        if (result) {
            int binaryIP = IpFormatUtilities.getIpAsInt(ip);
            int binaryMask = IpFormatUtilities.getIpAsInt(netmask);

            if ((binaryIP & binaryMask) == binaryIP) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Method to validate the input subnet mask
     *
     * @return boolean
     */
    public static boolean validateSubnetMask(String subnetMask) {
        if (subnetMask == null || subnetMask.length() == 0) {
            return false;
        }

        // Neither an all-zero nor an all-ones mask is allowed.
        if (subnetMask.equals("0.0.0.0") || subnetMask.equals("255.255.255.255")) {
            return false;
        }

        boolean result = false;

        String octet[] = subnetMask.split("\\" + IpFormatUtilities.IP_STRING_DELIMITER);
        if (octet.length == 4) {
            result = true;
            boolean endOfMask = false;

            for (int num = 0; num < 4 && result; num++) {
                int value;
                try {
                    value = Integer.parseInt(octet[num]);
                } catch (NumberFormatException e) {
                    return false;
                }

                // After the first part below 255, every later part must be 0 so the ones stay
                // contiguous.
                if (endOfMask) {
                    if (value != 0) {
                        result = false;
                    }
                } else {
                    switch (value) {
                        case 255:
                            break;
                        case 254:
                        case 252:
                        case 248:
                        case 240:
                        case 224:
                        case 192:
                        case 128:
                            endOfMask = true;
                            break;
                        case 0:
                            endOfMask = true;
                            // A mask may not start with 0.
                            if (num == 0) {
                                result = false;
                            }
                            break;
                        default:
                            result = false;
                            break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Method to validate the input subnet
     *
     * @return boolean
     */
    public static boolean validateSubnet(String subnet) {
        if (subnet == null || subnet.length() == 0) {
            return false;
        }

        if (subnet.equals("0.0.0.0") || subnet.equals("255.255.255.255")) {
            return false;
        }

        String octet[] = subnet.split("\\" + IpFormatUtilities.IP_STRING_DELIMITER);
        if (octet.length != 4) {
            return false;
        }
        // Every part must be a number from 0 to 255, and the first may not be 0.
        if (!validateIpAddress(subnet) || Integer.parseInt(octet[0]) == 0) {
            return false;
        }
        return true;
    }

    public static boolean validateUnicastIpaddress(String ipAddress) {
        if (ipAddress == null || "".equals(ipAddress)) {
            return false;
        }
        String octet[] = ipAddress.split("\\" + IpFormatUtilities.IP_STRING_DELIMITER);
        if (octet.length != 4) {
            return false;
        }
        // No IP should begin with 0, nor be a multicast address
        if (0 == Integer.parseInt(octet[0]) || validateMulticastIpaddress(ipAddress)) {
            return false;
        }
        // all number should be >=0 and <=255
        for (int i = 0; i < octet.length; i++) {
            int ipPart = Integer.parseInt(octet[i]);
            if (ipPart < IpFormatUtilities.IP_MIN_VALUE || ipPart > IpFormatUtilities.IP_MAX_VALUE) {
                return false;
            }
        }

        return true;
    }

    public static boolean validateMulticastIpaddress(String ipAddress) {
        if (ipAddress == null || "".equals(ipAddress)) {
            return false;
        }
        String octet[] = ipAddress.split("\\" + IpFormatUtilities.IP_STRING_DELIMITER);
        if (octet.length != 4) {
            return false;
        }
        // IP should begin between 224 to 239 (inclusive)
        if (Integer.parseInt(octet[0]) >= 224 && Integer.parseInt(octet[0]) <= 239) {
            // all number should be >=0 and <=255
            for (int i = 1; i < octet.length; i++) {
                int ipPart = Integer.parseInt(octet[i]);
                if (ipPart < IpFormatUtilities.IP_MIN_VALUE
                    || ipPart > IpFormatUtilities.IP_MAX_VALUE) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Method to check the subnet overlap for given (subnet,netmask) combination
     *
     * @param subnet1
     * @param netmask1
     * @param subnet2
     * @param netmask2
     * @return boolean value
     */
    public static boolean isOverlappingSubnets(String subnet1, String netmask1, String subnet2,
                                               String netmask2) {
        boolean result = false;
        int maskedIP1WithMask1 = getMaskedIp(subnet1, netmask1);
        int maskedIP2WithMask1 = getMaskedIp(subnet2, netmask1);
        int maskedIP1WithMask2 = getMaskedIp(subnet1, netmask2);
        int maskedIP2WithMask2 = getMaskedIp(subnet2, netmask2);
        // Masking both subnets by each mask in turn: if they agree under either mask, one range
        // lies within the other.
        if (maskedIP1WithMask1 == maskedIP2WithMask1 || maskedIP1WithMask2 == maskedIP2WithMask2) {
            result = true;
        }
        return result;
    }

    /**
     * Method to get range based on masked ip & subnet mask using IP long
     *
     * @param subnet
     * @param netmask
     * @return list of IPs in one subnet
     */
    public static List<String> iterateIp(String subnet, String netmask) {
        List<String> ret = new ArrayList<String>();

        // Masking with 0xffffffffL turns the signed int into its unsigned value so the loop
        // compares correctly.
        long ip = getIpAsInt(subnet) & 0xffffffffL;
        long mask = getIpAsInt(netmask) & 0xffffffffL;

        // Starts after the network address and stops when the masked value leaves the subnet;
        // subnet is expected to be already masked, or the loop ends at once.
        for (long startIp = ip + 1; (startIp & mask) == ip; startIp++) {
            String curIp = getIntAsIp((int) startIp);
            if (validateIpAddress(curIp)) {
                ret.add(curIp);
            }
        }
        return ret;
    }
}
