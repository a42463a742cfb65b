/*
 * A plain mutable holder for six header strings: each setter overwrites one field and its getter
 * hands back that same reference, with no checks, copies or defaults.
 */
package com.lantatro.scsl;

/**
 * 암호화 헤더에 들어갈 기본값. 설정한 값은 이후의 암호화에도 남는다.
 */
public class SLDsHeader {
    /**
     * Every field starts as null and stays so until its setter runs, so callers must allow for a
     * null from any getter.
     */
    private String systemName;
    private String docuKind;
    private String docuGrade;
    private String strCustom;
    /**
     * Kept as text; nothing here parses or checks it as a date.
     */
    private String strMacExpireDate;
    private String strDestroyOption;

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getDocuKind() {
        return docuKind;
    }

    public void setDocuKind(String docuKind) {
        this.docuKind = docuKind;
    }

    public String getDocuGrade() {
        return docuGrade;
    }

    public void setDocuGrade(String docuGrade) {
        this.docuGrade = docuGrade;
    }

    public String getStrCustom() {
        return strCustom;
    }

    public void setStrCustom(String strCustom) {
        this.strCustom = strCustom;
    }

    public String getStrMacExpireDate() {
        return strMacExpireDate;
    }

    public void setStrMacExpireDate(String strMacExpireDate) {
        this.strMacExpireDate = strMacExpireDate;
    }

    public String getStrDestroyOption() {
        return strDestroyOption;
    }

    public void setStrDestroyOption(String strDestroyOption) {
        this.strDestroyOption = strDestroyOption;
    }
}
