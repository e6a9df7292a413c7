package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/** @generated */
abstract class CMCreateCasBuildNMB_Gen extends QueryPageMaintenance {

	// ===========================================================================================
	// STRUCTURE
	// ===========================================================================================
	public interface STRUCTURE {
		/* TODO Please localize me. */
		public static final StringField CASE_ID = new StringField("CASE_ID"); /*
		 * length=12 [null,
		 * null]
		 */
  public static final StringField CHAR_FLD5 = new StringField("CHAR_FLD5"); /*
		 * length=255 [Text
		 * Service
		 * Message Box, null]
		 */
  public static final StringField CHAR_FLD8 = new StringField("CHAR_FLD8"); /*
		 * length=255 [F1 Threshold, null]
		 */

		/* TODO Please localize me. */
		public interface HEADER {
			public static final StringHeaderField CHAR_FLD6 = new StringHeaderField(
					"CHAR_FLD6"); /*
			 * length=255 [Text
			 * Service Header Box, null]
			 */
   public static final StringHeaderField CHAR_FLD9 = new StringHeaderField(
					"CHAR_FLD9"); /*
			 * length=255 [F2 Threshold, null]
			 */
   public static final StringHeaderField CHAR_FLD10 = new StringHeaderField(
					"CHAR_FLD10"); /*
			 * length=255 [Stop Charging, null]
			 */
   public static final StringHeaderField CHAR_FLD2 = new StringHeaderField(
					"CHAR_FLD2"); /*
			 * length=255 [Feeder ID, null]
			 */
   public static final StringHeaderField ACCT_ID = new StringHeaderField(
					"ACCT_ID"); /*
			 * length=10 [Account, null]
			 */
   public static final StringHeaderField CHAR_FLD3 = new StringHeaderField(
					"CHAR_FLD3"); /*
			 * length=255 [Pole Transformer No, null]
			 */
   public static final StringHeaderField CHAR_FLD1 = new StringHeaderField(
					"CHAR_FLD1"); /*
			 * length=255 [Meter ID, null]
			 */
		}

	}

	// ===========================================================================================
	// DEFAULTS
	// ===========================================================================================
	public interface DEFAULTS {
	}

}
