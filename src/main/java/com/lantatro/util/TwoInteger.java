package com.lantatro.util;

/**
 * 헤더 데이터 타입 하나의 ANSI id와 Unicode id. Unicode id가 없으면 Integer.MIN_VALUE.
 */
public class TwoInteger {
    private final int ansi;
    private final int unicode;

    public TwoInteger(int ansi) {
        // Integer.MIN_VALUE marks that there is no Unicode id, so it cannot serve as a real id.
        this(ansi, Integer.MIN_VALUE);
    }

    public TwoInteger(int ansi, int unicode) {
        this.ansi = ansi;
        this.unicode = unicode;
    }

    public int getAnsi() {
        return ansi;
    }

    public int getUnicode() {
        return unicode;
    }
}
