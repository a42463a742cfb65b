/*
 * Checks that SLDsEncDecHeader reads back what SCSL.SLDsFile writes into an encrypted file's
 * header. Before each test, a key file and a plain file are written into a fresh temporary
 * directory. Each test encrypts the plain file, then queries the header through calls that fill
 * caller-sized byte buffers. Those buffers are laid out as fixed-width fields at fixed offsets,
 * which the text helper cuts out and trims.
 */
package com.lantatro.scsl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lantatro.file.EncFileHeader;
import com.lantatro.util.Util;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SLDsEncDecHeaderTest {
    @TempDir
    Path dir;
    /**
     * JUnit builds a new test instance per test method, so these helpers and the files below are
     * never shared between tests.
     */
    private final SCSL.SLDsFile slDsFile = new SCSL.SLDsFile();
    private final SLDsEncDecHeader encDecHeader = new SLDsEncDecHeader();
    private String keyFile;
    private String plain;

    @BeforeEach
    void files() throws Exception {
        keyFile = Files.write(dir.resolve("test.key"),
                "ServerID=SRV\nKeyVersion=1\nKey=00112233445566778899aabbccddeeff\n".getBytes()).toString();
        plain = Files.write(dir.resolve("plain.txt"), "plain text of the document".getBytes()).toString();
    }

    private String path(String name) {
        return dir.resolve(name).toString();
    }

    /**
     * Uses the platform charset, and trim strips every leading or trailing char at or below a
     * space, NUL included, so a zero-padded field compares equal to its short value.
     */
    private static String text(byte[] buffer, int from, int length) {
        return new String(buffer, from, length).trim();
    }

    @Test
    void macFileAnswersWithItsPolicyAndWriter() {
        assertEquals(0, slDsFile.DSAPIEncFileV2(keyFile, "u1", "Alias", "System", plain, path("mac.enc"), 0));
        // 0 here and 1 in the DAC test show which kind of encryption wrote the file.
        assertEquals(0, encDecHeader.DSEncMethod(path("mac.enc")));
        // 128 bytes is a 20-byte field at 0 plus a 108-byte field at 20.
        byte[] mac = new byte[128];
        assertEquals(0, encDecHeader.GetMacOfHeaderV2(path("mac.enc"), mac));
        assertEquals("u1", text(mac, 0, 20));
        assertEquals("Alias", text(mac, 20, 108));
        byte[] info = new byte[400];
        assertEquals(0, encDecHeader.GetFileInfoOfHeader(path("mac.enc"), info));
        // Only the trimmed length of this 16-byte field is fixed, so its content is not compared.
        assertEquals(14, text(info, 0, 16).length());
        // The 260-byte field at 16 holds the plain file's path exactly as it was passed in.
        assertEquals(plain, text(info, 16, 260));
        assertEquals("u1", text(info, 276, 20));
        assertEquals(0, encDecHeader.GetDacCountOfHeader(path("mac.enc")));
    }

    @Test
    void dacFileCountsItsGrants() {
        // Starts a fresh grant list; the two grants that follow make the header count read back
        // below equal 2.
        slDsFile.SLDsInitDAC();
        slDsFile.SLDsAddUserDAC("a", "0110", 0, 3, 1);
        slDsFile.SLDsAddUserDAC("b", "0110", 0, 3, 1);
        assertEquals(0, slDsFile.SLDsEncFileDACV2AddCreator(keyFile, "boss", "System", "HQ", plain, path("dac.enc"), 0));
        assertEquals(1, encDecHeader.DSEncMethod(path("dac.enc")));
        assertEquals(2, encDecHeader.GetDacCountOfHeader(path("dac.enc")));
        assertEquals(0, slDsFile.DSSetHeaderInfo(keyFile, path("dac.enc"), "VERIFICATION_DATA", "check-42"));
        // 2000 bytes reaches the 8-byte field at 1992 that holds VERIFICATION_DATA.
        byte[] info = new byte[2000];
        assertEquals(0, encDecHeader.GetFileInfoOfHeaderV2(path("dac.enc"), info));
        assertEquals("boss", text(info, 276, 20));
        assertEquals("HQ", text(info, 416, 20));
        assertEquals("System", text(info, 1465, 50));
        assertEquals("check-42", text(info, 1992, 8));
    }

    @Test
    void headerInfoSetOnAFileIsReadBack() {
        slDsFile.CreateEncryptFile(keyFile, "u1", "Alias", plain, path("mac.enc"), 0);
        assertEquals(0, slDsFile.DSSetHeaderInfo(keyFile, path("mac.enc"), "CUSTOM_DATA_1", "note"));
        byte[] value = new byte[16];
        assertEquals(0, encDecHeader.dsGetHeaderInfo(path("mac.enc"), "CUSTOM_DATA_1", value));
        assertEquals("note", text(value, 0, 16));
        // 2001 is returned both when the getter does not serve a type (WRITER_ID) and when the
        // setter gets an unknown one.
        assertEquals(2001, encDecHeader.dsGetHeaderInfo(path("mac.enc"), "WRITER_ID", value));
        assertEquals(2001, slDsFile.DSSetHeaderInfo(keyFile, path("mac.enc"), "NO_SUCH_TYPE", "x"));
        // Decryption still returns 0 after the header was edited.
        assertEquals(0, slDsFile.CreateDecryptFile(keyFile, "u1", path("mac.enc"), path("out.txt")));
    }

    @Test
    void fullHeaderComesWithItsSize() throws Exception {
        slDsFile.CreateEncryptFile(keyFile, "u1", "Alias", plain, path("mac.enc"), 0);
        byte[] output = new byte[4096];
        byte[] size = new byte[4];
        assertEquals(0, encDecHeader.dsGetFullHeader(path("mac.enc"), 0, output, size));
        // The size arrives as 4 bytes and must equal the int stored at byte offset 10 of the raw
        // file.
        int headerSize = Util.getInstance().byteArrayToInt(size, 0);
        assertEquals(Util.getInstance().byteArrayToInt(Files.readAllBytes(dir.resolve("mac.enc")), 10), headerSize);
        EncFileHeader header = new EncFileHeader();
        // Parsing gets exactly headerSize bytes, not the rest of the 4096-byte buffer.
        header.parseFromStream(Arrays.copyOf(output, headerSize));
        assertEquals("u1", header.getInfo("WRITER_ID"));
    }

    @Test
    void plainFileIsRefusedWithANumber() {
        // -61 marks a file without an encryption header, for each of these three calls.
        assertEquals(-61, encDecHeader.DSEncMethod(plain));
        assertEquals(-61, encDecHeader.GetDacCountOfHeader(plain));
        assertEquals(-61, encDecHeader.dsGetFullHeader(plain, 0, new byte[64], new byte[4]));
    }
}
