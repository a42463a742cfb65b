/*
 * Converts ints to and from 4-byte little-endian arrays through one shared instance, and reads one
 * such int from a stream.
 */
package com.lantatro.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * 바이트 변환 도구. 정수는 모두 리틀 엔디언 4바이트로 다룬다.
 */
public class Util {
    private static final Util instance = new Util();

    public static Util getInstance() {
        return instance;
    }

    public byte[] intsToBytes(int value) {
        // Low byte first: 0x01020304 gives bytes 04, 03, 02, 01, and each cast keeps the lowest 8
        // bits of its shift.
        return new byte[] { (byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24) };
    }

    public byte[] intToByteArray(int value) {
        return intsToBytes(value);
    }

    public int byteArrayToInt(byte[] data, int offset) {
        // Masking with 0xff stops sign extension, so the byte 0xFF adds 255, not -1; offset
        // through offset+3 must lie inside data.
        return (data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8 | (data[offset + 2] & 0xff) << 16
                | (data[offset + 3] & 0xff) << 24;
    }

    /**
     * 스트림에서 정수 하나를 읽는다. 스트림 끝이면 -1.
     */
    public int getInt(InputStream in) {
        byte[] buf = new byte[4];
        try {
            // A single read that returns fewer than 4 bytes also gives -1, as does an IOException.
            if (in.read(buf) < buf.length)
                return -1;
        } catch (IOException e) {
            return -1;
        }
        return byteArrayToInt(buf, 0);
    }

    public boolean compare(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }
}
