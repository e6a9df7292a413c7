/*
 * Declares the field-name constants of a query service whose header takes connection and supply
 * details and whose output carries charges and an error text. It extends QueryPageMaintenance but
 * adds no behaviour; every member is a constant. HEADER lists the string inputs: adjustment type,
 * meter ownership, load enhancement, phase, line and transformer installation, supply, cable,
 * connection, voltage, consumer type, sanctioned load and account. The top-level fields
 * ERROR_DESCR, LINE_CHARGE and CM_SYSTEM_CHARGE are the output fields.
 */
package com.norritec.cm.domain.newConnection.BusniessSerivce;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmGetLineChrgSysLoad_Impl_Gen extends QueryPageMaintenance {
	/**
	 * Empty, so this service declares no default values.
	 */
	public interface DEFAULTS {
	}

	public interface STRUCTURE {

		/**
		 * Every input is a StringHeaderField, so numeric inputs such as SANCLOAD arrive as text
		 * and must be parsed by whatever reads them.
		 */
		public static interface HEADER {
			public static final StringHeaderField ADJ_TYPE_CD =
					new StringHeaderField("ADJ_TYPE_CD");
			public static final StringHeaderField CUST_OWN_MTR =
					new StringHeaderField("CUST_OWN_MTR");
			public static final StringHeaderField LOAD_ENHCMENT =
					new StringHeaderField("LOAD_ENHCMENT");
			public static final StringHeaderField CM_METERED =
					new StringHeaderField("CM_METERED");
			public static final StringHeaderField LINE_INSTALL =
					new StringHeaderField("LINE_INSTALL");
			public static final StringHeaderField CM_PHASE =
					new StringHeaderField("CM_PHASE");
			public static final StringHeaderField CUST_MTR =
					new StringHeaderField("CUST_MTR");
			public static final StringHeaderField TRANSFORM_INST =
					new StringHeaderField("TRANSFORM_INST");
			public static final StringHeaderField PURCHASE_SUPP =
					new StringHeaderField("PURCHASE_SUPP");
			public static final StringHeaderField LINE_TYPE_CHAR =
					new StringHeaderField("LINE_TYPE_CHAR");
			public static final StringHeaderField ACCT_ID =
					new StringHeaderField("ACCT_ID");
			public static final StringHeaderField GET_LOAD_ENHCMENT =
					new StringHeaderField("GET_LOAD_ENHCMENT");

			public static final StringHeaderField TYPE_LBL =
					new StringHeaderField("TYPE_LBL");
			public static final StringHeaderField TYPE_OF_CABLE =
					new StringHeaderField("TYPE_OF_CABLE");
			public static final StringHeaderField TYPE_OF_CONN =
					new StringHeaderField("TYPE_OF_CONN");
			public static final StringHeaderField VOLTAGELEVEL =
					new StringHeaderField("VOLTAGELEVEL");

			public static final StringHeaderField CM_CONSUMER_TYPE =
					new StringHeaderField("CM_CONSUMER_TYPE");
			public static final StringHeaderField SANCLOAD =
					new StringHeaderField("SANCLOAD");
		}

		/**
		 * Output fields, placed on the result element rather than in the header.
		 */
		public static final StringField ERROR_DESCR = new StringField("ERROR_DESCR");

		public static final StringField LINE_CHARGE = new StringField("LINE_CHARGE");

		public static final StringField CM_SYSTEM_CHARGE =
				new StringField("CM_SYSTEM_CHARGE");
	}
}
