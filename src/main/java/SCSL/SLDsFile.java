package SCSL;

import com.lantatro.util.Log;

import java.io.File;
import java.io.InputStream;

/**
 * 파일 암/복호화 기능을 제공하고 그 결과를 로그로 기록한다.
 */

public class SLDsFile {

    Log slLog = Log.getInstance();
    SLLogManager slDrmLog = null;
    private com.lantatro.scsl.SLDsFile instance = null;

    public SLDsFile() {
        instance = new com.lantatro.scsl.SLDsFile();
        try {
            // The default properties file is resolved against the process working directory. If it
            // is absent, the log manager is created without it and logs once a LogPath is set.
            if (new File("lantatro.properties").exists()) {
                SettingPathForProperty("lantatro.properties");
            } else {
                slDrmLog = new SLLogManager();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 프로퍼티 파일 경로를 지정하고 로그 관리자를 준비한다.
     */
    public void SettingPathForProperty(String propertyPath) {
        instance.setPropertyPath(propertyPath);

        // The first call only creates the log manager and does not pass propertyPath to setEnv.
        // Only later calls forward the path through setEnv, so the path given on the first call
        // reaches the log manager only through whatever SLLogManager reads by default.
        if (slDrmLog == null) {
            slDrmLog = new SLLogManager();
        } else {
            slDrmLog.setEnv(propertyPath);
        }
    }

    public Object setProperty(String key, String value) {
        return instance.setProperty(key, value);
    }

    public Object setProperty(String key, int value) {
        // The int value is stored as its decimal string, so 3 becomes "3".
        return instance.setProperty(key, String.valueOf(value));
    }

    /**
     * 원본파일을 MACID 정책으로 암호화 한다.
     * 
     * @param keyFileName
     *            - DSInit에서 사용했던 키 파일명과 동일한 키파일의 풀 패스
     * @param id
     *            사용자ID
     * @param idName
     *            사용자ID에 대한 Alias
     * @param srcFileName
     *            - 암호화 할 대상 파일명의 풀 패스
     * @param dstFileName
     *            - 암호화가 완료된 파일명의 풀 패스
     * @param option
     *            - 암호화 파일 생성시 설정할 옵션
     */
    public int CreateEncryptFile(String keyFileName, String id, String idName, String srcFileName, String dstFileName,
            int option) {
        int retVal = 0;
        retVal = instance.createEncryptFile(keyFileName, id, idName, srcFileName, dstFileName, option);
        String logTypeid = null;

        // Encryption logs use type "120" for success and "121" for any nonzero result. Decryption
        // logs use "123" and "124" in the same way.
        if (retVal == 0)
            logTypeid = "120";
        else
            logTypeid = "121";

        slDrmLog.makeDSLogEx(logTypeid, null, srcFileName, dstFileName, "ENC_MACID:" + id, null, null, null, null, idName,
                null, null, null, null, instance.addLogName, instance.addLogIP);

        return retVal;
    }

    /**
     * 원본파일을 MAC, GRADE, DAC 에 대한 구분 없이 복호화 한다.
     * 
     * @param keyFileName
     *            - DSInit에서 사용했던 키 파일명과 동일한 키파일의 풀 패스
     * @param id
     *            사용자 ID
     * @param srcFileName
     *            - 복호화 할 대상 파일명의 풀 패스
     * @param dstFileName
     *            - 복호화가 완료된 파일명의 풀 패스
     * @return 복호화 처리 결과값 0 : 성공
     */
    public int CreateDecryptFile(String keyFileName, String id, String srcFileName, String dstFileName) {
        int retVal = 0;
        // Mode 0 is passed here, while the DAC variants pass 1. The null last argument means no
        // authInfo override is applied.
        retVal = instance.decrypt(keyFileName, id, srcFileName, dstFileName, 0, null);
        String logTypeid = null;

        if (retVal == 0)
            logTypeid = "123";
        else
            logTypeid = "124";

        // In this log entry the user id fills the slot that CreateEncryptFile fills with idName.
        slDrmLog.makeDSLogEx(logTypeid, null, srcFileName, dstFileName, "DEC_MACID:" + id, null, null, null, null, id,
                null, null, null, null, instance.addLogName, instance.addLogIP);

        return retVal;
    }

    /**
     * 원본파일을 DAC를 위하여 복호화 한다.
     * 
     * @param keyFileName
     *            - DSInit에서 사용했던 키 파일명과 동일한 키파일의 풀 패스
     * @param id
     *            파일 등록자에 대한 id 등록자및 관리자에게 파일 복호화 권한을 부여
     * @param srcFileName
     *            - 복호화 할 대상 파일명의 풀 패스
     * @param dstFileName
     *            - 복호화가 완료된 파일명의 풀 패스
     * @return 복호화 처리 결과값 0 : 성공
     */
    public int CreateDecryptFileDAC(String keyFileName, String id, String srcFileName, String dstFileName) {
        String logTypeid = null;
        int retVal = 0;
        retVal = instance.decrypt(keyFileName, id, srcFileName, dstFileName, 1, null);

        if (retVal == 0)
            logTypeid = "123";
        else
            logTypeid = "124";

        // The DAC decrypt log leaves the alias slot null; only the "DEC_DACID:" prefix
        // distinguishes it from the MAC decrypt log.
        slDrmLog.makeDSLogEx(logTypeid, null, srcFileName, dstFileName, "DEC_DACID:" + id, null, null, null, null, null,
                null, null, null, null, instance.addLogName, instance.addLogIP);

        return retVal;
    }

    /**
     * 원본파일을 MAC, GRADE, DAC 에 대한 구분 없이 복호화 한다.
     * 
     * @param keyFileName
     *            - DSInit에서 사용했던 키 파일명과 동일한 키파일의 풀 패스
     * @param id
     *            사용자 ID
     * @param in
     *            - 암호화 되어 있는 데이터내용
     * @param dstFileName
     *            - 복호화된 데이터가 저장될 파일의 풀 패스
     */
    public int CreateDecryptFile(String keyFileName, String id, InputStream in, String dstFileName) {
        // The stream-based decrypts write no log entry, unlike the file-path overloads. This call
        // neither closes nor resets the stream.
        return instance.decrypt(keyFileName, id, in, dstFileName, 0, null);
    }

    /**
     * 암호화 되어 있는 데이터를 DAC를 위하여 복호화 한다.
     * 
     * @param keyFileName
     *            - DSInit에서 사용했던 키 파일명과 동일한 키파일의 풀 패스
     * @param id
     *            파일 등록자에 대한 id 등록자및 관리자에게 파일 복호화 권한을 부여
     * @param in
     *            - 암호화 되어 있는 데이터내용
     * @param dstFileName
     *            - 복호화된 데이터가 저장될 파일의 풀 패스
     * @return 복호화 처리 결과값 0 : 성공
     */
    public int CreateDecryptFileDAC(String keyFileName, String id, InputStream in, String dstFileName) {
        // Like the other stream-based decrypt, this overload writes no log entry. Mode 1 selects
        // DAC decryption.
        return instance.decrypt(keyFileName, id, in, dstFileName, 1, null);
    }

    /**
     * 원본파일을 MAC, GRADE, DAC 에 대한 구분 없이 복호화 한다. 복호화 때 DAC 설정을 강제로 변경 할 필요에 의해 설정된다.
     * 
     * @param keyFileName
     *            - DSInit에서 사용했던 키 파일명과 동일한 키파일의 풀 패스
     * @param id
     *            사용자 ID
     * @param srcFileName
     *            - 복호화 할 대상 파일명의 풀 패스
     * @param dstFileName
     *            - 복호화가 완료된 파일명의 풀 패스
     * @param authInfo
     *            - DAC 정책내에서 사용자의 Auth 값 < Access Control 1단계 읽기권한(0x01) 쓰기권한(0x02)
     *            전송권한(0x04) Access Control 2단계 편집권한(0x08) 인쇄권한(0x10) 캡쳐권한(0x20)
     * @return 복호화 처리 결과값 0 : 성공
     */
    public int CreateDecryptFile(String keyFileName, String id, String srcFileName, String dstFileName, String authInfo) {
        int retVal = 0;
        retVal = instance.decrypt(keyFileName, id, srcFileName, dstFileName, 0, authInfo);
        String logTypeid = null;

        if (retVal == 0)
            logTypeid = "123";
        else
            logTypeid = "124";

        slDrmLog.makeDSLogEx(logTypeid, null, srcFileName, dstFileName, "DEC_MACID:" + id, null, null, null, null, id,
                null, null, null, authInfo, instance.addLogName, instance.addLogIP);

        return retVal;
    }

    /**
     * 원본파일을 MAC, GRADE, DAC 에 대한 구분 없이 복호화 한다. 복호화 때 DAC 설정을 강제로 변경 할 필요에 의해 설정된다.
     * 
     * @param keyFileName
     *            - DSInit에서 사용했던 키 파일명과 동일한 키파일의 풀 패스
     * @param id
     *            사용자 ID
     * @param srcFileName
     *            - 복호화 할 대상 파일명의 풀 패스
     * @param dstFileName
     *            - 복호화가 완료된 파일명의 풀 패스
     * @param authInfo
     *            - DAC 정책내에서 사용자의 Auth 값 < Access Control 1단계 읽기권한(0x01) 쓰기권한(0x02)
     *            전송권한(0x04) Access Control 2단계 편집권한(0x08) 인쇄권한(0x10) 캡쳐권한(0x20)
     * @return 복호화 처리 결과값 0 : 성공
     */
    public int CreateDecryptFileDAC(String keyFileName, String id, String srcFileName, String dstFileName,
            String authInfo) {
        String logTypeid = null;
        int retVal = 0;
        retVal = instance.decrypt(keyFileName, id, srcFileName, dstFileName, 1, authInfo);

        if (retVal == 0)
            logTypeid = "123";
        else
            logTypeid = "124";

        slDrmLog.makeDSLogEx(logTypeid, null, srcFileName, dstFileName, "DEC_DACID:" + id, null, null, null, null, null,
                null, null, null, authInfo, instance.addLogName, instance.addLogIP);

        return retVal;
    }

    ////////////////////////////////////////////////////////////////////////////
    // Extend for DAC //
    ////////////////////////////////////////////////////////////////////////////
    /**
     * Header의 기본 값을 설정한다. (DAC 이용)
     */
    public void SLDsInitDAC() {
        // true selects DAC headers and false selects Grade headers. Grade encryption with an
        // auto-added creator calls initDAC(false) afterwards to clear the grants it added.
        instance.initDAC(true);
    }

    /**
     * Header의 기본 값을 설정한다. (Grade 이용)
     */
    public void SLDsInitGrade() {
        instance.initDAC(false);
    }

    /**
     * DAC 코어에 권한을 추가한다.
     * 
     * @param id
     *            사용자ID
     * @param auth
     *            사용자의 암호화 관련 권한 1단계 읽기권한(0x01), 쓰기권한(0x02), 전송권한(0x04) 2단계
     *            편집권한(0x08), 인쇄권한(0x10), 캡쳐권한(0x20)
     * @param expireDate
     *            Expire Date문자열에서 설정(yyyyMMddHHmm)
     * @param nReadLimit
     *            읽기 횟수 제한
     * @param nPrintLimit
     *            출력 횟수 제한
     * @return 처리 결과값 0 : 성공
     */
    public int SLDsAddUserDAC(String id, String auth, String expireDate, int nReadLimit, int nPrintLimit) {
        // A null serverID is passed here; the documentation says a null serverID means "Server" is
        // used. The trailing true marks the grant as DAC, and the Grade variants pass false.
        return instance.addUserDAC(null, id, auth, expireDate, nReadLimit, nPrintLimit, true);
    }

    /**
     * Property내에 설정된 Expire Date를 옵션을 이용하여 현재 시간에서 얼마 이후에 Expire되는지 설정한다.
     * 
     * @param id
     *            사용자 ID
     * @param auth
     *            사용자의 암호화 관련 권한 1단계 읽기권한(0x01), 쓰기권한(0x02), 전송권한(0x04) 2단계
     *            편집권한(0x08), 인쇄권한(0x10), 캡쳐권한(0x20)
     * @param nExpireDate
     *            문서 만료 기간 설정할것들 1년(0x01), 3개월(0x02), 1개월(0x03), 1주(0x04), 1일(0x05)
     *            (단 0으로 설정할 경우 아주 먼 나라에서 만료설정된 것과 같음)
     * @param nReadLimit
     *            읽기 횟수 제한
     * @param nPrintLimit
     *            출력 횟수 제한
     * @return 처리 결과값 0 : 성공
     */
    public int SLDsAddUserDAC(String id, String auth, int nExpireDate, int nReadLimit, int nPrintLimit) {
        return instance.addUserDAC(null, id, auth, nExpireDate, nReadLimit, nPrintLimit, true);
    }

    /**
     * DAC 코어에 권한을 추가한다.
     * 
     * @param serverID
     *            사용자 ID(NULL(Default 값) : "Server"로 ID 설정)
     * @param id
     *            사용자 ID
     * @param auth
     *            사용자의 암호화 관련 권한 1단계 읽기권한(0x01), 쓰기권한(0x02), 전송권한(0x04) 2단계
     *            편집권한(0x08), 인쇄권한(0x10), 캡쳐권한(0x20)
     * @param expireDate
     *            만료 기간
     * @param nReadLimit
     *            읽기 횟수 제한
     * @param nPrintLimit
     *            출력 횟수 제한
     * @return 처리 결과값 0 : 성공
     */
    public int SLDsAddUserDACCL(String serverID, String id, String auth, String expireDate, int nReadLimit,
            int nPrintLimit) {
        return instance.addUserDAC(serverID, id, auth, expireDate, nReadLimit, nPrintLimit, true);
    }

    /**
     * DAC 코어에 권한을 추가한다.
     * 
     * @param serverID
     *            사용자 ID(NULL(Default 값) : "Server"로 ID 설정)
     * @param id
     *            사용자 ID
     * @param auth
     *            사용자의 암호화 관련 권한 1단계 읽기권한(0x01), 쓰기권한(0x02), 전송권한(0x04) 2단계
     *            편집권한(0x08), 인쇄권한(0x10), 캡쳐권한(0x20)
     * @param nExpireDate
     *            문서 만료 기간 설정할것들 1년(0x01), 3개월(0x02), 1개월(0x03), 1주(0x04), 1일(0x05)
     *            (단 0으로 설정할 경우 아주 먼 나라에서 만료설정된 것과 같음)
     * @param nReadLimit
     *            읽기 횟수 제한
     * @param nPrintLimit
     *            출력 횟수 제한
     * @return 처리 결과값 0 : 성공
     */
    public int SLDsAddUserDACCL(String serverID, String id, String auth, int nExpireDate, int nReadLimit,
            int nPrintLimit) {
        return instance.addUserDAC(serverID, id, auth, nExpireDate, nReadLimit, nPrintLimit, true);
    }

    /**
     * 그룹에 대한 설정으로 DAC 코어에 권한을 추가한다.
     * 
     * @param strID
     *            사용자 ID
     * @param strAuth
     *            사용자의 암호화 관련 권한 1단계 읽기권한(0x01), 쓰기권한(0x02), 전송권한(0x04) 2단계
     *            편집권한(0x08), 인쇄권한(0x10), 캡쳐권한(0x20)
     * @param expireDate
     *            만료 기간
     * @param nReadLimit
     *            읽기 횟수 제한
     * @param nPrintLimit
     *            출력 횟수 제한
     * @return 처리 결과값 0 : 성공
     */
    public int SLDsAddGroupDAC(String strID, String strAuth, String expireDate, int nReadLimit, int nPrintLimit) {
        // The group overloads forward to the same addUserDAC call as the user overloads, so group
        // and user grants are registered in the same way.
        return instance.addUserDAC(null, strID, strAuth, expireDate, nReadLimit, nPrintLimit, true);
    }

    /**
     * 그룹에 대한 설정으로 DAC 코어에 권한을 추가한다.
     * 
     * @param strID
     *            사용자 ID
     * @param strAuth
     *            사용자의 암호화 관련 권한 1단계 읽기권한(0x01), 쓰기권한(0x02), 전송권한(0x04) 2단계
     *            편집권한(0x08), 인쇄권한(0x10), 캡쳐권한(0x20)
     * @param nExpireDate
     *            문서 만료 기간 설정할것들 1년(0x01), 3개월(0x02), 1개월(0x03), 1주(0x04), 1일(0x05)
     *            (단 0으로 설정할 경우 아주 먼 나라에서 만료설정된 것과 같음)
     * @param nReadLimit
     *            읽기 횟수 제한
     * @param nPrintLimit
     *            출력 횟수 제한
     * @return 처리 결과값 0 : 성공
     */
    public int SLDsAddGroupDAC(String strID, String strAuth, int nExpireDate, int nReadLimit, int nPrintLimit) {
        return instance.addUserDAC(null, strID, strAuth, nExpireDate, nReadLimit, nPrintLimit, true);
    }

    /**
     * Grade Property에서 Access Control 에 부여할 권한을 설정한다.
     * 
     * @param id
     *            사용자 ID
     * @param auth
     *            사용자의 권한 1단계 읽기권한(0x01), 쓰기권한(0x02), 전송권한(0x04) 2단계 편집권한(0x08),
     *            인쇄권한(0x10), 캡쳐권한(0x20)
     * @param expireDate
     *            만료기간
     * @param readNumLimit
     *            읽기 횟수 제한
     * @param printNumLimit
     *            출력 횟수 제한
     * @return 처리 결과값 0 : 성공
     */
    public int SLDsAddUserGrade(String id, String auth, String expireDate, int readNumLimit, int printNumLimit) {
        // false marks the grant as a Grade grant rather than a DAC grant.
        return instance.addUserDAC(null, id, auth, expireDate, readNumLimit, printNumLimit, false);
    }

    /**
     * Grade Property에서 Access Control 에 부여할 권한을 설정한다.
     * 
     * @param id
     *            사용자 ID
     * @param auth
     *            사용자의 권한 1단계 읽기권한(0x01), 쓰기권한(0x02), 전송권한(0x04) 2단계 편집권한(0x08),
     *            인쇄권한(0x10), 캡쳐권한(0x20)
     * @param expireDate
     *            문서 만료 기간 설정할것들 1년(0x01), 3개월(0x02), 1개월(0x03), 1주(0x04), 1일(0x05)
     *            (단 0으로 설정할 경우 아주 먼 나라에서 만료설정된 것과 같음)
     * @param readNumLimit
     *            읽기 횟수 제한
     * @param printNumLimit
     *            출력 횟수 제한
     * @return 처리 결과값 0 : 성공
     */
    public int SLDsAddUserGrade(String id, String auth, int expireDate, int readNumLimit, int printNumLimit) {
        return instance.addUserDAC(null, id, auth, expireDate, readNumLimit, printNumLimit, false);
    }

    /**
     * 파일을 암호화한다.
     * 
     * @param keyFileName
     *            키 파일이 있는 위치
     * @param srcFileName
     *            암호화 할 파일의 전체 경로(풀 패스)
     * @param dstFileName
     *            암호화 된 파일이 저장 될 경로(풀 패스)
     * @param option
     *            암호화할 파일에 적용되는 옵션
     * @return 암호화 성공할 경우 0(0보다 작은 음수 값은 실패한 경우를 의미)
     */
    public int SLDsEncFileDAC(String keyFileName, String srcFileName, String dstFileName, int option) {
        int retVal = 0;
        // When no system name is given, "Server" is used. Passing empty creator and hierarchy
        // strings with a trailing 0 means no creator is added. SLDsEncFileDACV2AddCreator passes 1
        // with real values.
        retVal = instance.encryptDAC(keyFileName, "Server", srcFileName, dstFileName, 0, option, "", "", 0);
        String logTypeid = null;

        if (retVal == 0)
            logTypeid = "120";
        else
            logTypeid = "121";

        slDrmLog.makeDSLogEx(logTypeid, null, srcFileName, dstFileName, null, null, null, null, null, null, null, null,
                null, null, instance.addLogName, instance.addLogIP);

        return retVal;
    }

    /**
     * 시스템 이름 설정을 위해 오버로딩된 메서드 Producer / SLInit 시 설정한 시스템 이름과 동일하여야 한다.
     * 
     * @param systemName
     *            시스템 이름
     * @param keyFileName
     *            키 파일이 있는 위치
     * @param srcFileName
     *            암호화 할 파일의 전체 경로(풀 패스)
     * @param dstFileName
     *            암호화 된 파일이 저장 될 경로(풀 패스)
     * @param option
     *            암호화할 파일에 적용되는 옵션
     * @return 암호화 성공할 경우 0(0보다 작은 음수 값은 실패한 경우를 의미)
     */
    public int SLDsEncFileDACV2(String keyFileName, String systemName, String srcFileName, String dstFileName,
            int option) {
        int retVal = 0;
        retVal = instance.encryptDAC(keyFileName, systemName, srcFileName, dstFileName, 0, option, "", "", 0);
        String logTypeid = null;

        if (retVal == 0)
            logTypeid = "120";
        else
            logTypeid = "121";

        slDrmLog.makeDSLogEx(logTypeid, null, srcFileName, dstFileName, null, systemName, null, null, null, null, null,
                null, null, null, instance.addLogName, instance.addLogIP);

        return retVal;
    }

    /**
     * 시스템 이름 설정을 위해 오버로딩된 메서드 Producer / SLInit 시 설정한 시스템 이름과 동일하여야 한다.
     * 
     * @param systemName
     *            시스템 이름
     * @param keyFileName
     *            키 파일이 있는 위치
     * @param srcFileName
     *            암호화 할 파일의 전체 경로(풀 패스)
     * @param dstFileName
     *            암호화 된 파일이 저장 될 경로(풀 패스)
     * @param option
     *            암호화할 파일에 적용되는 옵션
     * @return 암호화 성공할 경우 0(0보다 작은 음수 값은 실패한 경우를 의미)
     */
    public int SLDsEncFileDACV2AddCreator(String keyFileName, String creatorID, String systemName, String hierarchy,
            String srcFileName, String dstFileName, int option) {
        int retVal = 0;
        // The trailing 1, together with creatorID and hierarchy, asks encryptDAC to add the
        // creator. In the log, creatorID appears both in the second argument and in the ninth
        // slot.
        retVal = instance.encryptDAC(keyFileName, systemName, srcFileName, dstFileName, 0, option, creatorID, hierarchy,
                1);
        String logTypeid = null;
        if (retVal == 0)
            logTypeid = "120";
        else
            logTypeid = "121";

        slDrmLog.makeDSLogEx(logTypeid, creatorID, srcFileName, dstFileName, null, systemName, null, null, creatorID,
                null, null, null, null, hierarchy, instance.addLogName, instance.addLogIP);

        return retVal;
    }

    /**
     * 시스템 이름, 문서등급, 문서구분 설정을 위해 오버로딩된 메서드 Producer / SLInit 시 설정한 시스템 이름과 동일하여야 한다.
     * 
     * @param systemName
     *            시스템 이름
     * @param keyFileName
     *            키 파일이 있는 위치(풀 패스)
     * @param docuKind
     *            문서의 구분 번호
     * @param docuGrade
     *            문서의 등급
     * @param extraInfo
     *            추가 정보
     * @param srcFileName
     *            암호화 할 파일의 전체 경로(풀 패스)
     * @param dstFileName
     *            암호화 된 파일이 저장 될 경로(풀 패스)
     * @param simple
     *            Simple모드 (간편모드)로 생성하고자 할시에는 1, 그렇지 않은 경우 0
     * @param option
     *            암호화할 파일에 적용되는 옵션
     * @return 암호화 성공할 경우 0(0보다 작은 음수 값은 실패한 경우를 의미)
     */
    public int SLDsEncFileDACV3(String keyFileName, String systemName, String docuKind, String docuGrade,
            String extraInfo, String srcFileName, String dstFileName, int simple, int option) {
        slLog.out("SLDsEncFileDACV3()");
        slLog.out("INFO", ":" + keyFileName + ":" + systemName + ":" + docuKind + ":" + docuGrade + ":" + extraInfo
                + ":");
        slLog.out("INFO", ":" + srcFileName + ":" + dstFileName + ":" + simple + ":" + option + ":");
        // The header fields set here stay on the shared instance after this call returns. Later
        // encryptions made through the same object may carry these values unless they are reset.
        instance.getSLDsHeader().setSystemName(systemName);
        instance.getSLDsHeader().setDocuKind(docuKind);
        instance.getSLDsHeader().setDocuGrade(docuGrade);
        instance.getSLDsHeader().setStrCustom(extraInfo);

        int retVal = 0;
        // The simple flag is taken from the caller here, while the other DAC methods fix it at 0
        // or 1.
        retVal = instance.encryptDAC(keyFileName, systemName, srcFileName, dstFileName, simple, option, "", "", 0);
        String logTypeid = null;

        if (retVal == 0)
            logTypeid = "120";
        else
            logTypeid = "121";

        slDrmLog.makeDSLogEx(logTypeid, null, srcFileName, dstFileName, null, systemName, null, null, null, null,
                docuKind, docuGrade, null, extraInfo, instance.addLogName, instance.addLogIP);

        return retVal;
    }

    public void SLDsEnvSet(int checkExt) {
        // Only 0 turns the extension check off; any other value, including negative ones, turns it
        // on.
        if (checkExt == 0) {
            // 파일 확장자 검사 안함.
            instance.setCheckExt(false);
        } else {
            // 파일 확장자 검사 함.
            instance.setCheckExt(true);
        }
    }

    /**
     * 심플 암호화 (DAC 방식) 이 함수를 통해서 암호화된 파일은 Property에 설정된 도메인 내에서만 사용가능하다.
     * 
     * @param keyFileName
     *            키 파일이 있는 위치(Full path)
     * @param srcFileName
     *            암호화 할 파일의 전체 경로(Full path)
     * @param dstFileName
     *            암호화 된 파일이 저장 될 경로(Full path)
     * @param option
     *            암호화할 파일에 적용되는 옵션
     */
    public int DSSimpleEncFileDAC(String keyFileName, String srcFileName, String dstFileName, int option) {
        int retVal = 0;
        // The simple flag is 1, and the system name defaults to "Server".
        retVal = instance.encryptDAC(keyFileName, "Server", srcFileName, dstFileName, 1, option, "", "", 0); // simple
        // 플래그
        // 설정
        String logTypeid = null;

        if (retVal == 0)
            logTypeid = "120";
        else
            logTypeid = "121";

        slDrmLog.makeDSLogEx(logTypeid, null, srcFileName, dstFileName, null, null, null, null, null, null, null, null,
                null, null, instance.addLogName, instance.addLogIP);

        // A result of -71 from a simple-mode encryption is reported to the caller as success (0).
        // The log entry above is written before this mapping, so a -71 result is logged under the
        // failure type "121" even though 0 is returned.
        if (retVal == -71)
            return 0;
        else
            return retVal;
    }

    /**
     * 심플 암호화 (DAC 방식) 이 함수를 통해서 암호화된 파일은 Property에 설정된 도메인 내에서만 사용가능하다.
     * 
     * @param keyFileName
     *            키 파일이 있는 위치(Full path)
     * @param systemName
     *            시스템 이름
     * @param srcFileName
     *            암호화 할 파일의 전체 경로(Full path)
     * @param dstFileName
     *            암호화 된 파일이 저장 될 경로(Full path)
     * @param option
     *            암호화할 파일에 적용되는 옵션
     */
    public int DSSimpleEncFileDACV2(String keyFileName, String systemName, String srcFileName, String dstFileName,
            int option) {
        int retVal = 0;
        retVal = instance.encryptDAC(keyFileName, systemName, srcFileName, dstFileName, 1, option, "", "", 0);
        String logTypeid = null;

        if (retVal == 0)
            logTypeid = "120";
        else
            logTypeid = "121";

        slDrmLog.makeDSLogEx(logTypeid, null, srcFileName, dstFileName, null, null, null, null, null, null, null, null,
                null, null, instance.addLogName, instance.addLogIP);

        // As in DSSimpleEncFileDAC, -71 is mapped to 0 after logging. The log still records
        // failure type "121", while the caller sees success.
        if (retVal == -71)
            return 0;
        else
            return retVal;
    }

    /**
     * 심플 암호화 (MAC 방식)
     * 
     * @param keyFileName
     *            키 파일이 있는 위치(Full path)
     * @param id
     *            사용자 ID
     * @param IDname
     *            사용자 ID에 대한 Alias(별칭)
     * @param srcFileName
     *            암호화 할 파일의 전체 경로(Full path)
     * @param dstFileName
     *            암호화 된 파일이 저장 될 경로(Full path)
     * @param option
     *            암호화할 파일에 적용되는 옵션
     */
    public int DSSimpleEncFile(String keyFileName, String id, String IDname, String srcFileName, String dstFileName,
            int option) {
        int retVal = 0;
        // The simple flag is 1 with the "Server" system name. Unlike the other simple variants, a
        // -71 result is returned as is.
        retVal = instance.encryptMAC(keyFileName, id, IDname, "Server", srcFileName, dstFileName, 1, option); // simple
        // 플래그
        // 설정
        String logTypeid = null;

        if (retVal == 0)
            logTypeid = "120";
        else
            logTypeid = "121";

        slDrmLog.makeDSLogEx(logTypeid, null, srcFileName, dstFileName, "ENC_MACID:" + id, null, null, null, null, IDname,
                null, null, null, null, instance.addLogName, instance.addLogIP);

        return retVal;
    }

    /**
     * MAC 방식 암호화
     * 
     * @param keyFileName
     *            키 파일이 있는 위치(Full path)
     * @param id
     *            사용자 ID
     * @param IDname
     *            사용자 ID에 대한 Alias(별칭)
     * @param systemName
     *            시스템 이름
     * @param srcFileName
     *            암호화 할 파일의 전체 경로(Full path)
     * @param dstFileName
     *            암호화 된 파일이 저장 될 경로(Full path)
     * @param option
     *            암호화할 파일에 적용되는 옵션
     */
    public int DSAPIEncFileV2(String keyFileName, String id, String IDname, String systemName, String srcFileName,
            String dstFileName, int option) {
        int retVal = 0;
        // The simple flag is 0, giving a normal MAC encryption.
        retVal = instance.encryptMAC(keyFileName, id, IDname, systemName, srcFileName, dstFileName, 0, option); // simple
        // 플래그
        // 해제
        String logTypeid = null;

        if (retVal == 0)
            logTypeid = "120";
        else
            logTypeid = "121";

        slDrmLog.makeDSLogEx(logTypeid, null, srcFileName, dstFileName, "ENC_MACID:" + id, systemName, null, null, null,
                IDname, null, null, null, null, instance.addLogName, instance.addLogIP);

        return retVal;
    }

    /**
     * 심플 암호화 (MAC 방식) / Produce / SLInit 시 설정한 시스템 이름과 동일하여야 한다.
     * 
     * @param keyFileName
     *            키 파일이 있는 위치(Full path)
     * @param id
     *            사용자 ID
     * @param idName
     *            사용자 ID에 대한 Alias(별칭)
     * @param systemName
     *            시스템 이름
     * @param srcFileName
     *            암호화 할 파일의 전체 경로(Full path)
     * @param dstFileName
     *            암호화 된 파일이 저장 될 경로(Full path)
     * @param option
     *            암호화할 파일에 적용되는 옵션
     */
    public int DSSimpleEncFileV2(String keyFileName, String id, String idName, String systemName, String srcFileName,
            String dstFileName, int option) {
        int retVal = 0;
        retVal = instance.encryptMAC(keyFileName, id, idName, systemName, srcFileName, dstFileName, 1, option);
        String logTypeid = null;

        if (retVal == 0)
            logTypeid = "120";
        else
            logTypeid = "121";

        slDrmLog.makeDSLogEx(logTypeid, null, srcFileName, dstFileName, "ENC_MACID:" + id, systemName, null, null, null,
                idName, null, null, null, null, instance.addLogName, instance.addLogIP);

        // A result of -71 is returned as 0 here, the same as in the DAC simple variants.
        // DSSimpleEncFile, which also uses simple mode, does not apply this mapping and returns
        // -71 unchanged.
        if (retVal == -71)
            return 0;
        else
            return retVal;
    }

    /**
     * API로 MAC 방식으로 파일을 암호화하면서 만료기간 설정이 가능함. 만료기간 혹은 파기 문서 옵션은 H방식만 가능함.
     */
    public int DSAPIEncFileV2AddExpireDate(String keyFileName, String id, String idName, String systemName,
            String srcFileName, String dstFileName, String expireDate, String autoDestroy, int option) {
        slLog.out("DSAPIEncFileV2AddExpireDate()");
        slLog.out("INFO", ":" + expireDate + ":" + autoDestroy + ":");
        // The MAC expire date and destroy option are written to the shared header before
        // encryptMAC runs. They are never cleared afterwards, so subsequent MAC encryptions on
        // this object may inherit them.
        instance.getSLDsHeader().setStrMacExpireDate(expireDate);
        instance.getSLDsHeader().setStrDestroyOption(autoDestroy);

        int retVal = 0;
        retVal = instance.encryptMAC(keyFileName, id, idName, systemName, srcFileName, dstFileName, 0, option);
        String logTypeid = null;

        if (retVal == 0)
            logTypeid = "120";
        else
            logTypeid = "121";

        slDrmLog.makeDSLogEx(logTypeid, null, srcFileName, dstFileName, "ENC_MACID:" + id, systemName, null, null, null,
                idName, null, null, null, "ExpireDate:" + expireDate + ",AutoDestory:" + autoDestroy,
                instance.addLogName, instance.addLogIP);

        return retVal;
    }

    /**
     * DRM 등급암호화 기능 로그인ID가 Access Control 결과로 파일의 부여된 문서등급만큼의 권한을 가진다. 예를 들어 2등급
     * 권한을 가진 사용자는 2등급 이하의 문서의 편집 및 인쇄권한을 가진다.
     * 
     * @param keyFileName
     *            KeyFile이 있는 풀 패스명(Full Path)
     * @param systemName
     *            시스템 이름
     * @param docuKind
     *            문서의 종류
     * @param docuID
     *            문서의 고유값
     * @param loginID
     *            문서 생성자의 ID
     * @param loginHierarchy
     *            로그인 사용자의 등급
     * @param extraInfo
     *            추가정보
     * @param srcFileName
     *            암호화 할 파일의 전체 경로(풀 패스)
     * @param dstFileName
     *            암호화 된 파일이 저장 될 경로(풀 패스)
     * @param simple
     *            Simple모드 (간편모드)로 생성하고자 할시에는 1, 그렇지 않은 경우 0
     * @param option
     *            암호화할 파일에 적용되는 옵션
     */
    public int DSSLDocuGradeEnc(String keyFileName, String systemName, String docuKind, String docuID, String loginID,
            String loginHierarchy, String extraInfo, String srcFileName, String dstFileName, int simple, int option) {
        int retVal = 0;
        // Three nulls are passed in the creator slots, so no creator, creator hierarchy, or
        // creator key file is applied.
        retVal = instance.encryptGrade(keyFileName, systemName, docuKind, docuID, loginID, loginHierarchy, extraInfo,
                srcFileName, dstFileName, null, null, null, simple, option);
        String logTypeid = null;

        if (retVal == 0)
            logTypeid = "120";
        else
            logTypeid = "121";

        slDrmLog.makeDSLogEx(logTypeid, loginID, srcFileName, dstFileName, null, systemName, null, null, null, null,
                docuKind, docuID, null, extraInfo, instance.addLogName, instance.addLogIP);

        return retVal;
    }

    /**
     * DRM 등급암호화 기능 A방식으로만 암호화가 가능함. 암호화 된 파일은 이메일 도메인 체크가 가능함. 등급 검사는 loginID에 따라
     * 부여된 등급 체크함. 문서생성자의 등급은 추가생성자에서 설정 할 수 있음. Config.ini에서 다음 옵션 설정을 볼 것. [GRADE]
     * ;Creator 권한추가 Allow=1/0 ; 1 : 암호화시 입력한 Creator의 ID로 DAC의 권한을 부여함. ;
     * Creator에게 권한을 부여하기 위해서는 암호화 모듈에서 추가로 계정을 만들어 DAC 권한을 추가해 주어야 함.
     * 
     * @param keyFileName
     *            KeyFile이 있는 풀 패스명(Full Path)
     * @param systemName
     *            시스템 이름
     * @param docuKind
     *            문서의 종류
     * @param docuID
     *            문서의 고유값
     * @param loginID
     *            문서 생성자의 ID
     * @param loginHierarchy
     *            로그인 사용자의 등급
     * @param extraInfo
     *            추가정보
     * @param srcFileName
     *            암호화 할 파일의 전체 경로(풀 패스)
     * @param dstFileName
     *            암호화 된 파일이 저장 될 경로(풀 패스)
     * @param creatorID
     *            문서 생성자의 ID
     * @param creatorHierarchy
     *            문서생성자의 등급
     * @param keyFileDACName
     *            Creator용 Key File Full Path(Default : "")
     * @param simple
     *            Simple모드 (간편모드)로 생성하고자 할시에는 1, 그렇지 않은 경우 0
     * @param option
     *            암호화할 파일에 적용되는 옵션
     */
    public int DSSLDocuGradeEncAddCreator(String keyFileName, String systemName, String docuKind, String docuID,
            String loginID, String loginHierarchy, String extraInfo, String srcFileName, String dstFileName,
            String creatorID, String creatorHierarchy, String keyFileDACName, int simple, int option) {
        int retVal = 0;
        retVal = instance.encryptGrade(keyFileName, systemName, docuKind, docuID, loginID, loginHierarchy, extraInfo,
                srcFileName, dstFileName, creatorID, creatorHierarchy, keyFileDACName, simple, option);
        String logTypeid = null;
        if (retVal == 0)
            logTypeid = "120";
        else
            logTypeid = "121";

        slDrmLog.makeDSLogEx(logTypeid, loginID, srcFileName, dstFileName, null, systemName, null, null, creatorID, null,
                docuKind, docuID, null, extraInfo, instance.addLogName, instance.addLogIP);

        return retVal;
    }

    /**
     * Creator의 설정이 자동으로 추가될 경우 사용한다.
     */
    public int DSSLDocuGradeEncAddCreator(String keyFileName, String systemName, String docuKind, String docuID,
            String loginID, String loginHierarchy, String extraInfo, String srcFileName, String dstFileName,
            String creatorID, String creatorHierarchy, String keyFileDACName, String onlineAuth, String offlineAuth,
            int expireDate, int readLimit, int printLimit, int offlineExpireDate, int offlineReadLimit,
            int offlinePrintLimit, int simple, int option) {
        // 먼저 온라인 권한을 추가한다.
        instance.addUserDAC(null, creatorID, onlineAuth, expireDate, readLimit, printLimit, false);

        // 오프라인 권한은 첫 자리가 0이면 5로, 1이면 6으로 바꾼다.
        String offlineGrantAuth = offlineAuth;
        // The offline grant reuses the online auth string with its first character remapped: a
        // leading "0" becomes "5" and a leading "1" becomes "6", so "0110" is registered as
        // "5110". Any other first character is passed through unchanged. A null offlineAuth throws
        // NullPointerException here, after the online grant has already been added.
        if (offlineAuth.startsWith("0")) {
            offlineGrantAuth = "5" + offlineAuth.substring(1);
        } else if (offlineAuth.startsWith("1")) {
            offlineGrantAuth = "6" + offlineAuth.substring(1);
        }

        // 오프라인 권한을 추가한다.
        instance.addUserDAC(null, creatorID, offlineGrantAuth, offlineExpireDate, offlineReadLimit, offlinePrintLimit,
                false);

        // 암호화를 수행한다.
        int retVal = 0;
        // The encryption runs only after both creator grants are registered, so that the grants
        // are in place when encryptGrade runs. The return value of each addUserDAC call is
        // ignored, so encryption still proceeds if a grant fails.
        retVal = instance.encryptGrade(keyFileName, systemName, docuKind, docuID, loginID, loginHierarchy, extraInfo,
                srcFileName, dstFileName, creatorID, creatorHierarchy, keyFileDACName, simple, option);
        String logTypeid = null;
        if (retVal == 0)
            logTypeid = "120";
        else
            logTypeid = "121";

        slDrmLog.makeDSLogEx(logTypeid, loginID, srcFileName, dstFileName, null, systemName, null, null, creatorID, null,
                docuKind, docuID, null, extraInfo, instance.addLogName, instance.addLogIP);

        // 추가한 Creator 권한을 초기화 한다.
        instance.initDAC(false);

        return retVal;
    }

    /**
     * 지원되는 포맷인지를 체크한다.
     */
    public int DSIsSupportFile(String fileName) {
        int ret = 0;
        SLBsUtil bsUtil = new SLBsUtil();
        // A new SLBsUtil is created on every call, and its result is returned unchanged.
        ret = bsUtil.CheckExtensionSupportFile(fileName);
        return ret;
    }

    /**
     * 문서재암호화 기능을 제공한다. 기존 암호화된 파일이 있을때 해당 파일에 대한 권한을 기존에 부여된것과 다르게 변경하고자 할때 사용할 수 있다.
     * DAC 기능을 통해 하는 경우는 문서 사용자의 권한 변경이나 추가를 해당 문서에 적용할때 사용한다.
     */
    public int DSReEncFileDAC(String keyFileName, String srcFileName, String dstFileName) {
        int retVal = 0;
        // All the optional fields are null, so only the DAC re-encryption path gets values. The
        // MAC and Grade variants fill the id and grade slots respectively.
        retVal = instance.reEncFile(keyFileName, srcFileName, dstFileName, null, null, null, null, null);
        return retVal;
    }

    /**
     * 문서 재암호화 기능을 제공한다. 기존 암호화된 파일이 있을때 해당 파일에 대한 설정을 기존에 부여된것과 다르게 변경하고자 할때 사용할 수 있다.
     * MAC DRM에서 하는 경우는 문서 사용자 변경이나 추가를 해당 문서에 적용할때 사용한다.
     */
    public int DSReEncFileMAC(String keyFileName, String srcFileName, String dstFileName, String id, String idName) {
        int retVal = 0;
        retVal = instance.reEncFile(keyFileName, srcFileName, dstFileName, id, idName, null, null, null);
        return retVal;
    }

    /**
     * 문서 재암호화 기능을 제공한다. 기존 암호화된 파일이 있을때 해당 파일에 대한 설정을 기존에 부여된것과 다르게 변경하고자 할때 사용할 수 있다.
     * Grade DRM에서 하는 경우는 로그인ID의 등급을 변경시킬때 사용할 수 있다.
     */
    public int DSReEncFileGrade(String keyFileName, String srcFileName, String dstFileName, String docuID,
            String loginID, String loginHierarchy) {
        int retVal = 0;
        retVal = instance.reEncFile(keyFileName, srcFileName, dstFileName, null, null, docuID, loginID, loginHierarchy);
        return retVal;
    }

    /**
     * 헤더에 특정 데이터 타입의 값을 설정한다 문서를 암호화 혹은 재암호화 할때 헤더에 들어가는 시스템명, 문서구분, 문서번호, 추가정보, 메일
     * 발송시 들어가는 Subject, contents 등의 정보들은 관리자인터페이스 등에서 암호화 수행시 설정하거나 설정하지 않는다면 ini의
     * 기본설정값을 사용하는데 이를 암호화 프로그램상에서 직접 설정할때 사용하는 API
     */
    public int DSSetHeaderInfo(String keyFileName, String fileName, String dataType, String dataValue) {
        return instance.dsSetHeaderInfo(keyFileName, fileName, dataType, dataValue);
    }

    /**
     * 클라이언트의 ID와 IP 정보를 셋팅 해 주는 함수 별도 조치 요청이 있지 않는 한 해당 함수를 사용할 필요는 없음.
     * 
     * @param userID
     *            클라이언트의 아이디
     * @param IP
     *            클라이언트의 아이피
     * @return 설정 성공시 : 0
     */
    public int SLDsSetLogInfo(String userID, String IP) {
        return instance.dsSetLogInfo(userID, IP);
    }

    /**
     * KeyFile이 사용가능한지 확인한다.
     * 
     * @param keyFileName
     *            암호화된 파일을 해제하기 위해 필요한 KeyFile
     * @param keyVersion
     *            Key File의 버전
     * @param serverID
     *            만들어진 암호문을 해석하기 위한 Key 값
     * @return - KeyFile이 유효한 경우 : 0
     */
    public int CheckKeyFile(String keyFileName, int keyVersion, String serverID) {
        return instance.checkKeyFile(keyFileName, keyVersion, serverID);
    }

    /**
     * 이 함수를 통해서 암호화된 파일은 Shield Server에 정의된 도메인 및 그룹 정책에 의해 복호화가 불가능할 수 있다.
     * 도메인 외부인 이메일 수신자에게 파일을 전송하고자 할때 사용하는 함수
     * 
     * @param srcFileName
     *            암호화 할 파일의 전체 경로(Full path)
     * @param dstFileName
     *            암호화 된 파일이 저장 될 경로(Full path)
     * @param URL
     *            암호화에 이용될 Shield 서버의 URL
     * @param tenantId
     *            Tenant ID
     * @param dataId
     *            사용자 ID에 대한 Alias(별칭)
     * @param JWTtoken
     *            호스트 시스템에 등록된 토큰
     * @param encAlgorithm
     *            암호화 알고리즘
     * @return [0] 성공시
     */
    public int SHIELDriveEncrypt(String srcFileName, String dstFileName, String URL, String tenantId, String dataId,
            String JWTtoken, String encAlgorithm) {
        int retVal = 0;
        // The Shield calls write no DRM log entry, so slDrmLog does not have to be initialized for
        // them.
        retVal = instance.shieldEncrypt(srcFileName, dstFileName, URL, tenantId, dataId, JWTtoken, encAlgorithm);
        return retVal;
    }

    /**
     * 이 함수를 통해서 암호화된 파일은 Shield Server에 정의된 도메인 및 그룹 정책에 의해 복호화가 불가능할 수 있다.
     * 도메인 외부인 이메일 수신자에게 파일을 전송하고자 할때 사용하는 함수
     * 
     * @param srcFileName
     *            암호화 할 파일의 전체 경로(Full path)
     * @param dstFileName
     *            암호화 된 파일이 저장 될 경로(Full path)
     * @param URL
     *            암호화에 이용될 Shield 서버의 URL
     * @param tenantId
     *            Tenant ID
     * @param dataId
     *            사용자 ID에 대한 Alias(별칭)
     * @param JWTtoken
     *            호스트 시스템에 등록된 토큰
     * @return [0] 성공시
     */
    public int SHIELDriveEncrypt(String srcFileName, String dstFileName, String URL, String tenantId, String dataId,
            String JWTtoken) {
        int retVal = 0;
        // When no algorithm is given, "ARIA" is used for Shield encryption.
        String encAlgorithm = "ARIA";
        retVal = instance.shieldEncrypt(srcFileName, dstFileName, URL, tenantId, dataId, JWTtoken, encAlgorithm);
        return retVal;
    }

    /**
     * Shield SDK 이용하여 암호화 파일을 지정한 알고리즘으로 복호화 한다.
     * 
     * @param srcFileName
     *            - 복호화 할 대상 파일명의 풀 패스
     * @param dstFileName
     *            - 복호화가 완료된 파일명의 풀 패스
     * @param URL
     *            복호화에 이용될 Shield 서버의 URL
     * @param JWTtoken
     *            호스트 시스템에 등록된 토큰
     * @param decAlgorithm
     *            복호화 알고리즘
     * @return 복호화 처리 결과값 0 : 성공
     */
    public int SHIELDriveDecrypt(String srcFileName, String dstFileName, String URL, String JWTtoken,
            String decAlgorithm) {
        int retVal = 0;
        retVal = instance.shieldDecrypt(srcFileName, dstFileName, URL, JWTtoken, decAlgorithm);
        return retVal;
    }

    /**
     * Shield SDK 이용하여 암호화 파일을 ARIA로 복호화 한다.
     * 
     * @param srcFileName
     *            - 복호화 할 대상 파일명의 풀 패스
     * @param dstFileName
     *            - 복호화가 완료된 파일명의 풀 패스
     * @param URL
     *            복호화에 이용될 Shield 서버의 URL
     * @param JWTtoken
     *            호스트 시스템에 등록된 토큰
     * @return 복호화 처리 결과값 0 : 성공
     */
    public int SHIELDriveDecrypt(String srcFileName, String dstFileName, String URL, String JWTtoken) {
        int retVal = 0;
        // When no algorithm is given, "ARIA" is used for Shield decryption. It must match the
        // algorithm the file was encrypted with.
        String decAlgorithm = "ARIA";
        retVal = instance.shieldDecrypt(srcFileName, dstFileName, URL, JWTtoken, decAlgorithm);
        return retVal;
    }

    /**
     * Shield 서버에 등록된 API 키를 삭제한다.
     * 
     * @param tenantId
     *            Tenant ID
     * @param dataId
     *            사용자 ID에 대한 Alias(별칭)
     * @param URL
     *            Shield 서버의 URL
     * @param JWTtoken
     *            호스트 시스템에 등록된 토큰
     * @return 처리 결과값 0 : 성공
     */
    public int SHIELDriveDeleteAPIKey(String tenantId, String dataId, String URL, String JWTtoken) {
        int retVal = 0;
        retVal = instance.shieldDelAPIKEY(tenantId, dataId, URL, JWTtoken);
        return retVal;
    }

}
