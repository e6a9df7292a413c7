/*
 * Collects string constants in an interface, so that implementing classes, or any code that names
 * CCBConstraint, can use them. Interface fields are implicitly public, static and final, so the
 * modifiers written on each line add nothing.
 */
package com.norritec.cm.domain.util;

public interface CCBConstraint {
	
	
	public static final String LAND_LINE="LANDLINE";
	public static final String PHONE_TYPE_CD="PHONE_TYPE_CD";
	public static final String SEQ_NUM="SEQ_NUM";
	public static final String PHONE="PHONE";
	public static final String MOB="MOB";
	public static final String FAX="FAX";
	public static final String PER_ID="PER_ID";
	public static final String PREM_ID="PREM_ID";
	public static final String SP_ID="SP_ID";
	public static final String ENTITY_NAME="ENTITY_NAME";
	public static final String INSTALL_DTTM="INSTALL_DTTM";
	public static final String SA_ID="SA_ID";
	public static final String SETUP_DT="SETUP_DT";
	public static final String POSTAL="POSTAL";
	public static final String EMAIL="EMAIL";
	public static final String CIS_DIVISION = "CIS_DIVISION";
	public static final String PUVVNL = "PUVNL";
	public static final String PVVNL = "PVVNL";
	public static final String MVVNL = "MVVNL";
	public static final String DVVNL = "DVVNL";
	public static final String CMUPDCASEBS ="CMUPDCASEBS";
	/**
	 * Unlike the upper-case values above, these four are mixed-case. Java string equality is
	 * case-sensitive, so code comparing against them must match the exact spelling.
	 */
	public static final String CASE_CHARACTERISTIC ="caseCharacteristic";
	public static final String CHAR_VALUE ="characteristicValue";
	public static final String CHAR_TYPE ="characteristicType";
	public static final String CASE_ID ="toDoCaseId";
	/**
	 * Uses Java pattern letters (yyyy, MM, dd, HH, mm, ss) with a 24-hour clock.
	 * XML_ONLY_DATE_FORMATTER on the next line is the same layout with no time part.
	 */
	public static final String XML_DATE_FORMATTER="yyyy-MM-dd HH:mm:ss";
	public static final String XML_ONLY_DATE_FORMATTER="yyyy-MM-dd";
	/**
	 * MMM yields a month abbreviation whose text depends on the formatter's locale, and yy keeps
	 * only two year digits, so parsing must use a matching locale.
	 */
	public static final String DATE_FORMATTER="dd-MMM-yy HH:mm:ss";
	/**
	 * Written in database format-model tokens (HH24, MI, SS) rather than Java pattern letters. It
	 * fits a SQL TO_DATE call, not a Java date formatter.
	 */
	public static final String TO_DATE_FORMATTER="yyyy-MM-dd HH24:MI:SS";

	
	
	public static final String BADGE_NBR = "BADGE_NBR";
	public static final String SERIAL_NBR = "SERIAL_NBR";
	public static final String CHAR_VAL = "CHAR_VAL";
	public static final String CONT_QTY = "CONT_QTY";
	
	public static final String ADDRESS1 = "ADDRESS1";
	public static final String ADDRESS2 = "ADDRESS2";
	public static final String ADDRESS3 = "ADDRESS3";
	
	
}
