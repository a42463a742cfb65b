package com.lantatro.cryptoLinker;

/**
 * 지원하지 않는 해시 알고리즘.
 */
public class HashException extends CipherException {
    public HashException(int exceptionNo, String message) {
        super(exceptionNo, message);
    }
}
