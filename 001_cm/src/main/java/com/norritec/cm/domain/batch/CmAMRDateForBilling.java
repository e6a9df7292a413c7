/*
 * Builds a semicolon-separated billing extract from the meter read staging rows of one business
 * date, all inside getJobWork, and then returns one work unit whose worker does nothing. queryFire
 * loads the staged rows for this batch code and date. getJobWork then finds accounts that occur in
 * more than one row, and consumedQuery loads the meter configuration ids already read for billing
 * in the current month. fileCreation opens the output file, writes the two header lines through
 * appendColumName, and passes the rows to writeInFile. writeInFile writes one line per row,
 * skipping consumed configurations, repeated accounts and rows without a serial number.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class CmAMRDateForBilling extends CmAMRDateForBilling_Gen {

	private Logger logger = LoggerFactory.getLogger(CmAMRDateForBilling.class);
	@Override
	public JobWork getJobWork() {

		logger.info("*************************");
		logger.info("FILE VERSION*******2.1");
		logger.info("getJobWork() method Start*****");
		logger.info("*************************");
		// The list created here is replaced by whatever queryFire returns, so its type has no
		// effect on the loop below.
		List<SQLResultRow> resultRow = new CopyOnWriteArrayList<>();
		List<SQLResultRow> consumedRow = null;
		Map<String, String> map = new ConcurrentHashMap<>();
		Map<String, String> dupmap = new ConcurrentHashMap<>();
		resultRow = queryFire();
		// The comparison is true only when the query returned no rows; in that case no file is
		// opened or written, and only the possible causes are logged.
		if (resultRow.isEmpty() != Boolean.FALSE.booleanValue()) {
			logger.info("No data is coming from DB******");
			logger.info("Reasons may be as follows******");
			logger.info("1) 'AMRMETER' characteristics(under meter) might not have been set as 'Y' for consumer's******");
			logger.info("2) OR CI_MR_STAGE_DWN staging table might not have populated for a specific date******");
		} else {
			// Accounts seen more than once are moved from map to dupmap
			Iterator<SQLResultRow> it = resultRow.iterator();
			while (it.hasNext() != Boolean.FALSE.booleanValue()) {
				SQLResultRow row = it.next();
				String key = row.get("ACCT_ID").toString().trim();
				if (map.containsKey(key) != Boolean.FALSE.booleanValue() ) {
					// The check keeps the first copied value, which is always the placeholder
					// "ACCT_ID", rather than overwriting it on a third sighting.
					if (dupmap.containsKey(key) == Boolean.FALSE.booleanValue()) {
						dupmap.put(key, map.get(key));
					}
					map.remove(key);
				} else {
					// Without this check, an account already marked as repeated would re-enter map
					// on its third occurrence and be counted as distinct.
					if (dupmap.containsKey(key) == Boolean.FALSE.booleanValue()) {
						map.put(key, "ACCT_ID");
					}
				}
			} 
			logger.info("Count of Duplicate records***************" + dupmap.size());
			logger.info("Count of distinct records***************" + map.size());
			// Only the dupmap keys are used later, to drop every row of a repeated account; map is
			// used only for the distinct count logged above.
			consumedRow = consumedQuery();
			fileCreation(resultRow, consumedRow, dupmap);
		}
		// A single work unit keyed by the batch control id is returned whether or not a file was
		// written, so the thread phase always runs once and only commits.
		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
		threadWorkUnit.setPrimaryId(getBatchControlId());
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();
		threadWorkUnitList.add(threadWorkUnit);
		logger.info("*************************");
		logger.info("getJobWork() method End*****");
		logger.info("*************************");
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * FileWriter truncates any existing file of the same name, and the path is always joined with
	 * "/". An IOException while opening is printed, and the job then continues with no rows
	 * written.
	 */
	private void fileCreation(List<SQLResultRow> resultRow, List<SQLResultRow> consumedRow, Map<String, String> dupMap) {

		FileWriter fileWriter = null;
		BufferedWriter bufferedWriter = null;
		String filepath = getParameters().getOutputFilePath();
		String filename = getParameters().getOutputFileName();
		logger.info("filepath*******" + filepath);
		logger.info("filename*******" + filename);
		try {
			fileWriter= new FileWriter(String.valueOf(filepath) + "/" + filename);
			bufferedWriter = new BufferedWriter(fileWriter);
			appendColumName(bufferedWriter);
			writeInFile(bufferedWriter, resultRow, consumedRow, dupMap);
		} catch (IOException e1) {
			e1.printStackTrace();
		} 

	}

	/**
	 * Writes two header lines: the first is the literal label followed by two empty fields, and
	 * the second is the label followed by nine column names. The column order must stay in step
	 * with the values that writeInFile writes for each row.
	 */
	private void appendColumName(BufferedWriter bufferedWriter) {
		String COMMA_DELIMITER = ";";
		String oldName = "CIS Division";
		String Account_id = "AccountId";
		String PREMIS_ID = "PremisesID";
		String SPID = "ServicePointID";
		String Manufacuractuer_cd = "Manufacturer";
		String Serial_nbr = "SerialNumber";
		String SchDate = "ReadDateTime";
		String Badge_number = "BadgeNumber";
		String BillingSupplyType = "BillingSupplyType";

		try {
			bufferedWriter.append(String.valueOf("syncAMRDateforBillingData"));
			bufferedWriter.append(';');
			bufferedWriter.append(String.valueOf(""));
			bufferedWriter.append(';');
			bufferedWriter.append(String.valueOf(""));
			bufferedWriter.newLine();

			bufferedWriter.append(String.valueOf("syncAMRDateforBillingData"));
			bufferedWriter.append(';');

			bufferedWriter.write(oldName);
			bufferedWriter.write(COMMA_DELIMITER.charAt(0));
			bufferedWriter.write(Account_id);
			bufferedWriter.write(COMMA_DELIMITER.charAt(0));
			bufferedWriter.write(PREMIS_ID);
			bufferedWriter.write(COMMA_DELIMITER.charAt(0));
			bufferedWriter.write(SPID);
			bufferedWriter.write(COMMA_DELIMITER.charAt(0));
			bufferedWriter.write(Manufacuractuer_cd);
			bufferedWriter.write(COMMA_DELIMITER.charAt(0));
			bufferedWriter.write(Serial_nbr);
			bufferedWriter.write(COMMA_DELIMITER.charAt(0));
			bufferedWriter.write(SchDate);
			bufferedWriter.write(COMMA_DELIMITER.charAt(0));
			bufferedWriter.write(Badge_number);
			bufferedWriter.write(COMMA_DELIMITER.charAt(0));
			bufferedWriter.write(BillingSupplyType);
			bufferedWriter.newLine();
		} catch (IOException e) {
			e.getStackTrace();
		}
	}





	/**
	 * Each line written has ten fields: the label, then division, account, premises, service
	 * point, manufacturer, serial number, scheduled date, badge number and the CMSTCD
	 * characteristic value. The writer is closed only after the last row, and count records only
	 * the lines that were actually written.
	 */
	private void writeInFile(BufferedWriter bufferedWriter, List<SQLResultRow> resultRow, List<SQLResultRow> consumedRow, Map<String, String> dupMap) {

		String accountid = "";
		String premiseid = "";
		String cisdiv = "";
		String spid = "";
		String mfgcd = "";
		String serialnbr = "";
		String schdate1 = "";
		String badgeNumber = "";
		String mtr_config_id = "";
		String mtr_conf_id_con="";
		String supplyType="";
		int count =0;
		List<String> consumedList = new ArrayList<>();

		// consumedList is a List, so each contains check scans it linearly; for n result rows and
		// m consumed rows, up to n times m comparisons are made.
		for (SQLResultRow row :consumedRow){
			// String.valueOf turns a null column into the text "null", so a null configuration id
			// is compared as that text.
			mtr_conf_id_con= String.valueOf(row.getString("MTR_CONFIG_ID")).trim();
			consumedList.add(mtr_conf_id_con);
		}
		try {
			for (SQLResultRow row:resultRow) {						

				mtr_config_id=String.valueOf(row.getString("MTR_CONFIG_ID")).trim();
				// A configuration already read for billing this month is left out, so the file
				// lists only meters that still need a read.
				if(consumedList.contains(mtr_config_id)) {
					logger.info("This meter reading has been consumed,Config_id is****"+mtr_config_id);
					continue;
				}
				// Every row of an account that appears more than once in the query result is
				// dropped, including its first row.
				if (dupMap.containsKey(row.getString("ACCT_ID").toString().trim())) {
					continue;
				}
				accountid =String.valueOf( row.getString("ACCT_ID")).trim();
				cisdiv = String.valueOf(row.getString("CIS_DIVISION")).trim();
				premiseid = String.valueOf(row.getString("PREM_ID")).trim();
				spid =   String.valueOf(row.getString("SP_ID")).trim();
				mfgcd =String.valueOf(row.getString("MFG_CD")).trim();
				serialnbr =String.valueOf(row.getString("SERIAL_NBR")).trim();
				// This relies on the base class isNull on the already converted and trimmed text;
				// rows that it reports as null are logged with their configuration id and skipped.
				if(isNull(serialnbr)) {
					logger.info("SERIAL_NBR is found null for MTR_CONFIG_ID : "+mtr_config_id+", skipping ....");
					continue;
				}
				
				schdate1 = String.valueOf(row.get("SCHDATE")).trim();
				badgeNumber = String.valueOf(row.get("BADGE_NBR")).trim();
				supplyType =String.valueOf(row.getString("CHAR_VAL")).trim();
				String COMMA_DELIMITER = ";";

				bufferedWriter.write(String.valueOf("syncAMRDateforBillingData"));
				bufferedWriter.append(';');
				bufferedWriter.write(cisdiv);
				bufferedWriter.write(COMMA_DELIMITER.charAt(0));
				bufferedWriter.write(accountid);
				bufferedWriter.write(COMMA_DELIMITER.charAt(0));
				bufferedWriter.write(premiseid);
				bufferedWriter.write(COMMA_DELIMITER.charAt(0));
				bufferedWriter.write(spid);
				bufferedWriter.write(COMMA_DELIMITER.charAt(0));
				bufferedWriter.write(mfgcd);
				bufferedWriter.write(COMMA_DELIMITER.charAt(0));
				bufferedWriter.write(serialnbr);
				bufferedWriter.write(COMMA_DELIMITER.charAt(0));
				bufferedWriter.write(schdate1);
				bufferedWriter.write(COMMA_DELIMITER.charAt(0));
				bufferedWriter.write(badgeNumber);
				bufferedWriter.write(COMMA_DELIMITER.charAt(0));
				bufferedWriter.write(supplyType);
				bufferedWriter.newLine();
				// Clearing row has no effect on the list, which still holds the row; only the loop
				// variable is cleared.
				row=null;
				count++;
			}
			logger.info("Records extracted in CSV file****"+count);
			bufferedWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}




	/**
	 * Selects the meter configuration ids of readings from the MDAS, HVMRI and MRI sources that
	 * are flagged for use on a bill and whose read date falls in the system date's month and year.
	 * The month abbreviation is uppercased to match the form that TO_CHAR 'MON' produces, and both
	 * values are written into the SQL text rather than bound.
	 */
	public List<SQLResultRow> consumedQuery() {

		PreparedStatement preparedStatement = null;
		List<SQLResultRow> sqlRowList = null;
		StringBuilder query = new StringBuilder();
		String month = getSystemDateTime().getMonthValue().getMonthAbbreviation().toUpperCase();
		int year=getSystemDateTime().getYear();
		logger.info("Current Month**"+month);
		logger.info("Current Year**"+year);
		query.append("  SELECT MTR_CONFIG_ID FROM CI_MR ");
		query.append("  WHERE MR_SOURCE_CD IN('MDAS','HVMRI','MRI')");
		query.append("  AND TO_CHAR(READ_DTTM,'MON')= '"+month+"'");
		query.append("  AND TO_CHAR(READ_DTTM,'YYYY')='"+year+"'");
		query.append("  AND USE_ON_BILL_SW='Y'");


		preparedStatement = this.createPreparedStatement(query.toString());

		sqlRowList = preparedStatement.list();

		preparedStatement.close();
		return sqlRowList;

	}

	/**
	 * Joins staged downloads to the service point meter history, the meter configuration, the
	 * meter, the service point, its service agreement and that agreement's CMSTCD characteristic.
	 * The results are limited to agreements with status 20, 30 or 50, service point links with no
	 * stop date, the latest configuration of each meter, staging rows for this batch code, meters
	 * with a non-blank serial number, and configurations of any type other than OA_HT_TOU.
	 */
	public List<SQLResultRow> queryFire() {
		PreparedStatement preparedStatement = null;
		List<SQLResultRow> sqlRowList = null;
		StringBuilder query = new StringBuilder();
		//@formatter:off

		query.append("  SELECT sa.acct_id,sa.cis_division,sp.prem_id,spmtr_hist.sp_id ,mtr.mfg_cd,  ");			
		query.append("  mtr.serial_nbr,TO_CHAR(mrst_dwn.sched_sel_dt ,'dd-MON-yyyy') schdate,		");
		query.append("  		mtr.badge_nbr ,mconfig.mtr_config_id	, sachar.CHAR_VAL 						");
		query.append("  FROM  ci_mr_stage_dwn mrst_dwn,ci_sp_mtr_hist spmtr_hist,					");
		query.append("  	  ci_mtr_config mconfig, ci_mtr mtr,  									");
		query.append("  	  ci_sp sp,ci_sa_sp sasp,  ci_sa sa   , CI_SA_CHAR sachar                                  ");
		query.append("  	  WHERE mrst_dwn.sched_sel_dt  		= :businessdate							");
		query.append("  	  AND sp.sp_id             			= spmtr_hist.sp_id  					");
		query.append("    AND sachar.SA_ID = sa.SA_ID   ");
		query.append("    AND sachar.char_type_cd ='CMSTCD'  ");
		query.append("  	  AND sasp.sp_id           			= spmtr_hist.sp_id  					");
		query.append("  	  AND sasp.sa_id           			= sa.sa_id 								");
		query.append("  	  AND mrst_dwn.sp_mtr_hist_id 		= spmtr_hist.sp_mtr_hist_id  			");
		query.append("  	  AND spmtr_hist.mtr_config_id  	= mconfig.mtr_config_id  				");
		query.append("  	  AND mtr.mtr_id          			= mconfig.mtr_id  						");
		query.append("  	  AND sa.sa_status_flg in ('20','30','50')								    ");
		query.append("  	  AND TRIM(SASP.STOP_DTTM) IS NULL										");
		query.append("  	  AND mconfig.eff_dttm    =  											");
		query.append("  		(SELECT MAX(mconfig11.eff_dttm)  									");
		query.append("  		FROM ci_mtr_config mconfig11  										");
		query.append("  		WHERE mconfig.mtr_id=mconfig11.mtr_id  								");
		query.append("  		)   AND mrst_dwn.BATCH_CD =:batchCd  ");
		query.append("  		AND trim(mtr.serial_nbr) is not null ");
		query.append("  		AND mconfig.MTR_CONFIG_TY_CD <> 'OA_HT_TOU' ");
logger.info("query****"+query);
		//@formatter:on
		preparedStatement = this.createPreparedStatement(query.toString());

		// The staging rows are matched on BATCH_CD, using this batch's own control id as the
		// value.
		preparedStatement.bindId("batchCd", this.getBatchControlId());	
		String requestDate = String.valueOf(this.getParameters().getRequestDate()).trim();
		// String.valueOf turns a missing request date into the text "null". In that case the
		// process date is bound; otherwise the request date is used, so that an earlier business
		// date can be rerun.
		if ("null".equalsIgnoreCase(requestDate)) {
			preparedStatement.bindDate("businessdate", this.getParameters().getProcessDate());
			logger.info("Request date is cuttent business date and that is***** :" + this.getParameters().getProcessDate());
		} else {
			preparedStatement.bindDate("businessdate", this.getParameters().getRequestDate());			
			logger.info("Request date is back Date that is :" + this.getParameters().getRequestDate());
			logger.info("Request date as an input should be in 'yyyymmdd' format");
		}

		
		sqlRowList = preparedStatement.list();
		preparedStatement.close();
		logger.info("Records from staging table*****" + sqlRowList.size());
		return sqlRowList;
	}


	@Override
	public Class<cmAMRDateForBillingWorker> getThreadWorkerClass() {

		return cmAMRDateForBillingWorker.class;
	}



	public static class cmAMRDateForBillingWorker extends CmAMRDateForBilling_Gen.CmAMRDateForBillingWorker_Gen {

		PreparedStatement preparedStatement = null;

		/**
		 * Each work unit is committed on its own; with the single unit created in getJobWork, this
		 * means one commit.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);

		}

		/**
		 * Returns true without doing anything, because the extract has already been written during
		 * getJobWork.
		 */
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {



			return true;
		}


	}



}
