/*
 * Declares the page fields that CmFAUpldbdgNbrAutopopulate reads and writes: the header inputs
 * REMOVAL_DTTM, SEQNO and FA_ID, and the root-element outputs for the badge number, service
 * date-time, FA type id, FA status and stock locations. Each constructor's string is the element
 * name on the page.
 */
package com.norritec.cm.domain.fieldwork.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.DateTimeHeaderField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;

/*
 * This is a generated class and should not be modified. Your custom code should go in
 * CustomXXXX entities to ensure future compatibility.
 */
abstract class CmFAUpldbdgNbrAutopopulate_Gen extends QueryPageMaintenance {
	
	public interface STRUCTURE {
		static StringField BADGE_NBR = new StringField("BADGE_NBR");
		public interface HEADER {
			static DateTimeHeaderField REMOVAL_DTTM = new DateTimeHeaderField("REMOVAL_DTTM");
			/**
			 * Compared with each step's sequence to choose which FA type step read handles.
			 */
			static BigIntegerHeaderField SEQNO = new BigIntegerHeaderField("SEQNO");
			static StringHeaderField FA_ID = new StringHeaderField("FA_ID");
		}
	static LookupField<FieldActivityStatusLookup> FA_STATUS_FLG=new LookupField("FA_STATUS_FLG");
	static StringField FINALSTR = new StringField("FINALSTR");
	static DateTimeField SERVDTTM = new DateTimeField("SERVDTTM");
	static StringField STK_LOC_CD_FA = new StringField("STK_LOC_CD_FA");
	}
	
	public interface DEFAULTS {
	}
}
