/*
 * Produces ARIA keys through SFCrypto: the constructor fixes a key id and 16-byte length, and
 * engineGenerateSecurity writes SKEY_generateKey output into a byte stream wrapped as an "ARIA"
 * ByteArrayKey.
 */
package com.lantatro.security;

import com.sf.cmvp.CIPHER_PARAM;
import com.sf.cmvp.SFCrypto;

import java.io.ByteArrayOutputStream;

public class AriaKeyProvider extends KeyFactorySpi 
{
	private SFCrypto sfcrypt = null;
	private CIPHER_PARAM cpParam = null;
	
	protected AriaKeyProvider()
	{
		sfcrypt = new SFCrypto();
		cpParam = new CIPHER_PARAM();
		// ARIA key id, 16 byte (128 bit) key
		cpParam.setKeyID(16777228);
		cpParam.setKeyLength(16);
	}
	
	public Key engineGenerateSecurity() 
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		sfcrypt.SKEY_generateKey(baos, cpParam);
		
		return new ByteArrayKey("ARIA", baos.toByteArray());
	}
}
