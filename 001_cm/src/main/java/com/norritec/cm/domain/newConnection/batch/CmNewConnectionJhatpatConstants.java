/*
 * Fixed zero-based column positions for one parsed record of new-connection application data, so
 * reading code can pick a value by name instead of by a raw index. Positions 0 to 116 run without
 * gaps from the applicant and address fields, through load, meter, reading, network and charge
 * fields, to location and line fields. TOTAL_FIELDS gives the count for that range. Two further
 * positions, 118 and 119, are declared after the record fields.
 */
package com.norritec.cm.domain.newConnection.batch;

/**
 * Holds only static int constants and has no instance state, so it is used purely as a namespace
 * for index values.
 */
public class CmNewConnectionJhatpatConstants {
	
	
	/**
	 * 117 equals the number of positions from APP_ID at 0 through LINE_NUMBER at 116, so a record
	 * covering every named field has exactly this many entries.
	 */
	public static final int TOTAL_FIELDS = 117;
	/**
	 * Index 0 is the first column of the record; every constant below is one greater than the
	 * previous, in declaration order.
	 */
	public static final int APP_ID = 0;
	public static final int USER_ID = 1;
	public static final int START_DT = 2;
	public static final int PER_NAME = 3;
	public static final int PHONE_NBR = 4;
	public static final int ID_TYPE_CD = 5;
	public static final int PER_ID_NBR = 6;
	public static final int EMAILID = 7;
	public static final int POSTAL = 8;
	public static final int CIS_DIVISION = 9;
	public static final int ADDRESS1 = 10;
	public static final int ADDRESS2 = 11;
	public static final int ADDRESS3 = 12;
	public static final int ADDRESS4 = 13;
	public static final int CITY = 14;
	public static final int CUST_CL_CD = 15;
	public static final int FATHER_NAME = 16;
	public static final int MOTHER_NAME = 17;
	public static final int PLOTSIZE = 18;
	public static final int OCC_AREA = 19;
	public static final int SANCTIONED_LOAD = 20;
	
	public static final int CONSUMER_TYPE = 21;
	public static final int LOCTYPE = 22;
	public static final int TYPCON = 23;
	public static final int PHASE = 24;
	public static final int POSSLETTER = 25;
	public static final int LOADUNIT = 26;
	public static final int PURPOSE_OF_SUPPLY = 27;
	public static final int ENC_WORK_COMP_CERTIFICATE = 28;
	public static final int ENC_NOC = 29;
	public static final int ENCOWNER = 30;
	
	public static final int SDOFFICE = 31;
	public static final int TOWN = 32;
	public static final int BOOKNO = 33;
	public static final int CUSTYPE = 34;
	public static final int ROUTESEQ = 35;
	public static final int SDDATE = 36;
	public static final int TENDER_TYPE_CD = 37;
	public static final int EDEXMFLG = 38;
	public static final int ENCL_ID = 39;
	public static final int MTRVOLT = 40;
	
	public static final int SBMCUST = 41;
	public static final int TAXRATES = 42;
	public static final int TFRCODE1 = 43;
	public static final int CMSTCD = 44;
	public static final int VOLTAGE = 45;
	public static final int SEC_DPST = 46;
	public static final int BADGE_NBR = 47;
	public static final int MTR_TYPE_CD = 48;
	public static final int MFG_CD = 49;
	public static final int RATING = 50;
	
	public static final int SERIAL_NBR = 51;
	public static final int RECEIVE_DT = 52;
	public static final int STK_LOC_CD = 53;
	public static final int MBSN = 54;
	public static final int MBXSN = 55;
	public static final int MMFGSN = 56;
	public static final int EFF_DTTM = 57;
	public static final int MTR_CONFIG_TY_CD = 58;
	public static final int NBR_OF_DGTS_LFT = 59;
	public static final int KW_REG_READING = 60;
	
	
	public static final int KWH_REG_READING = 61; 
	/**
	 * The four charges at 76 to 79 and METER_COST at 97 each have an SGST and a CGST column
	 * declared further down, in the range 93 to 103.
	 */
	public static final int KVA_REG_READING = 62; 
	public static final int KVAH_REG_READING = 63; 
	public static final int CONN_TYPE = 64; 
	public static final int DATEUPTO = 65; 
	public static final int DATESUPP = 66; 
	public static final int NPLM_LESS_EQUAL_60 = 67; 
	public static final int NPLM_GREATER_60 = 68; 
	public static final int DT = 69; 
	public static final int FDR = 70; 
	
	
	/**
	 * FAC_LVL_1_CD to FAC_LVL_3_CD sit at the consecutive positions 73, 74 and 75.
	 */
	public static final int POLENO = 71; 
	public static final int SS = 72; 
	public static final int FAC_LVL_1_CD = 73; 
	public static final int FAC_LVL_2_CD = 74; 
	public static final int FAC_LVL_3_CD = 75; 
	public static final int LINE_CHRG = 76; 
	public static final int LOAD_CHRG = 77; 
	public static final int PROC_FEE = 78; 
	public static final int CABLE_COST = 79; 
	public static final int LPTR = 80; 
	
	public static final int LCTR = 81; 
	public static final int IPTR = 82; 
	public static final int ICTR = 83; 
	public static final int BPL_FLG = 84; 
	public static final int KWHE_REG_READ = 85; 
	public static final int KVAHE_REG_READ = 86; 
	/**
	 * The four KVAH time-band readings take the consecutive positions 87 to 90, in the order the
	 * bands are named.
	 */
	public static final int KVAH_05_11_READ = 87; 
	public static final int KVAH_11_17_READ = 88; 
	public static final int KVAH_17_23_READ = 89; 
	public static final int KVAH_23_05_READ = 90; 
	
	
	public static final int DISTRICT_CODE = 91;
	public static final int PROPERTY_ID = 92;
	public static final int LINE_CHRG_SGST = 93;
	public static final int LINE_CHRG_CGST = 94;
	public static final int LOAD_CHRG_SGST = 95;
	public static final int LOAD_CHRG_CGST = 96;
	
	public static final int METER_COST = 97;
	public static final int PROC_FEE_SGST = 98;
	public static final int PROC_FEE_CGST = 99;
	public static final int CABLE_COST_SGST = 100;
	public static final int CABLE_COST_CGST = 101;
	
	public static final int METER_COST_SGST = 102;
	public static final int METER_COST_CGST = 103;
	public static final int IPDS_TOWN = 104;
	public static final int VILLAGE_NAME = 105;
	public static final int VILLAGE_CODE = 106;
	
	public static final int HABITATION_CODE = 107;
	public static final int GROUP_NO = 108;
	public static final int TEMP_ADV_AMOUNT = 109;
	public static final int SCHEME_TYPE = 110;
	public static final int AREA_CODE = 111;
	
	public static final int PRE_SYS = 112;
	public static final int LONGITUDE = 113;
	public static final int LATITUDE = 114;
	public static final int MSDC = 115;
	/**
	 * LINE_NUMBER at 116 is the highest record index, which is TOTAL_FIELDS minus one.
	 */
	public static final int LINE_NUMBER = 116;
	
	
	/**
	 * These two values, 118 and 119, lie above the 0 to 116 record range and are not counted in
	 * TOTAL_FIELDS.
	 */
	public static final int TOTAL_NO_OF_RECORDS = 118;
	public static final int FILE_NAME = 119;

}
