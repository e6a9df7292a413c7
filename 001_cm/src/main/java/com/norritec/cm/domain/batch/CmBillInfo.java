/*
 * Exports bill rows from CM_ENGAUD_BILL into numbered semicolon-separated files, with one batch
 * work unit per subdivision. getJobWork turns the division parameter into a LIKE pattern, lists
 * the matching subdivision values from ci_prem_char and wraps each one in a Subdivision_Id unit.
 * For each unit, executeWorkUnit runs either a date-range query or an incremental query bounded by
 * the last run recorded in CM_BATCH_RUN, and writeIntoFile turns the rows into lines, starting a
 * new file every 3000 rows. The statement, result rows, writers and counters are static fields
 * shared by all code in the class, so each new statement is preceded by closeDBConnection, and
 * writeIntoFile must run after the query has filled sqlRowList. At the end of thread 1 of an
 * incremental run, finalizeThreadWork records the run so that the next incremental query starts
 * after it.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.norritec.cm.domain.common.CommonUtils;

public class CmBillInfo extends CmBillInfo_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmBillInfo.class);
	/**
	 * Static writers that writeIntoFile opens for each row and then closes and nulls.
	 * finalizeThreadWork closes whichever ones a failed row left open.
	 */
	private static FileWriter fileWriter;
	private static BufferedWriter buffWriter;
	/**
	 * Rows of the last executed query. writeIntoFile iterates over it and calls size() on it, so
	 * it must be set by preparedStatement.list() before that call.
	 */
	private static List<SQLResultRow> sqlRowList;
	/**
	 * The one open statement held for the class. closeDBConnection closes it, which is why every
	 * createPreparedStatement call here is preceded by that method.
	 */
	private static PreparedStatement preparedStatement = null;
	/**
	 * Rows handled for the current output file, whether written or skipped. Because the field is
	 * static it carries over between writeIntoFile calls, and it resets to 0 when it reaches 3000.
	 */
	private static int count = 0;
	/**
	 * Zero-based index of the current output file. The file name uses fileCounter + 1, so index 0
	 * writes suffix _1.
	 */
	private static int fileCounter = 0;
	/**
	 * Query mode of the last unit: 1 for the date range, 2 for incremental, and 0 until
	 * executeWorkUnit has run.
	 */
	private static int queryFlag = 0;

	/***
	 * This method Close DB connection
	 */
	static void closeDBConnection() {
		// Drops the cached rows and closes the statement. It can be called when nothing is open,
		// because the null check skips the close and leaves the field null for the next caller.
		sqlRowList = null;
		if (preparedStatement != null) {
			preparedStatement.close();
			preparedStatement = null;
		}
	}

	/**
	 * sqlRowList is static, so constructing an instance also discards any rows left by an earlier
	 * one.
	 */
	public CmBillInfo() {
		sqlRowList = null;
	}

	/**
	 * Builds one work unit per distinct subdivision value linked to the division parameter. The
	 * list it returns decides how many times executeWorkUnit runs. An empty query result gives a
	 * job with no units.
	 */
	@Override
	public JobWork getJobWork() {

		// Get the Discom Name from Input Parameter
		String discom = String.valueOf(getParameters().getDivision()).trim();
		// Each of the four recognised division values selects a LIKE pattern for CHAR_VAL_FK1, and
		// matching ignores case: for example "mvvnl" selects %SDO3%. Any other value leaves subDiv
		// as initialised.
		String subDiv = "";
		if (discom.equalsIgnoreCase("MVVNL")) {
			subDiv = "%SDO3%";
		} else if (discom.equalsIgnoreCase("DVVNL")) {
			subDiv = "%SDO2%";
		} else if (discom.equalsIgnoreCase("PVVNL")) {
			subDiv = "%SDO1%";
		} else if (discom.equalsIgnoreCase("PUVNL")) {
			subDiv = "%SDO4%";
		}
		// Calling query to fetch the list of subdivision associated with this discom.
		StringBuilder quer = new StringBuilder();
		// DISTINCT makes each subdivision appear once, so many premises carrying the same value
		// still produce a single unit.
		quer.append(" select distinct char_val_fk1 as subdivision from ci_prem_char  ");
		quer.append(" where char_type_cd='SDOFICE'   ");
		quer.append(" and CHAR_VAL_FK1 like :discomName  ");
		logger.info(" Query***** ***" + quer);
		// Closes any statement still held in the static field before it is replaced, so the
		// earlier one is not left open.
		closeDBConnection();
		preparedStatement = createPreparedStatement(quer.toString());

		preparedStatement.bindString("discomName", subDiv, "CHAR_VAL_FK1");

		// Create thread work unit list
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();
		// The statement stays open in the static field after listing. It is closed by the next
		// closeDBConnection call, which executeWorkUnit makes before building its own query.
		sqlRowList = preparedStatement.list();
		if (!sqlRowList.isEmpty()) {
			logger.info("Total no of SubDivision associated with this Discom********" + sqlRowList.size());

			for (SQLResultRow row : sqlRowList) {

				// The key is the upper-case alias from the query. String.valueOf turns a null
				// column into the text "null", which is then carried as a subdivision.
				String subdivisionId = String.valueOf(row.get("SUBDIVISION"));
				logger.info("subdivisionId********" + subdivisionId);

				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				// The subdivision travels to the worker inside the unit's primary id.
				// executeWorkUnit casts it back to Subdivision_Id to read it.
				Subdivision_Id subdivisionidId = new Subdivision_Id(subdivisionId);
				threadWorkUnit.setPrimaryId(subdivisionidId);
				threadWorkUnitList.add(threadWorkUnit);
				threadWorkUnit = null;
				row = null;
			}
		} else {
			logger.info("No SubDivisions are associated with DVVNL discom**********");
		}

		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * Primary id of a thread work unit, holding one subdivision
	 */
	private static final class Subdivision_Id implements Id {

		/**
		 * Set once through the constructor. It is the only value executeWorkUnit takes from the
		 * unit.
		 */
		String subdivision = null;

		public Subdivision_Id(String subdivision) {
			super();
			setSubdivision(subdivision);
		}

		/**
		 * Always reports a value, even when subdivision itself is null.
		 */
		@Override
		public boolean isNull() {
			return false;
		}

		/**
		 * StringBuilder.append of a null String writes "null", so the id text is never empty just
		 * because the field is null.
		 */
		@Override
		public void appendContents(final StringBuilder builder) {
			builder.append(subdivision);
		}

		public String getSubdivision() {
			return subdivision;
		}

		public void setSubdivision(String subdivision) {
			this.subdivision = subdivision;
		}

	}

	/**
	 * Names the worker class whose executeWorkUnit handles each unit built by getJobWork.
	 */
	public Class<CmBillInfoWorker> getThreadWorkerClass() {
		return CmBillInfoWorker.class;
	}

	/**
	 * Thread worker that writes the bills of one subdivision into CSV files
	 */
	public static class CmBillInfoWorker extends CmBillInfo_Gen.CmBillInfoWorker_Gen {

		public CmBillInfoWorker() {
			super();
		}

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Chooses the query mode from the FromDate and ToDate parameters, binds it to the unit's
		 * subdivision and the division, loads the rows, and writes them to files. It returns true
		 * once the rows have been handed to writeIntoFile. A NumberFormatException from
		 * writeIntoFile propagates out of this method.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			logger.info("In executeWorkUnit method ****1.7***");

			Subdivision_Id subdivisionId = null;
			String subdivision = "";
			// The cast requires the unit's primary id to be the Subdivision_Id built in
			// getJobWork. Any other id type would raise ClassCastException here.
			subdivisionId = (Subdivision_Id) unit.getPrimaryId();
			subdivision = subdivisionId.getSubdivision();

			// Calling queries on Batch parameter basis fire 1st or 2nd query.
			StringBuilder query = new StringBuilder();
			// String.valueOf turns a missing parameter into the text "null", which is what the
			// mode test below checks for.
			String fromDate = String.valueOf(getParameters().getFromDate()).trim();
			String toDate = String.valueOf(getParameters().getToDate()).trim();

			logger.info(" fromDate********" + fromDate);
			logger.info(" toDate********" + toDate);
			String empty = "";
			// Both dates must be absent for incremental mode. If only one is given, the date-range
			// branch runs.
			if (fromDate.equals("null") && toDate.equals("null")) {

				// queryFlag selects the query and bindings below. finalizeThreadWork uses it only
				// to pick a log line; whether the run is recorded comes from the parameters.
				queryFlag = 2;
				queryGeneration2(query);
				logger.info(" Fired incremental query***** ***" + query);
			} else {
				logger.info(" fromDate********" + fromDate);
				logger.info(" toDate********" + toDate);
				queryFlag = 1;
				queryGeneration1(query);
				logger.info("Fired from ,to date Query***** ***" + query);
			}
			logger.info(" queryFlag********" + queryFlag);
			// Releases the statement left open by getJobWork or by the previous unit before the
			// static field is reassigned.
			closeDBConnection();
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindString("division", getParameters().getDivision(), "BD_CIS_DIVISION");
			if (queryFlag == 1) {
				// The dates are bound as text and compared with to_char(...,'YYYYMMDD'), so they
				// must be supplied as eight-digit year-month-day strings for the string comparison
				// to order correctly.
				preparedStatement.bindString("fromDate", getParameters().getFromDate(), "BD_BILL_RISE_DATE");
				preparedStatement.bindString("toDate", getParameters().getToDate(), "BD_BILL_RISE_DATE");
				preparedStatement.bindString("subdivision", subdivision, "BD_SUB_DIVISION");
			}

			else if (queryFlag == 2) {
				// The batch control id feeds the subqueries that look up the last recorded run and
				// the batch_nbr 0 fallback row.
				preparedStatement.bindString("batchCd", String.valueOf(getBatchControlId().getIdValue()), "BATCH_CD");
				preparedStatement.bindString("subdivision", subdivision, "BD_SUB_DIVISION");
			}

			// The rows are kept in the static field because writeIntoFile takes no arguments and
			// reads them from there.
			sqlRowList = preparedStatement.list();
			query = null;

			// Must follow the list call. writeIntoFile also sets sqlRowList back to null when it
			// finishes.
			writeIntoFile();
			closeDBConnection();
			return true;
		}

		/**
		 * This is for query generation for fired for from date, end date and discom
		 * type only
		 * 
		 * @param query
		 */

		private void queryGeneration1(StringBuilder query) {

			// The aliases chosen here are the keys writeIntoFile reads, so renaming an alias means
			// changing the matching row.get or row.getString call.
			query.append("   select BD_ACCT_ID as ACCT_ID,           ");
			query.append("   BD_CIS_DIVISION  as CIS_DIVISION  ,           ");
			query.append("   BD_SA_ID  as  SA_ID ,      ");
			query.append("   BD_SP_ID   as  SP_ID ,                  ");
			query.append("   BD_PREM_ID   as   PREM_ID ,          ");
			query.append("   BD_SUB_DIVISION  as  SUBDIVISION  ,     ");
			query.append("   BD_CONNECTION_TYPE  as  CONNECTIONTYPE ,           ");
			query.append("   BD_CONNECTION_CATEGORY as CONNECTIONCATEGORY ,    ");
			query.append("   BD_SANCTIONED_LOAD  as  SANCTIONEDLOAD ,     ");
			query.append("   BD_BILL_ID  as   BILL_ID ,                 ");
			query.append("   BD_BILL_MONTH  as  BILLMONTH ,            ");
			query.append("   BD_BILL_YEAR   as  BILLYEAR ,             ");
			query.append("   BD_BILL_STATUS    as  BILLSTATUS ,      ");
			// Dates come back as DD-MON-YYYY text and are written to the file unchanged.
			query.append("   to_char(BD_BILL_RISE_DATE,   'DD-MON-YYYY') AS  ");
			query.append("   BILLRAISEDDATE,  ");
			query.append("   to_char(BD_BILL_DUE_DATE,   'DD-MON-YYYY') AS  ");
			query.append("   BILLDUEDATE,  ");
			query.append("   to_char(BD_CON_FROM_DATE,   'DD-MON-YYYY') AS  ");
			query.append("   CON_FROMDATE,  ");
			query.append("   to_char(BD_CON_TODATE,   'DD-MON-YYYY') AS  ");
			query.append("   CON_TODATE,  ");
			query.append("   BD_METER_REM_STATUS  as  METERREMSTATUS ,          ");
			query.append("   BD_ACTIVE_ENERGY   as   ACTIVEENERGY ,          ");
			query.append("   BD_APPARENT_ENERGY  as  APPARENTENERGY ,        ");
			query.append("   BD_POWER_FACTOR   as   POWERFACTOR ,    ");
			query.append("   BD_KVA_MAXIMUM_DEMAND  as   KVAMAXIMUMDEMAND ,          ");
			query.append("   BD_CURRENT_BILL_CHARGE  as  CURRENTBILLCHARGE ,      ");
			query.append("   BD_BILLING_CORRECTIONS  as   BILLINGCORRECTIONS ,    ");
			query.append("   BD_NONBILL_CHARGES  as  NONBILLCHARGES ,       ");
			query.append("   BD_BILL_SA_AMOUNT  as  BILLSAAMOUNT ,       ");
			query.append("   BD_READ_TYPE   as   READTYPE ,              ");
			query.append("   BD_METER_STATUS  as   METERSTATUS ,         ");
			query.append("   BD_ENERGY_CHARGES   as  ENERGYCHARGES ,     ");
			query.append("   BD_FIXED_CHARGES   as   FIXEDCHARGES ,      ");
			query.append("   BD_ELECTRICITY_DUTY  as   ELECTRICITYDUTY ,         ");
			query.append("   BD_MINIMUM_CHARGES   as   MINIMUMCHARGES ,        ");
			query.append("   BD_POWER_FACTOR_CHARGE   as   POWERFACTORCHARGE ,      ");
			query.append("   BD_CD_PENALTY   as  CDPENALTY ,           ");
			query.append("   BD_ADDI_CHARGE_RATE  as  ADDICHARGERATE ,     ");
			query.append("   BD_METER_RENT   as   METERRENT ,     ");
			query.append("   BD_REBATE   as  REBATE ,             ");
			query.append("   BD_GOVT_SUBSIDY  as   GOVTSUBSIDY ,            ");
			query.append("   BD_MAINT_CHARGES   as  MAINTCHARGES ,    ");
			query.append("   BD_POWER_LOOM_CHARGES  as POWERLOOMCHARGE ,       ");
			query.append("   BD_DEMAND_CHARGES   as   DEMANDCHARGES ,       ");
			query.append("   BD_LATE_PAYMENT_CHARGES  as  LATEPAYMENTCHARGES ,       ");
			query.append("   BD_LATE_POWER_FACTOR_CHARGES   as  LATEPOWERFACTORCHARGES ,    ");
			query.append("   BD_OTHER_SA    as   OTHERSA     ");
			query.append("   from  CM_ENGAUD_BILL    ");
			// The named parameters bound in executeWorkUnit when queryFlag is 1 are :subdivision,
			// :division, :fromDate and :toDate.
			query.append("   WHERE BD_SUB_DIVISION=:subdivision    ");
			query.append("   AND BD_CIS_DIVISION=:division    ");
			// Both bounds are inclusive and compared as strings. Because YYYYMMDD is fixed-width
			// and year-first, string order matches date order.
			query.append("   AND TRIM(to_char(BD_BILL_RISE_DATE, 'YYYYMMDD')) >=:fromDate   ");
			query.append("   AND TRIM(to_char(BD_BILL_RISE_DATE, 'YYYYMMDD')) <=:toDate  ");

		}

		/**
		 * This is for query generation for incremental query
		 * 
		 * @param query
		 */
		private void queryGeneration2(StringBuilder query) {
			// The select list repeats queryGeneration1 column for column. A column change must be
			// made in both methods, or one mode will fail in writeIntoFile.
			query.append("   select BD_ACCT_ID as ACCT_ID,           ");
			query.append("   BD_CIS_DIVISION  as CIS_DIVISION  ,           ");
			query.append("   BD_SA_ID  as  SA_ID ,      ");
			query.append("   BD_SP_ID   as  SP_ID ,                  ");
			query.append("   BD_PREM_ID   as   PREM_ID ,          ");
			query.append("   BD_SUB_DIVISION  as  SUBDIVISION  ,     ");
			query.append("   BD_CONNECTION_TYPE  as  CONNECTIONTYPE ,           ");
			query.append("   BD_CONNECTION_CATEGORY as CONNECTIONCATEGORY ,    ");
			query.append("   BD_SANCTIONED_LOAD  as  SANCTIONEDLOAD ,     ");
			query.append("   BD_BILL_ID  as   BILL_ID ,                 ");
			query.append("   BD_BILL_MONTH  as  BILLMONTH ,            ");
			query.append("   BD_BILL_YEAR   as  BILLYEAR ,             ");
			query.append("   BD_BILL_STATUS    as  BILLSTATUS ,      ");
			query.append("   to_char(BD_BILL_RISE_DATE,   'DD-MON-YYYY') AS  ");
			query.append("   BILLRAISEDDATE,  ");
			query.append("   to_char(BD_BILL_DUE_DATE,   'DD-MON-YYYY') AS  ");
			query.append("   BILLDUEDATE,  ");
			query.append("   to_char(BD_CON_FROM_DATE,   'DD-MON-YYYY') AS  ");
			query.append("   CON_FROMDATE,  ");
			query.append("   to_char(BD_CON_TODATE,   'DD-MON-YYYY') AS  ");
			query.append("   CON_TODATE,  ");
			query.append("   BD_METER_REM_STATUS  as  METERREMSTATUS ,          ");
			query.append("   BD_ACTIVE_ENERGY   as   ACTIVEENERGY ,          ");
			query.append("   BD_APPARENT_ENERGY  as  APPARENTENERGY ,        ");
			query.append("   BD_POWER_FACTOR   as   POWERFACTOR ,    ");
			query.append("   BD_KVA_MAXIMUM_DEMAND  as   KVAMAXIMUMDEMAND ,          ");
			query.append("   BD_CURRENT_BILL_CHARGE  as  CURRENTBILLCHARGE ,      ");
			query.append("   BD_BILLING_CORRECTIONS  as   BILLINGCORRECTIONS ,    ");
			query.append("   BD_NONBILL_CHARGES  as  NONBILLCHARGES ,       ");
			query.append("   BD_BILL_SA_AMOUNT  as  BILLSAAMOUNT ,       ");
			query.append("   BD_READ_TYPE   as   READTYPE ,              ");
			query.append("   BD_METER_STATUS  as   METERSTATUS ,         ");
			query.append("   BD_ENERGY_CHARGES   as  ENERGYCHARGES ,     ");
			query.append("   BD_FIXED_CHARGES   as   FIXEDCHARGES ,      ");
			query.append("   BD_ELECTRICITY_DUTY  as   ELECTRICITYDUTY ,         ");
			query.append("   BD_MINIMUM_CHARGES   as   MINIMUMCHARGES ,        ");
			query.append("   BD_POWER_FACTOR_CHARGE   as   POWERFACTORCHARGE ,      ");
			query.append("   BD_CD_PENALTY   as  CDPENALTY ,           ");
			query.append("   BD_ADDI_CHARGE_RATE  as  ADDICHARGERATE ,     ");
			query.append("   BD_METER_RENT   as   METERRENT ,     ");
			query.append("   BD_REBATE   as  REBATE ,             ");
			query.append("   BD_GOVT_SUBSIDY  as   GOVTSUBSIDY ,            ");
			query.append("   BD_MAINT_CHARGES   as  MAINTCHARGES ,    ");
			query.append("   BD_POWER_LOOM_CHARGES  as POWERLOOMCHARGE ,       ");
			query.append("   BD_DEMAND_CHARGES   as   DEMANDCHARGES ,       ");
			query.append("   BD_LATE_PAYMENT_CHARGES  as  LATEPAYMENTCHARGES ,       ");
			query.append("   BD_LATE_POWER_FACTOR_CHARGES   as  LATEPOWERFACTORCHARGES ,    ");
			query.append("   BD_OTHER_SA    as   OTHERSA     ");
			query.append("   from  CM_ENGAUD_BILL    ");
			query.append("   WHERE BD_SUB_DIVISION=:subdivision    ");
			query.append("   AND BD_CIS_DIVISION=:division    ");
			// The insert time is compared as text in YYYYMMDD:HH24:MI:SS form, which is
			// fixed-width and year-first, so string order is time order. The strict > leaves out
			// rows stamped exactly at the bound.
			query.append("   AND to_char(BD_INSERT_DATE, 'YYYYMMDD:HH24:MI:SS') > ");
			// The bound is BATCH_BUS_DT from the cm_batch_run row whose batch_nbr is the highest
			// ci_batch_run batch_nbr with run_status 40 for this batch code. If that lookup gives
			// null, nvl falls back to from_dt of the cm_batch_run row with batch_nbr 0.
			query.append("     (SELECT nvl(  ");
			query.append("       (SELECT to_char(BATCH_BUS_DT,   'YYYYMMDD:HH24:MI:SS')  ");
			query.append("        FROM cm_batch_run  ");
			query.append("        WHERE batch_cd = :batchCd  ");
			query.append("        AND batch_nbr =  ");
			query.append("         (SELECT MAX(batch_nbr)  ");
			query.append("          FROM ci_batch_run  ");
			query.append("          WHERE batch_cd = :batchCd  ");
			query.append("          AND run_status = 40)),  ");
			query.append("           (SELECT to_char(from_dt,    'YYYYMMDD:HH24:MI:SS')  ");
			query.append("          FROM cm_batch_run  ");
			query.append("          WHERE batch_cd = :batchCd  ");
			query.append("          AND batch_nbr = 0)  ");
			query.append("       )   ");
			// Selecting from dual turns the nvl expression into a one-row scalar subquery for the
			// comparison.
			query.append("     FROM dual)  ");

		}

		/**
		 * this method records the incremental run in CM_BATCH_RUN, closes the file
		 * writers and saves the changes
		 */
		@Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
			// Any IOException from closing the writers is turned into a RunAbortedException, and
			// the parent's finalizeThreadWork is then skipped.
			try {
				// Only incremental runs (neither FromDate nor ToDate given) record themselves in
				// CM_BATCH_RUN, and that row is what the next incremental query reads as its lower
				// bound. It is inserted before the saveChanges call below. Only thread 1 adds it, so
				// a run has one row; the mode comes from the run's parameters, as thread 1 may have
				// run no unit.
				if (getBatchThreadNumber().intValue() == 1 && String.valueOf(getParameters().getFromDate()).trim().equals("null")
						&& String.valueOf(getParameters().getToDate()).trim().equals("null")) {
					insertBatchRunInformation();
					logger.info("Fired incremental Query**info inserted in to CM_BATCH_RUN*** ***");
				} else if (queryFlag == 1) {
					logger.info("Fired from ,to date Query**info not inserted in to CM_BATCH_RUN*** ***");
				}

				// Row writes normally close and null both writers already. These checks cover a
				// row whose write failed after the writers were opened.
				sqlRowList = null;
				if (buffWriter != null) {
					buffWriter.close();
				}
				buffWriter = null;

				if (fileWriter != null) {
					fileWriter.close();
				}
				fileWriter = null;

				// Runs after the optional insert, so the CM_BATCH_RUN row is saved together with
				// the thread's other changes.
				this.saveChanges();
			} catch (IOException e) {
				e.printStackTrace();
				logger.debug("Exception in finalizeThreadWork: " + e);
				throw new RunAbortedException(MessageRepository.exceptionInExecution(e.getMessage()));
			}

			// Reached only when no IOException was thrown above.
			super.finalizeThreadWork();

		}

		/**
		 * this method is used to write all the values coming from db to the file using
		 * file Writer method
		 */
		public void writeIntoFile() {

			// Output files are named <path>/<name>_<n>.csv, where n is fileCounter + 1.
			String filepath = getParameters().getOutputFilePath();
			String filename = getParameters().getOutputFileName();
			// Row capacity of one output file. Skipped rows count toward it as well.
			int noOfRows = 3000;
			// Local and set to true on each call, so the first row handled by every call is
			// preceded by the header rows, even when count is above zero and that row is appended
			// to an existing file.
			boolean appendColumn = true;
			logger.info("Total No of rows coming from DB is******" + sqlRowList.size());
			logger.info("No of records we want to insert in each csv file is ****" + noOfRows);

			for (SQLResultRow row : sqlRowList) {
				logger.info(" IN for loop ********");
				logger.info(" IN for loop (row)********" + row);

				// The reset at count == noOfRows keeps count below noOfRows, so every row enters
				// this branch.
				if (count < noOfRows) {
					logger.info(" IN IF ********");
					logger.info(" IN IF (row)********" + row);

					// All the fetch values from ResultSet row
					String cisDiv = String.valueOf(row.getString("CIS_DIVISION")).trim();
					String subDivision = String.valueOf(row.getString("SUBDIVISION")).trim();
					String accountId = String.valueOf(row.getString("ACCT_ID")).trim();
					String saId = String.valueOf(row.getString("SA_ID")).trim();
					String spId = String.valueOf(row.getString("SP_ID")).trim();
					String premiseId = String.valueOf(row.getString("PREM_ID")).trim();
					String connectionType = String.valueOf(row.getString("CONNECTIONTYPE")).trim();
					String connectionCategory = String.valueOf(row.getString("CONNECTIONCATEGORY")).trim();
					// row.get returns the raw column object, and String.valueOf renders numbers in
					// their own text form and nulls as "null".
					String sanctionedLoad = String.valueOf((row.get("SANCTIONEDLOAD"))).trim();
					String billId = String.valueOf(row.getString("BILL_ID")).trim();
					logger.info("Bill_Id *********************** " + billId);
					String billMonth = String.valueOf(row.getString("BILLMONTH")).trim();
					String billYear = String.valueOf(row.getString("BILLYEAR")).trim();
					String billRaisedDate = String.valueOf((row.get("BILLRAISEDDATE"))).trim();
					String billDueDate = String.valueOf((row.get("BILLDUEDATE"))).trim();
					String conFromDate = String.valueOf((row.get("CON_FROMDATE"))).trim();
					String conToDate = String.valueOf((row.get("CON_TODATE"))).trim();
					String activeEnergy = String.valueOf((row.get("ACTIVEENERGY"))).trim();
					String apparentEnergy = String.valueOf((row.get("APPARENTENERGY"))).trim();
					String powerFactor = String.valueOf((row.get("POWERFACTOR"))).trim();
					String kvaMaximumDemand = String.valueOf((row.get("KVAMAXIMUMDEMAND"))).trim();
					String currentBillCharge = String.valueOf((row.get("CURRENTBILLCHARGE"))).trim();
					// These four amounts are parsed before the try block, so a null ("null") or
					// non-numeric value throws NumberFormatException out of this method instead of
					// being caught below.
					double current_BillCharge = Double.parseDouble(currentBillCharge);
					String billingCorrections = String.valueOf((row.get("BILLINGCORRECTIONS"))).trim();
					double billing_Corrections = Double.parseDouble(billingCorrections);
					String nonBillCharges = String.valueOf((row.get("NONBILLCHARGES"))).trim();
					double nonBill_Charges = Double.parseDouble(nonBillCharges);
					String billSAAmount = String.valueOf((row.get("BILLSAAMOUNT"))).trim();
					double sAPayoffBalance = Double.parseDouble(billSAAmount.trim());
					String readType = String.valueOf(row.getString("READTYPE")).trim();
					String meterStatus = String.valueOf(row.getString("METERSTATUS")).trim();
					String meterRemStatus = String.valueOf(row.getString("METERREMSTATUS")).trim();
					String energyCharges = String.valueOf((row.get("ENERGYCHARGES"))).trim();
					String tax = String.valueOf((row.get("ELECTRICITYDUTY"))).trim();
					String fixedCharges = String.valueOf((row.get("FIXEDCHARGES"))).trim();
					String minimumCharges = String.valueOf((row.get("MINIMUMCHARGES"))).trim();
					String cdPenalty = String.valueOf((row.get("CDPENALTY"))).trim();
					String maintenanceCharges = String.valueOf((row.get("MAINTCHARGES"))).trim();
					String powerFactorCharge = String.valueOf((row.get("POWERFACTORCHARGE"))).trim();
					String addChargRt = String.valueOf((row.get("ADDICHARGERATE"))).trim();
					String meterRent = String.valueOf((row.get("METERRENT"))).trim();
					String rebate = String.valueOf((row.get("REBATE"))).trim();
					String govSubsidy = String.valueOf((row.get("GOVTSUBSIDY"))).trim();
					String demandCharges = String.valueOf((row.get("DEMANDCHARGES"))).trim();
					String powerLoomChg = String.valueOf((row.get("POWERLOOMCHARGE"))).trim();
					String latePaymentCharges = String.valueOf((row.get("LATEPAYMENTCHARGES"))).trim();
					String latePowerFactorCharges = String.valueOf((row.get("LATEPOWERFACTORCHARGES"))).trim();
					String otherSA = String.valueOf((row.get("OTHERSA"))).trim();
					String billStatus = String.valueOf((row.get("BILLSTATUS"))).trim();

					/**
					 * Write data into CSV format file
					 */

					try {
						// The file is chosen per row. With fileCounter 0 the rows go to
						// name_1.csv, and after 3000 rows they go to name_2.csv.
						File billFile = new File(filepath + "/" + filename + "_" + (fileCounter + 1) + ".csv");

						// A count of 0 means the first row of a file, so the file is truncated.
						// Later rows reopen the same file in append mode.
						if (count == 0)
							fileWriter = new FileWriter(billFile);
						else
							fileWriter = new FileWriter(billFile, true);
						buffWriter = new BufferedWriter(fileWriter);

						// Header rows are written at the start of every new file.
						if (appendColumn)
							appendColumnName();

						// This condition checks and write all the column values into CSV.
						if (!billId.equals("null")) {
							// Each data line starts with the same literal as the headers, then
							// lists the fields in header order separated by ';', without quoting.
							buffWriter.write("syncBillData");
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(cisDiv));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(subDivision));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(accountId));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(premiseId));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(spId));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(connectionType));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(connectionCategory));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(sanctionedLoad));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(billId));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(billMonth));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(billYear));
							buffWriter.append(';');
							String billType = "";
							// A meter removal status of A or P in either case is written in upper
							// case. Any other value, including "null", becomes N.
							if ("A".equalsIgnoreCase(meterRemStatus.trim())) {
								billType = "A";
							} else if ("P".equalsIgnoreCase(meterRemStatus.trim())) {
								billType = "P";
							} else {
								billType = "N";
							}

							buffWriter.write(CommonUtils.CheckNull(billType));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(billRaisedDate));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(billDueDate));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(conFromDate));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(conToDate));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(activeEnergy));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(apparentEnergy));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(powerFactor));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(kvaMaximumDemand));
							buffWriter.append(';');

							// Example: bill charge 100, corrections -10 and non-bill 5 give a
							// demand of 95.
							double currentDemandAmount = current_BillCharge + billing_Corrections + nonBill_Charges;
							String currentDemand_Amount = String.valueOf(currentDemandAmount);
							buffWriter.write(CommonUtils.CheckNull(currentDemand_Amount));
							buffWriter.append(';');

							// With an SA amount of 250 and a demand of 95, arrear is 155 and the
							// total before due date is 95 + 155 = 250. This total therefore equals
							// the SA amount, up to floating-point rounding.
							double arrear = sAPayoffBalance - currentDemandAmount;
							double totalBillAmountBeforeDueDate = (currentDemandAmount) + arrear;
							buffWriter.write(String.valueOf(totalBillAmountBeforeDueDate));
							buffWriter.append(';');
							// The after-due-date column repeats the before-due-date total.
							double totalBillAmountAfterDueDate = totalBillAmountBeforeDueDate;
							buffWriter.write(String.valueOf(totalBillAmountAfterDueDate));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(energyCharges));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(tax));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(fixedCharges));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(String.valueOf(arrear)));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(minimumCharges));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(cdPenalty));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(maintenanceCharges));
							buffWriter.append(';');
							// The raw non-bill charge text fills the column headed Adjustment.
							buffWriter.write(CommonUtils.CheckNull(nonBillCharges));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(powerFactorCharge));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(addChargRt));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(meterRent));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(rebate));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(govSubsidy));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(demandCharges));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(powerLoomChg));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(latePaymentCharges));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(latePowerFactorCharges));
							buffWriter.append(';');
							buffWriter.write(CommonUtils.CheckNull(otherSA));
							buffWriter.append(';');
							String billStatusFlag = "C";
							// Only BX maps to X. BS and every other status, including "null", give
							// C.
							if (billStatus.equals("BS")) {
								billStatusFlag = "C";
							} else if (billStatus.equals("BX")) {
								billStatusFlag = "X";
							} else {
								billStatusFlag = "C";
							}
							buffWriter.write(CommonUtils.CheckNull(billStatusFlag));
							buffWriter.newLine();

						}

						else {
							// If bill is not generated for this Account
							logger.info("No bill generated for this AccountId***" + accountId);
						}

						// Closing after every row flushes the line before the next row reopens the
						// file in append mode.
						if (buffWriter != null) {
							buffWriter.close();
						}
						buffWriter = null;

						if (fileWriter != null) {

							fileWriter.close();
						}
						fileWriter = null;
					} catch (Exception e) {

						// The failure is only printed. The row is dropped but still counted below.
						e.printStackTrace();
					}

					// Rows skipped for a "null" bill id also advance count, so a file can hold
					// fewer than 3000 data lines.
					count++;

					// Example: the 3000th row makes count 3000, which resets it to 0 and moves
					// fileCounter from 0 to 1, so the next row truncates or creates name_2.csv and
					// writes the headers first.
					if (count == noOfRows) {
						// when new files gets generated appendColumn will be true
						count = 0;
						fileCounter++;
						appendColumn = true;
					} else {
						appendColumn = false;
					}
				}
			}
			sqlRowList = null;
			// Logs the one-based number of the file the next row will go to.
			logger.info("fileCounter*******" + (fileCounter + 1));

		}

		/***
		 * This method inserts batch information to CM_BATCH_RUN table
		 */
		private void insertBatchRunInformation() {

			// The values are positional, so the statement depends on CM_BATCH_RUN having these
			// four columns in this order. The time mask matches the one the incremental query
			// compares with.
			String insertQuery = " INSERT INTO CM_BATCH_RUN VALUES(:batchCd,:batchNbr,TO_CHAR(:batchDateTime,'YYYYMMDD:HH24:MI:SS'),'')";
			PreparedStatement insertPreparedStatement = createPreparedStatement(insertQuery);
			insertPreparedStatement.bindString("batchCd", String.valueOf(getBatchControlId().getIdValue()), "BATCH_CD");
			insertPreparedStatement.bindString("batchNbr", String.valueOf(getBatchNumber()), "BATCH_NBR");
			// The process date and time become the lower bound that the next incremental run reads
			// back.
			insertPreparedStatement.bindDateTime("batchDateTime", getProcessDateTime());
			insertPreparedStatement.executeUpdate();
			if (insertPreparedStatement != null) {
				// This local statement is separate from the static one, so it is closed here
				// rather than by closeDBConnection.
				insertPreparedStatement.close();
			}
			insertPreparedStatement = null;
			logger.info("Inserted data in CM_BATCH_RUN for this batch***********");
		}

		/**
		 * This method appends the two header rows with the column names to the file
		 * 
		 * @throws IOException
		 */

		private void appendColumnName() throws IOException {

			// Writes a line holding only the literal, then a line of column names. This method may
			// only be called while buffWriter is open, as it is right after writeIntoFile opens
			// it.
			buffWriter.append("syncBillData");
			buffWriter.newLine();
			buffWriter.append("syncBillData");

			// These names must stay in the same order as the fields written in writeIntoFile,
			// because the file itself has no other mapping between values and columns.
			buffWriter.append(';');
			buffWriter.append("CISDivision");
			buffWriter.append(';');
			buffWriter.append("SubDivisionId");
			buffWriter.append(';');
			buffWriter.append("AccountId");
			buffWriter.append(';');
			buffWriter.append("PremisesID");
			buffWriter.append(';');
			buffWriter.append("ServicePointID");
			buffWriter.append(';');
			buffWriter.append("ConnectionType");
			buffWriter.append(';');
			buffWriter.append("ConnectionCategory ");
			buffWriter.append(';');
			buffWriter.append("SanctionedLoad");
			buffWriter.append(';');
			buffWriter.append("BillID");
			buffWriter.append(';');
			buffWriter.append("BillMonth");
			buffWriter.append(';');
			buffWriter.append("BillYear");
			buffWriter.append(';');
			buffWriter.append("BillType");
			buffWriter.append(';');
			buffWriter.append("BillRaisedDate");
			buffWriter.append(';');
			buffWriter.append("DueDate");
			buffWriter.append(';');
			buffWriter.append("ConsumptionStartDate");
			buffWriter.append(';');
			buffWriter.append("ConsumptionEndDate");
			buffWriter.append(';');
			buffWriter.append("ActiveEnergy");
			buffWriter.append(';');
			buffWriter.append("ApparentEnergy");
			buffWriter.append(';');
			buffWriter.append("PowerFactor");
			buffWriter.append(';');
			buffWriter.append("kVAMaximumDemand");
			buffWriter.append(';');
			// CurrentDemandAmount, the two totals and Arrears are computed in writeIntoFile rather
			// than read directly from a column.
			buffWriter.append("CurrentDemandAmount");
			buffWriter.append(';');
			buffWriter.append("TotalBillAmountBeforeDueDate");
			buffWriter.append(';');
			buffWriter.append("TotalBillAmountAfterDueDate");
			buffWriter.append(';');
			buffWriter.append("EnergyCharges");
			buffWriter.append(';');
			buffWriter.append("ElectricityTax");
			buffWriter.append(';');
			buffWriter.append("FixedCharges");
			buffWriter.append(';');
			buffWriter.append("Arrears ");
			buffWriter.append(';');
			buffWriter.append("MinimumCharges");
			buffWriter.append(';');
			buffWriter.append("CDPenalty");
			buffWriter.append(';');
			buffWriter.append("MaintenanceCharges");
			buffWriter.append(';');
			// This column receives the NONBILLCHARGES value.
			buffWriter.append("Adjustment");
			buffWriter.append(';');
			buffWriter.append("PowerFactorCharge");
			buffWriter.append(';');
			buffWriter.append("AddiChargeRate");
			buffWriter.append(';');
			buffWriter.append("MeterRent");
			buffWriter.append(';');
			buffWriter.append("Rebate");
			buffWriter.append(';');
			buffWriter.append("GovtSubsidy");
			buffWriter.append(';');
			buffWriter.append("DemandCharges");
			buffWriter.append(';');
			buffWriter.append("PowerloomCharge");
			buffWriter.append(';');
			buffWriter.append("LatePaymentCharges");
			buffWriter.append(';');
			buffWriter.append("LatePowerFactorCharges");
			buffWriter.append(';');
			buffWriter.append("OtherSA");
			buffWriter.append(';');
			buffWriter.append("BillStatus");
			buffWriter.newLine();
		}
	}

}
