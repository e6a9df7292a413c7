/*
 * Declares the field names of the processing-fee query: three string header inputs (supply type,
 * sanctioned load and customer type) and two outputs, PROCESSING_FEE and ERROR_DESCR. It adds no
 * behaviour to QueryPageMaintenance.
 */
package com.norritec.cm.domain.newConnection.BusniessSerivce;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmGetProcessFeeForNC_Gen extends QueryPageMaintenance {
	public interface DEFAULTS {
	}

	public interface STRUCTURE {

		public static interface HEADER {
			public static final StringHeaderField SUP_TYPE_CHAR_VAL =
					new StringHeaderField("SUP_TYPE_CHAR_VAL");
			public static final StringHeaderField SANCLOAD =
					new StringHeaderField("SANCLOAD");
			public static final StringHeaderField CUSTTYPE =
					new StringHeaderField("CUSTTYPE");
		}

		/**
		 * Holds the fee as text, and ERROR_DESCR carries the reason when no fee is set.
		 */
		public static final StringField PROCESSING_FEE =
				new StringField("PROCESSING_FEE");

		public static final StringField ERROR_DESCR = new StringField("ERROR_DESCR");
	}
}
