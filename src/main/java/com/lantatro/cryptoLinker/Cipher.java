/*
 * Chooses a CipherSpiImpl by algorithm name and passes init, update and doFinal straight to it.
 * Callers must call init first and end each message with doFinal.
 */
package com.lantatro.cryptoLinker;

/**
 * Picks the implementation by algorithm name ("AES", "ARIA") and encrypts or decrypts. opmode 0 is
 * encryption, 1 is decryption.
 */
public class Cipher {
    private final CipherSpiImpl spi;

    private Cipher(CipherSpiImpl spi) {
        this.spi = spi;
    }

    public static Cipher getInstance(String algorithm) throws CipherException {
        if ("AES".equals(algorithm))
            return new Cipher(new AESProvider());
        if ("ARIA".equals(algorithm))
            return new Cipher(new AriaNewProvider());
        // Names are case-sensitive. Any name other than "AES" or "ARIA" fails with 4010.
        throw new CipherException(4010, "getInstance() - No Such Algorithm : " + algorithm);
    }

    /**
     * Cipher for the header.
     */
    public static Cipher getInstance(String algorithm, int type) throws CipherException {
        // Only ARIA has a separate header implementation. Other names fall back to the content
        // cipher, and type is not consulted.
        if ("ARIA".equals(algorithm))
            return new Cipher(new Aria2HeaderProvider());
        return getInstance(algorithm);
    }

    public void init(int opmode, byte[] key) throws CipherException {
        spi.engineInit(opmode, key);
    }

    public byte[] update(byte[] input) throws CipherException {
        return update(input, 0, input.length);
    }

    public byte[] update(byte[] input, int inputOffset, int inputLen) throws CipherException {
        return spi.engineUpdate(input, inputOffset, inputLen);
    }

    public byte[] doFinal(byte[] input, int inputOffset, int inputLen) throws CipherException {
        return spi.engineDoFinal(input, inputOffset, inputLen);
    }
}
