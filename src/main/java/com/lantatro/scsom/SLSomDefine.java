package com.lantatro.scsom;

/* package */ class SLSomDefine {
    // OLE 사용 안함
    public static final int OLE_NOT = 0;
    // MS 오피스 솜 파일
    public static final int OLE_WORD = 1;
    //엑셀파일 OLE
    public static final int OLE_EXCEL = 2;
    //파워포인트 파일 OLE
    public static final int OLE_PPT = 3;
    // HWP 파일 OLE
    public static final int OLE_HWP = 4;
    // GUL 파일 OLE
    public static final int OLE_GUL = 5;
    // PDF 파일 OLE
    public static final int OLE_PDF = 6;
    /**
     * OLE_IMG and OLE_TXT continue the OLE_ sequence without a gap, so OLE_CSV stays at 9.
     */
    public static final int OLE_IMG = 7;
    public static final int OLE_TXT = 8;
    // CSV 파일 OLE
    public static final int OLE_CSV = 9;

    // 솜 파일 타입
    // 일반 문서
    public static final int DOC_NOT = 0;
    // 오피스 문서
    public static final int DOC_OFFICE = 1;
    // MPP 파일
    public static final int DOC_MPP = 2;
    // PDF 파일
    public static final int DOC_PDF = 4;
    // TEXT 파일
    public static final int DOC_TXT = 5;
    // GUL 파일
    public static final int DOC_GUL = 6;
    // HWP 파일
    public static final int DOC_HWP = 7;
    // CSV 파일
    public static final int DOC_CSV = 8;
    // 이미지 파일
    public static final int DOC_IMG = 9;
    // CHM 파일
    public static final int DOC_CHM = 10;
    // JTD 문서
    public static final int DOC_JTD = 31;
    // 빠른암호화 - AVI파일
    public static final int DOC_AVI = 41;
    // DOCX 파일
    public static final int DOC_DOCX = 50;
    // PPTX 파일
    public static final int DOC_PPTX = 51;
    // XLSX 파일
    public static final int DOC_XLSX = 52;

    // DOCXO 파일(OLE)
    public static final int DOC_DOCXO = 53;
    // PPTXO 파일(OLE)
    public static final int DOC_PPTXO = 54;
    // XLSXO 파일(OLE)
    public static final int DOC_XLSXO = 55;

    // HPT, HST 문서
    public static final int DOC_HPT = 56;
    /**
     * DOC_HST is paired with DOC_HPT (56) under the shared comment above.
     */
    public static final int DOC_HST = 57;

    // CELL, SHOW, NXL 문서
    public static final int DOC_CELL = 60;
    /**
     * DOC_SHOW and DOC_NXL follow DOC_CELL (60) under the shared comment above.
     */
    public static final int DOC_SHOW = 61;
    public static final int DOC_NXL = 62;

    // 파일의 시작 크기 체크
    public static final int SMALL_FILE = 256;
    // 컨트롤 파일 최대 계수
    public static final int MAX_FILE = 20;

    // 실행가능파일 Module Mode List
    // 공용모듈
    public static final int MODE_COMMON = 0;
    // 1.x UI로드.
    public static final int MODE_UI_V1 = 1;
    // 2.x UI로드.
    public static final int MODE_UI_V2 = 2;
    // 무결성 검사용 EXE 모드.
    public static final int MODE_CHECK = 3;
    // 워터마크 처리용 EXE 모드.
    public static final int MODE_MARK = 4;
    // Capture EXE 모드.
    public static final int MODE_CAPTURE = 5;
    // SOM 도구사용용 EXE 모드.
    public static final int MODE_UI_V3 = 6;

    // OLE 실행가능파일 Module Mode List
    // 공용모듈.
    public static final int OLE_COMMON = 0;
    // OLE 프레임용.
    public static final int OLE_FRAME = 1;
    // TXT 뷰어용.
    public static final int OLE_VIEW_TXT = 2;
    // IMG 뷰어용.
    public static final int OLE_VIEW_IMG = 3;
    // 빠른암호화 공통뷰어.
    public static final int OLE_VIEW_COMMON = 4;
    // OLE 워터마크모드.
    public static final int OLE_MARK = 5;
    // OLE CAPTURE 모드
    public static final int OLE_CAPTURE = 6;

    // 솜 디렉토리 구조체
    public static final int DIR_NONE = 0;
    /**
     * These DIR_ values are the codes stored in the DIR and EXDIR tables of SLSomModuleEncBase.
     * DIR_NONE (0) is never used by those tables.
     */
    public static final int DIR_MAIN = 1;
    public static final int DIR_WIN = 2;
    public static final int DIR_SYS32 = 3;
    public static final int DIR_TEMP = 4;
    public static final int DIR_SDS = 5;
    public static final int DIR_CUR = 6;
    public static final int DIR_SDS64 = 7;
    public static final int DIR_SCRIPT = 8;

    // 솜 라이센스 언어셋
    // 공용
    public static final int LANG_COMMON = 0;
    // 한국
    public static final int LANG_KOR = 1;
    // 일본
    public static final int LANG_JPN = 2;
    // 영어
    public static final int LANG_ENG = 3;
    // 중국
    public static final int LANG_CHN = 4;
    // 독일
    public static final int LANG_DEU = 5;
    // 프랑스
    public static final int LANG_FRA = 6;
    // 체코
    public static final int LANG_CZE = 7;
    // 중국(대만)
    public static final int LANG_CHT = 8;
    // 러시아
    public static final int LANG_RUS = 9;

    // 소프트캠프 마크 정의
    // 일반 파일모듈
    public static final int MT_NORMAL = 0;
    // 소프트캠프 파일 컨트롤 모듈.
    public static final int MT_DOCUMENT = 1;
    // 기업행사
    public static final int MT_EDCORE = 2;
    // 기업행사 경량모듈
    public static final int MT_EDCORELOADER = 3;
    // 접근제어 모듈.
    public static final int MT_ACLCONTROLER = 4;
    // 솜 매니저 모듈.
    public static final int MT_SOMMANAGER = 5;
    // OLE 뷰어 모듈.
    public static final int MT_OLEVIEWER = 6;
    // 리소스
    public static final int MT_RESOURCE = 7;
    // 다국어 지원
    public static final int MT_STRING = 8;
    // 이미지 경량화 처리
    public static final int MT_IMAGE = 9;
    // 이미지 마우스 경량화(마우스 제어)
    public static final int MT_IMAGEVIEWER = 10;
    // 텍스트 마우스 경량화(마우스 제어)
    public static final int MT_TEXTVIEWER = 11;
    // 마킹 / 솜 데이터
    public static final int MT_MARK_DATA = 12;
    /**
     * MT_SOM_DATA has the same value (12) as MT_MARK_DATA, so code reading a table entry cannot
     * tell the two apart.
     */
    public static final int MT_SOM_DATA = 12;

    /**
     * MT_X64MODULE marks the three 64-bit codec entries (DSCodec64, DSXCCode64, DSXDCode64) in the
     * Enc table.
     */
    public static final int MT_X64MODULE = 13;
    // 암호화 모듈, (전처리 후처리 모듈)
    public static final int MT_ENCPRYTLIB = 14;
    // 접근제어 모듈
    public static final int MT_SOM_OATH = 15;
    // 접근제어 모듈 64비트
    public static final int MT_ACLCONTROLER64 = 16;
    // 솜매니저 모듈 64비트
    public static final int MT_SOMMANAGER64 = 17;
    // OLE 뷰어 64비트
    public static final int MT_OLEVIEWER64 = 18;
    // 화면 및 프린트 WRMK 모듈(Dynamic, Static)
    public static final int MT_SCREENWRMK = 19;
    // 화면 캡쳐 제어
    public static final int MT_ASCORE_CAPTURE = 20;
    // 솜 정책
    public static final int MT_SOMPOL = 21;

    // 코드 타입
    public static final int CT_SOM = 0;
    /**
     * Code types continue from CT_SOM (0).
     */
    public static final int CT_OLESOM = 1;
    public static final int CT_SIMPLESOM = 2;

    /**
     * The encryption version is stored as a number: 0 selects Rijndael and 1 selects SEED.
     */
    public static final int ENC_VERSION_RIJNDAEL = 0;
    public static final int ENC_VERSION_SEED = 1;

    /**
     * ENCED_FILE and DECED_FILE are flags for an encrypted file (1) and a decrypted file (0).
     */
    public static final int ENCED_FILE = 1;
    public static final int DECED_FILE = 0;
    /**
     * MAX_FILE_COUNT (128) is larger than the 49 entries in each SLSomModuleEncBase table, so
     * those tables fit under this limit.
     */
    public static final int MAX_DIR_STRUCT = 6;
    public static final int MAX_FILE_COUNT = 128;
    /**
     * 20 bytes is the digest length of a 160-bit hash.
     */
    public static final int DSHASH_DIGEST_VALUELEN = 20;

    // 솜 제작 시 파일들을 암호화 할때 해당 파일의 종류
    public static final int eCT_Default = 0;
    /**
     * The eCT_ numbering does not match the DOC_ numbering. For example, DOC_PDF is 4 but eCT_PDF
     * is 3, and DOC_DOCX is 50 but eCT_DOCX is 11. Map between them explicitly and never cast one
     * to the other.
     */
    public static final int eCT_OFFICE = 1;
    public static final int eCT_MPP = 2;
    public static final int eCT_PDF = 3;
    public static final int eCT_TXT = 4;
    public static final int eCT_GUL = 5;
    public static final int eCT_HWP = 6;
    public static final int eCT_IMG = 7;
    public static final int eCT_CHM = 8;
    public static final int eCT_JTD = 9;
    public static final int eCT_AVI = 10;
    public static final int eCT_DOCX = 11;
    public static final int eCT_PPTX = 12;
    public static final int eCT_XLSX = 13;
    public static final int eCT_DOCXO = 14;
    public static final int eCT_PPTXO = 15;
    public static final int eCT_XLSXO = 16;
    public static final int eCT_HPT = 17;
    public static final int eCT_HST = 18;
    public static final int eCT_CELL = 19;
    public static final int eCT_SHOW = 20;
    public static final int eCT_NXL = 21;

    // ACL 설정 위치 정보
    public static final int ACL_SAVE = 0;
    /**
     * The ACL_ values run without gaps from 0 to 15 (ACL_SAVE to ACL_PROCESSKILL), so they can
     * serve as positions in an array of 16.
     */
    public static final int ACL_PRINT = 1;
    public static final int ACL_READCOUNT = 2;
    public static final int ACL_DESTROY = 3;
    public static final int ACL_PRINTCOUNT = 4;
    public static final int ACL_EXPIRE = 5;
    public static final int ACL_MACAUTH = 6;
    public static final int ACL_PRTMARK = 7;
    public static final int ACL_IMGMODE = 8;
    public static final int ACL_TXTMODE = 9;
    public static final int ACL_PWDAUTH = 10;
    public static final int ACL_ONLYED = 11;
    public static final int ACL_OLEMODE = 12;
    public static final int ACL_OLEDOC = 13;
    public static final int ACL_OFFICEX = 14;
    public static final int ACL_PROCESSKILL = 15;

    /**
     * END_DATA (-1) is the same value that ends every int table in SLSomModuleEncBase.
     */
    public static final int END_DATA = -1;
}
