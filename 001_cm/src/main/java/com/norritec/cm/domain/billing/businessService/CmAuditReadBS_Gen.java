/*
 * Declares the keys that CmAuditReadBS reads from its input element and writes into its result
 * element, on top of QueryPageMaintenance.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.StringField;

abstract class CmAuditReadBS_Gen extends QueryPageMaintenance 
{
	
	// INNER INTERFACES
	public interface STRUCTURE  
	{
		public final static StringField ACCT_ID = new StringField("ACCT_ID");
		public final static StringField BILL_ID	= new StringField("BILL_ID");
		public final static StringField ERROR_FLG =	new StringField("ERROR_FLG");
		public final static StringField ERROR_MSG =	new StringField("ERROR_MSG");
		/**
		 * Unlike the four string keys, the raise switch is a BooleanField, which is why
		 * CmAuditReadBS converts it with toString before comparing it to Y.
		 */
		public final static BooleanField RAISE_ERROR_SW = new BooleanField("RAISE_ERROR_SW");
	
		public interface HEADER 
		{
			
		}

	}

	public interface DEFAULTS 
	{
	}

}
