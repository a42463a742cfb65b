package com.lantatro.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * The header of an encrypted file. The header is read with the built-in header key, so it can be read
 * without a key file.
 */
public class EncFile extends EncFileHeader {

    /**
     * Reads the header of a file.
     */
    public EncFile(String fileName) throws EncFileException, IOException {
        // The stream is closed even when parsing fails, so isEncrypted can probe any file without
        // leaking a handle.
        InputStream in = new FileInputStream(fileName);
        try {
            parse(in);
        } finally {
            in.close();
        }
    }

    /**
     * Reads the header from a stream. After reading, the stream is at the start of the content.
     */
    public EncFile(InputStream in) throws EncFileException, IOException {
        // The caller keeps ownership of the stream, and it is not closed here.
        parse(in);
    }

    /**
     * Reads the header through getHeaderFromFile without decrypting it.
     */
    public EncFile(String fileName, int headerStart) throws EncFileException {
        getHeaderFromFile(new File(fileName), headerStart);
    }

    private void parse(InputStream in) throws EncFileException, IOException {
        // The 10-byte identifier is read first and handed to parseFromInputStream separately from
        // the stream.
        byte[] fileIdentifier = new byte[10];
        in.read(fileIdentifier);
        parseFromInputStream(in, null, fileIdentifier);
    }

    /**
     * Sets one value of the general info list (1010). The list is removed and added again, so the
     * header size and hash are recomputed.
     */
    public void setInfo(String dataType, String value) throws EncFileException {
        Hashtable<String, byte[]> general = getInfoList(1010);
        removeInfoList(1010);
        general.put(Integer.toString(ConfirmHashtable.get(dataType).getAnsi()), value.getBytes());
        // Adding at index getInfoListCount() puts the general list back as the last list.
        addInfoList(getInfoListCount(), general);
    }
}
