/*
 * Declares BILL_ID, the single input key that CmBillCompletionBs reads, on top of
 * QueryPageMaintenance.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

abstract class CmBillCompletionBs_Gen extends QueryPageMaintenance 
{
	
	// INNER INTERFACES
	public interface STRUCTURE  
	{
		public final static StringField BILL_ID = new StringField("BILL_ID");
	
		public interface HEADER 
		{

		}

	}

	public interface DEFAULTS 
	{
	}

}
