/*
 * Wraps one javax.crypto Cipher in AES/CBC/PKCS5Padding mode: setKey creates and initialises it
 * for a direction, then encrypt or decrypt feed chunks through it and finalized flushes what is
 * left. setKey must come first, since cipher stays null until then and every other method uses it.
 */
package com.lantatro.aescrypto;

import com.lantatro.cryptoLinker.CipherException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCrypt{
	Cipher cipher=null;
	
public void setKey(byte[] key, int opMode) throws InvalidAlgorithmParameterException, InvalidKeyException, CipherException{
		
		if(key==null) 		
			throw new CipherException(4020,"init() FAIL - key is null");
		else{
		    // fixed IV of sixteen '0' characters
		    byte[] iv = "0000000000000000".getBytes();
		    // SecretKeySpec is built outside the try, so an empty key array escapes as an
		    // unwrapped IllegalArgumentException rather than a CipherException.
		    Key genKey = new SecretKeySpec(key, "AES");		    
		    IvParameterSpec genIv = new IvParameterSpec(iv);
			
		    try {
		    	cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		    	cipher.init(opMode, genKey, genIv);
			} catch (NoSuchAlgorithmException e) {
				throw new CipherException(4010);
			} catch (NoSuchPaddingException e) {
				throw new CipherException(4040);
			} catch (Exception e){
				// Everything else lands here as code 4040 with the exception text, including the
				// InvalidKeyException or InvalidAlgorithmParameterException from init.
				throw new CipherException(4040,"UnHandled CipherException " + e.toString());
			}
	    }
	}

	public byte[] encrypt(byte[] chunk, boolean isFinal)throws InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException 
	{
		// The direction comes only from the opMode given to setKey, so encrypt and decrypt run the
		// same code. update returns output for whole blocks and buffers the rest; doFinal also
		// handles buffered bytes and padding, then returns the cipher to its post-init state.
		if(!isFinal){
			return cipher.update(chunk);
		}else{
			return cipher.doFinal(chunk);
		}
	}
	
	public byte[] decrypt(byte[] chunk, boolean isFinal)throws InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException 
	{
		if(!isFinal){
			return cipher.update(chunk);
		}else{
			return cipher.doFinal(chunk);
		}		
	}
	
	public byte[] finalized() throws IllegalBlockSizeException, BadPaddingException{
		return cipher.doFinal();
	}
}
