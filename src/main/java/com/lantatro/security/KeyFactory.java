package com.lantatro.security;

/**
 * This class represents a factory for secret/public keys.
 * <P>
 * For example, 
 * to generate a secret key, call: <code><pre>
 * KeyFactory kf = KeyFactory.getInstance("AES");
 * Key key = kf.generateSecurity();
 * </pre></code>
 * <P>
 * <code> kf.getAlgorithm() </code> method can be used to get the algorithm name for a instance of KeyFactory.
 * <P>
 * The supported algorithms are RSA, ARIA, and AES.
 * 
 * @see Key
 * @see ByteArrayKey
 * 
 */
public class KeyFactory {

	private String algorithm;
	private KeyFactorySpi keyFactorySpi;
	
	/**
	 * The constructor is protected, so instances come only from getInstance or from subclasses and
	 * classes in this package.
	 */
	protected KeyFactory(KeyFactorySpi keyFactorySpi, String algorithm) 
	{
		this.keyFactorySpi = keyFactorySpi;
		this.algorithm = algorithm;
	}
	
	/**
	 * Returns the algorithm name for this <code>KeyFactory</code> object.
	 */
	public final String getAlgorithm() 
	{
		return algorithm;
	}
	
	/**
	 * Generates a random key that can be used as a symmetric key. 
	 * @return Key 생성된 Key
	 */
	public final Key generateSecurity() 
	{
		return keyFactorySpi.engineGenerateSecurity();
	}
	
	/**
	 * Returns a KeyFactory object for the specified algorithm ("AES", "ARIA" or "RSA").
	 * <P>
	 * @param algorithm the algorithm name. The algorithm name is case sensitive.
	 * @throws KeyException if the algorithm is not supported, or the crypto library
	 *         required by ARIA and RSA is not available.
	 * @see Key
	 */
	public static KeyFactory getInstance(String algorithm) 
		throws KeyException
	{
		// Algorithm names are compared exactly and are case-sensitive: "aes" falls through to the
		// "No such algorithm" KeyException. A null name also falls through, because the
		// comparisons call equals on the literal, not on the argument.
		if ("AES".equals(algorithm))
		{
			return new KeyFactory(new RijndaelKeyProvider(), algorithm);
		}
		else if ("ARIA".equals(algorithm))
		{
			// Loading the class by name first turns a missing SFCrypto library into KeyException
			// 4010 here, before the provider constructor tries to create SFCrypto and fails with a
			// linkage error.
			try 
			{
				Class.forName("com.sf.cmvp.SFCrypto");
			} 
			catch(ClassNotFoundException e) 
			{
				throw new KeyException(4010, e.toString());
			}
			
			return new KeyFactory(new AriaKeyProvider(), algorithm);
		}
		else if ("RSA".equals(algorithm))
		{
			try 
			{
				Class.forName("com.sf.cmvp.SFCrypto");
			} 
			catch (ClassNotFoundException e) 
			{
				throw new KeyException(4010, e.toString());
			}
			
			return new KeyFactory(new RSAKeyProvider(), algorithm);
		} 

		// Reached for any name other than AES, ARIA or RSA. It uses the same error code 4010 as a
		// missing library.
		throw new KeyException(4010, 
				"getInstance() - No Such Algorithm Exception : " + algorithm);
	}
}
