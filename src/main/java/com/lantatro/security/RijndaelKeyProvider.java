package com.lantatro.security;

import java.security.SecureRandom;

/**
 * This class represents a factory for Rijndael/AES keys. 
 * It is returned by KeyFactory.getInstance for the algorithm name "AES".
 * <P>
 * Internal use only. 
 * <P>
 * @see KeyFactory
 * @see KeyFactorySpi
 */
public class RijndaelKeyProvider extends KeyFactorySpi 
{
	protected RijndaelKeyProvider() 
	{
	}
	
	/**
	 * Needs no external library, so getInstance("AES") does not check for SFCrypto.
	 */
	public Key engineGenerateSecurity() 
	{
		return new ByteArrayKey("AES", generateRandomKey());
	}
	
	private byte[] generateRandomKey() 
	{
		// 128 bit key
		byte b[] = new byte[16];
		
		// A new SecureRandom is created on every call, and it fills all 16 bytes.
		new SecureRandom().nextBytes(b);
		
		return b;
	}
}
