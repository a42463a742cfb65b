/*
 * Runs ARIA one block at a time for ARIAImpl, in ECB or CBC, through one shared Bouncy Castle
 * engine that is set up again with the stored key on every call. In CBC the last ciphertext block
 * is kept in pastByte between calls. A stream split over several calls therefore chains just like
 * one long call, provided setKey and setIV are called first.
 */
package com.lantatro.ariacrypto;

import java.util.Arrays;

import org.bouncycastle.crypto.engines.ARIAEngine;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * ARIA that processes blocks with Bouncy Castle's ARIAEngine. The key is 16/24/32 bytes, the IV is
 * the first 16 bytes of the given value, and the CBC chain carries over between calls in pastByte.
 */
public class ARIACipher extends ARIAImpl
{
	private final ARIAEngine engine = new ARIAEngine();
	private byte[] key;

	public ARIACipher(String blockModeAndPadMode) throws ARIAException
	{
		super(blockModeAndPadMode);
	}

	@Override
	public void setKey(byte[] key)
	{
		// Copied so that later changes to the caller's array do not alter the key.
		this.key = key.clone();
	}

	@Override
	public void setIV(byte[] iv)
	{
		// A shorter IV is filled with zeros up to BLOCK_SIZE and a longer one is cut off.
		pastByte = Arrays.copyOf(iv, BLOCK_SIZE);
	}

	@Override
	protected byte[] cbcEncrypt(byte[] plain)
	{
		return process(plain, true, true);
	}

	@Override
	protected byte[] cbcDecrypt(byte[] encrypted)
	{
		return process(encrypted, false, true);
	}

	@Override
	protected byte[] ecbEncrypt(byte[] plain)
	{
		return process(plain, true, false);
	}

	@Override
	protected byte[] ecbDecrypt(byte[] encrypted)
	{
		return process(encrypted, false, false);
	}

	private byte[] process(byte[] input, boolean encrypt, boolean cbc)
	{
		engine.init(encrypt, new KeyParameter(key));
		byte[] output = new byte[input.length];
		byte[] block = new byte[BLOCK_SIZE];
		// The input length must be a whole number of blocks, because a partial last block makes
		// arraycopy throw.
		for (int off = 0; off < input.length; off += BLOCK_SIZE)
		{
			System.arraycopy(input, off, block, 0, BLOCK_SIZE);
			if (cbc && encrypt)
				xor(block, 0, pastByte);
			engine.processBlock(block, 0, output, off);
			if (cbc)
			{
				if (!encrypt)
					xor(output, off, pastByte);
				// The chain value is always the ciphertext block: the output when encrypting and
				// the original input when decrypting.
				pastByte = Arrays.copyOfRange(encrypt ? output : input, off, off + BLOCK_SIZE);
			}
		}
		return output;
	}

	private void xor(byte[] data, int off, byte[] mask)
	{
		for (int i = 0; i < BLOCK_SIZE; i++)
			data[off + i] ^= mask[i];
	}
}
