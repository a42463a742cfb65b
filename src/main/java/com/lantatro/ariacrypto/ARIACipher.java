package com.lantatro.ariacrypto;

import java.util.Arrays;

import org.bouncycastle.crypto.engines.ARIAEngine;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * Bouncy Castle의 ARIAEngine으로 블록을 처리하는 ARIA. 키는 16/24/32바이트, IV는 주어진 값의 앞 16바이트이고,
 * CBC 체인은 호출 사이에 pastByte에 이어진다.
 */
public class ARIACipher extends ARIAImpl {
    private final ARIAEngine engine = new ARIAEngine();
    private byte[] key;

    public ARIACipher(String blockModeAndPadMode) throws ARIAException {
        super(blockModeAndPadMode);
    }

    public void setKey(byte[] key) {
        this.key = key.clone();
    }

    public void setIV(byte[] iv) {
        pastByte = Arrays.copyOf(iv, BLOCK_SIZE);
    }

    protected byte[] cbcEncrypt(byte[] plain) {
        return process(plain, true, true);
    }

    protected byte[] cbcDecrypt(byte[] encrypted) {
        return process(encrypted, false, true);
    }

    protected byte[] ecbEncrypt(byte[] plain) {
        return process(plain, true, false);
    }

    protected byte[] ecbDecrypt(byte[] encrypted) {
        return process(encrypted, false, false);
    }

    private byte[] process(byte[] input, boolean encrypt, boolean cbc) {
        engine.init(encrypt, new KeyParameter(key));
        byte[] output = new byte[input.length];
        byte[] block = new byte[BLOCK_SIZE];
        for (int off = 0; off < input.length; off += BLOCK_SIZE) {
            System.arraycopy(input, off, block, 0, BLOCK_SIZE);
            if (cbc && encrypt)
                xor(block, 0, pastByte);
            engine.processBlock(block, 0, output, off);
            if (cbc) {
                if (!encrypt)
                    xor(output, off, pastByte);
                pastByte = Arrays.copyOfRange(encrypt ? output : input, off, off + BLOCK_SIZE);
            }
        }
        return output;
    }

    private void xor(byte[] data, int off, byte[] mask) {
        for (int i = 0; i < BLOCK_SIZE; i++)
            data[off + i] ^= mask[i];
    }
}
