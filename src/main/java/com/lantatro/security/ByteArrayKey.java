package com.lantatro.security;

/**
 * 바이트 배열로 된 키.
 */
public class ByteArrayKey implements Key {
    private final String algorithm;
    private final byte[] key;

    public ByteArrayKey(String algorithm, byte[] key) {
        this.algorithm = algorithm;
        this.key = key;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public byte[] getKey() {
        return key;
    }
}
