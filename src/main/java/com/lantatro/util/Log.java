package com.lantatro.util;

/**
 * 라이브러리 전체가 쓰는 단일 로거. 메시지를 레벨과 함께 표준 에러로 출력한다.
 */
public class Log {
    private static final Log instance = new Log();

    public static Log getInstance() {
        return instance;
    }

    public void out(String message) {
        out("INFO", message);
    }

    public void out(String level, String message) {
        // Every level goes to standard error; no level is filtered out.
        System.err.println("[" + level + "] " + message);
    }

    public void out(Exception e) {
        // Only the exception's toString is written, without the stack trace.
        out("ERROR", e.toString());
    }
}
