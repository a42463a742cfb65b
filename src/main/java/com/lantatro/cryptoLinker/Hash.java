/*
 * Wraps MessageDigest: feed bytes with update and take the digest with doFinal, which also resets
 * it for the next use.
 */
package com.lantatro.cryptoLinker;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Message digest. An empty name picks SHA-1 (20 bytes).
 */
public class Hash {
    private final MessageDigest digest;

    private Hash(MessageDigest digest) {
        this.digest = digest;
    }

    public static Hash getInstance(String algorithm) throws HashException {
        try {
            // An unknown name becomes HashException 4010.
            return new Hash(MessageDigest.getInstance(algorithm.length() == 0 ? "SHA-1" : algorithm));
        } catch (NoSuchAlgorithmException e) {
            throw new HashException(4010, e.toString());
        }
    }

    public void init(int type) {
        // Discards any bytes fed so far. The type argument does not change the algorithm.
        digest.reset();
    }

    public void update(byte input) {
        digest.update(input);
    }

    public void update(byte[] input, int offset, int len) {
        digest.update(input, offset, len);
    }

    public byte[] doFinal() {
        return digest.digest();
    }
}
