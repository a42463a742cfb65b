/*
 * Checked exception carrying a numeric code, which callers such as SLDsFile return as their
 * result.
 */
package com.lantatro.cryptoLinker;

/**
 * Cipher processing error. It carries an error number.
 */
public class CipherException extends Exception {
    private final int exceptionNo;

    public CipherException(int exceptionNo) {
        // Without a message, the text becomes "CipherException" followed by the code.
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
