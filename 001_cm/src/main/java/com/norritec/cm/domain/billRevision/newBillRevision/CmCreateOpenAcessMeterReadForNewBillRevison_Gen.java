package com.norritec.cm.domain.billRevision.newBillRevision;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/*
 * This algo is used for to create a open access meter read and return meterRead Id.
 */
abstract class CmCreateOpenAcessMeterReadForNewBillRevison_Gen extends QueryPageMaintenance {

	public interface DEFAULTS {
	}

	/**
	 * MR_ID returns the created meter read ID; the FACT_ID header names the fact whose data is
	 * read.
	 */
	public interface STRUCTURE {
		StringField MR_ID = new StringField("MR_ID");
		interface HEADER {
			StringHeaderField FACT_ID = new StringHeaderField("FACT_ID");
		}
	}
}
