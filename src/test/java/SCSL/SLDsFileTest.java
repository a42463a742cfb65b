/*
 * Drives the SLDsFile API end to end on real files in a JUnit temporary directory: each test
 * encrypts a 5000-byte pattern with a generated key file, then decrypts, re-encrypts or checks
 * keys, and compares return codes, output bytes and header fields read back through EncFile and
 * SLDsEncDecHeader. A return of 0 is success, and other codes are asserted only as the values each
 * scenario expects. Grant tests depend on order: SLDsInitDAC or SLDsInitGrade clears the grants
 * held by slDsFile, the add calls fill them, and the next encryption or DAC re-encryption writes
 * them into the header.
 */
package SCSL;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lantatro.file.EncFile;
import com.lantatro.scsl.SLDsEncDecHeader;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SLDsFileTest {
    @TempDir
    Path dir;
    private final SLDsFile slDsFile = new SLDsFile();
    private String keyFile;
    private String plain;
    private byte[] content;

    @BeforeEach
    void files() throws Exception {
        // A 1024-byte buffer makes the 5000-byte content span several chunks, four full ones and
        // 904 bytes left over.
        slDsFile.setProperty("FileBufferSize", 1024);
        slDsFile.setProperty("LogPath", path("drm.log"));
        // ServerID SRV and KeyVersion 1 are what CheckKeyFile and the cross-server tests compare
        // against.
        keyFile = key("key.properties", "SRV", 1);
        content = new byte[5000];
        // (byte)(i * 31) wraps modulo 256, so i = 9 gives 279, which is stored as 23; the bytes
        // vary, so a dropped or reordered chunk changes the compared output.
        for (int i = 0; i < content.length; i++)
            content[i] = (byte) (i * 31);
        plain = write("plain.txt", content);
    }

    private String path(String name) {
        return dir.resolve(name).toString();
    }

    private String write(String name, byte[] bytes) throws Exception {
        return Files.write(dir.resolve(name), bytes).toString();
    }

    private String key(String name, String serverID, int version) throws Exception {
        return write(name, ("ServerID=" + serverID + "\nKeyVersion=" + version
                + "\nKey=0123456789abcdef0123456789abcdef\n").getBytes());
    }

    private byte[] read(String name) throws Exception {
        return Files.readAllBytes(dir.resolve(name));
    }

    /**
     * Each call writes to out.txt, so a later read("out.txt") sees the output of the most recent
     * call that produced one.
     */
    private int decryptDAC(String id, String encrypted) {
        return slDsFile.CreateDecryptFileDAC(keyFile, id, path(encrypted), path("out.txt"));
    }

    @Test
    void macFilesDecryptFromPathAndStreamOverSeveralChunks() throws Exception {
        assertEquals(0, slDsFile.CreateEncryptFile(keyFile, "u1", "User", plain, path("a.enc"), 0));
        assertEquals(0, slDsFile.DSAPIEncFileV2(keyFile, "u1", "User", "Sys", plain, path("b.enc"), 0));
        assertEquals(0, slDsFile.DSAPIEncFileV2AddExpireDate(keyFile, "u1", "User", "Sys", plain, path("c.enc"),
                "203001010000", "1", 0));
        // The expiry string given to the AddExpireDate variant comes back verbatim from the header
        // under DAC_EXPIRE_DATE.
        assertEquals("203001010000", new EncFile(path("c.enc")).getInfo("DAC_EXPIRE_DATE"));
        for (String encrypted : new String[] { "a.enc", "b.enc", "c.enc" }) {
            // These MAC files decrypt for an id that did not encrypt them, so CreateDecryptFile
            // does not restrict them by the MAC id here.
            assertEquals(0, slDsFile.CreateDecryptFile(keyFile, "anyone", path(encrypted), path("out.txt")));
            assertArrayEquals(content, read("out.txt"), encrypted);
        }
        try (InputStream in = new FileInputStream(path("a.enc"))) {
            assertEquals(0, slDsFile.CreateDecryptFile(keyFile, "u1", in, path("stream.txt")));
        }
        assertArrayEquals(content, read("stream.txt"));
    }

    @Test
    void macIdsLongerThanTheDocumentIdStayWhole() throws Exception {
        String id = "alice.kim@example.com";
        assertEquals(0, slDsFile.CreateEncryptFile(keyFile, id, "", plain, path("a.enc"), 0));
        assertEquals(0, slDsFile.CreateDecryptFile(keyFile, id, path("a.enc"), path("out.txt")));
        assertArrayEquals(content, read("out.txt"));
        // GetMacOfHeaderV2 fills a 64-byte buffer; only the first id.length() bytes, 21 here, are
        // compared, which shows the id was stored uncut.
        byte[] mac = new byte[64];
        assertEquals(0, new SLDsEncDecHeader().GetMacOfHeaderV2(path("a.enc"), mac));
        assertEquals(id, new String(mac, 0, id.length()));
    }

    @Test
    void emptyAndChunkSizedFilesRoundTrip() throws Exception {
        // 0 is the empty file, and 1024 and 2048 are exact multiples of the 1024-byte buffer, so
        // no partial last chunk exists.
        for (int size : new int[] { 0, 1024, 2048 }) {
            String source = write("size" + size + ".txt", new byte[size]);
            assertEquals(0, slDsFile.DSSimpleEncFile(keyFile, "u1", "User", source, path("s.enc"), 0));
            assertEquals(0, slDsFile.CreateDecryptFile(keyFile, "u1", path("s.enc"), path("out.txt")));
            assertEquals(size, read("out.txt").length);
        }
    }

    @Test
    void dacDecryptionNeedsAnUnexpiredGrantOrTheWriter() throws Exception {
        slDsFile.SLDsInitDAC();
        // Three grants follow: reader, late with an already-passed date, and group with a
        // far-future one.
        slDsFile.SLDsAddUserDAC("reader", "0110", 1, 5, 5);
        slDsFile.SLDsAddUserDACCL("Office", "late", "0110", "201001010000", 5, 5);
        slDsFile.SLDsAddGroupDAC("group", "0110", "209912312359", 5, 5);
        // owner is passed as the creator and opens the file without a grant of its own, as the
        // decryption below shows.
        assertEquals(0, slDsFile.SLDsEncFileDACV2AddCreator(keyFile, "owner", "Sys", "HQ", plain, path("d.enc"), 0));
        assertEquals(0, decryptDAC("reader", "d.enc"));
        assertEquals(0, decryptDAC("group", "d.enc"));
        assertEquals(0, decryptDAC("owner", "d.enc"));
        assertArrayEquals(content, read("out.txt"));
        // The test expects -21 for the grant whose date has passed, and -20 for an id with no
        // grant at all.
        assertEquals(-21, decryptDAC("late", "d.enc"));
        assertEquals(-20, decryptDAC("stranger", "d.enc"));
        // The overload with a trailing "0110" returns 0 even for stranger, and so does plain
        // CreateDecryptFile at the end; the stream overload still refuses with -20.
        assertEquals(0, slDsFile.CreateDecryptFileDAC(keyFile, "stranger", path("d.enc"), path("out.txt"), "0110"));
        try (InputStream in = new FileInputStream(path("d.enc"))) {
            assertEquals(-20, slDsFile.CreateDecryptFileDAC(keyFile, "stranger", in, path("out.txt")));
        }
        assertEquals(0, slDsFile.CreateDecryptFile(keyFile, "stranger", path("d.enc"), path("out.txt")));
    }

    @Test
    void dacEncryptionWithoutGrantsCannotTypeTheHeader() {
        slDsFile.SLDsInitDAC();
        // Encrypting right after SLDsInitDAC returns 1002, the number EncFileHeaderTest expects
        // for a header without MAC or DAC lists, and it leaves no output file.
        assertEquals(1002, slDsFile.SLDsEncFileDAC(keyFile, plain, path("d.enc"), 0));
        assertFalse(Files.exists(dir.resolve("d.enc")));
    }

    @Test
    void gradeFileOpensForTheLoginUserAndTheCreatorGrants() throws Exception {
        slDsFile.SLDsInitGrade();
        slDsFile.SLDsAddUserGrade("graded", "0110", 0, 1, 1);
        assertEquals(0, slDsFile.DSSLDocuGradeEnc(keyFile, "Sys", "Kind", "DOC-1", "login", "L2", "extra", plain,
                path("g.enc"), 0, 0));
        assertEquals(0, decryptDAC("login", "g.enc"));
        assertEquals(0, decryptDAC("graded", "g.enc"));
        assertEquals(-20, decryptDAC("other", "g.enc"));
        assertEquals("DOC-1", new EncFile(path("g.enc")).getInfo("DOC_UID"));

        slDsFile.SLDsInitGrade();
        assertEquals(0, slDsFile.DSSLDocuGradeEncAddCreator(keyFile, "Sys", "Kind", "DOC-2", "login", "L2", null,
                plain, path("c.enc"), "creator", "L1", "", "0110", "1110", 2, 1, 1, 3, 1, 1, 0, 0));
        assertEquals(0, decryptDAC("creator", "c.enc"));
        assertEquals(3, new SLDsEncDecHeader().GetDacCountOfHeader(path("c.enc")));
        // n.enc is built right after with no creator arguments and refuses creator with -20, so
        // creator access does not carry over to the next call.
        assertEquals(0, slDsFile.DSSLDocuGradeEnc(keyFile, "Sys", "Kind", "DOC-3", "login", "L2", null, plain,
                path("n.enc"), 0, 0));
        assertEquals(-20, decryptDAC("creator", "n.enc"));
    }

    @Test
    void reEncryptionChangesThePolicyAndKeepsTheContent() throws Exception {
        slDsFile.SLDsInitDAC();
        slDsFile.SLDsAddUserDAC("first", "0110", 0, 1, 1);
        // first is granted here and dropped by SLDsInitDAC before re-encryption, so r2.enc must
        // carry only the grants current at DSReEncFileDAC.
        slDsFile.SLDsEncFileDAC(keyFile, plain, path("r.enc"), 0);
        slDsFile.SLDsInitDAC();
        slDsFile.SLDsAddUserDAC("second", "0110", 0, 1, 1);
        assertEquals(0, slDsFile.DSReEncFileDAC(keyFile, path("r.enc"), path("r2.enc")));
        assertEquals(-20, decryptDAC("first", "r2.enc"));
        assertEquals(0, decryptDAC("second", "r2.enc"));
        assertArrayEquals(content, read("out.txt"));

        // Input and output are the same path, so the MAC re-encryption must work in place;
        // afterwards DSEncMethod reports 0 and the header has no DAC entries.
        assertEquals(0, slDsFile.DSReEncFileMAC(keyFile, path("r2.enc"), path("r2.enc"), "macid", "Mac"));
        SLDsEncDecHeader header = new SLDsEncDecHeader();
        assertEquals(0, header.DSEncMethod(path("r2.enc")));
        assertEquals(0, header.GetDacCountOfHeader(path("r2.enc")));
        assertEquals(0, slDsFile.CreateDecryptFile(keyFile, "macid", path("r2.enc"), path("out.txt")));

        slDsFile.DSSLDocuGradeEnc(keyFile, "Sys", "Kind", "DOC-1", "login", "L2", null, plain, path("g.enc"), 0, 0);
        assertEquals(0, slDsFile.DSReEncFileGrade(keyFile, path("g.enc"), path("g2.enc"), "DOC-9", "newlogin", "L3"));
        assertEquals("DOC-9", new EncFile(path("g2.enc")).getInfo("DOC_UID"));
        assertEquals(0, decryptDAC("newlogin", "g2.enc"));
        assertArrayEquals(content, read("out.txt"));
    }

    @Test
    void keyFilesAreCheckedBeforeAnyContent() throws Exception {
        // CheckKeyFile expects -10 for a missing or malformed key file, -11 for a version mismatch
        // and -12 for a server id mismatch.
        assertEquals(0, slDsFile.CheckKeyFile(keyFile, 1, "SRV"));
        assertEquals(-10, slDsFile.CheckKeyFile(path("missing.key"), 1, "SRV"));
        assertEquals(-10, slDsFile.CheckKeyFile(write("bad.key", "ServerID=SRV\nKey=zz\n".getBytes()), 1, "SRV"));
        assertEquals(-11, slDsFile.CheckKeyFile(keyFile, 2, "SRV"));
        assertEquals(-12, slDsFile.CheckKeyFile(keyFile, 1, "OTHER"));

        slDsFile.CreateEncryptFile(keyFile, "u1", "User", plain, path("a.enc"), 0);
        String otherServer = key("other.key", "OTHER", 1);
        // Decrypting or re-encrypting with another server's key gives -12, and a missing key file
        // stops encryption with -10; the final assert shows that none of the three calls wrote its
        // target.
        assertEquals(-12, slDsFile.CreateDecryptFile(otherServer, "u1", path("a.enc"), path("x.txt")));
        assertEquals(-12, slDsFile.DSReEncFileMAC(otherServer, path("a.enc"), path("y.enc"), "u2", "User"));
        assertEquals(-10, slDsFile.CreateEncryptFile(path("missing.key"), "u1", "User", plain, path("z.enc"), 0));
        assertFalse(Files.exists(dir.resolve("x.txt")) || Files.exists(dir.resolve("y.enc"))
                || Files.exists(dir.resolve("z.enc")));
    }

    @Test
    void anEncryptedSourceIsNotEncryptedTwice() throws Exception {
        slDsFile.CreateEncryptFile(keyFile, "u1", "User", plain, path("a.enc"), 0);
        assertEquals(-71, slDsFile.DSAPIEncFileV2(keyFile, "u1", "User", "Sys", path("a.enc"), path("b.enc"), 0));
        assertFalse(Files.exists(dir.resolve("b.enc")));
        // DSSimpleEncFileV2 copies an already encrypted source byte for byte, and
        // DSSimpleEncFileDAC also accepts it, while DSSimpleEncFile refuses it with -71 as
        // DSAPIEncFileV2 does.
        assertEquals(0, slDsFile.DSSimpleEncFileV2(keyFile, "u1", "User", "Sys", path("a.enc"), path("b.enc"), 0));
        assertArrayEquals(read("a.enc"), read("b.enc"));
        assertEquals(0, slDsFile.DSSimpleEncFileDAC(keyFile, path("a.enc"), path("c.enc"), 0));
        assertEquals(-71, slDsFile.DSSimpleEncFile(keyFile, "u1", "User", path("a.enc"), path("d.enc"), 0));
    }

    @Test
    void extensionCheckRefusesUnsupportedFormatsOnlyWhenOn() throws Exception {
        String binary = write("tool.exe", content);
        // Report.DOCX, which does not exist on disk, is accepted despite upper case, and tool.exe
        // is not.
        assertEquals(1, slDsFile.DSIsSupportFile("Report.DOCX"));
        assertEquals(0, slDsFile.DSIsSupportFile(binary));
        // SLDsEnvSet(1) turns the check on: the .exe is then refused with -30 and no output, a
        // .txt still passes, and SLDsEnvSet(0) lets the .exe through again.
        slDsFile.SLDsEnvSet(1);
        assertEquals(-30, slDsFile.CreateEncryptFile(keyFile, "u1", "User", binary, path("e.enc"), 0));
        assertFalse(Files.exists(dir.resolve("e.enc")));
        assertEquals(0, slDsFile.CreateEncryptFile(keyFile, "u1", "User", plain, path("t.enc"), 0));
        slDsFile.SLDsEnvSet(0);
        assertEquals(0, slDsFile.CreateEncryptFile(keyFile, "u1", "User", binary, path("e.enc"), 0));
    }

    @Test
    void everyEncryptionAndDecryptionIsLoggedWithTheClientId() throws Exception {
        assertEquals(0, slDsFile.SLDsSetLogInfo("client7", "127.0.0.1"));
        slDsFile.CreateEncryptFile(keyFile, "u1", "User", plain, path("a.enc"), 0);
        slDsFile.CreateDecryptFile(keyFile, "u1", path("a.enc"), path("out.txt"));
        // Decrypting a missing file still writes a log line, the third of exactly three expected;
        // the test asserts only each line's code between bars.
        slDsFile.CreateDecryptFile(keyFile, "u1", path("missing.enc"), path("out.txt"));
        List<String> lines = Files.readAllLines(dir.resolve("drm.log"));
        assertEquals(3, lines.size());
        assertTrue(lines.get(0).contains("|120|") && lines.get(0).endsWith("|client7|127.0.0.1"), lines.get(0));
        assertTrue(lines.get(1).contains("|123|"), lines.get(1));
        assertTrue(lines.get(2).contains("|124|"), lines.get(2));
    }

    /**
     * Entry point for the child JVM started below: the arguments are key file, source and target,
     * and the encryption result becomes the exit status.
     */
    public static void main(String[] args) {
        System.exit(new SLDsFile().CreateEncryptFile(args[0], "u1", "User", args[1], args[2], 0));
    }

    @Test
    void callsThatLogWorkWithoutASettingsFile() throws Exception {
        // Runs main in a fresh JVM with the same classpath, with the temp dir as working directory
        // and no setProperty calls; stdout and stderr go to java.log, which becomes the failure
        // message.
        Process java = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), SLDsFileTest.class.getName(), keyFile, plain,
                path("a.enc")).directory(dir.toFile()).redirectErrorStream(true)
                .redirectOutput(dir.resolve("java.log").toFile()).start();
        assertEquals(0, java.waitFor(), new String(read("java.log")));
    }
}
