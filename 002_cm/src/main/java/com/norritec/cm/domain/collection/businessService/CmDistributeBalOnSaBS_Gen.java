/*
 * Declares the field constants that a query page maintenance uses to read and return its data. The
 * body holds money amount fields, and the nested header holds an account id and a balance amount.
 * Each constant wraps the element name it binds to, and the empty DEFAULTS interface supplies no
 * default values.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.MoneyHeaderField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmDistributeBalOnSaBS_Gen extends QueryPageMaintenance {
	
public interface STRUCTURE {
		
		MoneyField	ACD_EAMT = new MoneyField("ACD_EAMT");
		
		MoneyField	EDAMT = new MoneyField("EDAMT");
		
		MoneyField	EST_EAMT = new MoneyField("EST_EAMT");
		
		MoneyField	EXCAMT = new MoneyField("EXCAMT");
		
		MoneyField	FCAMT = new MoneyField("FCAMT");
		
		MoneyField	FSAAMT = new MoneyField("FSAAMT");
		
		MoneyField	LPSCAMT = new MoneyField("LPSCAMT");
		
		MoneyField	MTAXAMT = new MoneyField("MTAXAMT");
		
		MoneyField	MT_S_EAMT = new MoneyField("MT_S_EAMT");
		
		MoneyField	SOPAMT = new MoneyField("SOPAMT");
		
		/**
		 * Header fields are inputs that a caller sets before the read. They are kept apart from
		 * the body fields that the page returns.
		 */
		interface HEADER {
			
			StringHeaderField	ACCT_ID = new StringHeaderField("ACCT_ID");
			
			MoneyHeaderField	BAL_AMT = new MoneyHeaderField("BAL_AMT");
		}
	}
	
public interface DEFAULTS {
}
}
