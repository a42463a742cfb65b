import SCSL.SLDsFile;
import com.lantatro.scsl.SLDsEncDecHeader;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * Encrypts a file under a MAC policy with the sample key file, reads the header back, decrypts it and
 * compares the bytes. Run from the project root after the build (see README).
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // createDirectories also succeeds when target/example already exists, so the example can
        // be run again and simply overwrites its three files.
        Path dir = Files.createDirectories(Paths.get("target", "example"));
        Path plain = dir.resolve("report.txt");
        Path encrypted = dir.resolve("report.txt.enc");
        Path decrypted = dir.resolve("report.decrypted.txt");
        Files.write(plain, "Quarterly report: figures for internal use only.\n".getBytes("UTF-8"));

        SLDsFile file = new SLDsFile();
        int ret = file.CreateEncryptFile("sample.key", "user01", "UserOne", plain.toString(), encrypted.toString(), 0);
        System.out.println("CreateEncryptFile: " + ret);

        // GetMacOfHeaderV2 fills this buffer. Bytes 0-19 are printed as the category and bytes
        // 20-127 as the name, and trim strips spaces and zero bytes around each.
        byte[] mac = new byte[128];
        ret = new SLDsEncDecHeader().GetMacOfHeaderV2(encrypted.toString(), mac);
        System.out.println("GetMacOfHeaderV2: " + ret + " category=" + new String(mac, 0, 20).trim()
                + " name=" + new String(mac, 20, 108).trim());

        // This uses the same key file and id as the encryption. Each return code is printed but
        // not checked before the bytes are compared.
        ret = file.CreateDecryptFile("sample.key", "user01", encrypted.toString(), decrypted.toString());
        System.out.println("CreateDecryptFile: " + ret);
        System.out.println("round trip matches: "
                + Arrays.equals(Files.readAllBytes(plain), Files.readAllBytes(decrypted)));
    }
}
