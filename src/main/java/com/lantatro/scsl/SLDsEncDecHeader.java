/*
 * Reads metadata from the headers of encrypted documents through EncFile, copies the values into
 * byte buffers the caller supplies, and reports an int status (one String method). Each method
 * opens a fresh EncFile for the path, reads named fields or indexed entries of the 1030, 1040 and
 * 1050 lists, and places each value's getBytes() result at a fixed offset, so each method defines
 * a buffer layout its caller must match. EncFile.clear() runs in finally on every exit path. Calls
 * share no state apart from the Log and Util singletons. dsGetDocAlgorithm works differently,
 * reading raw leading bytes of the file with a stream.
 */
package com.lantatro.scsl;

import com.lantatro.file.EncFile;
import com.lantatro.file.EncFileException;
import com.lantatro.util.Log;
import com.lantatro.util.Util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class SLDsEncDecHeader {
	/**
	 * Shared logger; every method except dsGetFullHeader and dsGetDocAlgorithm writes unexpected
	 * exceptions here before returning -1.
	 */
	Log log = Log.getInstance();
	/**
	 * Used only by dsGetFullHeader, to encode the header length into the size buffer.
	 */
	Util sUtil = Util.getInstance();

	/*
	 *	대외비 여부
	 *	return
	 *	-1 : 대외비 여부 가져 올 수 없음
     *  0  : 대외비니 아닌 문서
	 *	1  : 대외비 문서(수정제한)
	 *	2  : 대외비 문서(수정허용)
	 */
	public int DSEncMethod(String srcPath) {		
		EncFile encFile = null;		
		try {	
			encFile = new EncFile(srcPath);
			// Any entry in list 1030 classifies the document as local and returns 0 without
			// looking at list 1040, even if that list also has entries.
			if(encFile.getInfoListCount(1030) > 0) {
				//로컬 보안 문서
				return 0;
			} else {
				//대외비 문서
				int dacCount = encFile.getInfoListCount(1040); 
				// An empty or negative policy count gives -1, the same value as a logged failure,
				// so callers cannot tell the two apart.
				if(dacCount <= 0){
					return -1;
				}
				
				// The first matching entry decides the result. For example, with three entries
				// whose values are "1", "7" and "3", the loop returns 2 at i = 1. If no entry is
				// "2" or "7", the result is 1.
				for(int i=0; i<dacCount; i++) {
					String dacType = encFile.getInfo(i, "", 1040);
					if("2".equals(dacType) || "7".equals(dacType)) {
						return 2;    //수정 허용 문서
					}
				}
				return 1; //수정제한 대외비
			}						
		} catch(EncFileException e) {
				// The library's own error number is returned in place of -1, and nothing is
				// logged.
				return e.getExceptionNo();
		} catch(Exception e) {
				log.out(e);
				return -1;
		} finally {
			// The finally block also runs after the early returns inside try, so the file is
			// cleared on every path.
			if(encFile != null) {
				encFile.clear();
				encFile = null;
			}
		}		
	}
	
	/*
	 * 헤더에 있는 파일 정보
	 * srcPath : 문서 경로
	 * sfiInfo : 파일 정보
	 */
	public int GetFileInfoOfHeader(String srcPath, byte[] sfiInfo){
		EncFile encFile = null;
		byte[] info = null;
		try{									
			encFile = new EncFile(srcPath);  
			// The layout is CREATE_TIME at 0 (16 bytes), CREATE_PATH at 16 (260), WRITER_ID at 276
			// (20), WRITER_NAME at 296 (50) and WRITER_GROUP_NAME at 346. Lengths are not checked,
			// so a value longer than its slot runs into the next one. A buffer too short throws
			// IndexOutOfBoundsException and returns -1, leaving the fields already copied in
			// place.
			info=encFile.getInfo("CREATE_TIME").getBytes();				
			System.arraycopy(info, 0, sfiInfo, 0, info.length);//암호화 시간, 대외비 문서 생성 시간 
			info=encFile.getInfo("CREATE_PATH").getBytes();				
			System.arraycopy(info, 0, sfiInfo, 16, info.length);//준비1(평문경로)
			info=encFile.getInfo("WRITER_ID").getBytes();				
			System.arraycopy(info, 0, sfiInfo, 276, info.length);//문서생성자 ID
			info=encFile.getInfo("WRITER_NAME").getBytes();				
			System.arraycopy(info, 0, sfiInfo, 296, info.length);//문서생성자 명
			info=encFile.getInfo("WRITER_GROUP_NAME").getBytes();				
			System.arraycopy(info, 0, sfiInfo, 346, info.length);//문서생성자 그룹 명										
		}catch(EncFileException e) {
			return e.getExceptionNo();
		}catch(Exception e){ 
			log.out(e);
			return -1;
		}finally {
			if(encFile != null) {
				encFile.clear();
				encFile=null;
					
			}
		}
		return 0;		
	}
	
	/*
	 * 헤더에 있는 MAC 정보
	 * srcPath : 문서 경로
	 * macInfo : 저장할 MAC 카테고리 정보
	 */
	public int GetMacOfHeader(String srcPath, byte[] macInfo){
		EncFile encFile = null;
		byte[] info = null;
		try{									
			encFile = new EncFile(srcPath);  
			// Only the first entry of list 1030 is read; any later entries are ignored.
			info=encFile.getInfo(0, "MAC_CATEGORY_NAME", 1030).getBytes();				
			System.arraycopy(info, 0, macInfo, 0, info.length);//MAC_카테고리명										
		}catch(EncFileException e) {
			return e.getExceptionNo();
		}catch(Exception e){ 
			log.out(e);
			return -1;
		}finally {
			if(encFile != null) {
				encFile.clear();
				encFile=null;
					
			}
		}
		return 0;		
	}
	
	/*
	 * 배포 받은 상위 그룹에 있는 대외비 문서 정보 리스트
	 * srcPath : 문서 경로
	 * ruiInfo : 저장할 리스트 정보
	 */
	public int GetRuiOfHeader(String srcPath, byte[] ruiInfo){
		EncFile encFile =null;
		byte[] info = null;
		
		try{
			encFile = new EncFile(srcPath);
			// A count of zero returns 0 with nothing written, and a negative count passes straight
			// through as the result.
			int ruiCount = encFile.getInfoListCount(1050);
			
			if(ruiCount <= 0){				
				return ruiCount;
			}
			
			// Each entry fills a 145-byte record: key value at 0, user name at 20, group name at
			// 70, expire flag at 120, read count at 121, print count at 125 and recent read time
			// at 129 to 144. For i = 2 the base is 290, so the user name lands at 310 and the read
			// time at 419. The buffer must hold count × 145 bytes.
			for(int i=0; i < ruiCount; i++){
				info = encFile.getInfo(i, "", 1050).getBytes();
				System.arraycopy(info, 0, ruiInfo, i*145, info.length);  

				info = encFile.getInfo(i, "RUI_USER_NAME", 1050).getBytes();
		    	System.arraycopy(info, 0, ruiInfo,i*145+20, info.length);

		    	info = encFile.getInfo(i, "RUI_GROUP_NAME", 1050).getBytes();
		    	System.arraycopy(info, 0, ruiInfo, i*145+20+50, info.length);

		    	info = encFile.getInfo(i, "RUI_EXPIRE_FLAG", 1050).getBytes();
		    	System.arraycopy(info, 0, ruiInfo, i*145+20+50+50, info.length);

		    	info = encFile.getInfo(i, "RUI_READ_NUM", 1050).getBytes();
		    	System.arraycopy(info, 0, ruiInfo, i*145+20+50+50+1, info.length);

		    	info = encFile.getInfo(i, "RUI_PRINT_NUM", 1050).getBytes();
		    	System.arraycopy(info, 0, ruiInfo, i*145+20+50+50+1+4, info.length);

		    	info = encFile.getInfo(i, "RUI_RECENT_READ_TIME", 1050).getBytes();
		    	System.arraycopy(info, 0, ruiInfo, i*145+20+50+50+1+4+4, info.length);
			}						
		}catch(EncFileException e) {
				return e.getExceptionNo();
		}catch(Exception e){ 
			log.out(e);
			return -1;
		}finally {
			if(encFile != null) {
				encFile.clear();
				encFile=null;
					
			}
		}
		return 0;
	}

	/*
	 * 대외비 사용 정책 개수
	 * srcPath : 문서 경로
	 * return : 정책 개수
	 */
	public int GetDacCountOfHeader(String srcPath){
		EncFile encFile = null;
		try{
			encFile = new EncFile(srcPath);
			// The count is returned as is; the finally block clears the file after this value has
			// been computed.
			return  encFile.getInfoListCount(1040);
		}catch(EncFileException e){
			return e.getExceptionNo();
		}catch(Exception e){ 
			log.out(e);
			return -1;
		}finally {
			if(encFile != null) {
				encFile.clear();
				encFile=null;					
			}
		}
	}
	/*
	 * 배포 받은 상위 그룹에 있는 대외비 문서 정보 개수
	 * srcPath : 문서 경로
	 * return : 정보 개수
	 */
	public int GetRuiCountOfHeader(String srcPath){
		EncFile encFile = null;
		try{
			encFile = new EncFile(srcPath);
			// This returns the same count GetRuiOfHeader uses, so callers can size ruiInfo as this
			// value × 145 before that call.
			return encFile.getInfoListCount(1050);
		} catch(EncFileException e) {
			return e.getExceptionNo();
		} catch(Exception e){ 
			log.out(e);
			return -1;
		} finally {
			if(encFile != null) {
				encFile.clear();
				encFile=null;					
			}
		}
	}


	/*
	 * 헤더에 있는 파일 정보 V2
	 * srcPath : 문서 경로
	 * sfiInfo : 파일 정보
	 */
	public int GetFileInfoOfHeaderV2(String srcPath, byte[] sfiInfo){
		EncFile encFile = null;
		byte[] info = null;
		try{									
			encFile = new EncFile(srcPath);  
			// The first five slots match GetFileInfoOfHeader exactly, so a V2 buffer is a superset
			// of the V1 layout.
			info=encFile.getInfo("CREATE_TIME").getBytes();				
			System.arraycopy(info, 0, sfiInfo, 0, info.length);//암호화 시간, 대외비 문서 생성 시간 

			info=encFile.getInfo("CREATE_PATH").getBytes();				
			System.arraycopy(info, 0, sfiInfo, 16, info.length);//준비1(평문경로)

			info=encFile.getInfo("WRITER_ID").getBytes();				
			System.arraycopy(info, 0, sfiInfo, 276, info.length);//문서생성자 ID

			info=encFile.getInfo("WRITER_NAME").getBytes();				
			System.arraycopy(info, 0, sfiInfo, 296, info.length);//문서생성자 명

			info=encFile.getInfo("WRITER_GROUP_NAME").getBytes();				
			System.arraycopy(info, 0, sfiInfo, 346, info.length);//문서생성자 그룹 명

			// CREATE_PLACE takes 20 bytes (396 to 415), and WRITER_GROUP_HIERARCHY has 1024 bytes,
			// from 416 up to the one-byte slot at 1440.
			info=encFile.getInfo("CREATE_PLACE").getBytes();				
			System.arraycopy(info, 0, sfiInfo, 396, info.length);//문서 생성자 사업부
			
			info=encFile.getInfo("WRITER_GROUP_HIERARCHY").getBytes();				
			System.arraycopy(info, 0, sfiInfo, 416, info.length);//생성자 소속 부서 계층

			info=encFile.getInfo("").getBytes();				
			System.arraycopy(info, 0, sfiInfo, 1440, info.length);

			// SERVER_ID has 24 bytes (1441 to 1464) and SERVER_NAME 50 (1465 to 1514).
			// DOCUMENT_TYPE and DOCUMENT_GRADE get 128 each, DOC_UID 32 from 1771, and EXTRA_INFO
			// starts at 1803.
			info=encFile.getInfo("SERVER_ID").getBytes(); 
			System.arraycopy(info, 0, sfiInfo, 1441, info.length);//문서 생성 시 서버 ID

			info=encFile.getInfo("SERVER_NAME").getBytes();
			System.arraycopy(info, 0, sfiInfo, 1465, info.length);//문서 생성 시 서버 명

			info=encFile.getInfo("DOCUMENT_TYPE").getBytes();
			System.arraycopy(info, 0, sfiInfo, 1515, info.length);//문서 분류

			info=encFile.getInfo("DOCUMENT_GRADE").getBytes();
			System.arraycopy(info, 0, sfiInfo, 1643, info.length);//문서 등급

			info=encFile.getInfo("DOC_UID").getBytes();
			System.arraycopy(info, 0, sfiInfo, 1771, info.length);//문서 UID

			info=encFile.getInfo("EXTRA_INFO").getBytes();
			System.arraycopy(info, 0, sfiInfo, 1803, info.length);//추가 정보

			info=encFile.getInfo("VERIFICATION_DATA").getBytes();
			// VERIFICATION_DATA is right-aligned to the end of the buffer, so its offset depends
			// on sfiInfo.length. For example, 64 bytes in a 4096-byte buffer start at 4032. If the
			// data is longer than the buffer, the offset is negative and the copy fails with -1.
			System.arraycopy(info, 0, sfiInfo, sfiInfo.length - info.length, info.length);//문서 위변조 검증 데이터
										
		}catch(EncFileException e) {
			return e.getExceptionNo();
		}catch(Exception e){ 
			log.out(e);
			return -1;
		}finally {
			if(encFile != null) {
				encFile.clear();
				encFile=null;
					
			}
		}
		return 0;		
	}
	
	/*
	 * 헤더에 있는 MAC 정보 V2
	 * srcPath : 문서 경로
	 * macInfo : 저장할 MAC 카테고리 정보
	 */
	public int GetMacOfHeaderV2(String srcPath, byte[] macInfo){
		EncFile encFile = null;
		byte[] info = null;
		try{									
			encFile = new EncFile(srcPath);  
			// MAC_CATEGORY takes bytes 0 to 19 and MAC_CATEGORY_NAME starts at 20, both read from
			// the first entry of list 1030.
			info=encFile.getInfo(0, "MAC_CATEGORY", 1030).getBytes();				
			System.arraycopy(info, 0, macInfo, 0, info.length);//MAC_카테고리
			info=encFile.getInfo(0, "MAC_CATEGORY_NAME", 1030).getBytes();				
			System.arraycopy(info, 0, macInfo, 20, info.length);//MAC_카테고리명										
		}catch(EncFileException e) {
			return e.getExceptionNo();
		}catch(Exception e){ 
			log.out(e);
			return -1;
		}finally {
			if(encFile != null) {
				encFile.clear();
				encFile=null;
					
			}
		}
		return 0;		
	}

	/*
	 * 대외비 사용 정책 리스트 V2 (정책 하나당 4200 바이트)
	 * srcPath : 문서 경로
	 * dacInfo : 저장할 정책 정보
	 */
	public int GetDacOfHeaderV2(String srcPath, byte[] dacInfo){

		EncFile encFile = null;
		byte[] info = null;
		
		try{
			encFile = new EncFile(srcPath);
			int dacCount = encFile.getInfoListCount(1040);
			if(dacCount <= 0){
				return dacCount;
			}
			
			// Each policy fills a 4200-byte record at i × 4200; the offsets below add running
			// field widths to that base.
			for(int i=0; i < dacCount; i++){
				info = encFile.getInfo(i, "", 1040).getBytes();
				System.arraycopy(info, 0, dacInfo, 1*i*4200, info.length);

				info = encFile.getInfo(i, "", 1040).getBytes();
				System.arraycopy(info, 0, dacInfo, 1+1*i*4200, info.length);

				info = encFile.getInfo(i, "DAC_TYPE_NAME", 1040).getBytes();
				System.arraycopy(info, 0, dacInfo, 1+20+1*i*4200, info.length); //대외비 타입명

				info = encFile.getInfo(i, "", 1040).getBytes();
				System.arraycopy(info, 0, dacInfo, 1+20+50+1*i*4200, info.length);

				info = encFile.getInfo(i, "DAC_READ_NUM_LIMIT", 1040).getBytes();
				System.arraycopy(info, 0, dacInfo, 1+20+50+1+1*i*4200, info.length); //읽기 제한 횟수

				info = encFile.getInfo(i, "", 1040).getBytes();
				System.arraycopy(info, 0, dacInfo, 1+20+50+1+4+1*i*4200, info.length);
			
				info = encFile.getInfo(i, "DAC_DECRYPT", 1040).getBytes();
				System.arraycopy(info, 0, dacInfo, 1+20+50+1+4+1+1*i*4200, info.length); //타인문서 복호화 제한

				info = encFile.getInfo(i, "", 1040).getBytes();
				System.arraycopy(info, 0, dacInfo, 1+20+50+1+4+1+1+1*i*4200, info.length);

				info = encFile.getInfo(i, "DAC_PRINT", 1040).getBytes();
				System.arraycopy(info, 0, dacInfo, 1+20+50+1+4+1+1+1+1*i*4200, info.length); //출력 제한 여부

				info = encFile.getInfo(i, "DAC_PRINT_NUM_LIMIT", 1040).getBytes();
				System.arraycopy(info, 0, dacInfo, 1+20+50+1+4+1+1+1+1+1*i*4200, info.length); //출력 제한 횟수

				info = encFile.getInfo(i, "DAC_PRINT_MARKING", 1040).getBytes();
				System.arraycopy(info, 0, dacInfo, 1+20+50+1+4+1+1+1+1+4+1*i*4200, info.length); //출력 제한 강제 마킹 여부

				info = encFile.getInfo(i, "DAC_EXPIRE_DATE", 1040).getBytes();
				// The fields are placed with offsets derived from this sum. For i = 1 the base is
				// 4200, so DAC_TYPE_NAME goes to 4221 and DAC_EXPIRE_DATE to 4200 + 85 = 4285.
				System.arraycopy(info, 0, dacInfo,1+20+50+1+4+1+1+1+1+4+1+1*i*4200, info.length); //유효 기간
				
				info = encFile.getInfo(i, "DAC_AUTO_DESTROY", 1040).getBytes();
				System.arraycopy(info, 0, dacInfo, 1+20+50+1+4+1+1+1+1+4+1+16+1*i*4200, info.length); //자동 파기 여부

				info = encFile.getInfo(i, "DAC_CHANGE_AUTH", 1040).getBytes();
				System.arraycopy(info, 0, dacInfo, 1+20+50+1+4+1+1+1+1+4+1+16+1+1*i*4200, info.length); //문서 권한 수정 제한

				info = encFile.getInfo(i, "DAC_GRADE_ACCESS_CLASS_ID", 1040).getBytes();
				// The four access fields get 1024 bytes each (103, 1127, 2151, 3175), and
				// DAC_SUBGROUP_EXCLUDE takes the last byte at 4199, closing the 4200-byte record.
				System.arraycopy(info, 0, dacInfo, 1+20+50+1+4+1+1+1+1+4+1+16+1+1+1*i*4200, info.length); //복호화 허용 - 내용 열람 등급

				info = encFile.getInfo(i, "DAC_GRADE_ACCESS_GROUP_ID", 1040).getBytes();
				System.arraycopy(info, 0, dacInfo,1+20+50+1+4+1+1+1+1+4+1+16+1+1+1024+1*i*4200, info.length); //복호화 허용 - 그룹

				info = encFile.getInfo(i, "DAC_GRADE_ACCESS_USER_ID_INCLUDE", 1040).getBytes();
				System.arraycopy(info, 0, dacInfo,1+20+50+1+4+1+1+1+1+4+1+16+1+1+1024+1024+1*i*4200, info.length); //복호화 허용 - 허용 대상

				info = encFile.getInfo(i, "DAC_GRADE_ACCESS_USER_ID_EXCLUDE", 1040).getBytes();
				System.arraycopy(info, 0, dacInfo,1+20+50+1+4+1+1+1+1+4+1+16+1+1+1024+1024+1024+1*i*4200, info.length); //복호화 차단 - 금지 대상

				info = encFile.getInfo(i, "DAC_SUBGROUP_EXCLUDE", 1040).getBytes();
				System.arraycopy(info, 0, dacInfo,1+20+50+1+4+1+1+1+1+4+1+16+1+1+1024+1024+1024+1024+1*i*4200, info.length); //접근허용 그룹 - 하위 그룹 제외 
			}
		}catch(EncFileException e) {
			return e.getExceptionNo();
		}catch(Exception e){ 
				log.out(e);
				return -1;
		}finally {
			if(encFile != null) {
				encFile.clear();
				encFile=null;					
			}
		}
		return 0;
	}

	/*
	 *	대외비 여부
	 *	return
	 *	-1 : 대외비 여부 가져 올 수 없음
     *  0  : 대외비니 아닌 문서
	 *	1  : 대외비 문서(수정제한)
	 */
	public int DSGetDocuGradeDocument(String srcPath, byte[] output){	
		EncFile encFile = null;		
		try {	
			encFile = new EncFile(srcPath);
			// The classification matches DSEncMethod, but here both a local document and a
			// document with no matching entry return 0.
			if(encFile.getInfoListCount(1030) > 0) {
				//로컬 보안 문서
				return 0;
			} else {
				//대외비 문서
				int dacCount = encFile.getInfoListCount(1040); 
				if(dacCount <= 0){
					return -1;
				}
				
				for(int i=0; i<dacCount; i++) {
					String dacType = encFile.getInfo(i, "", 1040);
					if("2".equals(dacType) || "7".equals(dacType)) {
						String dacTypeID =  encFile.getInfo(i, "", 1040);
						// The first value and a second value read for the same entry are joined
						// and copied starting at output[1]; output[0] is left untouched.
						byte[] dacTypeBytes = (dacType+dacTypeID).getBytes();							
						System.arraycopy(dacTypeBytes, 0, output,1, dacTypeBytes.length);
						return 1; 
					}
				}
				return 0; 
			}						
		} catch(EncFileException e) {
				return e.getExceptionNo();
		} catch(Exception e) {
				log.out(e);
				return -1;
		} finally {
			if(encFile != null) {
				encFile.clear();
				encFile = null;
			}
		}		
	}
	
	/*
	 *	dsGetFullHeader
	 *	return
	 *	0    : success
     *  이외    : 오류 번호
	 *	
	 */
	public int dsGetFullHeader(String srcPath, int incPreHeader,byte[] output, byte[] size){	
		EncFile encFile = null;	
		try {	
			// Only EncFileException is caught here. Any other exception, including a too-short
			// output or size buffer, propagates to the caller after finally clears the file.
			encFile = new EncFile(srcPath, 0);
			byte[] extractedHeader = encFile.getHeaderInfo(); 			
			int headerSize = extractedHeader.length;
			// size receives the header length encoded by Util.intToByteArray, and output must hold
			// the whole header starting at 0.
			byte[] sizeByteArray = sUtil.intToByteArray(headerSize);
			System.arraycopy(sizeByteArray, 0, size,0, sizeByteArray.length);
			System.arraycopy(extractedHeader, 0, output,0,extractedHeader.length); 	

			return 0;
					
		} catch(EncFileException e) {
				return e.getExceptionNo();
		} finally {
			if(encFile != null) {
				encFile.clear();
				encFile = null;
			}
		}
	}
		
	
	
	/*
	 *	dsGetDocAlgorithm
	 *	문서 알고리즘 반환
	 *	return
	 *	알고리즘 명
     *  이외    : 오류 번호 문자열
	 *	
	 */
	
	public String dsGetDocAlgorithm(String filePath)
	{
		// The file's first 10 bytes are read as an identifier, and the byte after them selects the
		// algorithm.
		byte[] identifier = new byte[10];
		String algorithm = null;
		BufferedInputStream bis = null;
		try 
		{
			bis = new BufferedInputStream(new FileInputStream(new File(filePath)));
			bis.read(identifier);
			byte documentAlgorithm = (byte) bis.read();
			// At end of stream read() returns -1. The thrown exception is caught below, which
			// leaves algorithm null.
			if (documentAlgorithm == -1) 
			{
				throw new Exception("documentAlgorithm == -1");
			}
			if (new String(identifier).equals("") == true)
			{
				// After the identifier matches, 'R' maps to AES, 'A' to ARIA and 'T' to its own
				// fixed name. Any other byte gives the error string "4010".
				if (documentAlgorithm == 'R') {
					algorithm = "AES";
					return algorithm;
				}
				else if (documentAlgorithm == 'A') {
					algorithm = "ARIA";
					return algorithm;
				}
				else if (documentAlgorithm == 'T') {
					algorithm = "";
					return algorithm;
				}
				else
					return Integer.toString(4010);
			}
		
			// This second identifier check returns AES whatever the algorithm byte is.
			if (new String(identifier).equals("") == true 
				|| new String(identifier).equals("") == true) {
				algorithm = "AES";
				return algorithm;
			}
		}
		catch (IOException e) 
		{
			// IO errors are only printed to standard error, not passed to the shared log.
			e.printStackTrace();	
			return algorithm;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return algorithm;
		} finally 
		{
			// After the stream is closed, the finally block returns "4010" whenever algorithm is
			// still null. A return in finally replaces any value from try or catch, so exceptions
			// and unmatched identifiers all end as "4010".
			try 
			{
				if (bis != null)
					bis.close();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
			// 알고리즘을 찾지 못한 경우 항상 4010 반환
			if(algorithm == null)
				return Integer.toString(4010);
		}
		
		return Integer.toString(-36);
	}

  /**
	 *	dsGetHeaderInfo
	 *	return
	 *	0    : success
	 *	2001 : 지원하지 않는 dataType
	 *	이외    : 오류 번호
	 *	
	 */
	public int dsGetHeaderInfo(String srcPath, String dataType, byte[] sfiInfo){
		EncFile encFile = null;	
		try{
			//dataType check
			if("VERIFICATION_DATA".equals(dataType) 
			|| "SHIELDEX_FILE_HASH".equals(dataType)
			|| "SHIELDEX_ENC_LOCATION".equals(dataType)
			|| "PISECU_CHECK_TIME".equals(dataType)
			|| "PISECU_FILE_HASH".equals(dataType)
			|| "PISECU_RESULT_DATA".equals(dataType)
			|| "CUSTOM_DATA_1".equals(dataType)
			|| "CUSTOM_DATA_2".equals(dataType)
			|| "CUSTOM_DATA_3".equals(dataType)
			|| "CUSTOM_DATA_4".equals(dataType)
			|| "CUSTOM_DATA_5".equals(dataType)
			|| "CUSTOM_DATA_6".equals(dataType)
			|| "CUSTOM_DATA_7".equals(dataType)
			|| "CUSTOM_DATA_8".equals(dataType)
			|| "CUSTOM_DATA_9".equals(dataType) ){
				// Only the listed field names open the file. The value is copied to offset 0 of
				// sfiInfo without a length check.
				encFile = new EncFile(srcPath);  
				byte[] info=encFile.getInfo(dataType).getBytes();
				System.arraycopy(info, 0, sfiInfo, 0, info.length);
			}else{
				// Unsupported names return 2001 before any file is opened. encFile stays null, so
				// the finally block skips clear().
				return 2001;
			}
		}catch(EncFileException e) {
			return e.getExceptionNo();
		}catch(Exception e){ 
			log.out(e);
			return -1;
		}finally {
			if(encFile != null) {
				encFile.clear();
				encFile=null;
					
			}
		}
		return 0;	
	}



}
