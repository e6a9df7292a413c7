/*
 * Declares the payment-arrangement authority page's fields: NUM_INST, the installment count,
 * arrives in the header, and AUTH_FOR_PA returns whether the user may approve it.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CMGetPAAuth_Gen extends QueryPageMaintenance {

	public interface STRUCTURE {

		public static final StringField AUTH_FOR_PA = new StringField("AUTH_FOR_PA");

		public interface HEADER {

			public static final StringHeaderField NUM_INST = new StringHeaderField("NUM_INST");

		}

	}

	public interface DEFAULTS {

	}

}
