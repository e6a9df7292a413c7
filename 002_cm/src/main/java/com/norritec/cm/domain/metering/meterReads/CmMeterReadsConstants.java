/*
 * Holds the shared string codes for meter-read handling: yes/no flags, a service type,
 * unit-of-measure and register names, reading, date and remark field names, validation outcomes
 * and consumption messages, and meter-read remark codes. The class is final and has only static
 * members. Its one method, getRemarksList, groups the remark codes into a provisional set and an
 * average set, so callers can test whether a remark belongs to either group.
 */
package com.norritec.cm.domain.metering.meterReads;

import java.util.ArrayList;
import java.util.List;

public final class CmMeterReadsConstants {

	public static final String YES = "Y";
	public static final String NO = "N";
	public static final String TESTING_NUMBER = "0";
	public static final String EMPTY = "";

	public static final String SERVICE_TYPE_E = "E";

	public static final String MASTER_SA = "MASTERSA";

	public static final String UOM = "UOM";
	public static final String KWH = "KWH";
	public static final String KVAH = "KVAH";
	public static final String REG_KWH_ID = "RegKwhId";
	public static final String REG_KVAH_ID = "RegKvahId";
	public static final String REG_KWHTOU_ID = "RegKwhTouId";
	public static final String REG_KVAHTOU_ID = "RegKvahTouId";

	public static final String KWH_READING = "KWHReading";
	public static final String KVAH_READING = "KVAHReading";
	public static final String KWHTOU_READING = "KWHTOUReading";
	public static final String KVAHTOU_READING = "KVAHTOUReading";
	public static final String PRE_READ_DTTM = "PreviousReadDttm";
	public static final String PRE_MR_REMARK = "PreviousMeterReadRemark";

	public static final String MTR_STATUS_ACTIVE = "A";
	/**
	 * The stored value is the five-letter "FAILD", so anything compared against this constant must
	 * carry exactly that text, not "FAILED".
	 */
	public static final String FAILED = "FAILD";
	public static final String PASS = "PASS";
	public static final String HIGH_CONSUMPTION = "High Consumption";
	public static final String LOW_CONSUMPTION = "Low Consumption";
	public static final String NEGATIV_USAGE = "Negative Usage";
	public static final String ZERO_CONSUMPTION = "Zero Consumption";

	/**
	 * READING_VALIDATION_PASS, REMARK_VALIDATION_PASS and LASTREADDT_VALIDATION_PASS all hold
	 * "PASS", the same text as PASS, so equals() treats any of them as matching the others.
	 */
	public static final String READING_VALIDATION_PASS = "PASS";
	public static final String REMARK_VALIDATION_PASS = "PASS";

	public static final String LASTREADDT_VALIDATION_PASS = "PASS";

	public static final String SA_ID = "saID";
	public static final String SP_ID = "spID";

	public static final String KWH_READING_FAIL = "KwhReadingvalidationFail";
	public static final String KVAH_READING_FAIL = "KvahReadingvalidationFail";
	public static final String KWHTOU_READING_FAIL = "KwhTouReadingvalidationFail";
	public static final String KVAHTOU_READING_FAIL = "KvaTouhReadingvalidationFail";

	/**
	 * The first four codes below (PL, ANT, RNT, MC) form the provisional group in getRemarksList;
	 * the remaining eleven, GB through RC, form the average group.
	 */
	public static final String MTR_RD_RMK_PREMISE_LOCK = "PL";
	public static final String MTR_RD_RMK_ADDRESS_N_TRACEABLE = "ANT";
	public static final String MTR_RD_RMK_READING_N_TAKEN = "RNT";
	public static final String MTR_RD_RMK_MTR_CHANGE = "MC";
	public static final String MTR_RD_RMK_GLASS_BROKEN = "GB";
	public static final String MTR_RD_RMK_MTR_BURNT = "MB";
	public static final String MTR_RD_RMK_MTR_DEAD_STOP = "MDS";
	public static final String MTR_RD_RMK_MTR_FAULTY = "MF";
	public static final String MTR_RD_RMK_HOL_MTR_BODY = "HOLE";
	public static final String MTR_RD_RMK_MTR_NOT_FOUND = "MNF";
	public static final String MTR_RD_RMK_GLASS_BROKEN_NO_READ = "GBNR";
	public static final String MTR_RD_RMK_METER_BURNT_NO_READ = "MBNR";
	public static final String MTR_RD_RMK_METERDEADSTOP_NO_READ = "MDSN";
	public static final String MTR_RD_RMK_HOL_MTR_BODY_NO_READ = "HONR";
	public static final String MTR_RD_RMK_ROUNDCOMPLETE_FAILED = "RC";

	/**
	 * Trims remarkType and matches it case-sensitively against "provisional" or "average". A match
	 * returns a newly built list of 4 or 11 remark codes, and any other value returns null. A null
	 * remarkType throws NullPointerException at trim(). For example, " average " trims to
	 * "average" and yields 11 codes, starting with GB and ending with RC.
	 */
	public static final List getRemarksList(final String remarkType) {
		// The initial capacities of 4 and 11 equal the number of codes each branch adds.
		List provisionalRemarks = new ArrayList(4);
		List averageRemarks = new ArrayList(11);

		List remarksList = null;

		// Because the match is case-sensitive, "Provisional" or "AVERAGE" match neither branch,
		// and the method returns null.
		if (remarkType.trim().equals("provisional")) {
			provisionalRemarks.add(MTR_RD_RMK_PREMISE_LOCK);
			provisionalRemarks.add(MTR_RD_RMK_ADDRESS_N_TRACEABLE);
			provisionalRemarks.add(MTR_RD_RMK_READING_N_TAKEN);
			provisionalRemarks.add(MTR_RD_RMK_MTR_CHANGE);

			remarksList = provisionalRemarks;
		} else if (remarkType.trim().equals("average")) {
			averageRemarks.add(MTR_RD_RMK_GLASS_BROKEN);
			averageRemarks.add(MTR_RD_RMK_MTR_BURNT);
			averageRemarks.add(MTR_RD_RMK_MTR_DEAD_STOP);
			averageRemarks.add(MTR_RD_RMK_MTR_FAULTY);
			averageRemarks.add(MTR_RD_RMK_HOL_MTR_BODY);
			averageRemarks.add(MTR_RD_RMK_MTR_NOT_FOUND);
			averageRemarks.add(MTR_RD_RMK_GLASS_BROKEN_NO_READ);
			averageRemarks.add(MTR_RD_RMK_METER_BURNT_NO_READ);
			averageRemarks.add(MTR_RD_RMK_METERDEADSTOP_NO_READ);
			averageRemarks.add(MTR_RD_RMK_HOL_MTR_BODY_NO_READ);
			averageRemarks.add(MTR_RD_RMK_ROUNDCOMPLETE_FAILED);

			remarksList = averageRemarks;
		}
		// Each call builds fresh lists, so a caller that changes the returned list does not affect
		// later calls. Callers must check for null when the type is not recognized.
		return remarksList;

	}

}
