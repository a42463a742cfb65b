/*
 * Wraps one shared java.util.Properties behind a singleton: load merges pairs from a file,
 * setProperty stores single values, and the read methods fall back to a caller's default when a
 * key is absent or unusable.
 */
package com.lantatro.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 프로퍼티 파일(lantatro.properties)의 설정값을 보관한다.
 */
public class PropertyManager {
    private static final PropertyManager instance = new PropertyManager();
    private final Properties properties = new Properties();

    public static PropertyManager getInstance() {
        return instance;
    }

    public void load(String propertyPath) {
        try (InputStream in = new FileInputStream(propertyPath)) {
            properties.load(in);
        } catch (IOException e) {
            // A missing or unreadable file is only logged, not thrown, so callers cannot tell it
            // from an empty file.
            Log.getInstance().out(e);
        }
    }

    /**
     * 값 하나를 설정하고 이전 값을 돌려준다.
     */
    public Object setProperty(String key, String value) {
        return properties.setProperty(key, value);
    }

    public String readString(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }

    public int readInteger(String key, int defaultValue) {
        try {
            // A missing key becomes "", which fails parsing just as "12a" does and yields
            // defaultValue; trim lets " 42 " read as 42.
            return Integer.parseInt(properties.getProperty(key, "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
