/*
 * Runs SLDsFile's SHIELDrive encrypt, decrypt and key-delete calls against a local HttpServer from
 * ShieldServer that accepts the token "jwt". Each test gets a fresh server and a 70000-byte file,
 * and @AfterEach stops the server with no delay.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import SCSL.SLDsFile;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShieldTest {
    @TempDir
    Path dir;
    private final SLDsFile slDsFile = new SLDsFile();
    private final byte[] content = new byte[70000];
    private HttpServer server;
    private String url;
    private String plain;

    @BeforeEach
    void start() throws Exception {
        server = ShieldServer.start(0, "jwt");
        // The URL is built from the port the running server reports, so no fixed port is assumed.
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        for (int i = 0; i < content.length; i++)
            content[i] = (byte) (i % 251);
        plain = Files.write(dir.resolve("plain.bin"), content).toString();
    }

    @AfterEach
    void stop() {
        server.stop(0);
    }

    private String path(String name) {
        return dir.resolve(name).toString();
    }

    @Test
    void aesAndAriaFilesDecryptWithTheServersKey() throws Exception {
        assertEquals(0, slDsFile.SHIELDriveEncrypt(plain, path("aes.enc"), url, "tenant", "data", "jwt", "AES"));
        assertEquals(0, slDsFile.SHIELDriveEncrypt(plain, path("aria.enc"), url, "tenant", "data", "jwt"));
        assertEquals(0, slDsFile.SHIELDriveDecrypt(path("aes.enc"), path("aes.out"), url, "jwt", "AES"));
        assertEquals(0, slDsFile.SHIELDriveDecrypt(path("aria.enc"), path("aria.out"), url, "jwt"));
        assertArrayEquals(content, Files.readAllBytes(dir.resolve("aes.out")));
        assertArrayEquals(content, Files.readAllBytes(dir.resolve("aria.out")));
    }

    @Test
    void wrongAlgorithmTokenOrDeletedKeyIsRefused() {
        slDsFile.SHIELDriveEncrypt(plain, path("aes.enc"), url, "tenant", "data", "jwt", "AES");
        // Decrypting with the other algorithm name gives -41 and creates no output file.
        assertEquals(-41, slDsFile.SHIELDriveDecrypt(path("aes.enc"), path("out"), url, "jwt", "ARIA"));
        assertFalse(Files.exists(dir.resolve("out")));
        // A token the server does not accept gives -40 for decrypt and encrypt alike.
        assertEquals(-40, slDsFile.SHIELDriveDecrypt(path("aes.enc"), path("out"), url, "other", "AES"));
        assertEquals(-40, slDsFile.SHIELDriveEncrypt(plain, path("x.enc"), url, "tenant", "data", "other"));
        // Once the key is deleted, decryption and a second delete both give -40; the last assert
        // shows that no refused call left a file.
        assertEquals(0, slDsFile.SHIELDriveDeleteAPIKey("tenant", "data", url, "jwt"));
        assertEquals(-40, slDsFile.SHIELDriveDecrypt(path("aes.enc"), path("out"), url, "jwt", "AES"));
        assertEquals(-40, slDsFile.SHIELDriveDeleteAPIKey("tenant", "data", url, "jwt"));
        assertFalse(Files.exists(dir.resolve("out")) || Files.exists(dir.resolve("x.enc")));
    }
}
