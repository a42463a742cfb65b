package com.lantatro.security;

/**
 * KeyFactory가 만드는 키.
 */
public interface Key {
    /**
     * 키를 만든 알고리즘 이름("AES", "ARIA", "RSA").
     */
    String getAlgorithm();
}
