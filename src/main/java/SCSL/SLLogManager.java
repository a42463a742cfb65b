package SCSL;

import com.lantatro.util.Log;
import com.lantatro.util.PropertyManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 암/복호화 DRM 로그를 LogPath 설정이 가리키는 파일에 한 줄씩 남긴다.
 */
public class SLLogManager {

    /**
     * 프로퍼티 파일을 읽어 로그 설정으로 쓴다.
     */
    public void setEnv(String propertyPath) {
        PropertyManager.getInstance().load(propertyPath);
    }

    /**
     * 시각과 열여섯 개의 값을 "|"로 이어 한 줄로 덧붙인다. null 값은 빈 칸이 된다.
     */
    public void makeDSLogEx(String... values) {
        // A missing or empty LogPath turns logging off for this call.
        String logPath = PropertyManager.getInstance().readString("LogPath", "");
        if (logPath.length() == 0)
            return;
        // For the values "a", null and "b", the line is yyyyMMddHHmmss|a||b.
        StringBuilder line = new StringBuilder(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        for (String value : values)
            line.append('|').append(value == null ? "" : value);
        line.append(System.getProperty("line.separator"));
        // The file is opened in append mode on every call. A failed write is logged and swallowed,
        // so callers never see it.
        try (OutputStream out = new FileOutputStream(logPath, true)) {
            out.write(line.toString().getBytes("UTF-8"));
        } catch (IOException e) {
            Log.getInstance().out(e);
        }
    }
}
