/*
 * Holds string constants for billing code: weekday names, a calendar identifier, type and flag
 * codes, Y/N values and bill status codes.
 */
package com.norritec.cm.domain.billing.common;

public final class CmBillingConstants {
	
	public static final String SATURDAY = "SATURDAY";
	public static final String SUNDAY = "SUNDAY";
	public static final String MONDAY = "MONDAY";
	public static final String TUESDAY = "TUESDAY";
	public static final String WEDNESDAY = "WEDNESDAY";
	public static final String THURSDAY = "THURSDAY";
	public static final String FRIDAY = "FRIDAY";
	
	public static final String WORK_CALENDAR_IDVALUE = "UHBVN";
	public static final String SACHARTYPE_VAL = "MASTER"; 
	public static final String GOV = "GVTFLG";
	
	public static final String NA			= "NA";
	public static final String BIMN			= "BIMN";
	public static final String MNTH			= "MNTH";
	/**
	 * YES and NO are the only values validateParams accepts for the SDO level and binder level
	 * flags. It compares them ignoring case, so "y" and "n" also pass.
	 */
	public static final String YES			= "Y";
	public static final String NO			= "N";
	
	// Billing status
    final public static String BILLSTATUS_PEND = "PEND";
    final public static String BILLSTATUS_GNER = "GNER";
    final public static String BILLSTATUS_GN = "GN";
    final public static String BILLSTATUS_COM = "COM";
    final public static String BILLSTATUS_COME = "COME";
    final public static String BILLSTATUS_LPS = "LPSS";
    final public static String BILLSTATUS_LPSE = "LPSE";
	
}
