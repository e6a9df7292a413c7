/*
 * String keys under which the job stores cycle-wide values on each thread work unit and under
 * which the worker reads them back.
 */
package com.norritec.cm.domain.agriculture.batch;

public class CmUnmeteredAgricultureDownloadConstants {

	/**
	 * 
	 * Constants Defined here
	 * 
	 */
	
	public static final String dErrorFlg = "dErrorFlg";
	
	public static final String dErrorMsg = "dErrorMsg";
	
	/**
	 * The job writes sdoCode, billCycCd, preChkId and winStartDt, and the worker reads the same
	 * four keys.
	 */
	public static final String sdoCode = "sdoCode";
	
	public static final String billCycCd = "billCycCd";
	
	public static final String preChkId = "preChkId";
	
	public static final String winStartDt = "winStartDt";
	
	public static final String grpCd = "grpCd";
	
	
}
