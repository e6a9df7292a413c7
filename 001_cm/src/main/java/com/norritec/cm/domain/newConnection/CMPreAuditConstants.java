/*
 * Holds the fixed strings of the new-connection pre-audit code: binder and validation result
 * values, meter read remark codes with their display texts, time-of-day windows, and the
 * identifier names used for readings and registers, both overall and per window. Every member is a
 * public static final String, so the class keeps no state. Several members share one value, so
 * comparing values cannot tell them apart.
 */
package com.norritec.cm.domain.newConnection;

public final class CMPreAuditConstants {

	/**
	 * DATE, PRE_CHECK_ID, SA_ID and SP_ID hold short camel-case names rather than upper-case
	 * codes.
	 */
	public static final String DATE = "date";

	public static final String PRE_CHECK_ID = "preChkId";
	
	/**
	 * The four binder status codes are each four upper-case letters: FAIL, PASS, INIT and UPLD.
	 */
	public static final String BINDER_STATUS_FAIL = "FAIL";
	
	public static final String BINDER_STATUS_PASS = "PASS";
	
	public static final String BINDER_STATUS_INIT = "INIT";
	
	public static final String BINDER_STATUS_UPLD = "UPLD";
	
	public static final String BATCH_CD = "CMPADT1";
	
	public static final String TODO_TYPE_CD = "CMPREADT";
	/**
	 * YES and NO are single-letter flags, Y and N.
	 */
	public static final String YES  ="Y";
	
	/**
	 * The twelve-digit identifier is kept as a String, so its leading zeros are kept exactly.
	 */
	public static final String CM_CHK_PRADT_RD_ID="000000000021";

	public static final String NO  ="N";

	public static final String TESTING_NUMBER ="0";

	public static final String STATUS_PENDING = "PEND";
	
	public static final String PREADT_CHARACTERISTICS = "PREAUDIT";
	
	public static final String EMPTY  =""; 
	
	public static final String SERVICE_TYPE_E  = "E";
	
	public static final String MASTER_SA = "MASTERSA"; 
	
	public static final String UOM = "UOM";
	
	public static final String KWH = "KWH";
	
	public static final String KVAH = "KVAH";
	
	/**
	 * These are the untimed register and reading names; the per-window versions further down add a
	 * Tod1 to Tod7 suffix.
	 */
	public static final String REG_KWH_ID = "RegKwhId";
	
	public static final String REG_KVAH_ID = "RegKvahId";
	
	public static final String KWH_READING = "KWHReading";
	
	public static final String KVAH_READING = "KVAHReading";
	
	public static final String PRE_READ_DTTM = "PreviousReadDttm";

	public static final String PRE_MR_REMARK = "PreviousMeterReadRemark";
	
	public static final String MTR_STATUS_ACTIVE = "A";
	
	/**
	 * The stored value is FAILD, which is spelled differently from the constant name, so compare
	 * against the constant rather than a typed literal.
	 */
	public static final String FAILED = "FAILD";
	
	/**
	 * PASS, BINDER_STATUS_PASS, READING_VALIDATION_PASS, REMARK_VALIDATION_PASS,
	 * LASTREADDT_VALIDATION_PASS and TOD_VALIDATION_PASS all hold PASS, so any one equals the
	 * others; changing one value splits them apart.
	 */
	public static final String PASS = "PASS";

	/**
	 * The usage result labels are readable text with spaces, unlike the short codes above.
	 */
	public static final String HIGH_CONSUMPTION = "High Consumption";
	
	public static final String LOW_CONSUMPTION = "Low Consumption";
	
	public static final String NEGATIV_USAGE = "Negative Usage";
	
	public static final String ZERO_CONSUMPTION = "Zero Consumption";
	
	public static final String READING_VALIDATION_PASS = "PASS";
	
	public static final String REMARK_VALIDATION_PASS = "PASS";
	
	public static final String LASTREADDT_VALIDATION_PASS = "PASS";
	
	public static final String SA_ID = "saID";
	
	public static final String SP_ID = "spID";

	/**
	 * The OK constants are a second result value beside PASS, and because the strings differ, a
	 * check for one never accepts the other.
	 */
	public static final String READING_VALIDATION_OK = "OK";
	
	public static final String REMARK_VALIDATION_OK = "OK";
	
	public static final String LASTREAD_VALIDATION_OK = "OK";
	
	public static final String NO_PRE_MR_ID = "NoPreMrId";
	
	public static final String NO_CURR_MR_RMK = "NoCurrMtrReadRemark";
	
	/**
	 * The first fourteen remark codes pair by name, in the same order, with the fourteen display
	 * texts that start at PREMISE_LOCK; for example, GB goes with Glass Broken and MDSN goes with
	 * Meter Dead Stop No Read.
	 */
	public static final String MTR_RD_RMK_PREMISE_LOCK = "PL";
	
	public static final String MTR_RD_RMK_ADDRESS_N_TRACEABLE = "ANT";
	
	public static final String MTR_RD_RMK_READING_N_TAKEN = "RNT";
	
	public static final String MTR_RD_RMK_GLASS_BROKEN = "GB";
	
	public static final String MTR_RD_RMK_MTR_BURNT = "MB";
	
	public static final String MTR_RD_RMK_MTR_DEAD_STOP = "MDS";
	
	public static final String MTR_RD_RMK_MTR_FAULTY = "MF";
	
	public static final String MTR_RD_RMK_HOL_MTR_BODY = "HOLE";
	
	public static final String MTR_RD_RMK_MTR_NOT_FOUND = "MNF";
	
	public static final String MTR_RD_RMK_MTR_CHANGE = "MC";
	
	public static final String MTR_RD_RMK_GLASS_BROKEN_NO_READ = "GBNR";
	
	public static final String MTR_RD_RMK_METER_BURNT_NO_READ = "MBNR";
	
	public static final String MTR_RD_RMK_METERDEADSTOP_NO_READ = "MDSN";
	
	public static final String MTR_RD_RMK_HOL_MTR_BODY_NO_READ = "HONR";
	
	public static final String MTR_RD_RMK_ROUNDCOMPLETE_FAILED = "RC";
	
	
	public static final String PREMISE_LOCK = "Premise Lock";
	
	public static final String ADDRESS_N_TRACEABLE = "Address Not Traceable";
	
	public static final String READING_N_TAKEN = "Reading not taken";
	
	public static final String GLASS_BROKEN = "Glass Broken";
	
	public static final String MTR_BURNT = "Meter Burnt";
	
	public static final String MTR_DEAD_STOP = "Meter Dead Stop";
	
	public static final String MTR_FAULTY = "Meter Faulty";
	
	public static final String HOL_MTR_BODY = "Hole in Meter Body";
	
	public static final String MTR_NOT_FOUND = "Site Found-Meter Not Found";
	
	public static final String MTR_CHANGE = "Meter Change";
	
	public static final String GLASS_BROKEN_NO_READ = "Glass Broken No Read";
	
	public static final String METER_BURNT_NO_READ = "Meter Burnt No Read";
	
	public static final String METERDEADSTOP_NO_READ = "Meter Dead Stop No Read";
	
	public static final String HOL_MTR_BODY_NO_READ = "Hole in Meter Body No Read";
	
	/**
	 * This failure text is readable prose, like the remark texts above it.
	 */
	public static final String DTCRT_FAILD = "Current Read Date not in RSP";
	
	public static final String TOD = "TOD";
	
	/**
	 * The seven windows chain end to start around a whole day, 22 to 5:30 to 08 to 18 to 18:30 to
	 * 19 to 21 and back to 22, so TOD1 alone crosses midnight.
	 */
	public static final String TOD1  = "22-5:30"; 
	
	public static final String TOD2  = "5:30-08"; 
	public static final String TOD3 = "08-18" ;
	public static final String TOD4 = "18-18:30";
	public static final String TOD5 = "18:30-19";
	public static final String TOD6 = "19-21";
	public static final String TOD7 = "21-22";
	
	/**
	 * The reading names carry the window number as a suffix; for example, window 3 (08-18) uses
	 * KwhRdTod3 and KvahRdTod3.
	 */
	public static final String KWH_READING_TOD1 = "KwhRdTod1";
	
	public static final String KWH_READING_TOD2 = "KwhRdTod2";
	
	public static final String KWH_READING_TOD3 = "KwhRdTod3";
	
	public static final String KWH_READING_TOD4 = "KwhRdTod4";
	
	public static final String KWH_READING_TOD5 = "KwhRdTod5";
	
	public static final String KWH_READING_TOD6 = "KwhRdTod6";
	
	public static final String KWH_READING_TOD7 = "KwhRdTod7";
	
	public static final String KVAH_READING_TOD1 = "KvahRdTod1"; 
	
	public static final String KVAH_READING_TOD2 = "KvahRdTod2";
	
	public static final String KVAH_READING_TOD3 = "KvahRdTod3";
	
	public static final String KVAH_READING_TOD4 = "KvahRdTod4";
	
	public static final String KVAH_READING_TOD5 = "KvahRdTod5";
	
	public static final String KVAH_READING_TOD6 = "KvahRdTod6";
	
	public static final String KVAH_READING_TOD7 = "KvahRdTod7";
	
	/**
	 * There are fourteen register id names, one KWH and one KVAH for each of the seven windows,
	 * matched by the same digit suffix.
	 */
	public static final String REG_KWH_TOD1_ID = "RegKwhTod1Id";
	public static final String REG_KWH_TOD2_ID = "RegKwhTod2Id";
	public static final String REG_KWH_TOD3_ID = "RegKwhTod3Id";
	public static final String REG_KWH_TOD4_ID = "RegKwhTod4Id";
	public static final String REG_KWH_TOD5_ID = "RegKwhTod5Id";
	public static final String REG_KWH_TOD6_ID = "RegKwhTod6Id";
	public static final String REG_KWH_TOD7_ID = "RegKwhTod7Id";
	public static final String REG_KVAH_TOD1_ID = "RegKvahTod1Id";
	public static final String REG_KVAH_TOD2_ID = "RegKvahTod2Id";
	public static final String REG_KVAH_TOD3_ID = "RegKvahTod3Id";
	public static final String REG_KVAH_TOD4_ID = "RegKvahTod4Id";
	public static final String REG_KVAH_TOD5_ID = "RegKvahTod5Id";
	public static final String REG_KVAH_TOD6_ID = "RegKvahTod6Id";
	public static final String REG_KVAH_TOD7_ID = "RegKvahTod7Id";
	
	/**
	 * The time-of-day checks reuse the shared PASS and OK strings.
	 */
	public static final String TOD_VALIDATION_PASS = "PASS";
	
	public static final String TOD_VALIDATION_OK = "OK";

}
