/*
 * Base of each cipher implementation. Subclasses supply init, update and doFinal on byte arrays.
 * This class adds key-object and output-buffer forms built on those methods, plus a copy of the
 * key.
 */
package com.lantatro.cryptoLinker;

import com.lantatro.security.ByteArrayKey;
import com.lantatro.security.Key;

/**
 * Base class of the algorithm implementations that Cipher uses. mode 0 is encryption, 1 is decryption.
 */
public abstract class CipherSpiImpl {
    protected byte[] key;
    protected int mode;

    protected void engineSetMode(int opmode) {
        this.mode = opmode;
    }

    public abstract void engineInit(int opmode, byte[] key) throws CipherException;

    public abstract byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) throws CipherException;

    public abstract byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen) throws CipherException;

    public void engineInit(int opmode, Key key) throws CipherException {
        // Only ByteArrayKey is accepted; any other Key type throws ClassCastException.
        engineInit(opmode, ((ByteArrayKey) key).getKey());
    }

    public byte[] engineGetKey() {
        // Returns a copy, or an empty array before init, so callers cannot change the stored key.
        return key == null ? new byte[0] : key.clone();
    }

    public int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
            throws CipherException {
        byte[] outBuf = engineUpdate(input, inputOffset, inputLen);
        // The output array must have room for the whole result from outputOffset on, or arraycopy
        // throws.
        System.arraycopy(outBuf, 0, output, outputOffset, outBuf.length);
        return outBuf.length;
    }

    public int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
            throws CipherException {
        byte[] outBuf = engineDoFinal(input, inputOffset, inputLen);
        System.arraycopy(outBuf, 0, output, outputOffset, outBuf.length);
        return outBuf.length;
    }

    public void engineClear() {
    }
}
