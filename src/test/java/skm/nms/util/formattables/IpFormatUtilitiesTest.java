/*
 * Tests the IPv4 helpers: validation of addresses, unicast and multicast ranges, subnet masks and
 * subnets. It also tests conversion between dotted text, 32-bit ints and byte and short arrays,
 * host listing and overlap checks on subnets, and the six-byte address-and-port encoding with its
 * decoded forms.
 */
package skm.nms.util.formattables;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class IpFormatUtilitiesTest {

    @Test
    void validatesAddresses() {
        assertTrue(IpFormatUtilities.validateIpAddress("192.168.1.1"));
        // Rejected: null and empty input, the all-zeros and all-ones addresses, octets above 255
        // or negative, fewer or more than four parts, a trailing dot, and letters.
        for (String bad : new String[] { null, "", "0.0.0.0", "255.255.255.255", "256.1.1.1", "1.-2.3.4", "1.2.3",
                "1.2.3.4.", "1.2.3.4.5", "a.b.c.d" }) {
            assertFalse(IpFormatUtilities.validateIpAddress(bad), bad);
        }
        assertTrue(IpFormatUtilities.validateUnicastIpaddress("10.1.2.3"));
        // A first octet of 0 fails the unicast check, as do first octets of 224 and up,
        // out-of-range octets and short forms.
        assertFalse(IpFormatUtilities.validateUnicastIpaddress("0.1.2.3"));
        assertFalse(IpFormatUtilities.validateUnicastIpaddress("10.1.2.300"));
        assertFalse(IpFormatUtilities.validateUnicastIpaddress("10.1.2"));
        assertFalse(IpFormatUtilities.validateUnicastIpaddress("300.1.2.3"));
        assertFalse(IpFormatUtilities.validateUnicastIpaddress("224.1.2.3"));
        assertTrue(IpFormatUtilities.validateMulticastIpaddress("224.0.0.1"));
        assertTrue(IpFormatUtilities.validateMulticastIpaddress("239.255.255.255"));
        assertFalse(IpFormatUtilities.validateMulticastIpaddress("240.0.0.1"));
        assertFalse(IpFormatUtilities.validateMulticastIpaddress("223.0.0.1"));
        assertFalse(IpFormatUtilities.validateMulticastIpaddress("224.0.0.256"));
        assertTrue(IpFormatUtilities.validateDeviceIp("10.0.0.5", "255.255.255.0"));
        assertFalse(IpFormatUtilities.validateDeviceIp("10.0.0.0", "255.255.255.0"));
    }

    @Test
    void validatesMasksAndSubnets() {
        assertTrue(IpFormatUtilities.validateSubnetMask("255.255.255.0"));
        assertTrue(IpFormatUtilities.validateSubnetMask("255.255.252.0"));
        for (String bad : new String[] { null, "0.0.0.0", "255.255.255.255", "255.0.255.0", "255.255.253.0",
                "0.255.255.255", "255.255.0" }) {
            assertFalse(IpFormatUtilities.validateSubnetMask(bad), bad);
        }
        assertTrue(IpFormatUtilities.validateSubnet("10.0.0.0"));
        // Subnet checks reject a first octet of 0, three-part text, all-ones, octets over 255 and
        // letters.
        assertFalse(IpFormatUtilities.validateSubnet("0.1.0.0"));
        assertFalse(IpFormatUtilities.validateSubnet("10.0.0"));
        assertFalse(IpFormatUtilities.validateSubnet("255.255.255.255"));
        assertFalse(IpFormatUtilities.validateSubnet("10.300.0.0"));
        assertFalse(IpFormatUtilities.validateSubnet("10.a.0.0"));
        assertEquals("255.255.0.0", IpFormatUtilities.calculateSubnetMask("10.20.0.0"));
        assertEquals("255.255.255.0", IpFormatUtilities.calculateSubnetMask("10.0.1.0"));
    }

    @Test
    void convertsBetweenTextIntsAndBytes() {
        // The octets pack big-endian into the int: 192, 168, 1 and 2 become 0xC0, 0xA8, 0x01 and
        // 0x02.
        assertEquals(0xC0A80102, IpFormatUtilities.getIpAsInt("192.168.1.2"));
        assertEquals("192.168.1.2", IpFormatUtilities.getIntAsIp(0xC0A80102));
        assertEquals(0xC0A80100, IpFormatUtilities.getMaskedIp("192.168.1.2", "255.255.255.0"));
        // Java bytes are signed, so 192 is stored as 192-256 = -64 and 168 as -88; the short array
        // keeps the values unsigned.
        assertArrayEquals(new byte[] { -64, -88, 1, 2 }, IpFormatUtilities.ipStringToByteArray("192.168.1.2"));
        assertArrayEquals(new short[] { 192, 168, 1, 2 }, IpFormatUtilities.ipStringToShortArray("192.168.1.2"));
        // Both array forms reject anything other than four parts.
        assertThrows(IllegalArgumentException.class, () -> IpFormatUtilities.ipStringToByteArray("1.2.3.4.5"));
        assertThrows(IllegalArgumentException.class, () -> IpFormatUtilities.ipStringToShortArray("1.2.3"));
    }

    @Test
    void iteratesAndOverlapsSubnets() {
        assertEquals(Arrays.asList("192.168.1.1", "192.168.1.2", "192.168.1.3"),
                IpFormatUtilities.iterateIp("192.168.1.0", "255.255.255.252"));
        assertTrue(IpFormatUtilities.isOverlappingSubnets("10.0.0.0", "255.0.0.0", "10.1.0.0", "255.255.0.0"));
        assertFalse(IpFormatUtilities.isOverlappingSubnets("10.0.0.0", "255.255.0.0", "10.1.0.0", "255.255.0.0"));
    }

    @Test
    void encodesIpAndPortBothWays() {
        // Six characters, one per byte: four for the address and two for the port.
        String bytes = IpFormatUtilities.getIPInstanceAsStringOfBytes("192.168.1.2:8080");
        assertEquals(6, bytes.length());
        assertEquals("192.168.1.2:8080", IpFormatUtilities.tAddressValueToString(bytes));
        // Each byte is written as "." plus its decimal value; 8080 = 31*256 + 144, so the port
        // shows as 31 and 144.
        assertEquals(".192.168.1.2.31.144", IpFormatUtilities.encodeIpAndPort(bytes));
        assertEquals(".192.168.1.2.31.144", IpFormatUtilities.getIPInstanceAsASCIIValueString(bytes));
        // Both split the "ip:port" text at the colon.
        assertEquals("192.168.1.2", IpFormatUtilities.getIpAddressFromTAddressString("192.168.1.2:8080"));
        assertEquals("8080", IpFormatUtilities.getPortFromTAddressString("192.168.1.2:8080"));
    }
}
