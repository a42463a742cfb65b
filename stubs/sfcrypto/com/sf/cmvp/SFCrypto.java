/*
 * Stand-in for the SFCrypto module (the module cannot be had here).
 * SKEY_generateKey writes a random key of the parameter's length, from SecureRandom, to the stream.
 */
package com.sf.cmvp;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;

public class SFCrypto {
    private final SecureRandom random = new SecureRandom();

    public void SKEY_generateKey(ByteArrayOutputStream out, CIPHER_PARAM param) {
        byte[] key = new byte[param.getKeyLength()];
        random.nextBytes(key);
        out.write(key, 0, key.length);
    }
}
