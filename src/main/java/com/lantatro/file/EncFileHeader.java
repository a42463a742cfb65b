/*
 * Reads, checks and rebuilds the header of an encrypted document. The header has a fixed preamble
 * checked by a hash, followed by an encrypted block of records, and each record holds tables that
 * map numeric IDs to byte values. The parse methods read the preamble fields in a fixed order and
 * feed each one to a hash that must match the stored hash. They then decrypt headerSize bytes,
 * check the record layout with checkInfoList and append the tables to headerArrayList through
 * parseFromStream. Lookups search that list, addInfoList refreshes headerSize, documentType,
 * documentID and the preamble hash, and toByteArray writes the preamble plus the re-encrypted
 * records.
 */
package com.lantatro.file;

import com.lantatro.cryptoLinker.Cipher;
import com.lantatro.cryptoLinker.CipherException;
import com.lantatro.cryptoLinker.CipherInputStream;
import com.lantatro.cryptoLinker.Hash;
import com.lantatro.cryptoLinker.HashException;
import com.lantatro.util.Log;
import com.lantatro.util.PropertyManager;
import com.lantatro.util.TwoInteger;
import com.lantatro.util.Util;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class EncFileHeader {
    /**
     * Key kinds returned by getKeyType and switched on by updateField to choose the documentType
     * bit and the source of documentID.
     */
    public static final int MAC_KEY = 0;
    public static final int DAC_KEY = 1;
    public static final int GRADE_KEY = 2;
    /**
     * Byte length of the full preamble as the parsers read it: 10 identifier + 1 algorithm + 1
     * place + 20 server hash + 4 type + 4 custom type + 16 document ID + 4 start + 4 size + 4
     * source size + 4 reserved + 20 hash = 92. A larger headerStart means extra bytes sit between
     * the preamble and the encrypted block.
     */
    public static final int DEFAULT_HEADER_START = 92;
    public static final int DEFAULT_HEADER_START_CC = 116;
    /**
     * One table per info list, in file order. Keys are decimal strings of int IDs and values are
     * raw bytes. Order matters because getData and getInfoList return the first match and
     * addInfoList inserts by index.
     */
    private ArrayList<Hashtable<String, byte[]>> headerArrayList;
    private byte[] identifier;
    /**
     * Byte length of the encrypted record block. It is read from the preamble and recomputed by
     * updateField from the serialized lists.
     */
    private int headerSize;
    private byte documentAlgorithm;
    private byte createPlace;
    private byte[] serverIDHash;
    /**
     * Bit flags: updateField keeps only the 8 bit and then sets 1, 2 or 4 by key type.
     */
    private int documentType;
    private int documentCustomType;
    private byte[] documentID;
    /**
     * Offset of the encrypted block. The short layout sets it to 14, which is 10 identifier bytes
     * plus a 4-byte size.
     */
    private int headerStart;
    private int sourceFileSize;
    private byte[] reserved;
    private byte[] hash;
    /**
     * Key given to parseFromFile or parseFromInputStream. When it is null, getHeaderFromFile and
     * toByteArray fall back to the static headKey.
     */
    private byte[] headerKey;
    /**
     * Cipher name passed to Cipher.getInstance. It is chosen from the algorithm byte while parsing
     * and defaults to AES.
     */
    private String algorithm;
    Util sUtil;

    /**
     * Array sizes match the fixed preamble field widths that the parsers fill and updateHash
     * hashes.
     */
    public EncFileHeader() {
        this.sUtil = Util.getInstance();
        this.headerArrayList = new ArrayList<Hashtable<String, byte[]>>();
        this.identifier = new byte[10];
        this.headerSize = 0;
        this.documentID = new byte[16];
        this.reserved = new byte[4];
        this.serverIDHash = new byte[20];
        this.hash = new byte[20];
        this.algorithm = "AES";
    }

    public ArrayList<Hashtable<String, byte[]>> getHeaderArrayList() {
        return new ArrayList<Hashtable<String, byte[]>>();
    }

    public String getAlgorithm() {
        return this.algorithm;
    }

    /**
     * Maps the cipher name to a key algorithm name. Anything other than the two listed names gives
     * RSA.
     */
    public String getKeyAlgorithm() {
        if (this.algorithm.compareTo("AES") == 0) {
            return "AES";
        }
        if (this.algorithm.compareTo("ARIA") == 0) {
            return "ARIA";
        }
        return "RSA";
    }

    public byte[] getIdentifier() {
        return this.identifier;
    }

    public int getHeaderSize() {
        return this.headerSize;
    }

    public byte getCreatePlace() {
        return this.createPlace;
    }

    public byte[] getServerIDHash() {
        return this.serverIDHash;
    }

    public int getDocumentType() {
        return this.documentType;
    }

    public int getDocumentCustomType() {
        return this.documentCustomType;
    }

    public byte[] getDocumentID() {
        return this.documentID;
    }

    public int getHeaderStart() {
        return this.headerStart;
    }

    public int getSourceFileSize() {
        return this.sourceFileSize;
    }

    public byte[] getReserved() {
        return this.reserved;
    }

    public byte[] getHash() {
        return this.hash;
    }

    /**
     * The order of the checks decides ties. A list whose 20001 entry equals 1030 gives MAC_KEY
     * even if a 1040 list also exists. Without either list, error 1002 is thrown. Otherwise, if
     * any list holds one of the IDs 5320 to 5323 (the DAC_GRADE_ACCESS fields), the result is
     * GRADE_KEY, else DAC_KEY.
     */
    public int getKeyType()
            throws EncFileException {
        if (getInfoList(1030) != null) {
            return MAC_KEY;
        }
        if (getInfoList(1040) == null) {
            throw new EncFileException(1002);
        }
        if ((getData(5320) == null) &&
                (getData(5321) == null) &&
                (getData(5322) == null) &&
                (getData(5323) == null)) {
            return DAC_KEY;
        }
        return GRADE_KEY;
    }


    public int getInfoListCount() {
        return this.headerArrayList.size();
    }

    /**
     * Counts the lists whose entry 20001 holds ID.
     */
    public int getInfoListCount(int ID) {
        return getInfoListCount(20001, ID);
    }

    public int getInfoListCount(int keyID, int ID) {
        return getInfoListCount(keyID, this.sUtil.intsToBytes(ID));
    }

    /**
     * Matching compares the stored bytes with intsToBytes(ID), so the stored value must use the
     * same int encoding that toByteArray writes.
     */
    private int getInfoListCount(int keyID, byte[] ID) {
        int count = 0;

        for (int i = 0; i < getInfoListCount(); i++) {
            Hashtable<String, byte[]> hashtable = this.headerArrayList.get(i);

            if ((hashtable.containsKey(Integer.toString(keyID))) && (this.sUtil.compare(ID, hashtable.get(Integer.toString(keyID))))) {
                count++;
            }
        }

        return count;
    }

    /**
     * Inserts at index seq and shifts later lists up. updateField then runs getKeyType, so error
     * 1002 is thrown if no list yet holds key 1030 or 1040, and the inserted list stays in place
     * even so.
     */
    public void addInfoList(int seq, Hashtable<String, byte[]> infoList)
            throws EncFileException {
        this.headerArrayList.add(seq, infoList);
        updateField();
    }

    /**
     * Lists go to consecutive indexes seq, seq+1 and so on, which keeps their relative order.
     * updateField runs after each single insert, so the first list added must already satisfy
     * getKeyType.
     */
    public void addInfoList(int seq, List<Hashtable<String, byte[]>> infoLists)
            throws EncFileException {
        for (int i = 0; i < infoLists.size(); i++) {
            addInfoList(seq + i, infoLists.get(i));
        }
    }


    /**
     * Returns how many lists whose entry 20001 held ID were removed. The result is 0 when none
     * match.
     */
    public int removeInfoList(int ID)
            throws EncFileException {
        return removeInfoList(20001, ID);
    }

    public int removeInfoList(int keyID, int ID)
            throws EncFileException {
        return removeInfoList(keyID, this.sUtil.intsToBytes(ID));
    }

    private int removeInfoList(int keyID, byte[] ID)
            throws EncFileException {
        int count = 0;

        // Walking from the end keeps the indexes of lists not yet visited valid while matching
        // lists are removed.
        for (int i = getInfoListCount() - 1; i >= 0; i--) {
            Hashtable<String, byte[]> hashtable = this.headerArrayList.get(i);

            if ((hashtable.containsKey(Integer.toString(keyID))) && (this.sUtil.compare(ID, hashtable.get(Integer.toString(keyID))))) {
                this.headerArrayList.remove(hashtable);
                count++;
            }
        }

        return count;
    }

    /**
     * Returns the first list, in list order, whose entry 20001 equals ID, or null.
     */
    public Hashtable<String, byte[]> getInfoList(int ID) {
        return getInfoList(20001, ID);
    }

    public Hashtable<String, byte[]> getInfoList(int keyID, int ID) {
        return getInfoList(keyID, this.sUtil.intsToBytes(ID));
    }

    /**
     * Returns the first list whose keyID entry equals ID, or null when none match.
     */
    private Hashtable<String, byte[]> getInfoList(int keyID, byte[] ID) {
        for (int i = 0; i < getInfoListCount(); i++) {
            Hashtable<String, byte[]> hashtable = this.headerArrayList.get(i);

            if ((hashtable.containsKey(Integer.toString(keyID))) && (this.sUtil.compare(ID, hashtable.get(Integer.toString(keyID))))) {

                return hashtable;
            }
        }

        return null;
    }

    /**
     * Returns the match at zero-based position seq among matching lists. For example, seq 1 skips
     * the first match and returns the second; it returns null if there are fewer than seq+1
     * matches.
     */
    private Hashtable<String, byte[]> getInfoList(int seq, int keyID, byte[] ID) {
        int count = seq;

        for (int i = 0; i < getInfoListCount(); i++) {
            Hashtable<String, byte[]> hashtable = this.headerArrayList.get(i);

            if ((hashtable.containsKey(Integer.toString(keyID))) && (this.sUtil.compare(ID, hashtable.get(Integer.toString(keyID))))) {

                if (count == 0) {
                    return hashtable;
                }

                count--;
            }
        }

        return null;
    }

    /**
     * Returns null when the table lacks dataID.
     */
    private byte[] getData(Hashtable<String, byte[]> hashtable, int dataID) {
        if (hashtable.containsKey(Integer.toString(dataID))) {
            return hashtable.get(Integer.toString(dataID));
        }

        return null;
    }

    /**
     * Searches every list in order and returns the value from the first one holding dataID, or
     * null.
     */
    public byte[] getData(int dataID) {
        for (int i = 0; i < getInfoListCount(); i++) {
            Hashtable<String, byte[]> hashtable = this.headerArrayList.get(i);

            if (hashtable.containsKey(Integer.toString(dataID))) {
                return hashtable.get(Integer.toString(dataID));
            }
        }

        return null;
    }

    /**
     * Looks only at the list at index seq and returns null when seq is at or past the end.
     */
    public byte[] getData(int dataID, int seq) {
        if (seq >= getInfoListCount()) {
            return null;
        }

        Hashtable<String, byte[]> hashtable = this.headerArrayList.get(seq);

        if (hashtable.containsKey(Integer.toString(dataID))) {
            return hashtable.get(Integer.toString(dataID));
        }

        return null;
    }

    /**
     * Reads and checks the preamble like parseFromFile, then decrypts headerSize bytes into
     * containedHeader without filling headerArrayList. It uses mode 1, as every read path does,
     * with headerKey or else headKey.
     */
    public void getHeaderFromFile(File file, int iHeaderStart)
            throws EncFileException {
        Hash hash = null;
        CipherInputStream cis = null;
        BufferedInputStream bis = null;
        byte[] tBuf = new byte[4];
        try {
            try {
                if (PropertyManager.getInstance().readString("Algorithm", "AES").compareTo("ARIA") == 0)
                    hash = Hash.getInstance("");
                else
                    hash = Hash.getInstance("");
            } catch (HashException e) {
                throw new EncFileException(4010);
            }

            hash.init(5);

            // The buffer size comes from the FileBufferSize property, which defaults to 65536.
            bis = new BufferedInputStream(new FileInputStream(file), PropertyManager.getInstance().readInteger("FileBufferSize", 65536));

            bis.read(this.identifier);

            // Comparing the identifier text picks the layout. A match means the full 92-byte
            // preamble follows; otherwise only a 4-byte header size follows.
            if (new String(this.identifier).equals("")) {
                // EOF from read() is -1, which the byte cast keeps as -1. A stored 0xFF byte
                // becomes -1 as well and is rejected the same way.
                this.documentAlgorithm = (byte) bis.read();
                if (this.documentAlgorithm == -1) throw new Exception("documentAlgorithm == -1");
                // The algorithm letter selects the cipher name. Any other letter throws and is
                // reported as EncFileException(-61).
                if (this.documentAlgorithm == 'R')
                    this.algorithm = "AES";
                else if (this.documentAlgorithm == 'A')
                    this.algorithm = "ARIA";
                else if (this.documentAlgorithm == 'T')
                    this.algorithm = "";
                else {
                    throw new Exception("documentAlgorithm == Not Support Algorithm");
                }


                this.createPlace = (byte) bis.read();
                if (this.createPlace == -1) throw new Exception("createPlace == -1");

                byte[] computedHash = null;

                bis.read(this.serverIDHash, 0, 20);

                // The hash covers every preamble field in file order except the stored hash
                // itself: 10+1+1+20+4+4+16+4+4+4+4 = 72 bytes.
                hash.update(this.identifier, 0, 10);
                hash.update(this.documentAlgorithm);
                hash.update(this.createPlace);
                hash.update(this.serverIDHash, 0, 20);

                bis.read(tBuf, 0, 4);
                this.documentType = this.sUtil.byteArrayToInt(tBuf, 0);
                hash.update(tBuf, 0, 4);

                bis.read(tBuf, 0, 4);
                this.documentCustomType = this.sUtil.byteArrayToInt(tBuf, 0);
                hash.update(tBuf, 0, 4);

                bis.read(this.documentID, 0, 16);
                hash.update(this.documentID, 0, 16);

                bis.read(tBuf, 0, 4);
                this.headerStart = this.sUtil.byteArrayToInt(tBuf, 0);
                hash.update(tBuf, 0, 4);

                bis.read(tBuf, 0, 4);
                this.headerSize = this.sUtil.byteArrayToInt(tBuf, 0);
                hash.update(tBuf, 0, 4);

                bis.read(tBuf, 0, 4);
                this.sourceFileSize = this.sUtil.byteArrayToInt(tBuf, 0);
                hash.update(tBuf, 0, 4);

                bis.read(this.reserved, 0, 4);
                hash.update(this.reserved, 0, 4);

                bis.read(this.hash, 0, 20);

                computedHash = hash.doFinal();

                // A mismatch throws 1010, and the first catch below rethrows it unchanged.
                if (!Arrays.equals(this.hash, computedHash)) {
                    throw new EncFileException(1010);
                }
            } else {
                this.algorithm = "AES";
                // Short layout: only the header size is stored, so the fields headerStart,
                // documentType and the others keep their earlier values, apart from headerStart,
                // which is fixed at 14.
                bis.read(tBuf, 0, 4);
                this.headerSize = this.sUtil.byteArrayToInt(tBuf, 0);
                this.headerStart = 14;
            }

            // Moves past any gap between the 92 preamble bytes and headerStart. For example,
            // headerStart 116 skips 24 bytes, while 92 or less, including the short layout's 14,
            // skips nothing.
            if (this.headerStart > DEFAULT_HEADER_START) {
                bis.skip(this.headerStart - DEFAULT_HEADER_START);
            }

            Log.getInstance().out("DEBUG", "parseFromFile() - headerSize : " + this.headerSize);
            // Bounds headerSize by the file length before allocating, so a corrupt size cannot
            // request a huge buffer.
            if (this.headerSize < 0 || this.headerSize > file.length()) {
                throw new Exception("headerSize out of range : " + this.headerSize);
            }
            byte[] headerBuf = new byte[this.headerSize];

            Cipher cipher = Cipher.getInstance(this.algorithm, 0);
            if (this.headerKey != null)
                cipher.init(1, this.headerKey);
            else
                cipher.init(1, headKey);
            cis = new CipherInputStream(bis, cipher);

            cis.read(headerBuf, 0, headerSize);

            // Kept for getHeaderInfo, which returns this array.
            this.containedHeader = new byte[headerBuf.length];
            System.arraycopy(headerBuf, 0, this.containedHeader, 0, headerBuf.length);

        } catch (EncFileException e) {
            Log.getInstance().out(e);
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw new EncFileException(-61);
        } finally {
            // Closes both streams whatever happened and ignores errors from close.
            try {
                if (cis != null) {
                    cis.close();
                    cis = null;
                }
                if (bis != null) {
                    bis.close();
                    bis = null;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reads the preamble, decrypts and checks the record block, then appends its tables to
     * headerArrayList. The given key is stored in headerKey, so a later toByteArray encrypts with
     * it.
     */
    public void parseFromFile(File file, byte[] headerKey)
            throws EncFileException {
        Hash hash = null;
        CipherInputStream cis = null;
        BufferedInputStream bis = null;
        byte[] tBuf = new byte[4];

        this.headerKey = headerKey;

        try {
            try {
                if (PropertyManager.getInstance().readString("Algorithm", "AES").compareTo("ARIA") == 0)
                    hash = Hash.getInstance("");
                else
                    hash = Hash.getInstance("");
            } catch (HashException e) {
                throw new EncFileException(4010);
            }

            hash.init(5);

            bis = new BufferedInputStream(new FileInputStream(file), PropertyManager.getInstance().readInteger("FileBufferSize", 65536));

            bis.read(this.identifier);

            if (new String(this.identifier).equals("")) {
                this.documentAlgorithm = (byte) bis.read();
                if (this.documentAlgorithm == -1) throw new Exception("documentAlgorithm == -1");
                if (this.documentAlgorithm == 'R')
                    this.algorithm = "AES";
                else if (this.documentAlgorithm == 'A')
                    this.algorithm = "ARIA";
                else if (this.documentAlgorithm == 'T')
                    this.algorithm = "";
                else {
                    throw new Exception("documentAlgorithm == Not Support Algorithm");
                }


                this.createPlace = (byte) bis.read();
                if (this.createPlace == -1) throw new Exception("createPlace == -1");

                byte[] computedHash = null;

                bis.read(this.serverIDHash, 0, 20);

                hash.update(this.identifier, 0, 10);
                hash.update(this.documentAlgorithm);
                hash.update(this.createPlace);
                hash.update(this.serverIDHash, 0, 20);

                bis.read(tBuf, 0, 4);
                this.documentType = this.sUtil.byteArrayToInt(tBuf, 0);
                hash.update(tBuf, 0, 4);

                bis.read(tBuf, 0, 4);
                this.documentCustomType = this.sUtil.byteArrayToInt(tBuf, 0);
                hash.update(tBuf, 0, 4);

                bis.read(this.documentID, 0, 16);
                hash.update(this.documentID, 0, 16);

                bis.read(tBuf, 0, 4);
                this.headerStart = this.sUtil.byteArrayToInt(tBuf, 0);
                hash.update(tBuf, 0, 4);

                bis.read(tBuf, 0, 4);
                this.headerSize = this.sUtil.byteArrayToInt(tBuf, 0);
                hash.update(tBuf, 0, 4);

                bis.read(tBuf, 0, 4);
                this.sourceFileSize = this.sUtil.byteArrayToInt(tBuf, 0);
                hash.update(tBuf, 0, 4);

                bis.read(this.reserved, 0, 4);
                hash.update(this.reserved, 0, 4);

                bis.read(this.hash, 0, 20);

                computedHash = hash.doFinal();

                if (!Arrays.equals(this.hash, computedHash)) {
                    throw new EncFileException(1010);
                }
            } else {
                this.algorithm = "AES";
                bis.read(tBuf, 0, 4);
                this.headerSize = this.sUtil.byteArrayToInt(tBuf, 0);
                this.headerStart = 14;
            }

            if (this.headerStart > DEFAULT_HEADER_START) {
                bis.skip(this.headerStart - DEFAULT_HEADER_START);
            }

            Log.getInstance().out("DEBUG", "parseFromFile() - headerSize : " + this.headerSize);
            if (this.headerSize < 0 || this.headerSize > file.length()) {
                throw new Exception("headerSize out of range : " + this.headerSize);
            }
            byte[] headerBuf = new byte[this.headerSize];

            Cipher cipher = Cipher.getInstance(this.algorithm);

            // Marks the start of the encrypted block so the DSHEADER_KEY branch can reset and
            // decrypt the same bytes a second time.
            bis.mark(bis.available());
            if (headerKey != null)
                cipher.init(1, headerKey);
            cis = new CipherInputStream(bis, cipher);


            // First attempt, using the given key. Its result is checked only when no DSHEADER_KEY
            // is configured.
            int nRead = cis.read(headerBuf, 0, headerSize);

            // With a non-empty DSHEADER_KEY property, the first attempt is discarded. The property
            // text is decrypted with headKey, and the block is read again from the mark and
            // decrypted with that key.
            if (!PropertyManager.getInstance().readString("DSHEADER_KEY", "").equals("")) {
                Log.getInstance().out("DEBUG", "parseFromFile() - DSHEADER_KEY Found !  ");

                byte[] decryptedDSHeaderKey = null;
                bis.reset();
                headerBuf = new byte[this.headerSize];

                Log.getInstance().out("DEBUG", "parseFromFile() - DSHEADER_KEY Algorithm : " + algorithm);

                // The configured DSHEADER_KEY is itself encrypted with the built-in header key
                cipher = Cipher.getInstance( algorithm );
                cipher.init( 1, headKey );
                cis = new CipherInputStream(new ByteArrayInputStream(PropertyManager.getInstance().readString("DSHEADER_KEY", "").getBytes()), cipher);
                decryptedDSHeaderKey = new byte[cis.available()];
                cis.read(decryptedDSHeaderKey, 0, cis.available());


                cipher = Cipher.getInstance(this.algorithm);
                cipher.init(1, decryptedDSHeaderKey);
                cis = new CipherInputStream(bis, cipher);


                nRead = cis.read(headerBuf, 0, headerSize);


                // The total of the info sizes must fit within the bytes actually read. Otherwise
                // error 1020 is thrown.
                if (!checkInfoList(headerBuf, nRead)) {
                    Log.getInstance().out("DEBUG", "parseFromFile() - DSHEADER_KEY FAILED  ");
                    throw new EncFileException(1020);
                }
            } else if (!checkInfoList(headerBuf, nRead)) {
                throw new EncFileException(1020);
            }

            // Appends to the current lists. Lists from an earlier parse of this instance remain
            // unless clear() was called first.
            parseFromStream(headerBuf);
        } catch (EncFileException e) {
            Log.getInstance().out(e);
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw new EncFileException(-61);
        } finally {
            try {
                if (cis != null) {
                    cis.close();
                    cis = null;
                }
                if (bis != null) {
                    bis.close();
                    bis = null;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The caller has already read the 10 identifier bytes and passes them in, so the stream must
     * sit just past them. The caller also owns the stream: it is read and reset here but never
     * closed.
     */
    public void parseFromInputStream(InputStream is, byte[] headerKey, byte[] fileIdentifier)
            throws EncFileException {
        Hash hash = null;
        byte[] tBuf = new byte[4];

        this.headerKey = headerKey;
        try {
            try {
                if (PropertyManager.getInstance().readString("Algorithm", "AES").compareTo("ARIA") == 0)
                    hash = Hash.getInstance("");
                else
                    hash = Hash.getInstance("");
            } catch (HashException e) {
                throw new EncFileException(4010);
            }

            hash.init(5);

            if (new String(fileIdentifier).equals("")) {
                this.documentAlgorithm = (byte) is.read();
                if (this.documentAlgorithm == -1) throw new Exception("documentAlgorithm == -1");
                if (this.documentAlgorithm == 'R')
                    this.algorithm = "AES";
                else if (this.documentAlgorithm == 'A')
                    this.algorithm = "ARIA";
                else if (this.documentAlgorithm == 'T')
                    this.algorithm = "";
                else {
                    throw new Exception("documentAlgorithm == Not Support Algorithm");
                }


                this.createPlace = (byte) is.read();
                if (this.createPlace == -1) throw new Exception("createPlace == -1");

                is.read(this.serverIDHash, 0, 20);

                // The hash starts from the identifier passed in, since those bytes are no longer
                // in the stream.
                hash.update(fileIdentifier, 0, 10);
                hash.update(this.documentAlgorithm);
                hash.update(this.createPlace);
                hash.update(this.serverIDHash, 0, 20);

                is.read(tBuf, 0, 4);
                this.documentType = this.sUtil.byteArrayToInt(tBuf, 0);
                hash.update(tBuf, 0, 4);

                is.read(tBuf, 0, 4);
                this.documentCustomType = this.sUtil.byteArrayToInt(tBuf, 0);
                hash.update(tBuf, 0, 4);

                is.read(this.documentID, 0, 16);
                hash.update(this.documentID, 0, 16);

                is.read(tBuf, 0, 4);
                this.headerStart = this.sUtil.byteArrayToInt(tBuf, 0);
                hash.update(tBuf, 0, 4);

                is.read(tBuf, 0, 4);
                this.headerSize = this.sUtil.byteArrayToInt(tBuf, 0);
                hash.update(tBuf, 0, 4);

                is.read(tBuf, 0, 4);
                this.sourceFileSize = this.sUtil.byteArrayToInt(tBuf, 0);
                hash.update(tBuf, 0, 4);

                is.read(this.reserved, 0, 4);
                hash.update(this.reserved, 0, 4);

                is.read(this.hash, 0, 20);

                byte[] computedHash = hash.doFinal();

                if (!Arrays.equals(this.hash, computedHash)) {
                    throw new EncFileException(1010);
                }
            } else {
                this.algorithm = "AES";
                is.read(tBuf, 0, 4);
                this.headerSize = this.sUtil.byteArrayToInt(tBuf, 0);
                this.headerStart = 14;
            }

            if (this.headerStart > DEFAULT_HEADER_START) {
                is.skip(this.headerStart - DEFAULT_HEADER_START);
            }

            // No file length is known here, so only a negative size is rejected up front. The
            // length check after readHeaderBytes catches a short stream.
            if (this.headerSize < 0) {
                throw new Exception("headerSize out of range : " + this.headerSize);
            }

            Cipher cipher = Cipher.getInstance(this.algorithm);
            if (headerKey != null)
                cipher.init(1, headerKey);
            else {
                cipher.init(1, headKey);
            }

            Log.getInstance().out("DEBUG", "parseFromInputStream() - headerSize : " + this.headerSize);

            // Marks the start of the encrypted block for the DSHEADER_KEY branch. This relies on
            // the stream supporting mark and reset.
            is.mark(is.available());
            byte[] encryptedHeader = readHeaderBytes(is, this.headerSize);
            // A stream that ends before headerSize bytes raises an exception, reported as -61.
            if (encryptedHeader.length < this.headerSize) {
                throw new Exception("headerSize out of range : " + this.headerSize);
            }
            // Decrypts exactly headerSize bytes in one update call, and nRead takes the output
            // length for checkInfoList.
            byte[] headerBuf = cipher.update(encryptedHeader, 0, this.headerSize);
            int nRead = headerBuf.length;

            if (!PropertyManager.getInstance().readString("DSHEADER_KEY", "").equals("")) {
                Log.getInstance().out("DEBUG", "parseFromInputStream() - DSHEADER_KEY Found !  ");

                byte[] decryptedDSHeaderKey = null;

                CipherInputStream cis = null;
                // Rewinds to the marked block so it can be decrypted again with the key taken from
                // DSHEADER_KEY.
                is.reset();

                cipher = Cipher.getInstance( algorithm );
                Log.getInstance().out("DEBUG", "parseFromFile() - DSHEADER_KEY Algorithm : " + algorithm);

                cipher.init( 1, headKey );
                cis = new CipherInputStream(new ByteArrayInputStream(PropertyManager.getInstance().readString("DSHEADER_KEY", "").getBytes()), cipher);
                decryptedDSHeaderKey = new byte[cis.available()];
                cis.read(decryptedDSHeaderKey, 0, cis.available());
                cis.close();


                cipher = Cipher.getInstance(this.algorithm);
                cipher.init(1, decryptedDSHeaderKey);


                is.read(encryptedHeader, 0, this.headerSize);
                headerBuf = cipher.update(encryptedHeader, 0, this.headerSize);
                nRead = headerBuf.length;

                if (!checkInfoList(headerBuf, nRead)) {
                    Log.getInstance().out("DEBUG", "parseFromInputStream() - DSHEADER_KEY FAILED  ");
                    throw new EncFileException(1020);
                }
            } else if (!checkInfoList(headerBuf, nRead)) {
                throw new EncFileException(1020);
            }

            parseFromStream(headerBuf);
        } catch (EncFileException e) {
            Log.getInstance().out(e);
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw new EncFileException(-61);
        }


    }

    /**
     * Loops until size bytes are read or the stream ends, so the result can be shorter than size.
     * For example, size 100000 reads chunks of at most 65536, such as 65536 then 34464. For size 0
     * the loop never runs and the result is empty, while max keeps the scratch buffer at least 1
     * byte.
     */
    private byte[] readHeaderBytes(InputStream in, int size) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(size, 65536));
        byte[] buf = new byte[Math.max(1, Math.min(size, 65536))];
        int remaining = size;
        while (remaining > 0) {
            int n = in.read(buf, 0, Math.min(buf.length, remaining));
            if (n < 0) {
                break;
            }
            out.write(buf, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    /**
     * Walks the same nested layout as parseFromStream without storing anything. Per record it
     * reads the record size and table count. Per table it reads the entity size, key ID, info list
     * size and info count. Per info it reads the info size and then skips that many bytes. It
     * fails on any negative field read before an info size, or once the running total of info
     * sizes exceeds maxLength.
     */
    public boolean checkInfoList(byte[] headerInfoList, int maxLength) {
        ByteArrayInputStream bais = new ByteArrayInputStream(headerInfoList);
        int recordCount = 0;
        int sumLength = 0;
        recordCount = this.sUtil.getInt(bais);
        if (recordCount < 0) return false;
        for (int i = 0; i < recordCount; i++) {
            int recordSize = this.sUtil.getInt(bais);
            if (recordSize < 0) return false;
            int tableCount = this.sUtil.getInt(bais);
            if (tableCount < 0) return false;
            for (int j = 0; j < tableCount; j++) {
                int entitySize = this.sUtil.getInt(bais);
                if (entitySize < 0) return false;
                int keyID = this.sUtil.getInt(bais);
                if (keyID < 0) return false;
                int infoListSize = this.sUtil.getInt(bais);
                if (infoListSize < 0) return false;
                int infoListCount = this.sUtil.getInt(bais);
                if (infoListCount < 0) return false;
                for (int k = 0; k < infoListCount; k++) {
                    int infoSize = this.sUtil.getInt(bais);
                    // Only the info payload sizes are summed. For one list serialized by
                    // toByteArray with payload L, the total is L, which must be no more than the
                    // decrypted length.
                    sumLength += infoSize;
                    if (sumLength > maxLength) return false;
                    bais.skip(infoSize);
                }
            }
        }
        return true;
    }

    /**
     * Turns each info payload into a table and appends it to headerArrayList. The record and table
     * size fields are read but do not bound the reads. A negative field skips the rest of its
     * record or table without consuming further bytes, so later reads continue from the current
     * position.
     */
    public void parseFromStream(byte[] headerBuf) {
        ByteArrayInputStream bais = new ByteArrayInputStream(headerBuf);
        int recordCount = 0;
        recordCount = this.sUtil.getInt(bais);
        if (recordCount < 0) return;
        for (int i = 0; i < recordCount; i++) {
            int recordSize = this.sUtil.getInt(bais);
            int tableCount = this.sUtil.getInt(bais);
            if ((recordSize < 0) || (tableCount < 0)) continue;
            for (int j = 0; j < tableCount; j++) {
                int entitySize = this.sUtil.getInt(bais);
                int keyID = this.sUtil.getInt(bais);
                int infoListSize = this.sUtil.getInt(bais);
                int infoListCount = this.sUtil.getInt(bais);
                if ((entitySize < 0) || (infoListCount < 0) || (keyID < 0) || (infoListSize < 0)) continue;
                for (int k = 0; k < infoListCount; k++) {
                    int infoSize = this.sUtil.getInt(bais);

                    // Trailing zero padding written by toByteArray is never reached, because
                    // reading stops after recordCount records.
                    byte[] infoList = new byte[infoSize];
                    bais.read(infoList, 0, infoList.length);

                    Hashtable<String, byte[]> hashtable = parseFromInfoList(infoList);
                    this.headerArrayList.add(hashtable);
                }
            }
        }
    }

    /**
     * Payload layout: an entry count, then per entry the entry size, ID and data size followed by
     * that many bytes. An entry with a negative field is skipped without consuming its data. A
     * repeated ID replaces the earlier value, and a negative count gives an empty table.
     */
    public Hashtable<String, byte[]> parseFromInfoList(byte[] infoList) {
        ByteArrayInputStream bais = new ByteArrayInputStream(infoList);
        Hashtable<String, byte[]> hashtable = new Hashtable<String, byte[]>();

        int entryCount = this.sUtil.getInt(bais);
        if (entryCount < 0) return hashtable;
        for (int i = 0; i < entryCount; i++) {
            int entrySize = this.sUtil.getInt(bais);
            int id = this.sUtil.getInt(bais);
            int size = this.sUtil.getInt(bais);
            if ((entrySize < 0) || (id < 0) || (size < 0)) continue;
            byte[] data = new byte[size];
            bais.read(data, 0, data.length);
            hashtable.put(Integer.toString(id), data);
        }

        return hashtable;
    }

    /**
     * Empties each table before dropping the list, so any table reference taken earlier through
     * getInfoList is emptied too.
     */
    public void clear() {
        for (int i = 0; i < getInfoListCount(); i++) {
            Hashtable<String, byte[]> hashtable = this.headerArrayList.get(i);
            hashtable.clear();
        }

        this.headerArrayList.clear();
    }

    /**
     * Writes the identifier, then either the full preamble in the order the parsers read it or
     * just the 4-byte header size. It then appends the serialized lists encrypted in mode 0 with
     * headerKey, or headKey when that is null. The stored hash is written as it stands; it is
     * refreshed only by updateHash through addInfoList.
     */
    public byte[] toByteArray()
            throws CipherException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(this.headerSize);
        try {
            baos.write(this.identifier);
            if (new String(this.identifier).equals("")) {
                baos.write(this.documentAlgorithm);
                baos.write(this.createPlace);
                baos.write(this.serverIDHash);
                baos.write(this.sUtil.intsToBytes(this.documentType));
                baos.write(this.sUtil.intsToBytes(this.documentCustomType));
                baos.write(this.documentID);
                baos.write(this.sUtil.intsToBytes(this.headerStart));
                baos.write(this.sUtil.intsToBytes(this.headerSize));
                baos.write(this.sUtil.intsToBytes(this.sourceFileSize));
                baos.write(this.reserved);
                baos.write(this.hash);
            } else {
                baos.write(this.sUtil.intsToBytes(this.headerSize));
            }

            Cipher cipher = Cipher.getInstance(this.algorithm);
            if (this.headerKey != null)
                cipher.init(0, this.headerKey);
            else {
                cipher.init(0, headKey);
            }
            byte[] encHeader = cipher.update(toByteArray(this.headerArrayList));
            baos.write(encHeader);
        } catch (IOException e) {
        } catch (CipherException e) {
            Log.getInstance().out(e);
            throw e;
        }

        return baos.toByteArray();
    }

    /**
     * Each list becomes 7 ints plus its payload L: record size 24+L, table count 1, entity size
     * 16+L, key ID 0, info list size 8+L, info count 1, then the info size L, for 28+L bytes in
     * all. Each size field counts the bytes after itself. For example, 24 is the six ints that
     * follow the record size.
     */
    public byte[] toByteArray(ArrayList<Hashtable<String, byte[]>> headerArrayList) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(this.headerSize);
        try {
            int headerDataSize = 0;

            baos.write(this.sUtil.intsToBytes(headerArrayList.size()));
            headerDataSize += 4;

            Iterator<Hashtable<String, byte[]>> itr = headerArrayList.iterator();

            while (itr.hasNext()) {
                Hashtable<String, byte[]> hashtable = itr.next();
                byte[] infoList = toByteArray(hashtable);

                // record: size, table count, entity size, key id, info list size, info list count
                baos.write(this.sUtil.intsToBytes(24 + infoList.length));

                baos.write(this.sUtil.intsToBytes(1));
                baos.write(this.sUtil.intsToBytes(16 + infoList.length));
                baos.write(this.sUtil.intsToBytes(0));
                baos.write(this.sUtil.intsToBytes(8 + infoList.length));
                baos.write(this.sUtil.intsToBytes(1));

                baos.write(this.sUtil.intsToBytes(infoList.length));
                baos.write(infoList);

                headerDataSize += 28 + infoList.length;
            }
            // pad to the 16-byte cipher block size
            int headerPaddingSize = 16 - headerDataSize % 16;
            if (headerPaddingSize < 16) {
                byte[] headerPadding = new byte[headerPaddingSize];
                baos.write(headerPadding);
            }
        } catch (IOException e) {
        }

        return baos.toByteArray();
    }

    /**
     * Writes the entry count, then per entry the entry size 8+n (4 for the ID, 4 for the size, n
     * for the data), the ID, n and the bytes. For example, one 4-byte value gives 4 + 4+4+4+4 = 20
     * bytes. Keys must parse as ints, and entries follow the table's key enumeration order, not
     * insertion order.
     */
    private byte[] toByteArray(Hashtable<String, byte[]> hashtable) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            baos.write(this.sUtil.intsToBytes(hashtable.size()));

            Enumeration<String> enums = hashtable.keys();

            while (enums.hasMoreElements()) {
                String id = enums.nextElement();
                byte[] info = hashtable.get(id);
                baos.write(this.sUtil.intsToBytes(8 + info.length));
                baos.write(this.sUtil.intsToBytes(Integer.parseInt(id)));
                baos.write(this.sUtil.intsToBytes(info.length));
                baos.write(info);
            }
        } catch (IOException e) {
        }

        return baos.toByteArray();
    }

    /**
     * Recomputes headerSize as the padded plaintext length of the serialized lists. It sets the
     * key-type bit and documentID, then refreshes the preamble hash.
     */
    private void updateField()
            throws EncFileException {
        this.headerSize = toByteArray(this.headerArrayList).length;

        // Keeping only bit 8 clears bits 1, 2 and 4, so the XORs below simply set one of them. For
        // example, 13 (8+4+1) becomes 8, and a MAC key makes it 9.
        this.documentType &= 8;
        // Reset to 16 zero bytes. Longer IDs below are cut to 16 bytes, and the DAC case leaves
        // all zeros.
        this.documentID = new byte[16];

        byte[] id = null;
        switch (getKeyType()) {
            case MAC_KEY:
                this.documentType ^= 1;
                // The MAC category text, trimmed and encoded with the platform default charset,
                // becomes the document ID.
                id = getInfo("MAC_CATEGORY").trim().getBytes();
                break;
            case DAC_KEY:
                this.documentType ^= 2;
                id = null;
                break;
            case GRADE_KEY:
                this.documentType ^= 4;

                id = getInfo("").trim().getBytes();
        }

        if (id != null) {
            System.arraycopy(id, 0, this.documentID, 0, Math.min(id.length, this.documentID.length));
        }
        updateHash();
    }

    /**
     * Hashes the current preamble fields in the same order that the parsers verify, so a written
     * header passes their check. The first 20 bytes of the digest replace the stored hash.
     */
    private void updateHash()
            throws EncFileException {
        Hash hash = null;
        try {
            if (PropertyManager.getInstance().readString("Algorithm", "AES").compareTo("ARIA") == 0)
                hash = Hash.getInstance("");
            else
                hash = Hash.getInstance("");
        } catch (HashException e) {
            throw new EncFileException(4010);
        }

        hash.init(5);

        hash.update(this.identifier, 0, this.identifier.length);
        hash.update(this.documentAlgorithm);
        hash.update(this.createPlace);
        hash.update(this.serverIDHash, 0, this.serverIDHash.length);
        hash.update(this.sUtil.intsToBytes(this.documentType), 0, 4);
        hash.update(this.sUtil.intsToBytes(this.documentCustomType), 0, 4);
        hash.update(this.documentID, 0, this.documentID.length);
        hash.update(this.sUtil.intsToBytes(this.headerStart), 0, 4);
        hash.update(this.sUtil.intsToBytes(this.headerSize), 0, 4);
        hash.update(this.sUtil.intsToBytes(this.sourceFileSize), 0, 4);
        hash.update(this.reserved, 0, this.reserved.length);

        byte[] computedHash = hash.doFinal();
        System.arraycopy(computedHash, 0, this.hash, 0, this.hash.length);
    }

    /**
     * Maps each field name to a TwoInteger holding an ANSI data ID and a Unicode data ID. It is
     * shared by all instances and used by the getInfo and getInfoInt lookups and isValidDataType.
     */
    static Hashtable<String, TwoInteger> ConfirmHashtable = new Hashtable<String, TwoInteger>();
    /**
     * Static fallback key, used when no headerKey was supplied and to decrypt the DSHEADER_KEY
     * property.
     */
    private static byte[] headKey;
    /**
     * Filled only by getHeaderFromFile.
     */
    private byte[] containedHeader;

    static {
        ConfirmHashtable.put("CREATE_TIME", new TwoInteger(5001));
        ConfirmHashtable.put("CREATE_PATH", new TwoInteger(5002, 5018));
        ConfirmHashtable.put("WRITER_ID", new TwoInteger(5003, 5019));
        ConfirmHashtable.put("WRITER_NAME", new TwoInteger(5004, 5020));
        ConfirmHashtable.put("WRITER_GROUP_NAME", new TwoInteger(5005, 5021));
        ConfirmHashtable.put("CREATE_PLACE", new TwoInteger(5006));
        ConfirmHashtable.put("WRITER_GROUP_HIERARCHY", new TwoInteger(5008));
        ConfirmHashtable.put("", new TwoInteger(5011));
        ConfirmHashtable.put("SERVER_ID", new TwoInteger(5012));
        ConfirmHashtable.put("SERVER_NAME", new TwoInteger(5013));
        ConfirmHashtable.put("DOCUMENT_TYPE", new TwoInteger(5015));
        ConfirmHashtable.put("DOCUMENT_GRADE", new TwoInteger(5016));
        ConfirmHashtable.put("EXTRA_INFO", new TwoInteger(5017));
        ConfirmHashtable.put("DOC_UID", new TwoInteger(5028));
        ConfirmHashtable.put("VERIFICATION_DATA", new TwoInteger(5029));
        ConfirmHashtable.put("SHIELDEX_FILE_HASH", new TwoInteger(5030));
        ConfirmHashtable.put("SHIELDEX_ENC_LOCATION", new TwoInteger(5031));
        ConfirmHashtable.put("PISECU_CHECK_TIME", new TwoInteger(5032));
        ConfirmHashtable.put("PISECU_FILE_HASH", new TwoInteger(5033));
        ConfirmHashtable.put("PISECU_RESULT_DATA", new TwoInteger(5034));

        ConfirmHashtable.put("CUSTOM_DATA_1", new TwoInteger(5091));
        ConfirmHashtable.put("CUSTOM_DATA_2", new TwoInteger(5092));
        ConfirmHashtable.put("CUSTOM_DATA_3", new TwoInteger(5093));
        ConfirmHashtable.put("CUSTOM_DATA_4", new TwoInteger(5094));
        ConfirmHashtable.put("CUSTOM_DATA_5", new TwoInteger(5095));
        ConfirmHashtable.put("CUSTOM_DATA_6", new TwoInteger(5096));
        ConfirmHashtable.put("CUSTOM_DATA_7", new TwoInteger(5097));
        ConfirmHashtable.put("CUSTOM_DATA_8", new TwoInteger(5098));
        ConfirmHashtable.put("CUSTOM_DATA_9", new TwoInteger(5099));

        // updateField reads this field to build the documentID of MAC-key headers.
        ConfirmHashtable.put("MAC_CATEGORY", new TwoInteger(5201, 5208));
        ConfirmHashtable.put("MAC_CATEGORY_NAME", new TwoInteger(5203, 5209));

        ConfirmHashtable.put("", new TwoInteger(5301));
        ConfirmHashtable.put("", new TwoInteger(5302, 5317));
        ConfirmHashtable.put("DAC_TYPE_NAME", new TwoInteger(5303, 5316));
        ConfirmHashtable.put("", new TwoInteger(5305));
        ConfirmHashtable.put("DAC_READ_NUM_LIMIT", new TwoInteger(5306));
        ConfirmHashtable.put("", new TwoInteger(5307));
        ConfirmHashtable.put("DAC_DECRYPT", new TwoInteger(5308));
        ConfirmHashtable.put("", new TwoInteger(5309));
        ConfirmHashtable.put("DAC_PRINT", new TwoInteger(5310));
        ConfirmHashtable.put("DAC_PRINT_NUM_LIMIT", new TwoInteger(5311));
        ConfirmHashtable.put("DAC_PRINT_MARKING", new TwoInteger(5312));
        ConfirmHashtable.put("DAC_EXPIRE_DATE", new TwoInteger(5313));
        ConfirmHashtable.put("DAC_AUTO_DESTROY", new TwoInteger(5314));
        ConfirmHashtable.put("DAC_CHANGE_AUTH", new TwoInteger(5315));

        // These four IDs are the ones getKeyType tests to tell GRADE_KEY from DAC_KEY.
        ConfirmHashtable.put("DAC_GRADE_ACCESS_CLASS_ID", new TwoInteger(5320));
        ConfirmHashtable.put("DAC_GRADE_ACCESS_GROUP_ID", new TwoInteger(5321));
        ConfirmHashtable.put("DAC_GRADE_ACCESS_USER_ID_INCLUDE", new TwoInteger(5322));
        ConfirmHashtable.put("DAC_GRADE_ACCESS_USER_ID_EXCLUDE", new TwoInteger(5323));

        ConfirmHashtable.put("DAC_SUBGROUP_EXCLUDE", new TwoInteger(5324));

        ConfirmHashtable.put("", new TwoInteger(5401, 5408));
        ConfirmHashtable.put("RUI_USER_NAME", new TwoInteger(5402, 5409));
        ConfirmHashtable.put("RUI_GROUP_NAME", new TwoInteger(5403, 5410));
        ConfirmHashtable.put("RUI_EXPIRE_FLAG", new TwoInteger(5404));
        ConfirmHashtable.put("RUI_READ_NUM", new TwoInteger(5405));
        ConfirmHashtable.put("RUI_PRINT_NUM", new TwoInteger(5406));
        ConfirmHashtable.put("RUI_RECENT_READ_TIME", new TwoInteger(5407));

        // built-in 16-byte header key (placeholder bytes)
        headKey = null;
        headKey = new byte[16];
    }


    /**
     * Returns the stored array itself, not a copy. It is null until getHeaderFromFile has run.
     */
    public byte[] getHeaderInfo() {
        if (this.containedHeader != null) {
            return this.containedHeader;
        }
        return null;
    }

    /**
     * Decodes ANSI values with the JVM's file.encoding property.
     */
    public String getInfo(String dataType) {
        return getInfo(dataType, System.getProperty("file.encoding"));
    }


    /**
     * Searches all lists. Unknown names give "", as does a missing value or a charset that fails
     * to decode.
     */
    public String getInfo(String dataType, String charset) {
        if (ConfirmHashtable.containsKey(dataType)) {
            TwoInteger twoInteger = ConfirmHashtable.get(dataType);
            byte[] data = getData(twoInteger.getAnsi());
            // For these names the Unicode ID is tried first and decoded as UTF-16LE, then the ANSI
            // ID with charset. For example, WRITER_NAME with only 5004 present skips 5020 and
            // decodes 5004. If both are missing, the exception from decoding null is swallowed and
            // the checks below also find nothing, giving "".
            if ((dataType.equals("CREATE_PATH")) || (dataType.equals("WRITER_ID")) || (dataType.equals("WRITER_NAME")) || (dataType.equals("WRITER_GROUP_NAME")) || (dataType.equals("SERVER_NAME")) || (dataType.equals("")) || (dataType.equals("DAC_TYPE_NAME")) || (dataType.equals("MAC_CATEGORY")) || (dataType.equals("MAC_CATEGORY_NAME"))) {


                data = getData(twoInteger.getUnicode());
                try {
                    if (data != null) {
                        return new String(data, "UTF-16LE").trim();
                    }
                    data = getData(twoInteger.getAnsi());
                    return new String(data, charset).trim();
                } catch (Exception e) {
                }
            }
            // Other names prefer the ANSI value. The Unicode ID is tried only when the ANSI value
            // is absent and a Unicode ID exists, marked by a value other than Integer.MIN_VALUE.
            if (data != null) {
                try {
                    return new String(data, charset).trim();
                } catch (Exception e) {
                    return "";
                }
            }
            if (twoInteger.getUnicode() != Integer.MIN_VALUE) {
                try {
                    data = getData(twoInteger.getUnicode());
                    if (data != null) {
                        return new String(data, "UTF-16LE").trim();
                    }
                } catch (Exception e) {
                    return "";
                }
            }
        }
        return "";
    }

    public String getInfo(int seq, String dataType, int keyID) {
        return getInfo(seq, dataType, keyID, System.getProperty("file.encoding"));
    }


    /**
     * Same lookup as getInfo(String, String), but limited to the seq-th list (zero-based) whose
     * entry 20001 equals keyID.
     */
    public String getInfo(int seq, String dataType, int keyID, String charset) {
        if (ConfirmHashtable.containsKey(dataType)) {
            Hashtable<String, byte[]> hashtable = getInfoList(seq, 20001, this.sUtil.intsToBytes(keyID));
            if (hashtable != null) {
                TwoInteger twoInteger = ConfirmHashtable.get(dataType);
                byte[] data = getData(hashtable, twoInteger.getAnsi());
                if ((dataType.equals("CREATE_PATH")) || (dataType.equals("WRITER_ID")) || (dataType.equals("WRITER_NAME")) || (dataType.equals("WRITER_GROUP_NAME")) || (dataType.equals("SERVER_NAME")) || (dataType.equals("")) || (dataType.equals("DAC_TYPE_NAME")) || (dataType.equals("MAC_CATEGORY")) || (dataType.equals("MAC_CATEGORY_NAME"))) {


                    data = getData(hashtable, twoInteger.getUnicode());
                    try {
                        if (data != null) {
                            return new String(data, "UTF-16LE").trim();
                        }
                        data = getData(hashtable, twoInteger.getAnsi());
                        return new String(data, charset).trim();
                    } catch (Exception e) {
                    }
                }
                if (data != null) {
                    try {
                        return new String(data, charset).trim();
                    } catch (Exception e) {
                        return "";
                    }
                }
                if (twoInteger.getUnicode() != Integer.MIN_VALUE) {
                    try {
                        data = getData(hashtable, twoInteger.getUnicode());
                        if (data != null) {
                            return new String(data, "UTF-16LE").trim();
                        }
                    } catch (Exception e) {
                        return "";
                    }
                }
            }
        }
        return "";
    }

    /**
     * Reads only the ANSI ID and accepts exactly 4 bytes. A missing value, a value of another
     * length or an unknown name all give 0, which cannot be told apart from a stored zero.
     */
    public int getInfoInt(String dataType) {
        if (ConfirmHashtable.containsKey(dataType)) {
            TwoInteger twoInteger = ConfirmHashtable.get(dataType);
            byte[] data = getData(twoInteger.getAnsi());
            if ((data != null) && (data.length == 4)) {
                return this.sUtil.byteArrayToInt(data, 0);
            }
        }

        return 0;
    }

    /**
     * Same as getInfoInt(String), limited to the seq-th list whose entry 20001 equals keyID.
     */
    public int getInfoInt(int seq, String dataType, int keyID) {
        if (ConfirmHashtable.containsKey(dataType)) {
            Hashtable<String, byte[]> hashtable = getInfoList(seq, 20001, this.sUtil.intsToBytes(keyID));
            if (hashtable != null) {
                TwoInteger twoInteger = ConfirmHashtable.get(dataType);
                byte[] data = getData(hashtable, twoInteger.getAnsi());
                if ((data != null) && (data.length == 4)) {
                    return this.sUtil.byteArrayToInt(data, 0);
                }
            }
        }
        return 0;
    }

    /**
     * True only for names present in ConfirmHashtable, the names getInfo and getInfoInt can
     * resolve.
     */
    public boolean isValidDataType(String dataType) {
        return ConfirmHashtable.containsKey(dataType);
    }
}
