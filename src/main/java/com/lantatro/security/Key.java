package com.lantatro.security;

/**
 * A key made by KeyFactory.
 */
public interface Key
{
	/**
	 * The name of the algorithm that made the key ("AES", "ARIA", "RSA").
	 */
	String getAlgorithm();
}
