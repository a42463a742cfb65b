package com.lantatro.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * 암호화 파일의 헤더. 헤더는 내장 헤더 키로 읽으므로 키 파일 없이 읽을 수 있다.
 */
public class EncFile extends EncFileHeader {

    /**
     * 파일의 헤더를 읽는다.
     */
    public EncFile(String fileName) throws EncFileException, IOException {
        InputStream in = new FileInputStream(fileName);
        try {
            parse(in);
        } finally {
            in.close();
        }
    }

    /**
     * 스트림에서 헤더를 읽는다. 읽은 뒤 스트림은 본문의 시작에 있다.
     */
    public EncFile(InputStream in) throws EncFileException, IOException {
        parse(in);
    }

    /**
     * 헤더를 복호화하지 않은 채 getHeaderFromFile로 읽는다.
     */
    public EncFile(String fileName, int headerStart) throws EncFileException {
        getHeaderFromFile(new File(fileName), headerStart);
    }

    private void parse(InputStream in) throws EncFileException, IOException {
        byte[] fileIdentifier = new byte[10];
        in.read(fileIdentifier);
        parseFromInputStream(in, null, fileIdentifier);
    }

    /**
     * 일반 정보 목록(1010)의 값 하나를 설정한다. 목록을 빼고 다시 넣어 헤더 크기와 해시를 다시 계산한다.
     */
    public void setInfo(String dataType, String value) throws EncFileException {
        Hashtable<String, byte[]> general = getInfoList(1010);
        removeInfoList(1010);
        general.put(Integer.toString(ConfirmHashtable.get(dataType).getAnsi()), value.getBytes());
        addInfoList(getInfoListCount(), general);
    }
}
