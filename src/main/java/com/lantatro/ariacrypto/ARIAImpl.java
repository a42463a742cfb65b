/*
 * Abstract ARIA front end that parses a "BLOCK/PAD" mode string, does PKCS#5 padding itself and
 * hands the bytes to CBC or ECB primitives that subclasses supply along with setKey and setIV.
 * Streaming callers use encrypt or decrypt for middle chunks and the _final variants for the last
 * one, because only the final calls always pad on encryption and strip padding on decryption.
 */
package com.lantatro.ariacrypto;

public abstract class ARIAImpl {
	public static final String ECB_NoPadding = "ECB/NoPadding";
	public static final String ECB_PKCS5PADDING = "ECB/PKCS5Padding";
	public static final String CBC_NoPadding = "CBC/NoPadding";
	public static final String CBC_PKCS5PADDING = "CBC/PKCS5Padding";
	
	
	protected final int ECB_MODE = 0;
	protected final int CBC_MODE = 1;
	
	protected final int NO_PADDING = 0;
	protected final int PKCS5_PADDING = 1;
	
	protected final int BLOCK_ITERATION_COUNT = 1024;         
	protected final int BLOCK_SIZE = 16;
	
	/**
	 * Hold one of the mode constants above, set once by the constructor from the mode string.
	 */
	protected int blockMode;
	protected int padMode;

	protected byte[] pastByte;

	
	/**
	 * Splits on '/' and compares each part case-insensitively, so "cbc/pkcs5padding" is accepted.
	 * A string with no second part raises 4030 through the caught ArrayIndexOutOfBoundsException,
	 * an unknown name raises 4040, and any parts after the second are ignored.
	 */
	public ARIAImpl(String blockModeAndPadMode) throws ARIAException 
	{
		try{
			
			String[] parseData = blockModeAndPadMode.split("/");
			
			String blockMode = parseData[0];
			String padMode = parseData[1];
			
			if (blockMode.toUpperCase().equals("CBC")) this.blockMode = CBC_MODE;	
			else if (blockMode.toUpperCase().equals("ECB")) this.blockMode = ECB_MODE;
			else throw new ARIAException(4040);
			
			
			if (padMode.toUpperCase().equals("NOPADDING")) this.padMode = NO_PADDING;
			else if (padMode.toUpperCase().equals("PKCS5PADDING")) this.padMode = PKCS5_PADDING;
			else throw new ARIAException(4040);		
						
		}catch(ArrayIndexOutOfBoundsException arrayException)
		{
			throw new ARIAException(4030);
		}
	}

	public abstract void setKey(byte[] key);

	public abstract void setIV(byte[] iv);

	public byte[] encrypt(byte[] plain) throws ARIAException
	{
		
		byte[] outputbytes, inputBytes;
		
	
		
		if (padMode == PKCS5_PADDING)
		{
			// block-aligned chunks are passed through unpadded
			if(plain.length % BLOCK_SIZE == 0) {
				inputBytes = plain;
			} else {
				// For example, a 20-byte chunk becomes 32 bytes ending in twelve 0x0C bytes.
				inputBytes = pad(plain, BLOCK_SIZE);
			}

		
		}else
		{
			inputBytes = plain;

		}
		
		
		if (blockMode == CBC_MODE)
		{
			outputbytes = cbcEncrypt(inputBytes);
		}else if(blockMode == ECB_MODE)
		{
			outputbytes = ecbEncrypt(inputBytes);
			
		}else
		{
			// Fallback for any blockMode value other than the two constants.
			outputbytes = ecbEncrypt(inputBytes);
			
		}
	
		return outputbytes;
	}
	
	public byte[] encrypt_final(byte[] plain) throws ARIAException
	{
		
		byte[] outputbytes, inputBytes;
		
		
		if (padMode == PKCS5_PADDING)
		{
			// Always pads, so a block-aligned final chunk grows by a whole block: 32 bytes become
			// 48, and the last 16 bytes are all 0x10.
			inputBytes = pad(plain, BLOCK_SIZE);

			
		}else
		{
			inputBytes = plain;

			
		}
		
		
		if (blockMode == CBC_MODE)
		{
			outputbytes = cbcEncrypt(inputBytes);
		}else if(blockMode == ECB_MODE)
		{
			outputbytes = ecbEncrypt(inputBytes);
			
		}else
		{
			outputbytes = ecbEncrypt(inputBytes);
			
		}
	
		return outputbytes;
	}


	public byte[] decrypt(byte[] encryptedData)throws ARIAException
	{
		
		byte[] inputbytes;
		byte[] outputbytes;
		
		inputbytes = encryptedData;

		if (blockMode == CBC_MODE)
		{
			outputbytes = cbcDecrypt(inputbytes);
		}else if(blockMode == ECB_MODE)
		{
			outputbytes = ecbDecrypt(inputbytes);
		}else
		{
			outputbytes = ecbDecrypt(inputbytes);
		}

		
		// padding is only removed in decrypt_final
		if (padMode == PKCS5_PADDING)
		{
			return outputbytes;

		}else
		{
			return outputbytes;
		}
		
		
	}

	public byte[] decrypt_final(byte[] encryptedData)throws ARIAException
	{
		
		byte[] inputbytes;
		byte[] outputbytes;
		
		inputbytes = encryptedData;

		if (blockMode == CBC_MODE)
		{
			outputbytes = cbcDecrypt(inputbytes);
		}else if(blockMode == ECB_MODE)
		{
			outputbytes = ecbDecrypt(inputbytes);
		}else
		{
			outputbytes = ecbDecrypt(inputbytes);
		}

		
		if (padMode == PKCS5_PADDING)
		{
			// unpad hands back its input unchanged when the trailing bytes are not valid padding,
			// so a wrong key or corrupt data yields raw output rather than an error.
			return unpad(outputbytes, BLOCK_SIZE);

		}else
		{
			return outputbytes;
		}
		
		
	}
	
	

	protected abstract byte[] cbcEncrypt(byte[] plain) throws ARIAException;

	protected abstract byte[] cbcDecrypt(byte[] encrypted) throws ARIAException;

	protected abstract byte[] ecbEncrypt(byte[] plain) throws ARIAException;
	
	protected abstract byte[] ecbDecrypt(byte[] encrypted) throws ARIAException;

	
	protected byte[] pad(byte[] inputBytes, int blockSize)
	   {
	     byte[] outputBytes;
	     int offset;
	     int len;
	     byte paddingOctet;
	     
	     if (inputBytes == null) {
	       return null;
	     }
	     
	     offset = inputBytes.length;
	     
	     // Always adds 1 to blockSize bytes: 5 bytes give len 11, 16 bytes give a full extra block
	     // of 16, and an empty array gives 16.
	     len = blockSize - offset % blockSize;
	     
	     // Each padding byte holds the pad length, which fits in a byte because len is at most
	     // blockSize (16 here).
	     paddingOctet = (byte)(len & 0xFF);
	     outputBytes = new byte[offset + len];
	     
	     System.arraycopy(inputBytes, 0, outputBytes, 0, inputBytes.length); 
	     
	     for(int i = offset; i < outputBytes.length; i++)
	     {
	       outputBytes[i] = paddingOctet;
	     }
	     
	     return outputBytes;
	   }
	   
	 
	   protected byte[] unpad(byte[] in, int blockSize)
	   {
	     int offset;
	     int last = 0;
	     byte paddingOctet = 0;
	     
	     if (in == null) {
	       return null;
	     }
	     offset = in.length;
	     
	     // An empty array fails here with index -1. The byte is sign-extended, so values 0x80 and
	     // above become negative and fail the range check below.
	     last = in[offset - 1];
	     paddingOctet = (byte)(last & 0xFF);
	     
	     if ((paddingOctet < 1) || (paddingOctet > blockSize)) {
	       return in;
	     }
	     
	     // Every one of the last paddingOctet bytes must equal it. For a 32-byte input ending in
	     // four 0x04 bytes, the result is the first 28 bytes.
	     for (int i = offset - paddingOctet; i < offset; i++)
	     {
	       if (in[i] != paddingOctet)
	       {
	         return in;
	       }
	     }
	     
	     byte[] out = new byte[offset - paddingOctet];
	     System.arraycopy(in, 0, out, 0, out.length);
	     return out;
	   }
}
