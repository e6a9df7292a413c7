/*
 * Declares the page's header input ACCT_ID and its two outputs: CHAR_FLD1, which holds "S" or "F",
 * and DESCR, which holds a short message.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCreateCaseForReconnection_Gen extends QueryPageMaintenance {

	public interface DEFAULTS
	{
	}

	public interface  STRUCTURE{



		//FIELDS
		static final StringField CHAR_FLD1 = new StringField("CHAR_FLD1");		
		static final StringField DESCR = new StringField("DESCR");		
	

		public interface HEADER
		{
			static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
	
		}
	}

}
