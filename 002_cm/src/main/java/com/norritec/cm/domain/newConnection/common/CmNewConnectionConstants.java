/*
 * Holds string codes used across new-connection processing. They are declared as interface fields
 * and so are implicitly public, static and final, and classes use them by qualified name or by
 * implementing the interface. Several names carry the same value, so code comparing against either
 * name matches the same data.
 */
package com.norritec.cm.domain.newConnection.common;

public interface CmNewConnectionConstants {

	/**
	 * Holds the same value as SA_TYPE_AG1 further down, so the two names are interchangeable in
	 * comparisons.
	 */
	final String MASTER_SA_TYPE = "SOP-AG1";

	final String YES = "Y";

	final String NO = "N";

	/**
	 * Has the same value as CONN_TYPE_PERM, and TEMPORARY_CONN_TYPE likewise equals
	 * CONN_TYPE_TEMP.
	 */
	final String PERMANENT_CONN_TYPE = "NC_PERM";

	final String TEMPORARY_CONN_TYPE = "NC_TEMP";

	final String TATKAL_PERMANENT_CONN_TYPE = "NC_TATKAL";

	final String MIGRATION_CUSTOMER = "NC";

	final String LOAD_UNIT_KW = "KW";

	final String LOAD_UNIT_KVA = "KVA";

	final String LOAD_UNIT_BHP = "BHP";

	/**
	 * Has the same value as the constant E declared below.
	 */
	final String SERVICE_TYPE_E = "E";

	/**
	 * These three carry the same values as SANCKW, SANCKVA and SANCBHP declared later.
	 */
	final String CONT_QTY_TYPE_KW = "SANCKW";

	final String CONT_QTY_TYPE_KVA = "SANCKVA";

	final String CONT_QTY_TYPE_BHP = "SANCBHP";

	final String CURRENCY = "INR";

	final String CONN_TYPE_PERM = "NC_PERM";

	final String CONN_TYPE_TEMP = "NC_TEMP";

	final String MTYPE_EHT = "EHT-MTR";

	final String MTYPE_HT = "HT-MTR";

	final String MTYPE_PRODG = "PRODGEY";

	final String MWH = "MWH";

	final String MTYPE_THREE_PHASE_LTCT = "3-PHLTCT";

	final String MTYPE_THREE_PHASE = "3-PH-MTR";

	final String MTYPE_SINGLE_PHASE = "1-PH-MTR";

	final String MSEC_OPT_TYP1 = "MS1";

	final String MSEC_OPT_TYP2 = "MS2";

	final String MSEC_OPT_TYP3 = "MS3";

	final String MSEC_OPT_TYP4 = "MS4";

	final String MSEC_OPT_TYP5 = "MS5";

	final String MSEC_OPT_TYP6 = "MS6";

	final String MSEC_OPT_TYP7 = "MS7";

	final String STATUS_PENDING = "PENDING";

	final String STATUS_COMPLETE = "COMPLETE";

	/**
	 * Has the same value as HT. The other TCON_ codes likewise repeat AGRI, BULK, DS, LT, NDS and
	 * RAIL declared below.
	 */
	final String TCON_HT = "HT";

	/**
	 * When used as a Java date pattern, this gives a two-digit day, a two-digit month and a
	 * four-digit year joined by hyphens. The capital MM matters, because lowercase mm would read
	 * minutes.
	 */
	final String DATE_FORMAT = "dd-MM-yyyy";

	final String TD_TYPE_FLG_CMPT = "COMPLETED";

	final String FA_STATUS_FLG_CANCELED = "X";

	final String FA_STATUS_FLG_COMPLETED = "C";

	final String ORDER_INFO_FLG = "NEW";

	final String NOT_APPLICABLE = "NA";

	final String TCON_AGRICULTURE = "AGRI";

	final String TCON_BULK = "BULK";

	final String TCON_DOMESTIC = "DS";

	final String TCON_LT = "LT";

	final String TCON_NON_DOMESTIC = "NDS";

	final String TCON_RAILWAY = "RAIL";

	final String USGTYP_DMRCTL = "DMRCTL";

	final String USGTYP_ASFRM = "ASFRM";

	// Service Agreement Types
	final String SA_TYPE_DSKW = "SOP-DSKW";

	final String SA_TYPE_DSKV = "SOP-DSKV";

	final String SA_TYPE_ND1 = "SOP-ND1";

	final String SA_TYPE_ND2 = "SOP-ND2";

	final String SA_TYPE_LT1 = "SOP-LT1";

	final String SA_TYPE_LT4 = "SOP-LT4";

	final String SA_TYPE_SL = "SOP-SL";

	final String SA_TYPE_ND3 = "SOP-ND3";

	final String SA_TYPE_ND4 = "SOP-ND4";

	final String SA_TYPE_ND5 = "SOP-ND5";

	final String SA_TYPE_ND6 = "SOP-ND6";

	final String SA_TYPE_NDKV = "SOP-NDKV";

	final String SA_TYPE_LT2 = "SOP-LT2";

	final String SA_TYPE_LT3 = "SOP-LT3";

	final String SA_TYPE_LTKV = "SOP-LTKV";

	final String SA_TYPE_HT1 = "SOP-HT1";

	final String SA_TYPE_HT2 = "SOP-HT2";

	final String SA_TYPE_HT3 = "SOP-HT3";

	final String SA_TYPE_HT4 = "SOP-HT4";

	final String SA_TYPE_HT5 = "SOP-HT5";

	final String SA_TYPE_HT6 = "SOP-HT6";

	final String SA_TYPE_BS1 = "SOP-BS1";

	final String SA_TYPE_BS2 = "SOP-BS2";

	final String SA_TYPE_BS3 = "SOP-BS3";

	final String SA_TYPE_BS4 = "SOP-BS4";

	final String SA_TYPE_BS5 = "SOP-BS5";

	final String SA_TYPE_BS6 = "SOP-BS6";

	final String SA_TYPE_RT1 = "SOP-RT1";

	final String SA_TYPE_RT2 = "SOP-RT2";

	final String SA_TYPE_RT3 = "SOP-RT3";

	final String SA_TYPE_RT4 = "SOP-RT4";

	final String SA_TYPE_PWW = "SOP-PWW";

	final String SA_TYPE_DM = "SOP-DM";

	final String SA_TYPE_AG1 = "SOP-AG1";

	final String SA_TYPE_AG2 = "SOP-AG2";

	final String SA_TYPE_LI = "SOP-LI";

	final String SA_TYPE_MITC = "SOP-MITC";

	final String POSITIVE_ADJ = "POS";

	final String NEGATIVE_ADJ = "NEG";

	final String SUSPECTED_ACCOUNT1 = "SUSAC1";

	final String SUSPECTED_ACCOUNT2 = "SUSAC2";

	final String SUSPECTED_ACCOUNT3 = "SUSAC3";

	final String SUSPECTED_ACCOUNT4 = "SUSAC4";

	final String SUSPECTED_ACCOUNT5 = "SUSAC5";

	final String CHK_COST_DATA_BOOK = "CHEK";

	final String FIELD_SERVICE_CLASS = "HARSC";

	final String OPERATIONAL_AREA = "HAR-OPS";

	final String SA_TYPE_NDK3 = "SOP-NDK3";

	final String SA_TYPE_LTK1 = "SOP-LTK1";

	final String SA_TYPE_LTK4 = "SOP-LTK4";

	/**
	 * These codes use a lowercase p, so exact string matching treats "1P" or "3P" as different
	 * values.
	 */
	final String TYPE_PHASE1 = "1p";

	final String TYPE_PHASE3 = "3p";

	final String CONSUMER = "CONSUMER";

	final String NIGAM = "NIGAM";

	final String IND = "IND";

	final String E = "E";

	final String NE = "NE";

	final String FAX = "FAX";

	final String LANDLINE = "LANDLINE";

	final String MOB = "MOB";

	final String DL = "DL";

	final String R = "R";

	final String V = "V";

	final String FATHERNM = "FATHERNM";

	/**
	 * Has the same text as the id type literal that CmPersonId_CHandler compares against, although
	 * that handler writes the literal rather than using this constant.
	 */
	final String KNO = "KNO";

	final String SERVCENO = "SERVCENO";

	final String PAN = "PAN";

	final String PASSPORT = "PASSPORT";

	final String VOTERID = "VOTERID";

	final String SANCBHP = "SANCBHP";

	final String SANCKW = "SANCKW";

	final String SANCKVA = "SANCKVA";

	final String HARYANA_ACD = "HARYANA_ACD";

	final String CT1 = "CT1";

	final String CT2 = "CT2";

	final String CT3 = "CT3";

	final String BULK = "BULK";

	final String LT = "LT";

	final String NDS = "NDS";
	final String NDS2 = "NDS2";

	final String NDS1 = "NDS1";

	final String HT = "HT";

	final String RAIL = "RAIL";

	final String BSDS = "BSDS";

	final String MITC = "MITC";

	/**
	 * Holds "RAIL", not "RT", so it equals RAIL and TCON_RAILWAY and matches the same values as
	 * they do.
	 */
	final String RT = "RAIL";

	final String PWW = "PWW";

	final String IHDL = "IHDL";

	final String IHD1 = "IHD1";

	final String IHD2 = "IHD2";

	final String STRT = "STRT";

	final String AGRI = "AGRI";

	final String AGRO = "AGRO";

	final String DS = "DS";

	final String DS1 = "DS1";

	final String DS2 = "DS2";

	final String DS3 = "DS3";

	final String BLDS = "BLDS";

	final String LIIR = "LIIR";

}
