/*
 * Declares the field constants for the bank description lookup. The deposit control id and bank
 * code arrive in the header, and the body returns a bank account key, a bank code and a deposit
 * control id. DEFAULTS is empty.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmGetBankAccountDisc_Gen extends QueryPageMaintenance {
	
public interface STRUCTURE {
		
		StringField	BANK_ACCT_KEY = new StringField("BANK_ACCT_KEY");
		
		StringField	BANK_CD = new StringField("BANK_CD");
		
		StringField	DEP_CTL_ID = new StringField("DEP_CTL_ID");
		
		interface HEADER {
			
			StringHeaderField	DEP_CTL_ID = new StringHeaderField("DEP_CTL_ID");
			
			StringHeaderField	BANK_CD = new StringHeaderField("BANK_CD");
		}
	}
	
public interface DEFAULTS {
}
}
