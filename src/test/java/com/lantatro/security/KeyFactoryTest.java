/*
 * Checks that KeyFactory.getInstance accepts exact algorithm names, and that each factory's
 * generateSecurity yields a ByteArrayKey labelled with that name, 16 bytes long, and different on
 * a second call.
 */
package com.lantatro.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class KeyFactoryTest {

    @Test
    void generatesSixteenByteKeysUnderTheirOwnLabel() throws Exception {
        // RSA also yields 16 bytes here, the same as the two block ciphers.
        for (String algorithm : new String[] { "AES", "ARIA", "RSA" }) {
            KeyFactory factory = KeyFactory.getInstance(algorithm);
            ByteArrayKey first = (ByteArrayKey) factory.generateSecurity();
            ByteArrayKey second = (ByteArrayKey) factory.generateSecurity();
            assertEquals(algorithm, first.getAlgorithm());
            assertEquals(16, first.getKey().length, algorithm);
            assertFalse(Arrays.equals(first.getKey(), second.getKey()), algorithm);
        }
    }

    @Test
    void unknownOrLowerCaseNameIsRefused() {
        // Lower case fails with exception number 4010, so names are matched case-sensitively.
        assertEquals(4010, assertThrows(KeyException.class, () -> KeyFactory.getInstance("aes")).getExceptionNo());
        assertThrows(KeyException.class, () -> KeyFactory.getInstance("DES"));
    }
}
