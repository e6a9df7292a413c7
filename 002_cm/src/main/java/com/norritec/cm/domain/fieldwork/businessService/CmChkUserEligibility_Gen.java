package com.norritec.cm.domain.fieldwork.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

/*
 * This is a generated class and should not be modified. Your custom code should go in
 * CustomXXXX entities to ensure future compatibility.
 */
abstract class CmChkUserEligibility_Gen extends QueryPageMaintenance {
	
	/**
	 * FLAG is the only output, and this query page reads no header inputs.
	 */
	public interface STRUCTURE {
		static StringField FLAG = new StringField("FLAG");
		public interface HEADER {
		}
	}
	
	public interface DEFAULTS {
	}
}
