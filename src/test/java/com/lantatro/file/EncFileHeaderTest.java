/*
 * Round-trips EncFileHeader through toByteArray and EncFile's parser, then checks the refusals for
 * a header that cannot be typed and for a flipped bit. list builds one info table keyed by decimal
 * strings: "20001" holds the list type as 4 little-endian bytes from Util, and one data id holds
 * the value.
 */
package com.lantatro.file;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lantatro.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

import org.junit.jupiter.api.Test;

class EncFileHeaderTest {
    private final Util util = Util.getInstance();

    private Hashtable<String, byte[]> list(int type, int dataID, String value) {
        Hashtable<String, byte[]> list = new Hashtable<String, byte[]>();
        list.put("20001", util.intsToBytes(type));
        list.put(Integer.toString(dataID), value.getBytes());
        return list;
    }

    @Test
    void headerWrittenByToByteArrayParsesBackWithEveryList() throws Exception {
        EncFileHeader header = new EncFileHeader();
        // Two lists of type 1040 and one of type 1010 go in at indices 0 to 2, and
        // getInfoListCount(1040) later counts the two.
        header.addInfoList(0, list(1040, 5302, "alice"));
        Hashtable<String, byte[]> second = list(1040, 5302, "bob");
        // Only the second list gets a 5306 entry, which getInfoInt reads back under
        // DAC_READ_NUM_LIMIT at index 1.
        second.put("5306", util.intsToBytes(3));
        header.addInfoList(1, second);
        header.addInfoList(2, list(1010, 5003, "writer"));
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(header.toByteArray());
        file.write("content".getBytes());

        ByteArrayInputStream in = new ByteArrayInputStream(file.toByteArray());
        EncFile parsed = new EncFile(in);
        assertEquals(1, parsed.getKeyType());
        assertEquals(2, parsed.getInfoListCount(1040));
        assertEquals("writer", parsed.getInfo("WRITER_ID"));
        assertEquals(3, parsed.getInfoInt(1, "DAC_READ_NUM_LIMIT", 1040));
        assertArrayEquals("bob".getBytes(), parsed.getData(5302, 1));
        // EncFile must stop right after the header, which leaves the 7 content bytes in the
        // stream.
        byte[] rest = new byte[in.available()];
        in.read(rest);
        assertEquals("content", new String(rest));
    }

    @Test
    void headerWithoutMacOrDacListCannotBeTyped() {
        EncFileHeader header = new EncFileHeader();
        assertEquals(1002,
                assertThrows(EncFileException.class, () -> header.addInfoList(0, list(1010, 5003, "writer")))
                        .getExceptionNo());
    }

    @Test
    void corruptedHeaderIsRefused() throws Exception {
        EncFileHeader header = new EncFileHeader();
        header.addInfoList(0, list(1030, 5201, "mac"));
        byte[] bytes = header.toByteArray();
        // Flipping the low bit of byte 20 must make parsing fail with 1020, so a one-bit change is
        // detected.
        bytes[20] ^= 1;
        assertEquals(1020, assertThrows(EncFileException.class,
                () -> new EncFile(new ByteArrayInputStream(bytes))).getExceptionNo());
    }
}
