/*
 * Copies pending net meter trust reads into the CM_MTR_RD_NET_STG stage table as a batch whose
 * work is split into one unit per read key. getJobWork selects each distinct key of rows flagged
 * 'P' (badge, serial, manufacturer and read time as text) and wraps it in a CmTrustReadStg_Id on a
 * ThreadWorkUnit. Each Worker reloads the 'P' rows for its key and builds a literal insert with
 * insertStmtCmMtrRdStg and a status update to 'I' with updateCmMRStg. It runs both statements
 * between startChanges and saveChanges. All SQL is built as text, with quotes doubled by
 * escapeLiteral and timestamps wrapped by toDate.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Batch job that copies pending net meter trust reads from
 * CM_TRUST_READ_NET_STG into CM_MTR_RD_NET_STG.
 */
public class CmTrustReadStgForNetMeterbatchJob extends CmTrustReadStgForNetMeterbatchJob_Gen {

	/**
	 * Static so the static SQL builders and the nested Worker log through the same logger.
	 */
	public static final Logger logger = LoggerFactory.getLogger(CmTrustReadStgForNetMeterbatchJob.class);

	/**
	 * This method returns the Job Work for the Batch process. Select data in
	 * CM_TRUST_READ_NET_STG
	 * 
	 */

	public JobWork getJobWork() {
		logger.info(">>>>>>>> Latest changes made on 13/4/21  V2>>>>>>>>");
		logger.info("inside get Job Work >>>>>>>>");

		List<SQLResultRow> sqlRowList = null;
		PreparedStatement preparedStatement = null;
		StringBuilder trustReadStg = new StringBuilder();
		// DISTINCT folds rows that share all four values into one unit, so a worker may copy
		// several source rows for one key. The read time is returned as text in the layout the
		// worker's TO_CHAR comparison uses; Oracle format elements ignore case, so mm/MM and
		// hh24/HH24 give the same string and the key matches.
		trustReadStg.append(" SELECT DISTINCT BADGE_NBR , SERIAL_NBR , MFG_CD , ");
		trustReadStg.append(" TO_CHAR (WSS_MR_DTTM , 'yyyy-mm-dd hh24:mi:ss')  WSS_MR_DTTM ");
		trustReadStg.append("  FROM CM_TRUST_READ_NET_STG WHERE BILL_STATUS_FLG='P'  ");
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		preparedStatement = createPreparedStatement(trustReadStg.toString());
		sqlRowList = preparedStatement.list();
		logger.info(new StringBuilder("Number of records coming from CM_TRUST_READ_NET_STG table ************")
				.append(sqlRowList.size()).toString());

		// With no pending rows the unit list stays empty and an empty job work is returned.
		if (!sqlRowList.isEmpty()) {
			String badgeNbr = null;
			String mtrSerialNbr = null;
			String manufacturer = null;
			String wss_mr_dttm = null;
			CmTrustReadStg_Id resultId = null;
			for (SQLResultRow row : sqlRowList) {
				badgeNbr = row.getString("BADGE_NBR");
				logger.info(new StringBuilder("************** BADGE_NBR ************").append(badgeNbr).toString());
				mtrSerialNbr = row.getString("SERIAL_NBR");
				logger.info(
						new StringBuilder("************** mtrSerialNbr ************").append(mtrSerialNbr).toString());
				manufacturer = row.getString("MFG_CD");
				wss_mr_dttm = row.getString("WSS_MR_DTTM");
				logger.info(new StringBuilder(" wss_mr_dttm >>>>>>>>>> ").append(wss_mr_dttm).toString());
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				// The key holds the column values as read; trimming happens later in the worker.
				resultId = new CmTrustReadStg_Id(badgeNbr, mtrSerialNbr, manufacturer, wss_mr_dttm);
				threadWorkUnit.setPrimaryId(resultId);
				threadWorkUnitList.add(threadWorkUnit);
				threadWorkUnit = null;

				row = null;
			}

		}
		// Closed only after every row has been turned into a work unit.
		preparedStatement.close();
		preparedStatement = null;
		sqlRowList = null;
		logger.info("Ending in getJobWork() method");
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * This method returns the Class of the Worker Method
	 * 
	 */
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * 
	 * threadWorker class implementation.
	 * 
	 */
	public static class Worker extends CmTrustReadStgForNetMeterbatchJob_Gen.CmTrustReadStgForNetMeterbatchJobWorker_Gen {
		/**
		 * Overwritten by each executeWorkUnit call; it holds the key of the unit in progress.
		 */
		CmTrustReadStg_Id cmTrustReadStgId = null;
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * executes the single workUnit from the getJobWork method
		 * 
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("******* Into in executeWorkUnit method********");

			cmTrustReadStgId = (CmTrustReadStg_Id) unit.getPrimaryId();
			PreparedStatement trustReadPreparedinsertStmt = null;
			// Badge, serial and manufacturer are trimmed. The read time is left as received
			// because it must equal the TO_CHAR output character for character.
			String badgeNbr = cmTrustReadStgId.getBadgeNbr().trim();
			logger.info(new StringBuilder(">>>>>>>>>> badgeNbr >>>>>>>>>").append(badgeNbr).toString());
			String serialNbr = cmTrustReadStgId.getMtrSerialNbr().trim();
			String mfgCd = cmTrustReadStgId.getManufacturer().trim();
			String wssMrDttm = cmTrustReadStgId.getWss_mr_dttm();
			logger.info(
					new StringBuilder(" executeWorkUnit >>>>>>>>...  wssMrDttm ::::::: ").append(wssMrDttm).toString());
			// Only pending ('P') rows with this key are copied. Quotes in the values are doubled
			// by escapeLiteral.
			String getCmTrustReadStg = new StringBuilder("SELECT * FROM CM_TRUST_READ_NET_STG WHERE BADGE_NBR = '")
					.append(escapeLiteral(badgeNbr)).append("' AND SERIAL_NBR = '").append(escapeLiteral(serialNbr))
					.append("' AND MFG_CD = '").append(escapeLiteral(mfgCd))
					.append("' AND TO_CHAR (WSS_MR_DTTM , 'yyyy-MM-dd HH24:MI:SS' ) = '").append(escapeLiteral(wssMrDttm))
					.append("' AND BILL_STATUS_FLG='P'").toString();
			logger.info(new StringBuilder("Select Data >>>>>>>>>>>>>>>>> ").append(getCmTrustReadStg).toString());
			trustReadPreparedinsertStmt = createPreparedStatement(getCmTrustReadStg);
			List<SQLResultRow> rows = trustReadPreparedinsertStmt.list();
			trustReadPreparedinsertStmt.close();
			logger.info(new StringBuilder("  Total execute the no of record by single thread >>>>>>>>>>>>> ")
					.append(rows.size()).toString());
			/* attributes read from each result row */
			String mrSourceCd = null;
			String readingType = null;
			String readingRem = null;
			// These zero defaults are replaced by each row's values. A null column reaches
			// insertStmtCmMtrRdStg as null, and that method writes 0 for it.
			BigDecimal ceKwh = new BigDecimal("0");
			BigDecimal mdKw = new BigDecimal("0");
			BigDecimal ceKvah = new BigDecimal("0");
			BigDecimal mdKva = new BigDecimal("0");
			BigDecimal ceKwhe = new BigDecimal("0");
			BigDecimal ceKve = new BigDecimal("0");
			String mrStatusFlg = null;
			String acctId = null;
			String billStatusFlg = null;
			String acctDttm = null;
			// Computed once per unit, so every row inserted for this key gets the same creation
			// time. getCurrentDate's Java pattern yyyy-MM-dd HH:mm:ss lines up with the TO_DATE
			// mask in toDate.
			String creDttm = toDate(getCurrentDate());
			/* Calling insert stmt to insert values into CM_MTR_RD_NET_STG table */
			for (SQLResultRow seqrow : rows) {
				mrSourceCd = seqrow.getString("MR_SOURCE_CD");
				readingType = seqrow.getString("READING_TYPE");
				readingRem = seqrow.getString("READING_REM");
				ceKwh = seqrow.getBigDecimal("CE_KWH");
				logger.info(new StringBuilder(">>>>>>>>>>>>>> ceKwh >>>>>>>>>>>>> ").append(ceKwh).toString());
				mdKw = seqrow.getBigDecimal("MD_KW");
				ceKvah = seqrow.getBigDecimal("CE_KVAH");
				mdKva = seqrow.getBigDecimal("MD_KVA");
				mrStatusFlg = seqrow.getString("MR_STATUS_FLG");
				logger.info(new StringBuilder(">>>>>>>>>>>>>> mrStatusFlg >>>>>>>>>>>>> ").append(mrStatusFlg).toString());
				acctId = seqrow.getString("ACCT_ID");
				logger.info(new StringBuilder(">>>>>>>>>>>>>> acctId >>>>>>>>>>>>> ").append(acctId).toString());
				billStatusFlg = seqrow.getString("BILL_STATUS_FLG");
				acctDttm = seqrow.getString("ACCT_DTTM");
				ceKwhe = seqrow.getBigDecimal("CE_KWHE");
				logger.info(new StringBuilder(">>>>>>>>>>>>>> ceKwhe >>>>>>>>>>>>> ").append(ceKwhe).toString());
				ceKve = seqrow.getBigDecimal("CE_KVE");
				logger.info(new StringBuilder(">>>>>>>>>>>>>> ceKve >>>>>>>>>>>>> ").append(ceKve).toString());
				// toDate turns the key's text back into a date expression. The measures are passed
				// as ceKwh, ceKvah, mdKw, mdKva, matching the parameter order.
				String insertStmt = insertStmtCmMtrRdStg(badgeNbr, serialNbr, mfgCd, toDate(wssMrDttm), mrSourceCd,
						readingType, readingRem, ceKwh, ceKvah, mdKw, mdKva, mrStatusFlg, creDttm, acctId, billStatusFlg,
						acctDttm, ceKwhe, ceKve);
				logger.info(new StringBuilder("insertStmt >>>>>>>>>>>>  ").append(insertStmt).toString());
				// Each source row's insert and its status update are grouped between startChanges
				// and saveChanges.
				startChanges();
				/* createPreparedStatement instance and calling it to execute insert statement */
				PreparedStatement insertinsertStmt = null;
				insertinsertStmt = createPreparedStatement(insertStmt);
				insertinsertStmt.executeUpdate();
				insertinsertStmt.close();
				/* calling function to update the data in CM_TRUST_READ_NET_STG table */
				String updateQuery = updateCmMRStg(badgeNbr, serialNbr, mfgCd, wssMrDttm);
				logger.info(new StringBuilder("updateQuery >>>>>>>>>>>> ").append(updateQuery).toString());
				/* createPreparedStatement instance and calling it to execute Update statement */
				PreparedStatement updatePrepareStmt = null;
				updatePrepareStmt = createPreparedStatement(updateQuery);
				updatePrepareStmt.executeUpdate();
				updatePrepareStmt.close();
				saveChanges();
			}
			return true;
		}

	}

	/**
	 * Implementation of the Id interface that is used to pass key value as one
	 * object.
	 */
	private static final class CmTrustReadStg_Id implements Id {

		/**
		 * The read time is the formatted text from getJobWork, not a date value.
		 */
		String badgeNbr = null;
		String mtrSerialNbr = null;
		String manufacturer = null;
		String wss_mr_dttm = null;

		public CmTrustReadStg_Id(String badgeNbr, String mtrSerialNbr, String manufacturer, String wssMrDttm) {
			setBadgeNbr(badgeNbr);
			setMtrSerialNbr(mtrSerialNbr);
			setManufacturer(manufacturer);
			setWss_mr_dttm(wssMrDttm);
		}

		public String getBadgeNbr() {
			return badgeNbr;
		}

		public void setBadgeNbr(String badgeNbr) {
			this.badgeNbr = badgeNbr;
		}

		public String getManufacturer() {
			return manufacturer;
		}

		public void setManufacturer(String manufacturer) {
			this.manufacturer = manufacturer;
		}

		public String getMtrSerialNbr() {
			return mtrSerialNbr;
		}

		public void setMtrSerialNbr(String mtrSerialNbr) {
			this.mtrSerialNbr = mtrSerialNbr;
		}

		public String getWss_mr_dttm() {
			return wss_mr_dttm;
		}

		public void setWss_mr_dttm(String wss_mr_dttm) {
			this.wss_mr_dttm = wss_mr_dttm;
		}

		/**
		 * Left empty, so the key adds nothing to the builder's text.
		 */
		public void appendContents(StringBuilder builder) {

		}

		@Override
		public boolean isNull() {
			// Always false: a key built by getJobWork is never treated as null.
			return false;
		}
	}

	/**
	 * This method builds the insert statement for the CM_MTR_RD_NET_STG stage
	 * table
	 * 
	 */
	public static String insertStmtCmMtrRdStg(String badgeNbr, String serialNbr, String mfgCd, String readingDttm,
			String mrSourceCd, String readingType, String readingRem, BigDecimal ceKwh, BigDecimal ceKvah,
			BigDecimal mdKw, BigDecimal mdKva, String mrStatusFlg, String creDttm, String acctId, String billStatusFlg,
			String acctDttm, BigDecimal ceKwhe, BigDecimal ceKve) {
		logger.info(">>>>>>>>>>>>>> Into insertStmtCmMtrRdStg >>>>>>>>> ");
		// Neither variable is ever assigned, so each of their eight appends below writes the word
		// null, which the database reads as SQL NULL.
		BigInteger ceKwhTZ1 = null;
		BigInteger ceKvahTZ1 = null;
		com.norritec.cm.domain.common.CommonUtils commonUtils = new com.norritec.cm.domain.common.CommonUtils();
		StringBuilder insertStmt = new StringBuilder("");
		// There is no column list, so the 35 values are positional and their order must follow the
		// table's column order.
		insertStmt.append("insert into CM_MTR_RD_NET_STG values ( '");
		insertStmt.append(escapeLiteral(commonUtils.CheckNull(badgeNbr)));
		insertStmt.append("','");
		insertStmt.append(escapeLiteral(commonUtils.CheckNull(serialNbr)));
		insertStmt.append("','");
		insertStmt.append(escapeLiteral(commonUtils.CheckNull(mfgCd)));
		insertStmt.append("',");
		// Appended without quotes because it is already a TO_DATE expression from toDate.
		insertStmt.append(readingDttm);
		insertStmt.append(",'");
		insertStmt.append(escapeLiteral(commonUtils.CheckNull(mrSourceCd)));
		insertStmt.append("','");
		insertStmt.append(escapeLiteral(commonUtils.CheckNull(readingType)));
		insertStmt.append("','");
		insertStmt.append(escapeLiteral(commonUtils.CheckNull(readingRem)));
		insertStmt.append("',");
		// A null measure is written as 0. For example, ceKwh null gives ,0, and 12.5 gives ,12.5,.
		if (ceKwh == null) {
			insertStmt.append(new BigInteger("0"));
		} else
			insertStmt.append(ceKwh);
		insertStmt.append(",");
		insertStmt.append(ceKwhTZ1);
		insertStmt.append(",");
		insertStmt.append(ceKwhTZ1);
		insertStmt.append(",");
		insertStmt.append(ceKwhTZ1);
		insertStmt.append(",");
		insertStmt.append(ceKwhTZ1);
		insertStmt.append(",");
		insertStmt.append(ceKwhTZ1);
		insertStmt.append(",");
		insertStmt.append(ceKwhTZ1);
		insertStmt.append(",");
		insertStmt.append(ceKwhTZ1);
		insertStmt.append(",");
		insertStmt.append(ceKwhTZ1);
		insertStmt.append(",");
		if (ceKvah == null) {
			insertStmt.append(new BigInteger("0"));
		} else
			insertStmt.append(ceKvah);
		insertStmt.append(",");
		insertStmt.append(ceKvahTZ1);
		insertStmt.append(",");
		insertStmt.append(ceKvahTZ1);
		insertStmt.append(",");
		insertStmt.append(ceKvahTZ1);
		insertStmt.append(",");
		insertStmt.append(ceKvahTZ1);
		insertStmt.append(",");
		insertStmt.append(ceKvahTZ1);
		insertStmt.append(",");
		insertStmt.append(ceKvahTZ1);
		insertStmt.append(",");
		insertStmt.append(ceKvahTZ1);
		insertStmt.append(",");
		insertStmt.append(ceKvahTZ1);
		insertStmt.append(",");
		if (mdKw == null) {
			insertStmt.append(new BigInteger("0"));
		} else
			insertStmt.append(mdKw);
		insertStmt.append(",");
		if (mdKva == null) {
			insertStmt.append(new BigInteger("0"));
		} else
			insertStmt.append(mdKva);
		insertStmt.append(",'");
		insertStmt.append(escapeLiteral(commonUtils.CheckNull(mrStatusFlg)));
		insertStmt.append("',");
		// Appended without quotes, like readingDttm, because it is a TO_DATE expression.
		insertStmt.append(creDttm);
		insertStmt.append(",'");
		insertStmt.append(escapeLiteral(commonUtils.CheckNull(acctId)));
		insertStmt.append("','");
		// Copied as read; with the worker's select this is the 'P' status.
		insertStmt.append(escapeLiteral(commonUtils.CheckNull(billStatusFlg)));
		insertStmt.append("',");
		// A null account time is written as the bare SQL keyword null.
		insertStmt.append(acctDttm == null ? "null" : "'" + escapeLiteral(acctDttm) + "'");
		insertStmt.append(",");
		// A fixed 0 for this position in every inserted row.
		insertStmt.append(new BigInteger("0"));
		insertStmt.append(",");
		if (ceKwhe == null) {
			insertStmt.append(new BigInteger("0"));
		} else
			insertStmt.append(ceKwhe);
		insertStmt.append(",");
		if (ceKve == null) {
			insertStmt.append(new BigInteger("0"));
		} else
			insertStmt.append(ceKve);
		insertStmt.append(")");
		return insertStmt.toString();
	}

	/**
	 * This method wraps the string date value into a SQL TO_DATE expression
	 * 
	 * @param date date text in yyyy-MM-dd HH24:MI:SS form
	 * @return the TO_DATE expression, or null when date is null
	 * 
	 */
	public static String toDate(String date) {
		// A null date stays null, and appending it elsewhere writes the word null.
		String converToDate = null;
		if (date != null) {
			converToDate = new StringBuilder(" TO_DATE('").append(escapeLiteral(date)).append("' ,'yyyy-MM-dd HH24:MI:SS') ")
					.toString();
		}
		logger.info(new StringBuilder("To Date Converter >>>>>>>>> ").append(converToDate).toString());
		return converToDate;
	}

	private static String escapeLiteral(Object value) {
		// String.valueOf turns null into the text null; every single quote is then doubled, so a'b
		// becomes a''b.
		return String.valueOf(value).replace("'", "''");
	}

	private static String getCurrentDate() {
		Date date = new Date();
		return requestDateFormat(date);

	}

	private static String requestDateFormat(Date date) {
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
		// uses the JVM's default time zone.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return formatter.format(date);

	}

	/**
	 * This method builds the status update statement for the
	 * CM_TRUST_READ_NET_STG table
	 * 
	 */
	public static String updateCmMRStg(String badgeNbr, String serialNbr, String mfgCd, String wssMrDttm) {
		// Sets 'I' on every row with this key, whatever its current status.
		String updateStmt = new StringBuilder(
				" Update CM_TRUST_READ_NET_STG set BILL_STATUS_FLG='I'  WHERE BADGE_NBR = '").append(escapeLiteral(badgeNbr))
						.append("' AND SERIAL_NBR = '").append(escapeLiteral(serialNbr)).append("' AND MFG_CD = '")
						.append(escapeLiteral(mfgCd))
						.append("' AND TO_CHAR (WSS_MR_DTTM , 'yyyy-MM-dd HH24:MI:SS' ) = '").append(escapeLiteral(wssMrDttm))
						.append("'").toString();
		return updateStmt;
	}
}
