/*
 * Declares STARTDET twice for the date-increment query page: once as the header input and once as
 * the output field.
 */
package com.norritec.cm.domain.billing.billCalcService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class DateInc_Gen extends QueryPageMaintenance {

		public interface STRUCTURE {
			public static final StringField STARTDET = new StringField("STARTDET");

			public interface HEADER {
				/**
				 * This is the value DateInc.read parses. The plain STARTDET above carries the
				 * result one day later.
				 */
				public static final StringHeaderField STARTDET = new StringHeaderField("STARTDET");
			}
		}

		public interface DEFAULTS {
		}
	}
