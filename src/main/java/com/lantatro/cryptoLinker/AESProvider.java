/*
 * Wraps the JDK AES cipher for Cipher. Encryption pads with PKCS5, while decryption asks for no
 * padding so that update returns every full block and doFinal strips the padding itself.
 * engineInit must run before update or doFinal, because it creates the JDK cipher that both of
 * them use.
 */
package com.lantatro.cryptoLinker;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CBC with the same IV as AESCrypt and PKCS5 padding. Decryption runs without padding so that
 * update returns every block it was given, and doFinal removes the PKCS5 padding (bytes that are not
 * padding stay, as in ARIAImpl.unpad).
 */
public class AESProvider extends CipherSpiImpl {
    /**
     * The same 16-byte IV is used for every key and every message.
     */
    private static final byte[] IV = "0000000000000000".getBytes();
    private static final int BLOCK_SIZE = 16;
    private javax.crypto.Cipher cipher;

    @Override
    public void engineInit(int opmode, byte[] key) throws CipherException {
        if (key == null)
            throw new CipherException(4020, "init() FAIL - key is null");
        engineSetMode(opmode);
        this.key = key.clone();
        try {
            // Any opmode other than 0 selects decryption.
            cipher = javax.crypto.Cipher.getInstance(opmode == 0 ? "AES/CBC/PKCS5Padding" : "AES/CBC/NoPadding");
            cipher.init(opmode == 0 ? javax.crypto.Cipher.ENCRYPT_MODE : javax.crypto.Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key, "AES"), new IvParameterSpec(IV));
        } catch (GeneralSecurityException e) {
            throw new CipherException(4020, e.toString());
        }
    }

    @Override
    public byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
        return cipher.update(input, inputOffset, inputLen);
    }

    @Override
    public byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen) throws CipherException {
        try {
            byte[] output = cipher.doFinal(input, inputOffset, inputLen);
            return mode == 0 ? output : unpad(output);
        } catch (GeneralSecurityException e) {
            // When decrypting, a total input length that is not a multiple of 16 fails here and is
            // reported as 4040.
            throw new CipherException(4040, e.toString());
        }
    }

    private static byte[] unpad(byte[] in) {
        // Bytes are signed, so a last byte of 0x80 or above reads as negative. It is left alone,
        // like any other value outside 1..16.
        int padding = in.length == 0 ? 0 : in[in.length - 1];
        if (padding < 1 || padding > BLOCK_SIZE)
            return in;
        for (int i = in.length - padding; i < in.length; i++) {
            if (in[i] != padding)
                return in;
        }
        // Example: data ending in four 0x04 bytes loses those four bytes. If any of the four
        // differs, nothing is removed.
        return Arrays.copyOf(in, in.length - padding);
    }
}
