/*
 * Batch job that sends staging rows from cisadm.cm_nc_mob_stg to the CMWSSUIIINF service script,
 * one work unit per row. getJobWork selects the app ids of rows whose status matches the job's
 * status parameter and whose trimmed wss_status is not null. It wraps each id in an AppId that
 * becomes the unit's primary id. Worker.executeWorkUnit unwraps that id, reloads the row, fills an
 * orderDetails request from its columns and invokes the script. Any exception is recorded in the
 * row's remarks column instead of failing the unit.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

public class CmReconcilngNewConnectionRecords extends
		CmReconcilngNewConnectionRecords_Gen {
	private final static Logger logger = LoggerFactory
			.getLogger(CmReconcilngNewConnectionRecords.class);

	// Doubles single quotes so the value can sit inside a SQL string literal.
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Only APP_ID is selected, and a null value would make trim throw and end the method. An empty
	 * result yields an empty work list.
	 */
	public JobWork getJobWork() {
		String status = getParameters().getStatus();
		PreparedStatement preparedStatement = createPreparedStatement("Select app_id from cisadm.cm_nc_mob_stg where status='"
				+ escapeSqlLiteral(status) + "' and trim(wss_status) is not  null");
		logger.info("after preparedStatement");
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		logger.info("after getting list");
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		Iterator<SQLResultRow> itr = sqlRowList.iterator();
		logger.info("List Size : " + sqlRowList);
		while (itr.hasNext()) {

			SQLResultRow row = itr.next();
			ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
			// AppId is an inner class, so each instance is created against this job instance.
			AppId applicationId = new AppId(row.getString("APP_ID").trim());
			threadWorkUnit.setPrimaryId(applicationId);
			threadWorkUnitList.add(threadWorkUnit);
			threadWorkUnit = null;
			row = null;

		}
		logger.info("outside while");
		preparedStatement.close();
		preparedStatement = null;
		sqlRowList = null;
		logger.info("Ending in getJobWork() method");
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	public static class Worker extends CmReconcilngNewConnectionRecordsWorker_Gen {

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * The cast requires every unit's primary id to be an AppId, which getJobWork ensures for
		 * the units it builds. True is the only value returned.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			logger.info("into execute work unit");
			// The application id is the value the primary id holds.
			String appId = ((AppId) unit.getPrimaryId()).getStr();
			logger.info("app id :" + appId);

			try {
				PreparedStatement stmt = createPreparedStatement("Select * from cisadm.cm_nc_mob_stg where app_id = '"
						+ escapeSqlLiteral(appId) + "'");
				logger.info("execute work unit stmt");
				SQLResultRow row = stmt.firstRow();
				logger.info("after fetching first row");
				ServiceScriptInstance newConnectionSS = ServiceScriptInstance
						.create("CMWSSUIIINF");
				// The request holds only an orderDetails element, built from six of the row's
				// columns.
				Element orderDetailsList = newConnectionSS.getElement()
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
				ServiceScriptDispatcher.invoke(newConnectionSS);
				logger.info("after invoking SS");
			} catch (Exception e) {
				logger.info("Exception Caught " + e.getMessage());
				// The full message is stored. When it is null, escapeSqlLiteral returns null and
				// string concatenation writes the text null into remarks.
				createPreparedStatement("update cisadm.cm_nc_mob_stg set remarks = '"
						+ escapeSqlLiteral(e.getMessage()) + "' where app_id = '" + escapeSqlLiteral(appId) + "'").executeUpdate();
			}

			return true;
		}
	}
	
	/**
	 * Wraps the app id string so it can serve as a work unit primary id. isNull always reports
	 * false and appendContents adds nothing, so callers read the value through getStr.
	 */
	public class AppId implements Id {

		String value;

		private static final long serialVersionUID = 1L;

		public AppId(String appId) {
			this.setStr(appId);
		}

		public boolean isNull() {
			return false;
		}

		public void appendContents(StringBuilder paramStringBuilder) {

		}

		public String getStr() {
			return value;
		}

		public void setStr(String appId) {
			this.value = appId;
		}
	}
}
