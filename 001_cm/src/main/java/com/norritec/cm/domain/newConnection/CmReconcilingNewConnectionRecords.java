/*
 * Batch job that reconciles staging rows in cisadm.cm_nc_mob_stg by passing each one through the
 * CMWSSUIIINF service script. getJobWork selects the app and user ids of rows whose status equals
 * the job's status parameter and whose trimmed wss_status is not null, and it turns each row into
 * one thread work unit. Worker.executeWorkUnit reloads the full row by app id, builds the script
 * request and invokes it. On any exception it writes a shortened message into that row's remarks
 * column. The _Gen base must have received the submission parameters before getJobWork reads
 * status.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

public class CmReconcilingNewConnectionRecords extends
		CmReconcilingNewConnectionRecords_Gen {
	private final static Logger logger = LoggerFactory
			.getLogger(CmReconcilingNewConnectionRecords.class);

	// Doubles single quotes so the value can sit inside a SQL string literal.
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Builds one work unit per selected row: the trimmed user id becomes the primary id, and the
	 * trimmed app id goes along as APP_ID supplemental data. A null column would make trim throw,
	 * so both columns must be filled. An empty result gives an empty work list.
	 */
	public JobWork getJobWork() {
		String status = getParameters().getStatus();
		PreparedStatement preparedStatement = createPreparedStatement("Select app_id,user_id from cisadm.cm_nc_mob_stg where status='"
				+ escapeSqlLiteral(status) + "' and trim(wss_status) is not  null");
		logger.info("after preparedStatement");
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		logger.info("after getting list");
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		Iterator<SQLResultRow> itr = sqlRowList.iterator();
		logger.info("List Size : " + sqlRowList);
		while (itr.hasNext()) {

			SQLResultRow row = itr.next();
			String appId = row.getString("APP_ID").trim();
			String userId = row.getString("USER_ID").trim();
			User_Id user = new User_Id(userId);
			ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
			threadWorkUnit.setPrimaryId(user);
			threadWorkUnit.addSupplementalData("APP_ID", appId);
			threadWorkUnitList.add(threadWorkUnit);
			threadWorkUnit = null;
			row = null;

		}
		logger.info("outside while");
		// The rows are already held in sqlRowList, so the statement can be closed before the units
		// are handed to the framework.
		preparedStatement.close();
		preparedStatement = null;
		sqlRowList = null;
		logger.info("Ending in getJobWork() method");
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	public static class Worker extends
			CmReconcilingNewConnectionRecordsWorker_Gen {

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * The row is looked up by the APP_ID carried in the unit, because the primary id holds the
		 * user id. True is the only value returned, even after a caught failure.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			logger.info("into execute work unit");
			unit.getPrimaryId().toString();
			String appId = (String) unit.getSupplementallData("APP_ID");
			logger.info("app id :" + appId);

			try {
				PreparedStatement stmt = createPreparedStatement("Select * from cisadm.cm_nc_mob_stg where app_id = '"
						+ escapeSqlLiteral(appId) + "'");
				logger.info("execute work unit stmt");
				SQLResultRow row = stmt.firstRow();
				logger.info("after fetching first row");
				ServiceScriptInstance newConnectionSS = ServiceScriptInstance
						.create("CMWSSUIIINF");
				// The request carries a PROCESSRECORD request flag beside an orderDetails element
				// filled from the row's columns, plus a fixed flag of Y.
				Element newConSSElem = newConnectionSS.getElement();
				Element requestFlag = newConSSElem.addElement("requestFlg");
				requestFlag.setText("PROCESSRECORD");
				Element orderDetailsList = newConSSElem
						.addElement("orderDetails");
				Element bookNo = orderDetailsList.addElement("bookNo");
				bookNo.setText(row.getString("BOOKNO"));
				Element custType = orderDetailsList.addElement("custType");
				custType.setText(row.getString("CUSTYPE"));
				Element reqSeq = orderDetailsList.addElement("requestSequnce");
				reqSeq.setText(row.getString("CUSTYPE"));
				Element edexmFlg = orderDetailsList.addElement("edexmFlg");
				edexmFlg.setText(row.getString("EDEXMFLG"));
				Element meterVoltVal = orderDetailsList.addElement("meterVoltVal");
				meterVoltVal.setText(row.getString("MTRVOLT"));
				Element sbnCust = orderDetailsList.addElement("sbmCust");
				sbnCust.setText(row.getString("SBMCUST"));
				Element wssStatus = orderDetailsList.addElement("wssStatus");
				wssStatus.setText(row.getString("WSS_STATUS"));
				Element flag = orderDetailsList.addElement("flag");
				flag.setText("Y");
				
				ServiceScriptDispatcher.invoke(newConnectionSS);
				logger.info("after invoking SS");
			} catch (Exception e) {
				logger.info("Exception Caught " + e.getMessage());
				// The exception message is split on newlines, and its sixth line is stored as the
				// remark when present; otherwise the first line is stored.
				String[] msg = String.valueOf(e.getMessage() != null ? e.getMessage() : e).split("\\n");
				// For example, a seven-line message stores msg[5], while a three-line message
				// stores msg[0].
				String errorMessage = msg.length > 5 ? msg[5] : msg[0];
				logger.info("Exception Message" +e.getLocalizedMessage());
				logger.info("Exception Message" +e.getCause());
				// The remark update runs inside the same unit. If it fails as well, its exception
				// is not caught here and leaves the method.
				PreparedStatement stmt = createPreparedStatement("update cisadm.cm_nc_mob_stg set remarks = '"
						+ escapeSqlLiteral(errorMessage) + "' where app_id = '" + escapeSqlLiteral(appId) + "'");
				stmt.executeUpdate();
			}

			return true;
		}
	}
}
