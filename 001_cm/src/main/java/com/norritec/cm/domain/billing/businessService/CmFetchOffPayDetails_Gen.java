/*
 * Declares the fields of the account lookup page: ten string output fields, which
 * CmFetchOffPayDetails fills from one review-table row, and a single ACCT_ID header field that
 * serves as the query key. DEFAULTS is empty.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmFetchOffPayDetails_Gen extends QueryPageMaintenance {
	public interface DEFAULTS {
	}

	public interface STRUCTURE {
	public static final StringField ADDRESS1 = new StringField("ADDRESS1");

	public static final StringField BILL_ID = new StringField("BILL_ID");

	public static final StringField DIVCODE = new StringField("DIVCODE");

	public static final StringField ENTITY_NAME = new StringField("ENTITY_NAME");

	/**
	 * FLD_VAL1 to FLD_VAL3 are generic slots; the subclass puts ASD, the notice number and CSD
	 * into them, in that order.
	 */
	public static final StringField FLD_VAL1 = new StringField("FLD_VAL1");

	public static final StringField FLD_VAL2 = new StringField("FLD_VAL2");

	public static final StringField FLD_VAL3 = new StringField("FLD_VAL3");

	public static final StringField LOAD_LBL = new StringField("LOAD_LBL");

	public static final StringField SDO = new StringField("SDO");

	public static final StringField SUPPLYTYPE = new StringField("SUPPLYTYPE");

		public interface HEADER {
	public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

		}
	}
}
