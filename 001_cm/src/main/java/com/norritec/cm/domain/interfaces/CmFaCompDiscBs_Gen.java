/*
 * Declares the constants for a query page maintenance service whose input header holds ACCT_ID and
 * DISCON_LOC_CD and whose body returns STATUS_FLG and ERROR_DESCR. It has no methods or state, and
 * DEFAULTS is empty. Every constant here is string-typed.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

///////////////////////////////////////////////////////////////////////////////////////////////////////Generated Warning - Do Not Manually Edit this Class.///////////////////////////////////////////////////////////////////////////////////////////////////
abstract class CmFaCompDiscBs_Gen extends QueryPageMaintenance{
	public interface DEFAULTS {

	}

	public interface STRUCTURE{


		StringField 			ERROR_DESCR = new StringField("ERROR_DESCR");
		StringField 			STATUS_FLG = new StringField("STATUS_FLG");


		interface HEADER{

			StringHeaderField               ACCT_ID = new StringHeaderField("ACCT_ID");
            StringHeaderField               DISCON_LOC_CD = new StringHeaderField("DISCON_LOC_CD");




		}

	}


}
