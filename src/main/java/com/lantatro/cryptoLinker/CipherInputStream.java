/*
 * Filters a stream through a Cipher as it is read, rewriting the caller's buffer in place.
 */
package com.lantatro.cryptoLinker;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Returns the bytes read from the wrapped stream as the result of the Cipher's update.
 */
public class CipherInputStream extends FilterInputStream {
    private final Cipher cipher;

    public CipherInputStream(InputStream in, Cipher cipher) {
        super(in);
        this.cipher = cipher;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = in.read(b, off, len);
        if (n <= 0)
            return n;
        try {
            byte[] output = cipher.update(b, off, n);
            // The cipher's output can differ in length from the n bytes read, so the count
            // returned is the output's length, not n.
            System.arraycopy(output, 0, b, off, output.length);
            return output.length;
        } catch (CipherException e) {
            throw new IOException(e.toString());
        }
    }
}
