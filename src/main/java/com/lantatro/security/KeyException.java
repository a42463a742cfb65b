package com.lantatro.security;

import com.lantatro.cryptoLinker.CipherException;

/**
 * A key cannot be made (unsupported algorithm, no crypto module).
 */
public class KeyException extends CipherException
{
	public KeyException(int exceptionNo, String message)
	{
		// The number and message go to CipherException unchanged.
		super(exceptionNo, message);
	}
}
