/*
 * Records a meter reading against a net-metering billing row and hands the last written values
 * back. change copies seven fields from the incoming element into instance fields and then updates
 * the CM_NM_BILLING row whose EXTR_ID matches. read rebuilds an element from those same fields, so
 * it shows whatever the preceding change on this instance stored. If change has not run, read
 * returns nulls.
 */
package com.norritec.cm.domain.netmeter.bussinessService;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmNetMeterReadBS extends CmNetMeterReadBS_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmNetMeterReadBS.class);

	/**
	 * Only change assigns these fields, and read depends on them, so they carry over between calls
	 * on the same instance until the next change overwrites them.
	 */
	private DateTime readDttm = null;
	private String acctId = null;
	private String preChkId = null;
	private String mrIdNm = null;
	private String mrIdSolar = null;
	private String extrId = null;
	private String readSource = null;

	private DataElement root;

	/**
	 * Builds a new element on every call, so the element returned is never the one change
	 * allocated, and filling it has no side effect on the database.
	 */
	@Override
	protected DataElement read(PageHeader header) throws com.norritec.shared.common.ApplicationError {

		logger.info("*** START TimeStamp- read(dataElement) ***" + this.getSystemDateTime().getTime());

		root = new DataElement();
		root.put(STRUCTURE.ACCT_ID, acctId);
		root.put(STRUCTURE.PRE_CHK_ID, preChkId);
		root.put(STRUCTURE.READ_DTTM, readDttm);

		root.put(STRUCTURE.MR_ID_NM, mrIdNm);
		root.put(STRUCTURE.MR_ID_SOLAR, mrIdSolar);
		root.put(STRUCTURE.EXTR_ID, extrId);
		root.put(STRUCTURE.READ_SOURCE, readSource);

		logger.info("*** END TimeStamp- read(dataElement) ***" + this.getSystemDateTime().getTime());
		return root;
	}

	/**
	 * The input is copied into the instance fields before the update runs, so a later read returns
	 * these values even when the update fails. ACCT_ID and PRE_CHK_ID are kept and logged but take
	 * no part in the update.
	 */
	protected void change(DataElement dataElement) throws ApplicationError {

		logger.info("*** START TimeStamp- change(dataElement) ***" + this.getSystemDateTime().getTime());

		root = new DataElement();

		acctId = dataElement.get(STRUCTURE.ACCT_ID);
		preChkId = dataElement.get(STRUCTURE.PRE_CHK_ID);
		readDttm = dataElement.get(STRUCTURE.READ_DTTM);

		mrIdNm = dataElement.get(STRUCTURE.MR_ID_NM);
		mrIdSolar = dataElement.get(STRUCTURE.MR_ID_SOLAR);
		extrId = dataElement.get(STRUCTURE.EXTR_ID);
		readSource = dataElement.get(STRUCTURE.READ_SOURCE);

		PreparedStatement preparedStatement = null;
		// Besides the bound values, the update sets STATUS_FLG to 'I' and stamps MR_CRE_DTTM with
		// the database's CURRENT_TIMESTAMP. Neither of these comes from the input element.
		StringBuffer query = new StringBuffer();

		logger.info("acctId: " + acctId);
		logger.info("preChkId: " + preChkId);
		logger.info("readDttm: " + readDttm);

		logger.info("mrIdNm: " + mrIdNm);
		logger.info("mrIdSolar: " + mrIdSolar);
		logger.info("extrId: " + extrId);
		logger.info("readSource: " + readSource);

		// all values are bound as parameters instead of being concatenated into the SQL
		query.append(" UPDATE CISADM.CM_NM_BILLING SET MR_ID_NM=:MR_ID_NM" + ", MR_ID_SOLAR=:MR_ID_SOLAR"
				+ ", READ_SOURCE=:READ_SOURCE"
				+ ", STATUS_FLG='I', MR_CRE_DTTM=CURRENT_TIMESTAMP, READ_DTTM=:READ_DTTM" + "," + " USER_ID_MR=:USER_ID_MR"
				+ " WHERE EXTR_ID=:EXTR_ID" + " ");
		// The modifying user is the active context user, not a value from the input element.
		String userIdMr = getActiveContextUser().getId().getIdValue();

		logger.info("query: " + query.toString());

		try {
			preparedStatement = null;
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindString("MR_ID_NM", mrIdNm, "MR_ID_NM");
			preparedStatement.bindString("MR_ID_SOLAR", mrIdSolar, "MR_ID_SOLAR");
			preparedStatement.bindString("READ_SOURCE", readSource, "READ_SOURCE");
			preparedStatement.bindDateTime("READ_DTTM", readDttm);
			preparedStatement.bindString("USER_ID_MR", userIdMr, "USER_ID_MR");
			preparedStatement.bindString("EXTR_ID", extrId, "EXTR_ID");
			preparedStatement.execute();

		} catch (Exception e) {
			// Failures are not rethrown: the message is logged and registered through addError, so
			// the caller gets an application error instead of an exception.
			logger.error(e.getMessage());
			addError(MessageRepository.customMessage(e.getMessage(), " ", " ", " ", " "));
		} finally {
			// The statement is closed whether execute succeeded or failed, and the null check
			// covers a failure inside createPreparedStatement.
			if (notNull(preparedStatement))
				preparedStatement.close();
		}

		logger.info("*** END TimeStamp- updateCampaign(dataElement) ***" + this.getSystemDateTime().getTime());
	}

}
