package com.ixtanix.android.vdarsdk;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class BLEAdParser {
    /**
     * This is 0xDE2E, which arrives little endian as the bytes 2E DE.
     */
    public static final int IXTANIX_VENDOR_ID = 56878;

    /**
     * Walks the advertisement structures of a scan record, each being:
     * 1 byte : advertisement length
     * 1 byte : advertisement type => 0xFF = manufacturer specific
     * [data]
     *
     * A manufacturer specific structure with at least 20 data bytes is read as:
     *   2 bytes : vendor ID (0xDE2E, little endian)
     *   1 byte : serial ASCII letter
     *   2 bytes : serial number
     *   4 bytes : hash (must not be all zero)
     *
     * Returns the first matching VidiBeacon record, or null if none is found.
     */
    public VidiBeaconRecord getAdvertisedVidiBeacon(byte[] scanRecord) {
        ByteBuffer buffer = ByteBuffer.wrap(scanRecord).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining()) {
            // The mask keeps the length in 0..255 instead of a negative byte value.
            int length = buffer.get() & 0xFF; // get advertisement length

            // extra thing to make sure that we don't parse crazy data (the length should not be 0 and there should be some buffer remaining)
            if (length == 0 || !buffer.hasRemaining()) {
                break;
            }

            int type = buffer.get() & 0xFF; // get advertisement type
            // The length counts the type byte, so subtracting one leaves the number of data bytes.
            length -= 1;

            // seek manufacturer specific with a minimum data length
            if (type != 0xFF || buffer.remaining() < 20 || length < 20) {
                ((Buffer) buffer).position(buffer.position() + Math.min(length, buffer.remaining()));
                continue; // next AD look for data type
            }

            // The mask turns the signed short into 0..65535.
            int vendorId = buffer.getShort() & 0xFFFF; // get ID
            char serialLetter = (char) buffer.get(); // get serial ASCII letter
            int serialNumber = buffer.getShort() & 0xFFFF; // get serial number
            byte[] data = new byte[4];
            buffer.get(data); // get hash
            // Accounts for the 9 bytes read: 2 for the vendor, 1 for the letter, 2 for the serial
            // and 4 for the hash.
            length -= 9;
            // process beacon data
            if (vendorId != IXTANIX_VENDOR_ID || serialNumber == 0 || serialNumber == 0xFFFF ||
                    ((serialLetter < 'A' || serialLetter > 'Z') && (serialLetter < 'a' || serialLetter > 'z'))
                    || (data[0] == 0 && data[1] == 0 && data[2] == 0 && data[3] == 0)) {
                // process additional AD data
                ((Buffer) buffer).position(buffer.position() + Math.min(length, buffer.remaining()));
                continue;
            }

            // create new beacon record
            VidiBeaconRecord rec = new VidiBeaconRecord();
            // The number is zero padded to at least four digits, so 'A' and 42 give "A0042".
            // Values above 9999 keep all five digits.
            rec.serial = serialLetter + String.format("%04d", serialNumber);
            // advertisement data starting at the serial letter
            rec.advDataToSend = Arrays.copyOfRange(scanRecord, buffer.position() - 7, Math.min(buffer.position() - 7 + 23, buffer.position() + buffer.remaining()));

            return rec;
        }

        return null;
    }

    public class VidiBeaconRecord {
        public String serial;
        public byte[] advDataToSend;
    }
}
