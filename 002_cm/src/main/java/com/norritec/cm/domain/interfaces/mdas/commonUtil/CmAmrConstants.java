/*
 * Holds string constants used across this interface code: binder types and flags, one-letter
 * processing statuses, units, time-of-day slot labels, characteristic and ratio codes, and message
 * and outcome texts. Several names share one value. For example, AMR_BINDER_TYPE, AMR_FLAG and AMR
 * are all "AMR", so a comparison against any of them matches the same input.
 */
package com.norritec.cm.domain.interfaces.mdas.commonUtil;

/**
 * Only static constants. The class is final and cannot be subclassed, though with no explicit
 * constructor Java still supplies a public one.
 */
public final class CmAmrConstants {

    public static final String EMPTY = "";

    public static final String AMR_BINDER_TYPE = "AMR";

    public static final String AMR_CMRI_BINDER_TYPE = "AMR-CMRI";

    public static final String CMRI_BINDER_TYPE = "CMRI";
    
    public static final String MDM_BINDER_TYPE = "MDM";
    
    public static final String MDMSM_BINDER_TYPE = "MDMSM";

    /**
     * Single-letter codes; String.equals is exact and case-sensitive, so "p" does not match
     * PENDING.
     */
    public static final String PENDING = "P";

    public static final String COMPLETE = "C";

    public static final String ERROR = "E";

    public static final String AMR_FLAG = "AMR";

    public static final String CMRI_FLAG = "CMRI";
    
    public static final String MDM_FLAG = "MDM";
    
    public static final String MDMSM_FLAG = "MDMSM";

    public static final String FINAL_BILL_FLAG_YES = "Y";

    public static final String FINAL_BILL_FLAG_NO = "N";

    public static final String KWH = "KWH";

    public static final String KVAH = "KVAH";

    public static final String KVA = "KVA";

    public static final String KW = "KW";

    /**
     * The seven-slot set TOD1..TOD7 is contiguous: 22 to 5:30, 08, 18, 18:30, 19, 21 and back to
     * 22, covering a whole day. TOD3 spans 08-18, and TOD33 and TOD34 are its two halves, split at
     * 17:30.
     */
    public static final String TOD1 = "22-5:30";

    public static final String TOD2 = "5:30-08";

    public static final String TOD3 = "08-18";

    public static final String TOD33 = "08-17:30";

    public static final String TOD34 = "17:30-18";

    public static final String TOD4 = "18-18:30";

    public static final String TOD5 = "18:30-19";

    public static final String TOD6 = "19-21";

    public static final String TOD7 = "21-22";

    /**
     * The eight-slot set equals the seven-slot set except that 08-18 is split in two. From the
     * fourth slot on, numbers therefore shift by one: TOD4 "18-18:30" equals TOD5_8, and TOD7
     * "21-22" equals TOD8_8.
     */
    public static final String TOD1_8 = "22-5:30";

    public static final String TOD2_8 = "5:30-08";

    public static final String TOD3_8 = "08-17:30";

    public static final String TOD4_8 = "17:30-18";

    public static final String TOD5_8 = "18-18:30";

    public static final String TOD6_8 = "18:30-19";

    public static final String TOD7_8 = "19-21";

    public static final String TOD8_8 = "21-22";

    public static final String ADMIN = "ADMIN";

    public static final String OK = "OK";

    public static final String PL = "PL";

    public static final String AMR = "AMR";

    public static final String AMR_CMRI = "AMR-CMRI";

    public static final String AMR_CONSUMER = "AMRCONSU";

    public static final String AMR_MTR = "AMRMTR";

    public static final String NON_AMR = "NONAMR";

    public static final String MANUAL = "MANUAL";

    /**
     * MR_CREATED and MR_NOT_CREATED are full sentences meant as result text, not codes to match
     * against short fields.
     */
    public static final String MR_CREATED = "Meter Read created";

    public static final String MR_NOT_CREATED = "Meter Read not created";

    public static final String PASS = "PASS";

    public static final String FAIL = "FAIL";

    public static final String EXISTING_IN_PRE_STAGING = "Record existing in prestaging";

    public static final String ALL_READING_CONSUMED = "All readings have been consumed";

    /**
     * Ends with a space, as NO_AMR_CMRI does, so a value appended directly, e.g. NO_AMR_CMRI + id,
     * stays separated by one space.
     */
    public static final String NO_RECORDS_IN_DWN_DTLS = "No records in downDtl object ";

    public static final String NO_AMR_CMRI = "No init Amr/Cmri binder existing in download hdr for this SDO ";

    public static final String CMRI = "CMRI";
    
    public static final String MDM = "MDM";
    
    public static final String MDMSM = "MDMSM";

    public static final String SYNC = "SYNC";

    public static final String USAGE_TYPE = "USGTYP";

    public static final String SUPPLY_TYPE = "LTHT";

    public static final String VOLTAGE_LVL = "VOLTAGE";

    public static final String BILL_FACTOR_CD = "CD";

    /**
     * Same value as KW, so either constant matches "KW".
     */
    public static final String BILL_FACTOR_KW = "KW";

    public static final String CONTRACT_TERM_TYP_V = "V";

    public static final String INT_CT_RATIO = "DIAL_CTR";

    public static final String INT_PT_RATIO = "DIAL_PTR";

    public static final String EXT_CT_RATIO = "LCT";

    public static final String EXT_PT_RATIO = "LPT";

    /**
     * A number held as text; it must be parsed before any arithmetic.
     */
    public static final String BAUD_RATE = "9600";

    public static final String NOT_AVAILABLE = "NA";

    public static final String THREE_P4W = "3P4W";

    public static final String HCL = "HCL";

    public static final String DLMS = "DLMS";

    public static final String MAIN_MTR = "Main Meter";

    /**
     * ZERO, ONE and TWO are Strings, so they equal only text such as "1" and never an Integer 1
     * passed to equals.
     */
    public static final String ZERO = "0";

    public static final String ONE = "1";

    public static final String TWO = "2";
}
