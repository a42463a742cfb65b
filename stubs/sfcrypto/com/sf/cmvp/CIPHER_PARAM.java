/*
 * Stand-in for the SFCrypto module's key parameter (the module cannot be had here).
 * It holds only what AriaKeyProvider and RSAKeyProvider set: the key id and the key length.
 */
package com.sf.cmvp;

public class CIPHER_PARAM {
    private int keyID;
    private int keyLength;

    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }

    public void setKeyLength(int keyLength) {
        this.keyLength = keyLength;
    }

    public int getKeyLength() {
        return keyLength;
    }
}
