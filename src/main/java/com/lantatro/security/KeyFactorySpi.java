package com.lantatro.security;

/**
 * This class defines the Service Provider Interface (SPI) for the KeyFactory class.
 * <P>
 * All the abstract methods in this class must be implemented 
 * by all the cryptographic service providers who wish to supply the implementation
 * of a key factory for a particular algorithm.
 * <P>
 * Internal use only.
 * 
 * @see KeyFactory
 * @see Key
 */
public abstract class KeyFactorySpi
{
	/**
	 * Returns a newly generated key. It is called once per KeyFactory.generateSecurity call, with
	 * no caching.
	 */
	public abstract Key engineGenerateSecurity();
}
