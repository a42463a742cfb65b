package com.lantatro.file;

/**
 * 암호화 파일 처리 오류. 오류 번호를 함께 가진다.
 */
public class EncFileException extends Exception {
    private final int exceptionNo;

    public EncFileException(int exceptionNo) {
        super("EncFileException " + exceptionNo);
        this.exceptionNo = exceptionNo;
    }

    public int getExceptionNo() {
        return exceptionNo;
    }
}
