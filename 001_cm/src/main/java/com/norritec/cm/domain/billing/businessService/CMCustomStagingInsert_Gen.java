package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.BigDecimalHeaderField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.DateTimeHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/** @generated */
abstract class CMCustomStagingInsert_Gen extends QueryPageMaintenance {

	// ===========================================================================================
	// STRUCTURE
	// ===========================================================================================
	public interface STRUCTURE {
		/* TODO Please localize me. */
		public static final StringField ACCT_DTTM = new StringField(
				"ACCT_DTTM"); /*
		 * length=255 [Account Bill
		 * Datetime, null]
		 */
  public static final StringField ACCT_ID = new StringField("ACCT_ID"); /*
		 * length=10 [Account ID, null]
		 */
  public static final StringField BADGE_NBR = new StringField("BADGE_NBR"); /*
		 * length=12 [Device ID, null]
		 */
  public static final StringField BILL_STATUS_FLG = new StringField(
		 /* length=255 [Account Bill Status, null] */
  "BILL_STATUS_FLG");
		public static final BigDecimalField CE_KVAH = new BigDecimalField(
				"CE_KVAH"); /*
		 * length= [Register14, null]
		 */
  public static final BigDecimalField CE_KVAH_TZ1 = new BigDecimalField(
				"CE_KVAH_TZ1"); /*
		 * length= [Register15, null]
		 */
  public static final BigDecimalField CE_KVAH_TZ2 = new BigDecimalField(
				"CE_KVAH_TZ2"); /*
		 * length= [Register16, null]
		 */
  public static final BigDecimalField CE_KVAH_TZ3 = new BigDecimalField(
				"CE_KVAH_TZ3"); /*
		 * length= [Register17, null]
		 */
  public static final BigDecimalField CE_KVAH_TZ4 = new BigDecimalField(
				"CE_KVAH_TZ4"); /*
		 * length= [Register18, null]
		 */
  public static final BigDecimalField CE_KVAH_TZ5 = new BigDecimalField(
				"CE_KVAH_TZ5"); /*
		 * length= [Register19, null]
		 */
  public static final BigDecimalField CE_KVAH_TZ6 = new BigDecimalField(
				"CE_KVAH_TZ6"); /*
		 * length= [Register20, null]
		 */
  public static final BigDecimalField CE_KVAH_TZ7 = new BigDecimalField(
				"CE_KVAH_TZ7"); /*
		 * length= [Register21, null]
		 */
  public static final BigDecimalField CE_KVAH_TZ8 = new BigDecimalField(
				"CE_KVAH_TZ8"); /*
		 * length= [Register22, null]
		 */
  public static final BigDecimalField CE_KWH = new BigDecimalField("CE_KWH"); /*
		 * length= [Register2, null]
		 */
  public static final BigDecimalField CE_KWH_TZ1 = new BigDecimalField(
				"CE_KWH_TZ1"); /*
		 * length= [Register3, null]
		 */
  public static final BigDecimalField CE_KWH_TZ2 = new BigDecimalField(
				"CE_KWH_TZ2"); /*
		 * length= [Register4, null]
		 */
  public static final BigDecimalField CE_KWH_TZ3 = new BigDecimalField(
				"CE_KWH_TZ3"); /*
		 * length= [Register5, null]
		 */
  public static final BigDecimalField CE_KWH_TZ4 = new BigDecimalField(
				"CE_KWH_TZ4"); /*
		 * length= [Register6, null]
		 */
  public static final BigDecimalField CE_KWH_TZ5 = new BigDecimalField(
				"CE_KWH_TZ5"); /*
		 * length= [Register7, null]
		 */
  public static final BigDecimalField CE_KWH_TZ6 = new BigDecimalField(
				"CE_KWH_TZ6"); /*
		 * length= [Register8, null]
		 */
  public static final BigDecimalField CE_KWH_TZ7 = new BigDecimalField(
				"CE_KWH_TZ7"); /*
		 * length= [Register9, null]
		 */
  public static final BigDecimalField CE_KWH_TZ8 = new BigDecimalField(
				"CE_KWH_TZ8"); /*
		 * length= [Register10, null]
		 */
  public static final DateTimeField CRE_DTTM = new DateTimeField("CRE_DTTM"); /*
		 * length= [Record Creation
		 * Datetime, null]
		 */
  public static final BigDecimalField MD_KVA = new BigDecimalField("MD_KVA"); /*
		 * length= [KVA, null]
		 */
  public static final BigDecimalField MD_KW = new BigDecimalField("MD_KW"); /*
		 * length= [Peak kW Dmand, null]
		 */
  public static final StringField MFG_CD = new StringField("MFG_CD"); /*
		 * length=12 [Manufacturer Code, null]
		 */
  public static final StringField MR_SOURCE_CD = new StringField(
				"MR_SOURCE_CD"); /*
		 * length=12 [Reading Source Code, null]
		 */
  public static final StringField MR_STATUS_FLG = new StringField(
				"MR_STATUS_FLG"); /*
		 * length=12 [Status Flag, null]
		 */
  public static final StringField READING_REM = new StringField(
				"READING_REM"); /*
		 * length=255 [Reading Remark, null]
		 */
  public static final StringField READING_TYPE = new StringField(
				"READING_TYPE"); /*
		 * length=12 [Reading Type, null]
		 */
  public static final DateTimeField READ_DTTM = new DateTimeField("READ_DTTM"); /*
		 * length= [Read Datetime, null]
		 */
  public static final StringField SERIAL_NBR = new StringField("SERIAL_NBR"); /*
		 * length=12 [CT PT Serial, null]
		 */
  public static final BigDecimalField TOTAL_POWER_SUPPLY_AVAL = new BigDecimalField(
				"TOTAL_POWER_SUPPLY_AVAL"); /*
		 * length= [Total Supply, null]
		 */

		/* TODO Please localize me. */
		public interface HEADER {
			public static final StringHeaderField SERIAL_NBR = new StringHeaderField(
					"SERIAL_NBR"); /*
			 * length=12 [CT PT Serial,
			 * null]
			 */
   public static final StringHeaderField BADGE_NBR = new StringHeaderField(
					"BADGE_NBR"); /*
			 * length=12 [Device ID, null]
			 */
   public static final StringHeaderField MFG_CD = new StringHeaderField(
					"MFG_CD"); /*
			 * length=12 [Manufacturer
			 * Code, null]
			 */
   public static final DateTimeHeaderField READ_DTTM = new DateTimeHeaderField(
					"READ_DTTM"); /*
			 * length= [Read Datetime,
			 * null]
			 */
   public static final StringHeaderField MR_SOURCE_CD = new StringHeaderField(
					"MR_SOURCE_CD"); /*
			 * length=12 [Reading Source
			 * Code, null]
			 */
   public static final StringHeaderField READING_TYPE = new StringHeaderField(
					"READING_TYPE"); /*
			 * length=12 [Reading Type,
			 * null]
			 */
   public static final StringHeaderField READING_REM = new StringHeaderField(
					"READING_REM"); /*
			 * length=255 [Reading
			 * Remark, null]
			 */
   public static final BigDecimalHeaderField CE_KWH = new BigDecimalHeaderField(
					"CE_KWH"); /*
			 * length= [Register2, null]
			 */
   public static final BigDecimalHeaderField CE_KWH_TZ1 = new BigDecimalHeaderField(
					"CE_KWH_TZ1"); /*
			 * length= [Register3, null]
			 */
   public static final BigDecimalHeaderField CE_KWH_TZ2 = new BigDecimalHeaderField(
					"CE_KWH_TZ2"); /*
			 * length= [Register4, null]
			 */
   public static final BigDecimalHeaderField CE_KWH_TZ3 = new BigDecimalHeaderField(
					"CE_KWH_TZ3"); /*
			 * length= [Register5, null]
			 */
   public static final BigDecimalHeaderField CE_KWH_TZ4 = new BigDecimalHeaderField(
					"CE_KWH_TZ4"); /*
			 * length= [Register6, null]
			 */
   public static final BigDecimalHeaderField CE_KWH_TZ5 = new BigDecimalHeaderField(
					"CE_KWH_TZ5"); /*
			 * length= [Register7, null]
			 */
   public static final BigDecimalHeaderField CE_KWH_TZ6 = new BigDecimalHeaderField(
					"CE_KWH_TZ6"); /*
			 * length= [Register8, null]
			 */
   public static final BigDecimalHeaderField CE_KWH_TZ7 = new BigDecimalHeaderField(
					"CE_KWH_TZ7"); /*
			 * length= [Register9, null]
			 */
   public static final BigDecimalHeaderField CE_KWH_TZ8 = new BigDecimalHeaderField(
					"CE_KWH_TZ8"); /*
			 * length= [Register10, null]
			 */
   public static final BigDecimalHeaderField CE_KVAH = new BigDecimalHeaderField(
					"CE_KVAH"); /*
			 * length= [Register14, null]
			 */
   public static final BigDecimalHeaderField CE_KVAH_TZ1 = new BigDecimalHeaderField(
					"CE_KVAH_TZ1"); /*
			 * length= [Register15, null]
			 */
   public static final BigDecimalHeaderField CE_KVAH_TZ2 = new BigDecimalHeaderField(
					"CE_KVAH_TZ2"); /*
			 * length= [Register16, null]
			 */
   public static final BigDecimalHeaderField CE_KVAH_TZ3 = new BigDecimalHeaderField(
					"CE_KVAH_TZ3"); /*
			 * length= [Register17, null]
			 */
   public static final BigDecimalHeaderField CE_KVAH_TZ4 = new BigDecimalHeaderField(
					"CE_KVAH_TZ4"); /*
			 * length= [Register18, null]
			 */
   public static final BigDecimalHeaderField CE_KVAH_TZ5 = new BigDecimalHeaderField(
					"CE_KVAH_TZ5"); /*
			 * length= [Register19, null]
			 */
   public static final BigDecimalHeaderField CE_KVAH_TZ6 = new BigDecimalHeaderField(
					"CE_KVAH_TZ6"); /*
			 * length= [Register20, null]
			 */
   public static final BigDecimalHeaderField CE_KVAH_TZ7 = new BigDecimalHeaderField(
					"CE_KVAH_TZ7"); /*
			 * length= [Register21, null]
			 */
   public static final BigDecimalHeaderField CE_KVAH_TZ8 = new BigDecimalHeaderField(
					"CE_KVAH_TZ8"); /*
			 * length= [Register22, null]
			 */
   public static final BigDecimalHeaderField MD_KW = new BigDecimalHeaderField(
					"MD_KW"); /*
			 * length= [Peak kW Dmand,
			 * null]
			 */
   public static final BigDecimalHeaderField MD_KVA = new BigDecimalHeaderField(
					"MD_KVA"); /*
			 * length= [KVA, null]
			 */
   public static final StringHeaderField MR_STATUS_FLG = new StringHeaderField(
					"MR_STATUS_FLG"); /*
			 * length=12 [Status Flag,
			 * null]
			 */
   public static final DateTimeHeaderField CRE_DTTM = new DateTimeHeaderField(
					"CRE_DTTM"); /*
			 * length= [Record Creation
			 * Datetime, null]
			 */
   public static final StringHeaderField ACCT_ID = new StringHeaderField(
					"ACCT_ID"); /*
			 * length=10 [Account ID,
			 * null]
			 */
   public static final StringHeaderField BILL_STATUS_FLG = new StringHeaderField(
					"BILL_STATUS_FLG"); /*
			 * length=255 [Account Bill
			 * Status, null]
			 */
   public static final StringHeaderField ACCT_DTTM = new StringHeaderField(
					"ACCT_DTTM"); /*
			 * length=255 [Account Bill
			 * Datetime, null]
			 */
   public static final BigDecimalHeaderField TOTAL_POWER_SUPPLY_AVAL = new BigDecimalHeaderField(
					"TOTAL_POWER_SUPPLY_AVAL"); /*
			 * length= [Total Supply,
			 * null]
			 */
		}

	}

	// ===========================================================================================
	// DEFAULTS
	// ===========================================================================================
	public interface DEFAULTS {
	}

}
