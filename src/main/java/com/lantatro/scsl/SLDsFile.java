/*
 * Encrypts and decrypts whole files, and rewrites the header of an encrypted file while copying
 * its content unchanged. Each public entry point runs its work inside result, which turns
 * EncFileException and CipherException into their numbers and any other failure into -1, so
 * callers get 0 or an error code rather than an exception. A header is built as policy lists (MAC,
 * DAC or grade) followed by one general list, and content is streamed through write with a
 * look-ahead buffer. DAC and grade grants are instance state, so they must be set with initDAC and
 * addUserDAC before the encrypt call that uses them.
 */
package com.lantatro.scsl;

import SCSL.SLBsUtil;

import com.lantatro.cryptoLinker.Cipher;
import com.lantatro.cryptoLinker.CipherException;
import com.lantatro.cryptoLinker.Hash;
import com.lantatro.file.EncFile;
import com.lantatro.file.EncFileException;
import com.lantatro.file.EncFileHeader;
import com.lantatro.util.Log;
import com.lantatro.util.PropertyManager;
import com.lantatro.util.Util;

import org.bouncycastle.util.encoders.Hex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;

/**
 * 파일 암/복호화 엔진. SCSL.SLDsFile이 모든 호출을 넘긴다.
 * 암호화 파일은 [식별자 10바이트][헤더 크기 4바이트][헤더][본문]이고, 헤더는 내장 헤더 키로, 본문은 키 파일의 키로
 * 암호화한다.
 */
public class SLDsFile {
    // 만료 옵션 1년(1), 3개월(2), 1개월(3), 1주(4), 1일(5)
    private static final int[] EXPIRE_FIELDS = { 0, Calendar.YEAR, Calendar.MONTH, Calendar.MONTH,
            Calendar.WEEK_OF_YEAR, Calendar.DATE };
    /**
     * Parallel to EXPIRE_FIELDS and indexed by option number, with slot 0 unused. So option 2 adds
     * 3 months and option 3 adds 1 month to the current time.
     */
    private static final int[] EXPIRE_AMOUNTS = { 0, 1, 3, 1, 1, 1 };

    public String addLogName = null;
    public String addLogIP = null;

    private final Util sUtil = Util.getInstance();
    /**
     * Supplies the document kind, custom text, system name, grade, MAC expiry and destroy option
     * that the encrypt methods copy into new headers. Callers reach it through getSLDsHeader.
     */
    private final SLDsHeader slDsHeader = new SLDsHeader();
    /**
     * Filled by addUserDAC(..., true) and cleared by initDAC(true). encryptDAC and the DAC branch
     * of reEncFile write these tables into headers.
     */
    private final List<Hashtable<String, byte[]>> dacList = new ArrayList<Hashtable<String, byte[]>>();
    /**
     * Grade grants, which encryptGrade appends after its login access list.
     */
    private final List<Hashtable<String, byte[]>> gradeList = new ArrayList<Hashtable<String, byte[]>>();
    /**
     * When true, encrypt refuses unsupported file extensions with -30.
     */
    private boolean checkExt = false;

    /**
     * Header edit that rewrite applies between reading the header and writing the new file.
     */
    private interface HeaderChange {
        void apply(EncFile header) throws Exception;
    }

    public void setPropertyPath(String propertyPath) {
        PropertyManager.getInstance().load(propertyPath);
    }

    public Object setProperty(String key, String value) {
        return PropertyManager.getInstance().setProperty(key, value);
    }

    public SLDsHeader getSLDsHeader() {
        return slDsHeader;
    }

    public void setCheckExt(boolean checkExt) {
        this.checkExt = checkExt;
    }

    public int dsSetLogInfo(String userID, String IP) {
        addLogName = userID;
        addLogIP = IP;
        return 0;
    }

    /**
     * DAC(true) 또는 Grade(false) 권한 목록을 비운다.
     */
    public void initDAC(boolean dac) {
        (dac ? dacList : gradeList).clear();
    }

    /**
     * DAC(true) 또는 Grade(false) 권한 하나를 추가한다. expireDate는 yyyyMMddHHmm, null이면 만료 없음.
     */
    public int addUserDAC(String serverID, String id, String auth, String expireDate, int nReadLimit,
            int nPrintLimit, boolean dac) {
        // Each grant is its own 1040 list, so a file gets one 1040 list per grant and checkAccess
        // scans all of them.
        Hashtable<String, byte[]> grant = infoList(1040);
        put(grant, 5302, id);
        put(grant, 5303, valueOr(serverID, "Server"));
        put(grant, 5301, auth);
        // Limits are stored even when zero, unlike the string fields, which put drops when empty.
        grant.put("5306", sUtil.intsToBytes(nReadLimit));
        grant.put("5311", sUtil.intsToBytes(nPrintLimit));
        put(grant, 5313, expireDate);
        (dac ? dacList : gradeList).add(grant);
        return 0;
    }

    public int addUserDAC(String serverID, String id, String auth, int nExpireDate, int nReadLimit,
            int nPrintLimit, boolean dac) {
        String expireDate = null;
        // Only options 1 to 5 set an expiry. For example, 4 adds one week to now and formats the
        // result as yyyyMMddHHmm, while 0 or any other value means no expiry.
        if (nExpireDate >= 1 && nExpireDate < EXPIRE_FIELDS.length) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(EXPIRE_FIELDS[nExpireDate], EXPIRE_AMOUNTS[nExpireDate]);
            expireDate = format(calendar.getTime(), "yyyyMMddHHmm");
        }
        return addUserDAC(serverID, id, auth, expireDate, nReadLimit, nPrintLimit, dac);
    }

    public int createEncryptFile(String keyFileName, String id, String idName, String srcFileName,
            String dstFileName, int option) {
        // Plain MAC encryption with the system name "Server" and simple set to 0, so an already
        // encrypted source is not copied.
        return encryptMAC(keyFileName, id, idName, "Server", srcFileName, dstFileName, 0, option);
    }

    public int encryptMAC(String keyFileName, String id, String idName, String systemName, String srcFileName,
            String dstFileName, int simple, int option) {
        // The MAC list holds id and idName, and the general list records id as the writer.
        return encrypt(keyFileName, Collections.singletonList(macList(id, idName)),
                general(id, idName, null, slDsHeader.getDocuKind(), slDsHeader.getStrCustom(), null), systemName,
                srcFileName, dstFileName, simple);
    }

    public int encryptDAC(String keyFileName, String systemName, String srcFileName, String dstFileName, int simple,
            int option, String creatorID, String hierarchy, int addCreator) {
        // Creator id and hierarchy go into the general list only when addCreator is exactly 1.
        boolean creator = addCreator == 1;
        return encrypt(keyFileName, dacList, general(creator ? creatorID : null, null, creator ? hierarchy : null,
                slDsHeader.getDocuKind(), slDsHeader.getStrCustom(), null), systemName, srcFileName, dstFileName,
                simple);
    }

    public int encryptGrade(String keyFileName, String systemName, String docuKind, String docuID, String loginID,
            String loginHierarchy, String extraInfo, String srcFileName, String dstFileName, String creatorID,
            String creatorHierarchy, String keyFileDACName, int simple, int option) {
        List<Hashtable<String, byte[]>> policy = new ArrayList<Hashtable<String, byte[]>>();
        // The login access list is placed first, which is where the grade branch of reEncFile
        // later looks for it.
        policy.add(gradeAccess(infoList(1040), loginID, loginHierarchy));
        policy.addAll(gradeList);
        // Creator fields fall back to the login values when they are empty.
        return encrypt(keyFileName, policy, general(valueOr(creatorID, loginID), null,
                valueOr(creatorHierarchy, loginHierarchy), docuKind, extraInfo, docuID), systemName, srcFileName,
                dstFileName, simple);
    }

    /**
     * mode 0은 키 파일이 맞는 모든 파일을, mode 1(DAC)은 작성자나 만료되지 않은 권한을 가진 id만 복호화한다.
     * authInfo가 주어지면 호출자가 권한을 강제하는 것이므로 권한 검사를 하지 않는다.
     */
    public int decrypt(final String keyFileName, final String id, final String srcFileName,
            final String dstFileName, final int mode, final String authInfo) {
        return result(() -> {
            try (InputStream in = new FileInputStream(srcFileName)) {
                // The stream is closed here after the inner call has consumed it. The inner call's
                // codes pass through unchanged.
                return decrypt(keyFileName, id, in, dstFileName, mode, authInfo);
            }
        });
    }

    public int decrypt(String keyFileName, String id, InputStream in, String dstFileName, int mode,
            String authInfo) {
        return result(() -> {
            // Checks run in order: the key file (-10), then the header's server id (-12), then
            // access (-20 or -21). The output file is created only after all of them pass.
            Properties key = keyFile(keyFileName);
            EncFile header = open(key, in);
            if (mode == 1 && authInfo == null)
                checkAccess(header, id);
            // The content algorithm comes from the header and the key from the key file. The
            // stream is already at the first content byte.
            write(null, in, dstFileName, cipher(header.getAlgorithm(), contentKey(key), 1));
            return 0;
        });
    }

    /**
     * 본문은 그대로 두고 정책만 바꾼다. 선택 인자가 모두 null이면 현재 DAC 권한으로(DAC), id가 있으면 그 MAC
     * 목록으로(MAC), docuID/loginID/loginHierarchy가 있으면 DOC_UID와 등급 접근 목록을 바꾼다(Grade).
     */
    public int reEncFile(String keyFileName, String srcFileName, String dstFileName, String id, String idName,
            String docuID, String loginID, String loginHierarchy) {
        return rewrite(keyFileName, srcFileName, dstFileName, header -> {
            // When all three grade arguments are null, the policy lists are replaced. When any one
            // is set, the grade list is updated instead.
            if (docuID == null && loginID == null && loginHierarchy == null) {
                // The general list is kept aside and added back last, so it follows the new policy
                // lists just as in a freshly built header.
                Hashtable<String, byte[]> general = header.getInfoList(1010);
                header.removeInfoList(1010);
                header.removeInfoList(1030);
                header.removeInfoList(1040);
                // With id null the current dacList is written, so it must be prepared with initDAC
                // and addUserDAC first.
                header.addInfoList(0, id == null ? dacList : Collections.singletonList(macList(id, idName)));
                header.addInfoList(header.getInfoListCount(), general);
            } else {
                // Grade 파일의 첫 1040 목록이 등급 접근 목록이다.
                gradeAccess(header.getInfoList(1040), loginID, loginHierarchy);
                header.setInfo("DOC_UID", docuID);
            }
        });
    }

    /**
     * 파일의 일반 정보 목록에 값 하나를 설정한다. 허용하지 않는 데이터 타입은 2001.
     */
    public int dsSetHeaderInfo(String keyFileName, String fileName, String dataType, String dataValue) {
        // The empty check comes first, so "" is rejected without asking EncFileHeader.
        if ("".equals(dataType) || !new EncFileHeader().isValidDataType(dataType))
            return 2001;
        // Source and destination are the same file, which works because rewrite writes to a
        // temporary file first.
        return rewrite(keyFileName, fileName, fileName, header -> header.setInfo(dataType, dataValue));
    }

    /**
     * @return 0: 사용 가능, -10: 키 파일 없음, -11: 키 버전 다름, -12: 서버 ID 다름
     */
    public int checkKeyFile(String keyFileName, int keyVersion, String serverID) {
        return result(() -> {
            Properties key = keyFile(keyFileName);
            // The version is compared as text, so keyVersion 3 matches KeyVersion=3 but not 03.
            if (!String.valueOf(keyVersion).equals(key.getProperty("KeyVersion")))
                return -11;
            // keyFile has already made sure ServerID is present, so this equals call is never made
            // on null.
            return key.getProperty("ServerID").equals(serverID) ? 0 : -12;
        });
    }

    /**
     * Shield 서버의 데이터 키로 암호화한다. 헤더에는 tenantId/dataId(MAC 목록), 서버 URL과 원문의 SHA-1이 들어간다.
     */
    public int shieldEncrypt(String srcFileName, String dstFileName, String url, String tenantId, String dataId,
            String JWTtoken, String encAlgorithm) {
        return result(() -> {
            // The server returns the data key as one hex line. No key file is involved.
            byte[] dataKey = Hex.decode(shieldKey("POST", url, tenantId, dataId, JWTtoken));
            Hashtable<String, byte[]> general = infoList(1010);
            // The hash is taken from the plain source before encryption, so shieldDecrypt can
            // check its output against it.
            put(general, 5030, sha1(srcFileName));
            put(general, 5031, url);
            // tenantId and dataId are stored in the MAC list. encAlgorithm chooses the content
            // cipher whatever algorithm the header names.
            write(header(Collections.singletonList(macList(tenantId, dataId)), general), srcFileName, dstFileName,
                    cipher(encAlgorithm, dataKey, 0));
            return 0;
        });
    }

    /**
     * Shield 서버에서 데이터 키를 받아 복호화한다. 원문 해시가 다르면 출력을 지우고 -41.
     */
    public int shieldDecrypt(String srcFileName, String dstFileName, String url, String JWTtoken,
            String decAlgorithm) {
        return result(() -> {
            String fileHash;
            try (InputStream in = new FileInputStream(srcFileName)) {
                EncFile header = new EncFile(in);
                // The header is read without a key file, and the key request uses the MAC category
                // values found in it.
                byte[] dataKey = Hex.decode(shieldKey("GET", url, header.getInfo("MAC_CATEGORY"),
                        header.getInfo("MAC_CATEGORY_NAME"), JWTtoken));
                write(null, in, dstFileName, cipher(decAlgorithm, dataKey, 1));
                fileHash = header.getInfo("SHIELDEX_FILE_HASH");
            }
            // The hash is compared after the stream is closed. A missing stored hash also fails
            // the check and deletes the output.
            if (sha1(dstFileName).equals(fileHash))
                return 0;
            new File(dstFileName).delete();
            return -41;
        });
    }

    public int shieldDelAPIKEY(String tenantId, String dataId, String url, String JWTtoken) {
        return result(() -> {
            // Only a 200 status matters here; the returned line is ignored.
            shieldKey("DELETE", url, tenantId, dataId, JWTtoken);
            return 0;
        });
    }

    private int encrypt(String keyFileName, List<Hashtable<String, byte[]>> policy,
            Hashtable<String, byte[]> general, String systemName, String srcFileName, String dstFileName,
            int simple) {
        return result(() -> {
            // The key file is checked before the extension and the encrypted state, so a bad key
            // file reports -10 first.
            Properties key = keyFile(keyFileName);
            if (checkExt && new SLBsUtil().CheckExtensionSupportFile(srcFileName) != 1)
                return -30;
            // A source that already parses as an encrypted file is never encrypted twice. With
            // simple set to 1 it is copied unchanged to the destination, but the result is still
            // -71.
            if (isEncrypted(srcFileName)) {
                if (simple == 1)
                    write(null, srcFileName, dstFileName, null);
                return -71;
            }
            // These fields are written into the caller's general table, which then becomes part of
            // the header.
            put(general, 5002, srcFileName);
            put(general, 5012, key.getProperty("ServerID"));
            put(general, 5013, valueOr(systemName, slDsHeader.getSystemName()));
            EncFileHeader header = header(policy, general);
            // The content is encrypted with the algorithm stored in the header, so decrypt can
            // read it back from there.
            write(header, srcFileName, dstFileName, cipher(header.getAlgorithm(), contentKey(key), 0));
            return 0;
        });
    }

    private int rewrite(String keyFileName, String srcFileName, String dstFileName, HeaderChange change) {
        return result(() -> {
            Properties key = keyFile(keyFileName);
            // Writing to a sibling .tmp file and then moving it over the destination lets
            // srcFileName equal dstFileName. A failure before the move leaves the destination
            // untouched.
            File tmp = new File(dstFileName + ".tmp");
            try (InputStream in = new FileInputStream(srcFileName)) {
                EncFile header = open(key, in);
                change.apply(header);
                // No cipher is used: the content is copied as it is, because only the header
                // changes and the content key stays the same.
                write(header, in, tmp.getPath(), null);
            }
            // Runs after the source stream is closed, so the source file can be replaced.
            Files.move(tmp.toPath(), Paths.get(dstFileName), StandardCopyOption.REPLACE_EXISTING);
            return 0;
        });
    }

    private int result(Callable<Integer> job) {
        try {
            // The EncFileException codes raised in this class are negative (-10, -12, -20, -21,
            // -40), while the shown cipher classes use codes in the 4000s. HashException is caught
            // by the CipherException branch.
            return job.call();
        } catch (EncFileException e) {
            return e.getExceptionNo();
        } catch (CipherException e) {
            return e.getExceptionNo();
        } catch (Exception e) {
            Log.getInstance().out(e);
            // Any other failure, such as an I/O error, is logged and reported as -1.
            return -1;
        }
    }

    /**
     * 키 파일(ServerID, KeyVersion, Key: 16바이트 hex)을 읽는다. 없거나 읽을 수 없으면 -10.
     */
    private Properties keyFile(String keyFileName) throws EncFileException {
        Properties key = new Properties();
        try (InputStream in = new FileInputStream(keyFileName)) {
            key.load(in);
            // A usable key file needs ServerID and a Key that decodes to exactly 16 bytes, which
            // is 32 hex digits.
            if (key.getProperty("ServerID") != null && contentKey(key).length == 16)
                return key;
        } catch (Exception e) {
            Log.getInstance().out(e);
        }
        // Any load or decode failure is logged and also ends here, so every key file problem
        // reports -10.
        throw new EncFileException(-10);
    }

    private static byte[] contentKey(Properties key) {
        return Hex.decode(key.getProperty("Key"));
    }

    /**
     * 헤더를 읽고, 파일의 SERVER_ID가 키 파일의 ServerID와 다르면 -12. 스트림은 본문의 시작에 남는다.
     */
    private EncFile open(Properties key, InputStream in) throws Exception {
        EncFile header = new EncFile(in);
        // A header without SERVER_ID also fails this check.
        if (!key.getProperty("ServerID").equals(header.getInfo("SERVER_ID")))
            throw new EncFileException(-12);
        return header;
    }

    private boolean isEncrypted(String fileName) {
        try {
            // Any failure to parse a header, including a missing or short file, counts as not
            // encrypted.
            new EncFile(fileName);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void checkAccess(EncFileHeader header, String id) throws EncFileException {
        // The writer is always allowed, before any grant is examined.
        if (id.equals(header.getInfo("WRITER_ID")))
            return;
        String now = format(new Date(), "yyyyMMddHHmm");
        // -20 means no grant exists for id. It becomes -21 once a matching grant is found to have
        // expired.
        int denied = -20;
        for (int seq = 0; seq < header.getInfoListCount(); seq++) {
            // A match on the grade login id (5322) grants access with no expiry check.
            if (sUtil.compare(id.getBytes(), header.getData(5322, seq)))
                return;
            if (sUtil.compare(id.getBytes(), header.getData(5302, seq))) {
                byte[] expireDate = header.getData(5313, seq);
                // Both strings use yyyyMMddHHmm, so text order is time order. A grant that expires
                // in the current minute still passes.
                if (expireDate == null || new String(expireDate).compareTo(now) >= 0)
                    return;
                // Scanning goes on, because a later unexpired grant for the same id still allows
                // access.
                denied = -21;
            }
        }
        throw new EncFileException(denied);
    }

    private static Cipher cipher(String algorithm, byte[] key, int opmode) throws CipherException {
        // An unknown name throws 4010 before init runs.
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(opmode, key);
        return cipher;
    }

    private void write(EncFileHeader header, String srcFileName, String dstFileName, Cipher cipher)
            throws Exception {
        try (InputStream in = new FileInputStream(srcFileName)) {
            write(header, in, dstFileName, cipher);
        }
    }

    /**
     * 헤더(있으면)에 이어 본문을 FileBufferSize 단위로 쓴다. 마지막 조각만 doFinal로, cipher가 없으면 그대로 복사한다.
     */
    private void write(EncFileHeader header, InputStream in, String dstFileName, Cipher cipher) throws Exception {
        // The destination is created or truncated at once, so a failure after this point leaves a
        // partial file.
        try (OutputStream out = new FileOutputStream(dstFileName)) {
            if (header != null)
                out.write(header.toByteArray());
            int size = PropertyManager.getInstance().readInteger("FileBufferSize", 65536);
            byte[] buf = new byte[size];
            // Reading one chunk ahead shows whether the current chunk is the last one, which must
            // go through doFinal.
            byte[] next = new byte[size];
            int n = readFully(in, buf);
            do {
                // A short chunk is known to be the last without another read. Example with size
                // 65536 and a 100000-byte source: 65536 bytes go through update, then 34464
                // through doFinal. An empty source still calls doFinal once with zero bytes.
                int m = n < size ? 0 : readFully(in, next);
                if (cipher == null)
                    out.write(buf, 0, n);
                else
                    out.write(m == 0 ? cipher.doFinal(buf, 0, n) : cipher.update(buf, 0, n));
                // The buffers are swapped rather than newly allocated.
                byte[] done = buf;
                buf = next;
                next = done;
                n = m;
            } while (n > 0);
        }
    }

    private static int readFully(InputStream in, byte[] buf) throws IOException {
        int n = 0;
        int r;
        // Stops only when the buffer is full or read returns 0 or -1, so a short count means the
        // end of the stream.
        while (n < buf.length && (r = in.read(buf, n, buf.length - n)) > 0)
            n += r;
        return n;
    }

    private String sha1(String fileName) throws Exception {
        Hash hash = Hash.getInstance("SHA-1");
        try (InputStream in = new FileInputStream(fileName)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
                hash.update(buf, 0, n);
        }
        // Lower-case hex of the 20-byte digest, 40 characters long, compared as text with the
        // stored hash.
        return Hex.toHexString(hash.doFinal());
    }

    /**
     * Shield 서버의 /apikey에 요청해 데이터 키(hex)를 받는다. 200이 아니거나 연결할 수 없으면 -40.
     */
    private String shieldKey(String method, String url, String tenantId, String dataId, String JWTtoken)
            throws EncFileException {
        try {
            // Both ids are URL-encoded into the query string.
            HttpURLConnection connection = (HttpURLConnection) new URL(url + "/apikey?tenantId="
                    + URLEncoder.encode(tenantId, "UTF-8") + "&dataId=" + URLEncoder.encode(dataId, "UTF-8"))
                    .openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("Authorization", "Bearer " + JWTtoken);
            if (connection.getResponseCode() == 200) {
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                    // Only the first line of the response body is used as the key.
                    return reader.readLine();
                }
            }
        } catch (IOException e) {
            Log.getInstance().out(e);
        }
        // Reached on any non-200 status or I/O error.
        throw new EncFileException(-40);
    }

    private static EncFileHeader header(List<Hashtable<String, byte[]>> policy, Hashtable<String, byte[]> general)
            throws EncFileException {
        EncFileHeader header = new EncFileHeader();
        // Policy lists start at index 0, and the general list is appended after them.
        header.addInfoList(0, policy);
        header.addInfoList(header.getInfoListCount(), general);
        return header;
    }

    private Hashtable<String, byte[]> macList(String id, String idName) {
        Hashtable<String, byte[]> mac = infoList(1030);
        put(mac, 5201, id);
        put(mac, 5203, idName);
        // Expiry and destroy option come from slDsHeader and are left out when empty.
        put(mac, 5313, slDsHeader.getStrMacExpireDate());
        put(mac, 5314, slDsHeader.getStrDestroyOption());
        return mac;
    }

    private static Hashtable<String, byte[]> gradeAccess(Hashtable<String, byte[]> list, String loginID,
            String loginHierarchy) {
        // Changes and returns the given table, so reEncFile can update a list read from a header.
        put(list, 5320, loginHierarchy);
        put(list, 5322, loginID);
        return list;
    }

    private Hashtable<String, byte[]> general(String writerID, String writerName, String hierarchy,
            String docuKind, String extraInfo, String docuID) {
        Hashtable<String, byte[]> general = infoList(1010);
        // Records the creation time, to the second.
        put(general, 5001, format(new Date(), "yyyyMMddHHmmss"));
        put(general, 5003, writerID);
        put(general, 5004, writerName);
        put(general, 5008, hierarchy);
        put(general, 5015, docuKind);
        put(general, 5016, slDsHeader.getDocuGrade());
        put(general, 5017, extraInfo);
        put(general, 5028, docuID);
        return general;
    }

    private Hashtable<String, byte[]> infoList(int type) {
        Hashtable<String, byte[]> list = new Hashtable<String, byte[]>();
        // Every list records its type, such as 1010, 1030 or 1040, under key 20001.
        list.put("20001", sUtil.intsToBytes(type));
        return list;
    }

    /**
     * 값이 있을 때만 넣는다.
     */
    private static void put(Hashtable<String, byte[]> list, int dataID, String value) {
        // Null or empty values are skipped, so absent fields never appear in the header.
        if (value != null && value.length() > 0)
            list.put(Integer.toString(dataID), value.getBytes());
    }

    private static String valueOr(String value, String other) {
        return value != null && value.length() > 0 ? value : other;
    }

    private static String format(Date date, String pattern) {
        // A new SimpleDateFormat is made on each call because that class holds mutable state and
        // must not be shared between threads.
        return new SimpleDateFormat(pattern).format(date);
    }
}
