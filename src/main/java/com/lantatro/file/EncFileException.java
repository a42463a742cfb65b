package com.lantatro.file;

/**
 * Encrypted file processing error. It carries an error number.
 */
public class EncFileException extends Exception {
    private final int exceptionNo;

    public EncFileException(int exceptionNo) {
        super("EncFileException " + exceptionNo);
        this.exceptionNo = exceptionNo;
    }

    /**
     * SLDsFile returns this number as its status, so negative codes reach callers unchanged.
     */
    public int getExceptionNo() {
        return exceptionNo;
    }
}
