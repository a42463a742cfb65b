package com.lantatro.ariacrypto;

import com.lantatro.cryptoLinker.CipherException;

/**
 * ARIA 처리 오류. 4030: 모드 문자열에 "/"가 없음, 4040: 지원하지 않는 모드.
 */
public class ARIAException extends CipherException {
    public ARIAException(int exceptionNo) {
        super(exceptionNo);
    }
}
