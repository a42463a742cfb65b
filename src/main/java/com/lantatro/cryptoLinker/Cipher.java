package com.lantatro.cryptoLinker;

/**
 * 알고리즘 이름("AES", "ARIA")으로 구현을 골라 암/복호화한다. opmode 0은 암호화, 1은 복호화.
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
        throw new CipherException(4010, "getInstance() - No Such Algorithm : " + algorithm);
    }

    /**
     * 헤더용 Cipher.
     */
    public static Cipher getInstance(String algorithm, int type) throws CipherException {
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
