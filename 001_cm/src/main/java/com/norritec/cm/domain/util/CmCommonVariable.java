/*
 * Holds a flat set of String constants, grouped by blank lines, that other code can refer to by
 * name instead of repeating the literals. Every field is a compile-time constant, so callers
 * compile its value into their own classes, and a changed value takes effect there only after they
 * are recompiled. A class that implements the interface can also use the names unqualified.
 */
package com.norritec.cm.domain.util;

public interface CmCommonVariable {
	
	/**
	 * These values differ from their names, so when tracing where a stored code comes from, search
	 * by value, not by constant name.
	 */
	public static final String ADHOC_CHAR = "ADV";	
	public static final String PREDEFINED_CHAR = "DFV";	
	public static final String FOREIGNKEY_CHAR = "FKV";
	
	/**
	 * CLOSE and CLOSED are distinct strings, so an equality test against one does not match the
	 * other.
	 */
	public static final String CLOSE = "CLOSE";
	public static final String CLOSED = "CLOSED";
	public static final String EXPIRED = "EXPIRED";
	


	public static final String INITIATE = "INITIATE";
	public static final String COMPLETE = "COMPLETE";
	public static final String PENDING = "PENDING";

	public static final String CHARTYPE_TOTLOAD = "TOTLOAD";
	public static final String TOT_TO_BILL_AMT = "TOT_TO_BILL_AMT";
	public static final String CHAR_VAL = "CHAR_VAL";
	/**
	 * CHAR_VAL is a substring of ADHOC_CHAR_VAL, so a contains or endsWith test on CHAR_VAL also
	 * matches the adhoc value; use equals to tell them apart.
	 */
	public static final String ADHOC_CHAR_VAL = "ADHOC_CHAR_VAL";

	/**
	 * WSS_CASE_TYPE holds a value unlike its name, and these values mix underscores and hyphens;
	 * equality checks must match each character exactly.
	 */
	public static final String WSS_CASE_TYPE = "WSS_LOAD_ENH";
	public static final String LOADENHNCMT_CASE_TYPE = "LOAD-ENHNCMT";
	public static final String LOADCORRECT_CASE_TYPE = "LOAD-CORRECT";

	/**
	 * These values contain characters such as >, <= and /, so they are labels to compare, not
	 * expressions to evaluate.
	 */
	public static final String CHARTYPELOOM1 = "NPLM>60";
	public static final String CHARTYPELOOM2 = "NPLM<=60";
	public static final String PHASE_1PH_3PH = "1PH/3PH";
	public static final String PHASEUNIT_1PH = "1-PH";
	public static final String PHASEUNIT_3PH = "3-PH";

	public static final String CHARTYPE_PROCEF = "PROCEF";
	public static final String CHARTYPE_SLCCHA = "SLCCHA";
	/**
	 * Each SATYPE_ value begins with a hyphen, unlike the NC_ values below it.
	 */
	public static final String SATYPE_AFEE = "-AFEE";
	public static final String SATYPE_ONE = "-ONE";
	public static final String SATYPE_DEP = "-DEP";
	public static final String NC_SLC = "NC-SLC";
	public static final String NC_PROCS_FEE = "NC-PROCS-FEE";
	public static final String NC_SECR_DEP = "NC-SECR-DEP";

	public static final String DEPARTMENTAL = "DEPARTMENTAL";
	/**
	 * Voltages are held as text, so compare them with equals rather than numerically; for example,
	 * "132".equals("0132") is false.
	 */
	public static final String VOLTAGE_132 = "132";
	public static final String VOLTAGE_220 = "220";
	public static final String VOLTAGE_250 = "250";
	public static final String BPL = "BPL";
	public static final String RURAL = "RURAL";
	public static final String URBAN = "URBAN";

	public static final String SA_ID = "SA_ID";
	public static final String SP_ID = "SP_ID";	
	public static final String ACCT_ID = "ACCT_ID";

	public static final String LMV1 = "LMV1";	
	public static final String LMV2 = "LMV2";
	public static final String LMV3 = "LMV3";
	public static final String LMV4 = "LMV4";
	public static final String LMV5 = "LMV5";	
	public static final String LMV6 = "LMV6";
	public static final String LMV7 = "LMV7";
	public static final String LMV8 = "LMV8";
	public static final String LMV9 = "LMV9";
	public static final String LMV10 = "LMV10";

	public static final String HV1 = "HV1";	
	public static final String HV2 = "HV2";
	public static final String HV3 = "HV3";
	public static final String HV4 = "HV4";

	public static final String H31 = "H31";	
	public static final String H32 = "H32";

	public static final String PFC1= "PFC1";	
	public static final String PFC2 = "PFC2";
	public static final String PFC3 = "PFC3";
	public static final String PFC4 = "PFC4";
	public static final String PFC5 = "PFC5";	
	public static final String PFC6 = "PFC6";
	public static final String PFC7 = "PFC7";
	public static final String PFC8= "PFC8";

	public static final String SDC1= "SDC1";	
	public static final String SDC2 = "SDC2";
	public static final String SDC3 = "SDC3";
	public static final String SDC4 = "SDC4";
	public static final String SDC5 = "SDC5";	
	public static final String SDC6 = "SDC6";
	public static final String SDC7 = "SDC7";
	public static final String SDC8 = "SDC8";
	public static final String SDC9 = "SDC9";
	/**
	 * From ten on, the names and values drop the C of SDC; for example, SD10 holds "SD10", so a
	 * prefix test on "SDC" misses SD10 through SD21.
	 */
	public static final String SD10 = "SD10";
	public static final String SD11 = "SD11";
	public static final String SD12 = "SD12";
	public static final String SD13 = "SD13";
	public static final String SD14 = "SD14";	
	public static final String SD15 = "SD15";	
	public static final String SD16 = "SD16";
	public static final String SD17 = "SD17";
	public static final String SD18 = "SD18";
	public static final String SD19 = "SD19";
	public static final String SD20 = "SD20";	
	public static final String SD21 = "SD21";
	
	public static final String SLC1= "SLC1";	
	public static final String SLC2 = "SLC2";
	public static final String SLC3 = "SLC3";
	public static final String SLC4 = "SLC4";
	public static final String SLC5 = "SLC5";
	public static final String SLC6 = "SLC6";
	public static final String SLC7 = "SLC7";
	public static final String SLC8 = "SLC8";

}
