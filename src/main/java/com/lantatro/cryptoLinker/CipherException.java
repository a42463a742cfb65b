package com.lantatro.cryptoLinker;

/**
 * 암호 처리 오류. 오류 번호를 함께 가진다.
 */
public class CipherException extends Exception {
    private final int exceptionNo;

    public CipherException(int exceptionNo) {
        this(exceptionNo, "CipherException " + exceptionNo);
    }

    public CipherException(int exceptionNo, String message) {
        super(message);
        this.exceptionNo = exceptionNo;
    }

    public int getExceptionNo() {
        return exceptionNo;
    }
}
