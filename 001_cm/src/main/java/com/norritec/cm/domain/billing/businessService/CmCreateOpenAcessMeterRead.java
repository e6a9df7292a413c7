/*
 * Creates a meter read for an account from pending rows in CM_OPEN_READ_UI_INFO, that is, rows
 * whose status is null or not 'M'. read takes the account id from header CHAR_FLD4 and calls
 * getMtrCongNReadDateTime, which fills the shared fields with the first pending row's meter
 * configuration and read date. It then builds a CI_AddMeterRead document with one register element
 * per pending row returned by getRegisterReadingInfi, and adds it through
 * BusinessObjectDispatcher. The returned meterReadId goes into output field CHAR_FLD1, and those
 * rows are marked 'M' so later calls skip them. getMtrCongNReadDateTime must run before the
 * request is built, because the request reads the fields it sets.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCreateOpenAcessMeterRead extends CmCreateOpenAcessMeterRead_Gen {

	Logger logger = LoggerFactory.getLogger(CmCreateOpenAcessMeterRead.class);
	/**
	 * Created once per instance and returned by each read; each call overwrites CHAR_FLD1 on this
	 * same element.
	 */
	DataElement root = new DataElement();
	/**
	 * Set by getMtrCongNReadDateTime and used in three places: the request, the register query and
	 * the final update, so all three target the same configuration.
	 */
	String mtrconfigId;
	Date readdateTime;
	/**
	 * The timestamp sent in the request: the date part of READ_DTTM combined with the current
	 * system time of day.
	 */
	DateTime readDateTime;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("Start of the open acess meter read >>>");
		// The header value is trimmed so that padded input still matches ACCT_ID in the queries;
		// the trimmed value is also bound again in the update.
		String acctid = getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD4);
		acctid = acctid.trim();
		logger.info("fetched account id " + acctid);
		Time currTime = getSystemDateTime().getTime();
		logger.info("***---currTime Present ---***" + currTime);
		getMtrCongNReadDateTime(acctid);
		logger.info("meter config id is " + mtrconfigId);
		logger.info("read date time is " + readdateTime);
		// Only the date is taken from the table, because getDate is used. The time of day comes
		// from the system clock captured above, so two calls on the same pending data produce
		// different read times.
		readDateTime = new DateTime(readdateTime, currTime);
		logger.info("meter config id is " + mtrconfigId);
		logger.info("read date time is " + readdateTime);

		Document meterReadDocReq = DocumentHelper.createDocument();
		Document meterReadDocRes = DocumentHelper.createDocument();
		Element reqRoot = meterReadDocReq.addElement("CI_AddMeterRead");
		reqRoot.addElement("meterConfigurationId").addText(mtrconfigId);
		reqRoot.addElement("readDateTime").addText(readDateTime.toString());
		// The source and on-bill flag are fixed values and are not taken from the page input.
		reqRoot.addElement("readSource").addText("OPENACCESS");
		reqRoot.addElement("useOnBill").addText("true");
		// Each pending row for this account and configuration adds one register element, with
		// readType always REGULAR; if there are no rows, the request carries no registers.
		List<SQLResultRow> sqlrow = getRegisterReadingInfi(acctid, mtrconfigId);
		for (SQLResultRow row : sqlrow) {

			String regid = row.getString("REGISTER_ID");
			BigInteger sq = row.getInteger("READ_SEQ");
			BigDecimal reads = row.getBigDecimal("REG_READING");

			logger.info("reg id fetched from table " + regid);
			logger.info("seq fetched from table " + sq);
			logger.info("reg read fetched from table " + reads);
			Element regList = reqRoot.addElement("register");
			regList.addElement("registerId").addText(regid);
			// READ_SEQ must be non-null here, because toString is called on it directly.
			regList.addElement("readSequence").addText(sq.toString());
			regList.addElement("registerReading").addText(String.valueOf(reads));
			regList.addElement("readType").addText(ReadTypeLookup.constants.REGULAR.value());
		}
		Element remarkList = reqRoot.addElement("remark");
		remarkList.addElement("readerRemark").addText("OK");
		// The empty response document created above is replaced by the document that add returns.
		meterReadDocRes = BusinessObjectDispatcher.add(meterReadDocReq);

		Element updaterequestRoot = meterReadDocRes.getRootElement();
		// Stays an empty string when the response has no root element, and that empty value is
		// then stored in CHAR_FLD1 and in METER_READ_ID.
		String meterReadId = "";
		if (notNull(updaterequestRoot)) {
			meterReadId = updaterequestRoot.valueOf("meterReadId");
		}
		logger.info("***--- Meter Read Id value Generated ---***" + meterReadId);
		root.put(STRUCTURE.CHAR_FLD1, meterReadId);

		StringBuilder updateFaLogInsert;
		// The status condition matches the one in both selects, so exactly the rows that fed the
		// request are stamped with the new id and status 'M'. A repeat call for the same account
		// then finds no pending rows for this configuration.
		updateFaLogInsert = new StringBuilder(
				"UPDATE CM_OPEN_READ_UI_INFO SET METER_READ_ID = :meterReadId, STATUS = 'M' WHERE ACCT_ID = :acctId AND MTR_CONFIG_ID = :mtrConfigId AND (STATUS IS NULL OR STATUS <> 'M')");
		logger.info("Updating  updating reading details custum table >>>>>>>> " + updateFaLogInsert);
		PreparedStatement updateFaLogStmt = createPreparedStatement(updateFaLogInsert.toString());
		updateFaLogStmt.bindString("meterReadId", meterReadId, null);
		updateFaLogStmt.bindString("acctId", acctid.trim(), null);
		updateFaLogStmt.bindString("mtrConfigId", mtrconfigId, null);
		updateFaLogStmt.executeUpdate();
		logger.info("Row Updated>>>>>");

		return root;
	}

	private void getMtrCongNReadDateTime(String accountId) {
		logger.info("start of the getMtrCongNReadDateTime methode");
		PreparedStatement preparedStatement = null;
		preparedStatement = createPreparedStatement(
				" select mtr_config_id, read_dttm from cisadm.cm_open_read_ui_info where acct_id= :acctId and (status is null or status <> 'M') ");
		preparedStatement.bindString("acctId", accountId, null);
		// Requires at least one row for the account not yet marked 'M', otherwise the getString
		// call fails. With several rows, the first row's configuration and date are used.
		SQLResultRow sqlRowList = preparedStatement.firstRow();
		mtrconfigId = sqlRowList.getString("MTR_CONFIG_ID").trim();
		readdateTime = sqlRowList.getDate("READ_DTTM");
		logger.info("end of the getMtrCongNReadDateTime methode");
	}

	/**
	 * Returns every pending row for the account and configuration. The query has no ORDER BY, so
	 * register elements follow whatever order the database returns.
	 */
	private List<SQLResultRow> getRegisterReadingInfi(String accountId, String mtrCongig) {
		logger.info("start of the getRegisterReadingInfi methode");
		PreparedStatement preparedStatement = null;
		preparedStatement = createPreparedStatement(
				" select READ_SEQ, REGISTER_ID, REG_READING from cisadm.cm_open_read_ui_info where acct_id= :acctId and mtr_config_id= :mtrConfigId and (status is null or status <> 'M') ");
		preparedStatement.bindString("acctId", accountId, null);
		preparedStatement.bindString("mtrConfigId", mtrCongig, null);
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		logger.info("end of the getRegisterReadingInfi methode");
		return sqlRowList;

	}

}
