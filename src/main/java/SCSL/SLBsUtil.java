/*
 * Decides by file name whether a document type may be encrypted, by matching the text after the
 * last dot, lower-cased, against a fixed list.
 */
package SCSL;

import java.util.Arrays;
import java.util.List;

/**
 * 암호화를 지원하는 문서 형식(SLSomDefine의 문서 종류)을 확장자로 판별한다.
 */
public class SLBsUtil {
    private static final List<String> SUPPORTED_EXTENSIONS = Arrays.asList("doc", "xls", "ppt", "mpp", "pdf", "txt",
            "gul", "hwp", "csv", "bmp", "gif", "jpg", "jpeg", "png", "tif", "tiff", "chm", "jtd", "avi", "docx", "pptx",
            "xlsx", "hpt", "hst", "cell", "show", "nxl");

    /**
     * @return 지원하는 확장자이면 1, 아니면 0
     */
    public int CheckExtensionSupportFile(String fileName) {
        String extension = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
        // A name without any dot gives 0 even when the whole name is in the list, as with "pdf".
        // "Report.DOCX" yields "docx" and so 1.
        return fileName.indexOf('.') >= 0 && SUPPORTED_EXTENSIONS.contains(extension) ? 1 : 0;
    }
}
