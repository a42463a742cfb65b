package com.lantatro.security;

/**
 * A key held as a byte array.
 */
public class ByteArrayKey implements Key
{
	private final String algorithm;
	private final byte[] key;

	public ByteArrayKey(String algorithm, byte[] key)
	{
		this.algorithm = algorithm;
		// The array is stored as given, not copied, so later changes by the caller show through
		// getKey.
		this.key = key;
	}

	public String getAlgorithm()
	{
		return algorithm;
	}

	public byte[] getKey()
	{
		return key;
	}
}
