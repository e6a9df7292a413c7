package com.norritec.cm.domain.billing;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.SimpleDateFormat;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Date;

public class CMFetchMeterReadLastDate extends CMFetchMeterReadLastDate_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CMFetchMeterReadLastDate.class);
	
	DataElement rootElement = null;

	String Acct_ID = "";

	String fetchLastMeterReadDTTM = "";
	
	/**
	 * Today's date as yyyy-MM-dd in the JVM's default time zone. It is the fallback when no read
	 * is found.
	 */
	private String initializeDefaultDate(){
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		return df.format(new Date());
	}
	
	String meterReadDTTM = "";

	/**
	*	Returns the latest meter read date for the account,
	*	or today's date when no read is found
	**/
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		// Reset on every call, because the result is held in an instance field.
		meterReadDTTM = initializeDefaultDate();
		logger.debug("In CMFetchMeterReadLastDate.java -- Default Date :"+meterReadDTTM);
		rootElement = new DataElement();

		Acct_ID = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);

		// The latest read time across meters still installed (no removal read) at service points
		// on the account's mailing premise. The aggregate always returns one row, and READDTTM is
		// null when nothing matches.
		fetchLastMeterReadDTTM = " SELECT MAX(MR.READ_DTTM) READDTTM FROM CI_MR MR,CI_SP_MTR_HIST MTR_HIST,CI_SP SP,CI_ACCT ACCT "
				+ " WHERE MR.MTR_CONFIG_ID = MTR_HIST.MTR_CONFIG_ID  AND  SP.SP_ID= MTR_HIST.SP_ID "
				+ "AND SP.PREM_ID = ACCT.MAILING_PREM_ID AND  ACCT_ID=:ACCT_ID AND  MTR_HIST.REMOVAL_MR_ID = ' ' "
				+ "ORDER BY READDTTM DESC ";

		PreparedStatement mtereReadDTTM = createPreparedStatement(fetchLastMeterReadDTTM);
		mtereReadDTTM.bindId("ACCT_ID", (StringId) new Account_Id(Acct_ID));
		
		SQLResultRow firstRow = mtereReadDTTM.firstRow();
		if(notNull(firstRow)){
			// Keeps the first ten characters; for example, "2024-05-17 08:30:00" becomes
			// "2024-05-17". A null or shorter value keeps today's date.
			meterReadDTTM = firstRow.get("READDTTM") != null && firstRow.get("READDTTM").toString().length()>=10 ? firstRow.get("READDTTM").toString().substring(0, 10):meterReadDTTM;
			logger.debug("Metre Read Last Date :"+meterReadDTTM);
		}

		rootElement.put(STRUCTURE.STRREAD_DTTM, meterReadDTTM);
		return rootElement;
	}

}
