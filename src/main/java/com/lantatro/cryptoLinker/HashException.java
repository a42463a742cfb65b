/*
 * CipherException subtype that Hash throws with 4010 for an unknown digest name.
 */
package com.lantatro.cryptoLinker;

/**
 * Unsupported hash algorithm.
 */
public class HashException extends CipherException {
    public HashException(int exceptionNo, String message) {
        super(exceptionNo, message);
    }
}
