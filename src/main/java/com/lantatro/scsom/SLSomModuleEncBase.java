/*
 * Holds a fixed table of module and data files as seven parallel arrays, where index i of every
 * array describes the same file. FileName and Desc give a name and a readable label. Enc, DIR,
 * EXDIR, LANG and CHKFLAG give integer codes drawn from the MT_, DIR_, LANG_ and MODE_ constants
 * of SLSomDefine. Each array holds 49 entries, indices 0 to 48, followed by a terminator: an empty
 * string in the two string arrays and -1 (SLSomDefine.END_DATA) in the five integer ones. The
 * class has no methods, so its one rule is that all seven arrays stay aligned entry for entry.
 */
package com.lantatro.scsom;

/* package */ class SLSomModuleEncBase {
    /**
     * Names of the 49 files, with the empty string at index 49 closing the list. Most are bare
     * file names, but index 46, Image/sc_screen_watermark_img.bmp, includes a relative folder with
     * a forward slash. Adding, removing or reordering a name shifts every later index, so the same
     * change must be made at the same position in Desc, Enc, DIR, EXDIR, LANG and CHKFLAG, ahead
     * of their terminators; otherwise each later file picks up another file's codes. Being final
     * fixes only the array reference, not its elements, and each instance gets its own arrays.
     */
    final String[] FileName =
                                    {
                                                    /***************************************************************************************************
                                                     * App Control 관련 모듈
                                                     **************************************************************************************************/
                                                    // 솜 모듈 암호화 데이터 DSGenLcl.dst
                                                    "DSGenLcl.dst",
                                                    // 기본 Module
                                                    "DSIpcAg.dll",
                                                    // MsgBox Module
                                                    "SCMsgBox.dll",
                                                    // 기본 다국어 Module
                                                    "DSLang.dll",
                                                    // 로그레벨 데이터
                                                    "SXTracer.dll",
                                                    // 솜 매니저 모듈
                                                    "DSSOMMAN.exe",
                                                    // 솜 메인
                                                    "DSEDCon.dll",
                                                    // 복사&붙여넣기 제어 모듈
                                                    "SOMWRMK.dll",
                                                    // Kor 접근제어 데이터
                                                    "KLANGOR.dll",
                                                    // Jpn 접근제어 데이터
                                                    "JLANGPN.dll",
                                                    // Eng 접근제어 데이터
                                                    "ELANGNG.dll",
                                                    // Chn 접근제어 데이터
                                                    "CLANGHN.dll",
                                                    // Deu 접근제어 데이터
                                                    "DLANGEU.dll",
                                                    // Fra 접근제어 데이터
                                                    "FLANGRA.dll",
                                                    // Cze 접근제어 데이터
                                                    "CLANGZE.dll",
                                                    // Cht 접근제어 데이터
                                                    "CLANGHT.dll",
                                                    // Rus 접근제어 데이터
                                                    "RLANGUS.dll",
                                                    // 접근제어 정책 데이터
                                                    "SOMPOL.INI",
                                                    // 워터마크 Module
                                                    "DSCOWRMK.dll",
                                                    // 솜 접근제어 Module Ftn
                                                    "DSCOPOL.DLL",
                                                    // 솜 마킹 정책
                                                    "DSSOMMK.pol",
                                                    // Code Gen Module
                                                    "DSCGR.dll",
                                                    // 솜 정보파일(Magic)
                                                    "SOMINFO.ini",
                                                    // 화면캡쳐제어
                                                    "AS4WCore.dll",
                                                    // 64비트 화면캡쳐제어
                                                    "AS4WCore64.dll",
                                                    // 64비트 런처
                                                    "SomXLdr64.exe",
                                                    /***************************************************************************************************
                                                     * 기업행사모듈
                                                     **************************************************************************************************/
                                                    "DSInfo.dll", // Info Module
                                                    "DSTransData.dll", // 정책 모듈
                                                    "DSCodec.dll", // 암/복호화 모듈
                                                    "DSXCCode.dll", // 암호화 모듈
                                                    "DSXDCode.dll", // 복호화 모듈
                                                    "DSCodec64.dll",
                                                    "DSXCCode64.dll",
                                                    "DSXDCode64.dll",
                                                    "DSLang64.dll",
                                                    "DSIpcAg64.dll",
                                                    "SXTracer64.dll",
                                                    "SCMsgBox64.dll",
                                                    // Som_x64 관련
                                                    "DSTransData64.dll",
                                                    "SomXLdr.exe",
                                                    "DSInfo64.dll",
                                                    "DSTermPr.dll",
                                                    "DSTermPr64.dll",
                                                    // SOM 스크린 워터마크 data 파일.
                                                    "SOMScreenWRMK.ini",
                                                    // SOM 스크린 워터마크 파일.
                                                    "SCScreenWRMK.dll",
                                                    // 64 SOM 스크린 워터마크 파일.
                                                    "SCScreenWRMK64.dll",
                                                    // SOM 스크린 워터마크 기본 이미지.
                                                    "Image/sc_screen_watermark_img.bmp",
                                                    // SOM 공통모듈
                                                    "DSEDCommon.dll",
                                                    // 64 SOM 공통모듈
                                                    "DSEDCommonx64.dll",
                                                    ""
                                                    };

    /**
     * Readable label for the file at the same index of FileName, again 49 entries plus an
     * empty-string end marker. For example, Desc[5], "Som Manager", goes with FileName[5],
     * DSSOMMAN.exe. The groups follow FileName's order: indices 8 to 16 are the nine language data
     * labels from Kor to Rus, 26 to 30 are the five names DSInfo to DSXDCode, and 43 to 46 are the
     * four screen watermark entries. A label moved out of step with FileName silently describes
     * the wrong file, since nothing here checks the pairing.
     */
    final String[] Desc =
                                    {
                                                    "Marking Lclset Data",
                                                    "App Control Module",
                                                    "MessageBox Module",
                                                    "Language Module",
                                                    "Debug Monitoring",
                                                    "Som Manager",
                                                    "App Contorl Main",
                                                    "Copy & Paste Contorl Module",
                                                    // 언어셋
                                                    "Kor App Control Data",
                                                    "Jpn App Control Data",
                                                    "Eng App Control Data",
                                                    "Chn App Control Data",
                                                    "Deu App Control Data",
                                                    "Fra App Control Data",
                                                    "Cze App Control Data",
                                                    "Cht App Control Data",
                                                    "Rus App Control Data",
                                                    "SOM Policy",
                                                    "Marking Base Module",
                                                    "Policy Manager Module",
                                                    "Marking Policy Data",
                                                    "Marking Image",
                                                    "Marking Data",
                                                    "Capture Control Module",
                                                    "Capture Control Module x64",
                                                    "Hook module loader x64",

                                                    // Module
                                                    "DSInfo", "DSTransData", "DSCodec", "DSXCCode", "DSXDCode",
                                                    "DSCodec x64",
                                                    "DSXCCode x64",
                                                    "DSXDCode x64",

                                                    "Language Module x64",
                                                    "App Control Module x64",
                                                    "Debug Monitoring x64",
                                                    "MessageBox Module x64",
                                                    "DSTransData x64",
                                                    "Hook module loader",
                                                    "DSInfo x64",

                                                    "Hooking Module",
                                                    "Hooking Module x64",

                                                    "SC Screen WRMK Data",
                                                    "SC Screen WRMK",
                                                    "SC Screen WRMK x64",
                                                    "SC Screen WRMK logo",
                                                    "App Control Common",
                                                    "App Control Common x64",
                                                    ""
                                                    };

    /**
     * Module type code per file, taken from the MT_ constants. Most entries are MT_NORMAL (0). The
     * others are index 5 MT_SOMMANAGER (5), index 6 MT_EDCORELOADER (3) and index 7
     * MT_ACLCONTROLER (4). Indices 17, 20, 21, 22 and 39 are MT_SOM_DATA, 23 to 25 are
     * MT_ASCORE_CAPTURE (20), 31 to 33 are MT_X64MODULE (13), and 43 to 46 are MT_SCREENWRMK (19).
     * MT_SOM_DATA and MT_MARK_DATA are both 12, so a 12 read from this array does not tell the two
     * apart. The trailing -1 lies outside the MT_ range of 0 to 21 and marks the end.
     */
    final int[] Enc =
                                    {
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_SOMMANAGER,// 5
                                                    SLSomDefine.MT_EDCORELOADER,
                                                    SLSomDefine.MT_ACLCONTROLER,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_SOM_DATA,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_SOM_DATA,
                                                    SLSomDefine.MT_SOM_DATA,
                                                    SLSomDefine.MT_SOM_DATA,
                                                    SLSomDefine.MT_ASCORE_CAPTURE,
                                                    SLSomDefine.MT_ASCORE_CAPTURE,
                                                    SLSomDefine.MT_ASCORE_CAPTURE,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_X64MODULE,
                                                    SLSomDefine.MT_X64MODULE,
                                                    SLSomDefine.MT_X64MODULE,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_SOM_DATA,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_SCREENWRMK,
                                                    SLSomDefine.MT_SCREENWRMK,
                                                    SLSomDefine.MT_SCREENWRMK,
                                                    SLSomDefine.MT_SCREENWRMK,
                                                    SLSomDefine.MT_NORMAL,
                                                    SLSomDefine.MT_NORMAL,
                                                    -1
                                                    };

    /**
     * First directory code per file, from the DIR_ constants (MAIN 1, WIN 2, SYS32 3). Only index
     * 0, DSGenLcl.dst, uses DIR_SYS32. Indices 1 to 4, 26, 27, 34 to 37, 41 and 42 use DIR_WIN,
     * and all the rest use DIR_MAIN. The section comments line up with FileName's groups: the
     * language set starts at index 8, 기업행사 at index 26 (DSInfo.dll), X64 at index 34
     * (DSLang64.dll), and the screen watermark block at index 43 (SOMScreenWRMK.ini).
     */
    final int[] DIR =
                                    {
                                                    // App Control Module
                                                    SLSomDefine.DIR_SYS32,
                                                    SLSomDefine.DIR_WIN,
                                                    SLSomDefine.DIR_WIN,
                                                    SLSomDefine.DIR_WIN,
                                                    SLSomDefine.DIR_WIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    // 언어셋
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    // 기업행사
                                                    SLSomDefine.DIR_WIN,
                                                    SLSomDefine.DIR_WIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    // X64
                                                    SLSomDefine.DIR_WIN,
                                                    SLSomDefine.DIR_WIN,
                                                    SLSomDefine.DIR_WIN,
                                                    SLSomDefine.DIR_WIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,

                                                    SLSomDefine.DIR_WIN,
                                                    SLSomDefine.DIR_WIN,
                                                    // 화면 워터마크 모듈
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,

                                                    SLSomDefine.DIR_MAIN,
                                                    SLSomDefine.DIR_MAIN,
                                                    -1
                                                    };

    /**
     * Second directory code per file, from the same DIR_ set but spread differently from DIR. For
     * example, DSSOMMAN.exe at index 5 is DIR_MAIN in DIR but DIR_WIN here. The nine language data
     * files at indices 8 to 16 go from DIR_MAIN to DIR_SDS (5), and SOMPOL.INI at index 17 goes to
     * DIR_TEMP (4). Every entry is one of DIR_SYS32, DIR_WIN, DIR_TEMP or DIR_SDS; none uses
     * DIR_MAIN, DIR_NONE, DIR_CUR, DIR_SDS64 or DIR_SCRIPT. The trailing comments name the file at
     * each index, which helps keep the rows aligned with FileName.
     */
    final int[] EXDIR =
                                    {
                                                    SLSomDefine.DIR_SYS32, // GenLcl
                                                    SLSomDefine.DIR_WIN, // IpcAg
                                                    SLSomDefine.DIR_WIN, // MsgBox
                                                    SLSomDefine.DIR_WIN, // Lang
                                                    SLSomDefine.DIR_WIN, // Log
                                                    SLSomDefine.DIR_WIN, // SomMan
                                                    SLSomDefine.DIR_WIN, // Main
                                                    SLSomDefine.DIR_WIN, // SomWRMK
                                                    SLSomDefine.DIR_SDS, // Kor
                                                    SLSomDefine.DIR_SDS, // Jpn
                                                    SLSomDefine.DIR_SDS, // Eng
                                                    SLSomDefine.DIR_SDS, // Chn
                                                    SLSomDefine.DIR_SDS, // Deu
                                                    SLSomDefine.DIR_SDS, // Fra
                                                    SLSomDefine.DIR_SDS, // Cze
                                                    SLSomDefine.DIR_SDS, // Cht
                                                    SLSomDefine.DIR_SDS, // Rus
                                                    SLSomDefine.DIR_TEMP, // Pol
                                                    SLSomDefine.DIR_WIN, // DCoWRMK
                                                    SLSomDefine.DIR_SDS, // DSCOPOL
                                                    SLSomDefine.DIR_TEMP, // DsPol
                                                    SLSomDefine.DIR_TEMP, // DSCGR
                                                    SLSomDefine.DIR_TEMP, // SOMINFO
                                                    SLSomDefine.DIR_TEMP, // AS4WCore
                                                    SLSomDefine.DIR_TEMP, // AS4WCore64
                                                    SLSomDefine.DIR_TEMP, // SomXLdr64.exe
                                                    // 기업행사
                                                    SLSomDefine.DIR_WIN, // DSInfo
                                                    SLSomDefine.DIR_WIN, // DSTransData
                                                    SLSomDefine.DIR_TEMP, // DSCodec
                                                    SLSomDefine.DIR_TEMP, // DSXcCode
                                                    SLSomDefine.DIR_TEMP, // DSXdCode
                                                    SLSomDefine.DIR_TEMP, // DSCodec64
                                                    SLSomDefine.DIR_TEMP, // DSXcCode64
                                                    SLSomDefine.DIR_TEMP, // DSXdCode64
                                                    SLSomDefine.DIR_WIN, // DSLang64
                                                    SLSomDefine.DIR_WIN, // DSIpcAg64
                                                    SLSomDefine.DIR_WIN, // SXTracer64
                                                    SLSomDefine.DIR_WIN, // SCMsgBox64
                                                    SLSomDefine.DIR_WIN, // DSTransData64
                                                    SLSomDefine.DIR_TEMP, // SomXLdr.exe
                                                    SLSomDefine.DIR_WIN, // DSInfo64
                                                    SLSomDefine.DIR_WIN, // DSTermPr
                                                    SLSomDefine.DIR_WIN, // DSTermPr64
                                                    SLSomDefine.DIR_TEMP, // 화면 워터마크 설정
                                                    SLSomDefine.DIR_TEMP, // SCWRMK
                                                    SLSomDefine.DIR_TEMP, // SCWRMK64
                                                    SLSomDefine.DIR_TEMP, // SC워터마크 기본 이미지
                                                    SLSomDefine.DIR_WIN, // DSEDCommon
                                                    SLSomDefine.DIR_WIN, // DSEDCommon64
                                                    -1
                                    };

    /**
     * Language code per file from the LANG_ constants. Only indices 8 to 16 carry a specific
     * language, in the same order as the constants, so each value there is the index minus 7:
     * KLANGOR.dll at 8 gives LANG_KOR (1), and RLANGUS.dll at 16 gives LANG_RUS (9). Every other
     * file is LANG_COMMON (0). A new language data file needs its own index here and the same
     * index in the other six arrays.
     */
    final int[] LANG =
                                    {
                                                    SLSomDefine.LANG_COMMON, // GenLcl
                                                    SLSomDefine.LANG_COMMON, // IpcAg
                                                    SLSomDefine.LANG_COMMON, // MsgBox
                                                    SLSomDefine.LANG_COMMON, // Lang
                                                    SLSomDefine.LANG_COMMON, // Log
                                                    SLSomDefine.LANG_COMMON, // SomMan
                                                    SLSomDefine.LANG_COMMON, // Main
                                                    SLSomDefine.LANG_COMMON, // SomWRMK
                                                    SLSomDefine.LANG_KOR, // Kor
                                                    SLSomDefine.LANG_JPN, // Jpn
                                                    SLSomDefine.LANG_ENG, // Eng
                                                    SLSomDefine.LANG_CHN, // Chn
                                                    SLSomDefine.LANG_DEU, // Deu
                                                    SLSomDefine.LANG_FRA, // Fra
                                                    SLSomDefine.LANG_CZE, // Cze
                                                    SLSomDefine.LANG_CHT, // Cht
                                                    SLSomDefine.LANG_RUS, // Rus
                                                    SLSomDefine.LANG_COMMON, // Pol
                                                    SLSomDefine.LANG_COMMON, // DCoWRMK
                                                    SLSomDefine.LANG_COMMON, // DSCOPOL
                                                    SLSomDefine.LANG_COMMON, // DsPol
                                                    SLSomDefine.LANG_COMMON, // DSCGR
                                                    SLSomDefine.LANG_COMMON, // SOMINFO
                                                    SLSomDefine.LANG_COMMON, // AS4WCore
                                                    SLSomDefine.LANG_COMMON, // AS4WCore64
                                                    SLSomDefine.LANG_COMMON, // SomXLdr64.exe
                                                    // EDCROE
                                                    SLSomDefine.LANG_COMMON, // DSInfo
                                                    SLSomDefine.LANG_COMMON, // DSTransData
                                                    SLSomDefine.LANG_COMMON, // DSCodec
                                                    SLSomDefine.LANG_COMMON, // DSXcCode
                                                    SLSomDefine.LANG_COMMON, // DSXdCode
                                                    SLSomDefine.LANG_COMMON, // DSCodec64
                                                    SLSomDefine.LANG_COMMON, // DSXcCode64
                                                    SLSomDefine.LANG_COMMON, // DSXdCode64
                                                    SLSomDefine.LANG_COMMON, // DSLang64
                                                    SLSomDefine.LANG_COMMON, // DSIpcAg64
                                                    SLSomDefine.LANG_COMMON, // SXTracer64
                                                    SLSomDefine.LANG_COMMON, // SCMsgBox64
                                                    SLSomDefine.LANG_COMMON, // DSTransData64
                                                    SLSomDefine.LANG_COMMON, // SomXLdr.exe
                                                    SLSomDefine.LANG_COMMON, // DSInfo64
                                                    SLSomDefine.LANG_COMMON, // DSTermPr
                                                    SLSomDefine.LANG_COMMON, // DSTermPr64
                                                    SLSomDefine.LANG_COMMON, // 화면 위터마크 설정
                                                    SLSomDefine.LANG_COMMON, // SCWRMK
                                                    SLSomDefine.LANG_COMMON, // SCWRMK64
                                                    SLSomDefine.LANG_COMMON, // SC워터마크 기본 이미지
                                                    SLSomDefine.LANG_COMMON, // DSEDCommon
                                                    SLSomDefine.LANG_COMMON, // DSEDCommon64
                                                    -1
                                    };

    /**
     * Mode code per file from the MODE_ constants, not the OLE_ ones, even though both sets start
     * at 0. Only three values occur. MODE_MARK (4) appears at indices 18 to 22 (DSCOWRMK.dll to
     * SOMINFO.ini) and 43 to 46 (the screen watermark files). MODE_CAPTURE (5) appears at 23 to 25
     * (AS4WCore.dll, AS4WCore64.dll, SomXLdr64.exe). MODE_COMMON (0) is used everywhere else. For
     * example, AS4WCore.dll at index 23 reads across the integer arrays as Enc 20, DIR 1, EXDIR 4,
     * LANG 0 and CHKFLAG 5.
     */
    final int[] CHKFLAG =
                                    {
                                                    SLSomDefine.MODE_COMMON, // GenLcl
                                                    SLSomDefine.MODE_COMMON, // IpcAg
                                                    SLSomDefine.MODE_COMMON, // MsgBox
                                                    SLSomDefine.MODE_COMMON, // Lang
                                                    SLSomDefine.MODE_COMMON, // Log
                                                    SLSomDefine.MODE_COMMON, // SomMan
                                                    SLSomDefine.MODE_COMMON, // Main
                                                    SLSomDefine.MODE_COMMON, // SomWRMK
                                                    SLSomDefine.MODE_COMMON, // Kor
                                                    SLSomDefine.MODE_COMMON, // Jpn
                                                    SLSomDefine.MODE_COMMON, // Eng
                                                    SLSomDefine.MODE_COMMON, // Chn
                                                    SLSomDefine.MODE_COMMON, // Deu
                                                    SLSomDefine.MODE_COMMON, // Fra
                                                    SLSomDefine.MODE_COMMON, // Cze
                                                    SLSomDefine.MODE_COMMON, // Cht
                                                    SLSomDefine.MODE_COMMON, // Rus
                                                    SLSomDefine.MODE_COMMON, // Pol
                                                    SLSomDefine.MODE_MARK, // DCoWRMK
                                                    SLSomDefine.MODE_MARK, // DSCOPOL
                                                    SLSomDefine.MODE_MARK, // DsPol
                                                    SLSomDefine.MODE_MARK, // DSCGR
                                                    SLSomDefine.MODE_MARK, // SOMINFO
                                                    SLSomDefine.MODE_CAPTURE, // AS4WCore
                                                    SLSomDefine.MODE_CAPTURE, // AS4WCore64
                                                    SLSomDefine.MODE_CAPTURE, // SomXLdr64.exe
                                                    // EDCROE
                                                    SLSomDefine.MODE_COMMON, // DSInfo
                                                    SLSomDefine.MODE_COMMON, // DSTransData
                                                    SLSomDefine.MODE_COMMON, // DSCodec
                                                    SLSomDefine.MODE_COMMON, // DSXcCode
                                                    SLSomDefine.MODE_COMMON, // DSXdCode
                                                    SLSomDefine.MODE_COMMON, // DSCodec64
                                                    SLSomDefine.MODE_COMMON, // DSXcCode64
                                                    SLSomDefine.MODE_COMMON, // DSXdCode64
                                                    SLSomDefine.MODE_COMMON, // DSLang64
                                                    SLSomDefine.MODE_COMMON, // DSIpcAg64
                                                    SLSomDefine.MODE_COMMON, // SXTracer64
                                                    SLSomDefine.MODE_COMMON, // SCMsgBox64
                                                    SLSomDefine.MODE_COMMON, // DSTransData64
                                                    SLSomDefine.MODE_COMMON, // SomXLdr.exe
                                                    SLSomDefine.MODE_COMMON, // DSInfo64
                                                    SLSomDefine.MODE_COMMON, // DSTermPr
                                                    SLSomDefine.MODE_COMMON, // DSTermPr64
                                                    SLSomDefine.MODE_MARK, // 화면 위터마크 설정
                                                    SLSomDefine.MODE_MARK, // SCWRMK
                                                    SLSomDefine.MODE_MARK, // SCWRMK64
                                                    SLSomDefine.MODE_MARK, // SC워터마크 기본 이미지
                                                    SLSomDefine.MODE_COMMON, // DSEDCommon
                                                    SLSomDefine.MODE_COMMON, // DSEDCommon64
                                                    -1
                                    };

}
