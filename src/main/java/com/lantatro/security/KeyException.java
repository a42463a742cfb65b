package com.lantatro.security;

import com.lantatro.cryptoLinker.CipherException;

/**
 * 키를 만들 수 없음(지원하지 않는 알고리즘, 암호 모듈 없음).
 */
public class KeyException extends CipherException {
    public KeyException(int exceptionNo, String message) {
        super(exceptionNo, message);
    }
}
