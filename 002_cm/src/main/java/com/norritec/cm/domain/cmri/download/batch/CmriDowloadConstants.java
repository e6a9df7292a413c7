/*
 * Defines the string keys under which the CMRI download worker gathers one account's data in a
 * single map. The job passes the SDO code, bill cycle and pre-check id to each work unit as
 * supplemental data. The worker copies them in, adds the account id and fixed defaults, merges the
 * maps returned by the detail and last-read lookups, and hands the result to the insert step.
 * Entries are matched by string value, so the values here, not the field names, must agree with
 * every reader and writer of that map.
 */
package com.norritec.cm.domain.cmri.download.batch;

public class CmriDowloadConstants {
	
	public static final String spGeoDTRCode="DTGIS";
	
	/**
	 * The worker seeds this key with "N" and runs the last-read lookup only if it still holds "N"
	 * after the detail merge; the value is cast to String, so a non-String fails that unit.
	 */
	public static final String dErrorFlg = "dErrorFlg";
	public static final String dErrorMsg = "dErrorMsg";
	/**
	 * These three hold the same text as the literals getJobWork uses for supplemental data, so the
	 * worker reads by literal and stores under the constant.
	 */
	public static final String d2SDOCode = "dSDOCode";
	public static final String d3BillCycCode = "dBillCycCode";
	public static final String d4PreChkId = "dPreChkId";
	public static final String d5LegacyNumber = "dLegacyNumber";
	public static final String d6AcctId = "dAcctId";
	public static final String d7ConsumerName = "dConsumerName";
	public static final String d8Address = "dAddress";
	public static final String d9MobileNumber = "dMobileNumber";
	public static final String d10Category = "dCategory";
	public static final String d11Load = "dLoad";
	public static final String d12MtrType = "dMtrType";
	public static final String d13MtrPhase = "dMtrPhase";
	/**
	 * The worker calls toString on this entry after the detail merge; if it is absent, the unit's
	 * catch logs and records the error.
	 */
	public static final String d14SpID = "dSpID";
	public static final String d15MtrId = "dMtrId";
	public static final String d16BadgeNumber = "dBadgeNumber";
	public static final String d17MfgCd = "dMfgCd";
	public static final String d18SerialNumber = "dSerialNumber";
	public static final String d19CreDttm = "dCreDttm";
	public static final String d20MtrConfigId = "dMtrConfigId";
	public static final String d21BsegEndReadtDt = "dBsegEndReadtDt";
	
	/**
	 * Set to "CMRI" before the lookups, so a lookup returning this key replaces it through putAll.
	 */
	public static final String d22CMRIFlg = "dCMRIFlg";
	
	public static final String d23PrevReadDttm = "dPrevReadDttm";
	public static final String d24PrevReaderRemCd = "dPrevReaderRemCd";
	public static final String d25PrevMrSourceCd = "dPrevMrSourceCd";
	public static final String d26PreRegReadKWH = "dPreRegReadKWH";
	public static final String d27PreRegReadKWHTOD1 = "dPreRegReadKWHTOD1";
	public static final String d28PreRegReadKWHTOD2 = "dPreRegReadKWHTOD2";
	public static final String d29PreRegReadKWHTOD3 = "dPreRegReadKWHTOD3";
	public static final String d30PreRegReadKWHTOD4 = "dPreRegReadKWHTOD4";
	public static final String d31PreRegReadKWHTOD5 = "dPreRegReadKWHTOD5";
	public static final String d32PreRegReadKWHTOD6 = "dPreRegReadKWHTOD6";
	public static final String d33PreRegReadKWHTOD7 = "dPreRegReadKWHTOD7";
	/**
	 * Defaults to "NA" in the worker; a lookup map containing this key overrides that default.
	 */
	public static final String d34PreRegReadKWHTOD8 = "dPreRegReadKWHTOD8";
	public static final String d35PreRegReadKVAH = "dPreRegReadKVAH";
	public static final String d36PreRegReadKVAHTOD1 = "dPreRegReadKVAHTOD1";
	public static final String d37PreRegReadKVAHTOD2 = "dPreRegReadKVAHTOD2";
	public static final String d38PreRegReadKVAHTOD3 = "dPreRegReadKVAHTOD3";
	public static final String d39PreRegReadKVAHTOD4 = "dPreRegReadKVAHTOD4";
	public static final String d40PreRegReadKVAHTOD5 = "dPreRegReadKVAHTOD5";
	public static final String d41PreRegReadKVAHTOD6 = "dPreRegReadKVAHTOD6";
	public static final String d42PreRegReadKVAHTOD7 = "dPreRegReadKVAHTOD7";
	public static final String d43PreRegReadKVAHTOD8 = "dPreRegReadKVAHTOD8";
	/**
	 * From here to d52 the values lack the leading "d", and readers must use exactly this text.
	 */
	public static final String d44PreRegReadKVA = "PreRegReadKVA";
	public static final String d45PreRegReadKVATOD1 = "PreRegReadKVATOD1";
	public static final String d46PreRegReadKVATOD2 = "PreRegReadKVATOD2";
	public static final String d47PreRegReadKVATOD3 = "PreRegReadKVATOD3";
	public static final String d48PreRegReadKVATOD4 = "PreRegReadKVATOD4";
	public static final String d49PreRegReadKVATOD5 = "PreRegReadKVATOD5";
	public static final String d50PreRegReadKVATOD6 = "PreRegReadKVATOD6";
	public static final String d51PreRegReadKVATOD7 = "PreRegReadKVATOD7";
	public static final String d52PreRegReadKVATOD8 = "PreRegReadKVATOD8";
	public static final String d53PreRegReadKW = "dPreRegReadKW";
	
	public static final String d54DTId = "dDTID";
	public static final String d55PoleId = "dPoleId";
	
	public static final String d56nbrDgtsLeftRightKWH="dnbrDgtsLeftRightKWH";
	public static final String d57nbrDgtsLeftRightKVAH="dnbrDgtsLeftRightKVAH";
	public static final String d58nbrDgtsLeftRightKVA="dnbrDgtsLeftRightKVA";
	public static final String d59nbrDgtsLeftRightKW="dnbrDgtsLeftRightKW";
	

}
