/*
 * Declares the page's fields: TNDR_SRCE_CD is read from the input header, and PAYFLAG is the
 * output field that CmCheckTenderControlChar fills.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCheckTenderControlChar_Gen extends QueryPageMaintenance
{
	public static interface DEFAULTS{}

	public static interface STRUCTURE {
		
		StringField PAYFLAG = new StringField("PAYFLAG");

		static interface HEADER {
			StringHeaderField TNDR_SRCE_CD = new StringHeaderField("TNDR_SRCE_CD"); 
		}
	}

}
