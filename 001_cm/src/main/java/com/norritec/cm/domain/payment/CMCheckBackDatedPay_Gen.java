/*
 * Declares IS_BACKPAY_ENABLED, the one output field CMCheckBackDatedPay writes its answer under;
 * the page takes no header fields and has no defaults.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

abstract class CMCheckBackDatedPay_Gen extends QueryPageMaintenance
{

	public interface STRUCTURE
	{

		public static final StringField IS_BACKPAY_ENABLED = new StringField("IS_BACKPAY_ENABLED");

		public interface HEADER
		{

		}
	}

	public interface DEFAULTS
	{

	}
}
