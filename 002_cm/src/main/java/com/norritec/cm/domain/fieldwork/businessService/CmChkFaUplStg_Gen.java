package com.norritec.cm.domain.fieldwork.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateTimeHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/*
 * This is a generated class and should not be modified. Your custom code should go in
 * CustomXXXX entities to ensure future compatibility.
 */
abstract class CmChkFaUplStg_Gen extends QueryPageMaintenance {
	
	/**
	 * Header inputs are WORK_DTTM and SP_ID. FLAG is the only output field this query page
	 * returns.
	 */
	public interface STRUCTURE {
		static StringField FLAG = new StringField("FLAG");
		public interface HEADER {
			static DateTimeHeaderField WORK_DTTM = new DateTimeHeaderField("WORK_DTTM");
			static StringHeaderField SP_ID = new StringHeaderField("SP_ID");
		}
	}
	
	public interface DEFAULTS {
	}
}
