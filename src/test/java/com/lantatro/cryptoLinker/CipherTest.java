/*
 * Checks the Cipher factory and its AES and ARIA providers on chunked round trips, single-block
 * ARIA output, byte counts reported by providers, a cross-check against AESCrypt, and the error
 * numbers for refused names and modes. Opmode 0 encrypts and 1 decrypts, as run and inChunks pass
 * them to init. Outputs are compared as whole arrays, so any byte lost, added or left unencrypted
 * at a chunk boundary fails a test.
 */
package com.lantatro.cryptoLinker;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lantatro.aescrypto.AESCrypt;
import com.lantatro.ariacrypto.ARIACipher;
import com.lantatro.ariacrypto.ARIAException;
import com.lantatro.security.ByteArrayKey;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.bouncycastle.util.encoders.Hex;
import org.junit.jupiter.api.Test;

class CipherTest {
    private static final byte[] KEY = Hex.decode("000102030405060708090a0b0c0d0e0f");

    private static byte[] data(int length) {
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++)
            data[i] = (byte) (i * 7);
        return data;
    }

    /**
     * Feeds input[0, split) to update and the rest to doFinal and joins both outputs, so the split
     * point lands mid-stream.
     */
    private static byte[] run(Cipher cipher, int opmode, byte[] input, int split) throws Exception {
        cipher.init(opmode, KEY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(cipher.update(input, 0, split));
        out.write(cipher.doFinal(input, split, input.length - split));
        return out.toByteArray();
    }

    @Test
    void ariaBlockMatchesRfc5794Vector() throws Exception {
        ARIACipher aria = new ARIACipher("ECB/NoPadding");
        aria.setKey(KEY);
        byte[] encrypted = aria.encrypt(Hex.decode("00112233445566778899aabbccddeeff"));
        assertEquals("d718fbd6ab644c739da95f3be6451778", Hex.toHexString(encrypted));
    }

    @Test
    void aesAndAriaRoundTripOverSeveralCalls() throws Exception {
        byte[] plain = data(3000);
        for (String algorithm : new String[] { "AES", "ARIA" }) {
            byte[] encrypted = run(Cipher.getInstance(algorithm), 0, plain, 2048);
            // 3000 bytes pad to the next multiple of 16: 3000 = 187 × 16 + 8, so 188 blocks make
            // 3008 bytes.
            assertEquals(3008, encrypted.length, algorithm);
            assertArrayEquals(plain, run(Cipher.getInstance(algorithm), 1, encrypted, 2048), algorithm);
        }
    }

    private static byte[] inChunks(Cipher cipher, int opmode, byte[] input, int chunk) throws Exception {
        cipher.init(opmode, KEY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offset = 0;
        // Sends full chunks while more than one chunk remains, so for non-empty input doFinal gets
        // the last 1 to chunk bytes; 4096 bytes with a chunk of 1024 give three updates and a
        // 1024-byte doFinal.
        for (; input.length - offset > chunk; offset += chunk)
            out.write(cipher.update(input, offset, chunk));
        out.write(cipher.doFinal(input, offset, input.length - offset));
        return out.toByteArray();
    }

    @Test
    void ariaKeepsEveryByteOfABlockAlignedInputInAnyChunkSize() throws Exception {
        byte[] plain = data(4096);
        // A last byte of 1 looks like one byte of PKCS#7 padding, so the round trip shows that
        // block-aligned data is not trimmed.
        plain[4095] = 1;
        for (int chunk : new int[] { 1024, 512 }) {
            byte[] encrypted = inChunks(Cipher.getInstance("ARIA"), 0, plain, chunk);
            assertArrayEquals(plain, inChunks(Cipher.getInstance("ARIA"), 1, encrypted, chunk), "chunk " + chunk);
        }
    }

    @Test
    void ariaProvidersCountTheBytesWrittenIntoABuffer() throws Exception {
        for (CipherSpiImpl provider : new CipherSpiImpl[] { new AriaNewProvider(), new Aria2Provider(),
                new Aria2HeaderProvider() }) {
            provider.engineInit(0, new ByteArrayKey("ARIA", KEY));
            // Each provider must report 16 written bytes for 10 input bytes, one full block,
            // through the engineUpdate that takes a buffer.
            assertEquals(16, provider.engineUpdate(data(10), 0, 10, new byte[16], 0), provider.getClass().getName());
        }
    }

    @Test
    void aria2ProviderUsesTheWholeKeyAndEncryptsTheLastChunk() throws Exception {
        // With a 32-byte key, Aria2Provider must match AriaNewProvider byte for byte.
        byte[] key = Hex.decode("000102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f");
        byte[] plain = data(48);
        AriaNewProvider reference = new AriaNewProvider();
        reference.engineInit(0, key);
        Aria2Provider provider = new Aria2Provider();
        provider.engineInit(0, key);
        assertArrayEquals(reference.engineUpdate(plain, 0, 48), provider.engineUpdate(plain, 0, 48));
        byte[] encrypted = run(Cipher.getInstance("ARIA", 0), 0, plain, 16);
        // Bytes 16 to 48 come from doFinal and must differ from the plain text, which shows the
        // last chunk is encrypted.
        assertFalse(Arrays.equals(Arrays.copyOfRange(plain, 16, 48), Arrays.copyOfRange(encrypted, 16, 48)));
        assertArrayEquals(plain, run(Cipher.getInstance("ARIA", 0), 1, encrypted, 16));
    }

    @Test
    void headerBufferSurvivesOneDecryptUpdate() throws Exception {
        byte[] header = data(48);
        for (String algorithm : new String[] { "AES", "ARIA" }) {
            Cipher encrypt = Cipher.getInstance(algorithm, 0);
            encrypt.init(0, KEY);
            Cipher decrypt = Cipher.getInstance(algorithm, 0);
            decrypt.init(1, KEY);
            // One decrypt update must hand back all 48 header bytes, three whole blocks, with none
            // held back for a later call.
            assertArrayEquals(header, decrypt.update(encrypt.update(header)), algorithm);
        }
    }

    @Test
    void aesCryptDecryptsWhatTheAesProviderEncrypted() throws Exception {
        byte[] plain = data(100);
        AESCrypt aesCrypt = new AESCrypt();
        aesCrypt.setKey(KEY, javax.crypto.Cipher.DECRYPT_MODE);
        // Output from the AES provider, split at 32 bytes, must decrypt with the separate AESCrypt
        // class.
        assertArrayEquals(plain, aesCrypt.decrypt(run(Cipher.getInstance("AES"), 0, plain, 32), true));
    }

    @Test
    void lenientUnpaddingKeepsBytesThatAreNoPadding() throws Exception {
        byte[] plain = data(32);
        plain[31] = 5;
        Cipher encrypt = Cipher.getInstance("AES");
        encrypt.init(0, KEY);
        // copyOf keeps only the two data blocks, so raw carries no padding block and ends in the
        // byte 5.
        byte[] raw = Arrays.copyOf(encrypt.update(plain), 32);
        // Bytes 27 to 30 are 189, 196, 203 and 210, not 5, so 5 is not valid padding and lenient
        // unpadding must keep all 32 bytes.
        assertArrayEquals(plain, run(Cipher.getInstance("AES"), 1, raw, 16));
    }

    @Test
    void unknownNamesAndModesAreRefused() {
        assertEquals(4010, assertThrows(CipherException.class, () -> Cipher.getInstance("DES")).getExceptionNo());
        assertEquals(4010, assertThrows(HashException.class, () -> Hash.getInstance("NO-SUCH")).getExceptionNo());
        // A bare mode name is refused with 4030, while both full mode/padding strings tried here
        // are refused with 4040.
        assertEquals(4030, assertThrows(ARIAException.class, () -> new ARIACipher("CBC")).getExceptionNo());
        assertEquals(4040, assertThrows(ARIAException.class, () -> new ARIACipher("CTR/NoPadding")).getExceptionNo());
        assertEquals(4040, assertThrows(ARIAException.class, () -> new ARIACipher("CBC/ZeroPadding")).getExceptionNo());
    }
}
