/*
 * Adapts an ARIACipher to the CipherSpiImpl engine methods. Either engineInit overload records the
 * operation mode, keeps a copy of the key and builds a CBC/PKCS5Padding cipher whose key and IV
 * both come from that key. Update calls then send each copied chunk to encrypt or decrypt, and
 * doFinal calls to encrypt_final or decrypt_final, chosen by mode. engineInit must run before any
 * update or doFinal, because cipher is null until then. The offset-and-output overloads delegate
 * to the array-returning ones and copy the result out.
 */
package com.lantatro.cryptoLinker;

import com.sf.cmvp.CIPHER_PARAM;
import com.sf.cmvp.SFCrypto;
import com.lantatro.ariacrypto.ARIACipher;
import com.lantatro.security.ByteArrayKey;
import com.lantatro.security.Key;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class Aria2Provider extends CipherSpiImpl{
	
	private SFCrypto sfcrypt = null;
	private CIPHER_PARAM cpParam = null;
    private ByteArrayOutputStream baos = null;
    
    public static final String ECB_NoPadding = "ECB/NoPadding";
    public static final String ECB_PKCS5PADDING = "ECB/PKCS5Padding";
    public static final String CBC_NoPadding = "CBC/NoPadding";
    public static final String CBC_PKCS5PADDING = "CBC/PKCS5Padding";
	
    
	protected Aria2Provider(){
		baos = new ByteArrayOutputStream();
	}

	/**
	 * Package-private, so Aria2HeaderProvider assigns it directly, and the doFinal methods it
	 * inherits use the cipher it built.
	 */
	ARIACipher cipher = null;
	
	@Override
	public void engineInit(int opmode, byte[] key) throws CipherException{

        // Checked before the try so a null key reports its own message instead of a wrapped
        // NullPointerException.
        if(key==null)
        	throw new CipherException(4020,"init() FAIL - key is null");
        try {
        
            engineSetMode(opmode);
            // The stored copy feeds engineGetKey, while the caller's own array goes to setKey and
            // to the IV slice.
            this.key = new byte[key.length];
            System.arraycopy(key, 0, this.key, 0, key.length);
            
            cipher = new ARIACipher(CBC_PKCS5PADDING);
			// The first 16 bytes become the IV; copyOfRange zero-fills a shorter key up to 16.
			byte[] newIV = Arrays.copyOfRange(key, 0, 16);
			
            cipher.setKey(key);
           
            cipher.setIV(newIV);
            
        } catch (Exception e) {
        	throw new CipherException(4020,e.toString());
        }

	}
	
	@Override
	public void engineInit(int opmode, Key key) throws CipherException{
		if(key==null)
        	throw new CipherException(4020,"init() FAIL - key is null");
	    try {
	    	
	        engineSetMode(opmode);

	        // Other Key types are silently ignored once the mode is set, which leaves any earlier
	        // key and cipher in place.
	        if(key instanceof ByteArrayKey){
	        	byte[] securityKey = ((ByteArrayKey)key).getKey();	            
	            this.key = new byte[securityKey.length];
	            System.arraycopy(securityKey, 0, this.key, 0, securityKey.length);
	            
	            cipher = new ARIACipher(CBC_PKCS5PADDING);
	            cipher.setKey(securityKey);
	            cipher.setIV(securityKey);
	        }
	    } catch (Exception e) {
	    	throw new CipherException(4020,e.toString());
	    }
	}
	
	@Override
	public byte[] engineGetKey(){
        // Returns a fresh copy so callers cannot change the stored key, and returns an empty
        // array, not null, before any successful init.
        if(key!=null){
            byte[] keyCopy = new byte[key.length];
            System.arraycopy(key, 0, keyCopy, 0, key.length);
            return keyCopy;
        }else{
            return new byte[0];
        }
	}

	@Override
	public byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) throws CipherException{
		try{
			
	        // Failures here are rethrown as 4040 by the catch below, as are null input and cipher
	        // errors.
	        if(inputLen<=0 || inputOffset<0){
	        	throw new CipherException(4030,"update() FAIL - inputLen(" + inputLen + ") <= 0 or inputOffset(" + inputOffset + ")  < 0");
	        }
	        if(input.length - inputOffset < inputLen){
	        	throw new CipherException(4030,"update() FAIL - ( " + input.length + " - " + inputOffset + " < " + inputLen + " )");
	        }
	        
	    	// Copying the slice lets the cipher work on exactly inputLen bytes, whatever the size
	    	// of the caller's array.
	    	byte[] inBuf = new byte[inputLen];
	    	byte[] output = null;
	    	System.arraycopy(input, inputOffset, inBuf, 0, inputLen);

	        // mode 0 is encryption
	        if(mode==0){
	        	output = cipher.encrypt(inBuf);
	        }else{
	        	output = cipher.decrypt(inBuf);
	        }	        
	        
	        return output;
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	throw new CipherException(4040,e.toString());
	    } finally {
	    	baos.reset();
	    }
	}

	@Override
	public int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws CipherException{
        if (outputOffset < 0) {
        	throw new CipherException(4030,"update() FAIL - outputOffset < 0");
        }
        byte[] outBuf = engineUpdate(input, inputOffset, inputLen);
        System.arraycopy(outBuf, 0, output, outputOffset, outBuf.length);
        
        return outBuf.length;
	}
	
	@Override
	public byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen) throws CipherException{
		try{	        
	        // inputLen must be positive, so doFinal cannot be called with no remaining input just
	        // to flush the stream.
	        if(inputLen<=0 || inputOffset<0){
	        	throw new CipherException(4030,"doFinal() FAIL - inputLen(" + inputLen + ") <= 0 or inputOffset(" + inputOffset + ")  < 0");
	        }
	        if(input.length - inputOffset < inputLen){
	        	throw new CipherException(4030,"doFinal() FAIL - ( " + input.length + " - " + inputOffset + " < " + inputLen + " )");
	        }
	        
	    	byte[] inBuf = new byte[inputLen];
	    	byte[] output = null;
	    	System.arraycopy(input, inputOffset, inBuf, 0, inputLen);

	        // mode 0 is encryption; decryption removes the padding here
	        if(mode==0){
	        	output = cipher.encrypt_final(inBuf);
	        }else{
	        	output = cipher.decrypt_final(inBuf);
	        }
	        
	        return output;
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	throw new CipherException(4040,e.toString());
	    } finally {
	        baos.reset();
	    }
	}
	
	@Override
    public int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws CipherException{
        if (outputOffset < 0) {
        	throw new CipherException(4030,"doFinal() FAIL - outputOffset < 0");
        }
        // Returns the number of bytes written. output must hold that many bytes from outputOffset,
        // or System.arraycopy throws unwrapped.
        byte[] outBuf = engineDoFinal(input, inputOffset, inputLen);
        System.arraycopy(outBuf, 0, output, outputOffset, outBuf.length);
        return outBuf.length;
    }
	
	@Override
	public void engineClear(){		

	}
	
}
