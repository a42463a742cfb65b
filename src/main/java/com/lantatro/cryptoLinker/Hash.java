package com.lantatro.cryptoLinker;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 메시지 다이제스트. 빈 이름은 SHA-1(20바이트)을 고른다.
 */
public class Hash {
    private final MessageDigest digest;

    private Hash(MessageDigest digest) {
        this.digest = digest;
    }

    public static Hash getInstance(String algorithm) throws HashException {
        try {
            return new Hash(MessageDigest.getInstance(algorithm.length() == 0 ? "SHA-1" : algorithm));
        } catch (NoSuchAlgorithmException e) {
            throw new HashException(4010, e.toString());
        }
    }

    public void init(int type) {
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
