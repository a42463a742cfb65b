package com.lantatro.ariacrypto;

import com.lantatro.cryptoLinker.CipherException;

/**
 * An ARIA processing error. 4030: the mode string has no "/", 4040: unsupported mode.
 */
public class ARIAException extends CipherException
{
	/**
	 * The number is returned by getExceptionNo, for example 4030 or 4040.
	 */
	public ARIAException(int exceptionNo)
	{
		super(exceptionNo);
	}
}
