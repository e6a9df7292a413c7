/*
 * Declares the field names used by the security-fee service: the five header fields it reads as
 * input and the two output fields, deposit amount and error description. All of them sit under
 * STRUCTURE, so the subclass refers to them as STRUCTURE.HEADER.X or STRUCTURE.X.
 */
package com.norritec.cm.domain.newConnection.BusniessSerivce;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

//==============================================================================
// Base class for function business service. 
//==============================================================================
abstract class CmCalculateSecurityFeeForNc_Gen extends QueryPageMaintenance {

	/**
	 * Empty; the service defines no default values.
	 */
	public static interface DEFAULTS {

	}

	public static interface STRUCTURE {

		public static final StringField DEPOSITS_TLBL = new StringField(
				"DEPOSITS_TLBL");
		public static final StringField ERROR_DESCR = new StringField(
				"ERROR_DESCR");

		public static interface HEADER {

			public static final StringHeaderField LOCATION_LBL = new StringHeaderField(
					"LOCATION_LBL");
			public static final StringHeaderField SUPPLYTYPE = new StringHeaderField(
					"SUPPLYTYPE");
			public static final StringHeaderField SUP_TYPE_CHAR_VAL = new StringHeaderField(
					"SUP_TYPE_CHAR_VAL");

			public static final StringHeaderField SANCLOAD = new StringHeaderField(
					"SANCLOAD");
			public static final StringHeaderField CUSTTYPE = new StringHeaderField(
					"CUSTTYPE");

		}

	}
}
