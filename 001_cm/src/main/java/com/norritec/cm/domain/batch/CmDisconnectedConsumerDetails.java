/*
 * Writes a semicolon-separated report of disconnected consumers whose disconnection falls on or
 * after a cutoff date taken from ci_batch_run or cm_batch_run. getJobWork opens the output file
 * named by the two required parameters, writes two header lines and returns one work unit keyed by
 * the batch control id. The worker then queries temporary and permanent disconnections, finds a
 * date for each row through the account's service agreements and service points, and appends one
 * line per row. The writer, the row list and pendingUnits are static and shared between getJobWork
 * and the worker threads, so getJobWork must run first and finalizeThreadWork closes the file only
 * when pendingUnits reports the run's last units finished.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;

/**
 * @BatchJob (jobParams = {@BatchJobSoftParameter (name = OutputFileName, required = true, type = string, multiName = false), 
 *							@BatchJobSoftParameter (name = OutputFilePath, required = true, type = string, multiName = false)					
 * })
 */
public class CmDisconnectedConsumerDetails extends CmDisconnectedConsumerDetails_Gen {
	
	private static final Logger logger = LoggerFactory.getLogger(CmDisconnectedConsumerDetails.class);
	private static FileWriter fileWriter;
	private static BufferedWriter bufferedWriter = null;
	/**
	 * Result of the latest executeWorkUnit query; being static, it is shared by all worker threads
	 * and cleared when the run finishes.
	 */
	private static List<SQLResultRow> sqlResultRowList;
	/**
	 * Underlying stream of bufferedWriter, opened in getJobWork; closing bufferedWriter also
	 * closes this stream.
	 */
	private static FileWriter fstream = null;
	// Units of the run that no thread has finished yet.
	private static final PendingRunUnits pendingUnits = new PendingRunUnits();
	
	
	/**
	 * Opens the output file, writes its header lines and returns a single work unit
	 * keyed by the batch control.
	 */
	public JobWork getJobWork() {
		
		logger.info("Inside GetJobwork method");
		logger.info("file version********1.6");
		String fileName = getParameters().getOutputFileName();
		String filePath = getParameters().getOutputFilePath();
		try {
			logger.info("before FILEWRITER*****  ");
			// The path and name are joined with '/', and FileWriter replaces any existing file of
			// that name.
			fstream = new FileWriter(filePath + "/" + fileName);
			bufferedWriter = new BufferedWriter(fstream);

			// First header line: the record tag followed by two empty fields, so it has three
			// fields where the column line below has five.
			bufferedWriter.append("syncDisconnectionStatus");
			bufferedWriter.append(';');
			bufferedWriter.append("");
			bufferedWriter.append(';');
			bufferedWriter.append("");
			bufferedWriter.newLine();
			bufferedWriter.append("syncDisconnectionStatus");
			bufferedWriter.append(';');		
			bufferedWriter.append("AccountNo");
			bufferedWriter.append(';');			
			bufferedWriter.append("Discom");
			bufferedWriter.append(';');			
			bufferedWriter.append("DATE");
			bufferedWriter.append(';');			
			bufferedWriter.append("Disconnection_Type");
			bufferedWriter.newLine();
			
			logger.info("Inside ********************");
		}
		catch (IOException e) {
			// A failure here is printed and stops the job.
			e.printStackTrace();
			addError(MessageRepository.invalidFilePath(filePath + "/" + fileName));
		}
		
		
		
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
		threadWorkUnit.setPrimaryId(getBatchControlId());
		logger.info("BatchControlId*****" + getBatchControlId());
		logger.info(threadWorkUnit);
		threadWorkUnitList.add(threadWorkUnit);
		// Registers the unit count, which is 1 here, before the work is returned, so the tracker
		// knows how many finished units finalizeThreadWork must see.
		pendingUnits.start(threadWorkUnitList.size());
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}
	
	/**
	 * Returns the Worker class for the job.
	 */
	@Override
	public Class<CmDisconnectedConsumerDetailsWorker> getThreadWorkerClass() {
		return CmDisconnectedConsumerDetailsWorker.class;
	}
	
	/**
	 * Worker for the job.
	 */
	public static class CmDisconnectedConsumerDetailsWorker extends
	CmDisconnectedConsumerDetailsWorker_Gen {
		
		/**
		 * Units this worker instance has executed; handed to pendingUnits when the thread
		 * finishes.
		 */
		private int unitsDone = 0;

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}
		
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			// Counted at the start, before any step that can throw.
			unitsDone++;
			logger.info("Batch Control Id is :****** " + (BatchControl_Id) unit.getPrimaryId());
			StringBuilder query = new StringBuilder();

			//Temporary Disconnection Query

			query.append("   SELECT sasp.sa_id, ");
			query.append("     sp.sp_id, ");
			query.append("     sa.acct_id,   ");
			query.append("   'Temporary-Disc' disconnection_type ");
			query.append("   FROM ci_sp sp, ");
			query.append("     ci_sp_char spchar, ");
			query.append("     ci_sa_sp sasp, ");
			query.append("     ci_sa sa, ");
			query.append("     ci_sp_char spchar1 ");
			// First branch: service points with source status flag 'C' that have a latest 'Y'
			// TEMPDISC characteristic and whose latest TMDCDTTM characteristic is dated on or
			// after the cutoff.
			query.append("   WHERE sp.sp_src_status_flg = 'C' ");
			query.append("    AND sp.sp_id = spchar.sp_id ");
			query.append("    AND spchar.char_type_cd = 'TEMPDISC' ");
			query.append("    AND spchar.char_val = 'Y' ");
			query.append("    AND spchar.effdt = ");
			query.append("     (SELECT MAX(spchar11.effdt) ");
			query.append("      FROM ci_sp_char spchar11 ");
			query.append("      WHERE spchar11.char_type_cd = 'TEMPDISC' ");
			query.append("      AND spchar11.sp_id = spchar.sp_id ");
			query.append("      AND spchar11.char_val = 'Y') ");
			query.append("   AND spchar1.char_type_cd = 'TMDCDTTM' ");
			query.append("    AND spchar1.sp_id = sp.sp_id ");
			query.append("    AND spchar1.effdt = ");
			query.append("     (SELECT MAX(spchar2.effdt) ");
			query.append("      FROM ci_sp_char spchar2 ");
			query.append("      WHERE spchar1.sp_id = spchar2.sp_id ");
			query.append("      AND spchar2.char_type_cd = 'TMDCDTTM') ");
			query.append("   AND sasp.sp_id = sp.sp_id ");
			query.append("    AND sa.sa_id = sasp.sa_id ");
			query.append("    AND spchar1.effdt > =");
			// Cutoff: the business date of the highest-numbered CMDISC run with run_status 40, as
			// 'YYYY-MM-DD' text; when there is none, nvl falls back to from_dt of the cm_batch_run
			// row with batch_nbr 0. The effdt comparison above is made against this text.
			query.append("     (SELECT nvl( ");
			query.append("       (SELECT to_char(batch_bus_dt,    'YYYY-MM-DD') ");
			query.append("        FROM ci_batch_run ");
			query.append("        WHERE batch_cd = 'CMDISC' ");
			query.append("        AND batch_nbr = ");
			query.append("         (SELECT MAX(batch_nbr) ");
			query.append("          FROM ci_batch_run ");
			query.append("          WHERE batch_cd = 'CMDISC' ");
			query.append("          AND run_status = 40)), ");
			query.append("           (SELECT to_char(from_dt,    'YYYY-MM-DD') ");
			query.append("          FROM cm_batch_run ");
			query.append("          WHERE batch_cd = 'CMDISC' ");
			query.append("          AND batch_nbr = 0) ");
			query.append("       ) ");
			query.append("     FROM dual) ");
			// UNION ALL keeps duplicates, so a service point linked to several service agreements
			// gives one row, and one output line, per agreement.
			query.append("   UNION ALL ");

			//Permanent Disconnection Query

			query.append("   SELECT sasp.sa_id, ");
			query.append("     sp.sp_id, ");
			query.append("     sa.acct_id, ");
			query.append("     'Permanent-Disc' disconnection_type ");
			query.append("   FROM ci_sp sp, ");
			query.append("     ci_sa_sp sasp, ");
			query.append("     ci_sa sa ");
			// Second branch: service points with flag 'D' whose agreement link stopped on or after
			// the same cutoff, compared here as a date instead of as text.
			query.append("   WHERE sp.sp_src_status_flg = 'D' ");
			query.append("    AND sa.sa_id = sasp.sa_id ");
			query.append("    AND sasp.sp_id = sp.sp_id ");
			query.append("    AND sasp.stop_dttm > = ");
			query.append("     (SELECT nvl( ");
			query.append("       (SELECT batch_bus_dt ");
			query.append("        FROM ci_batch_run ");
			query.append("        WHERE batch_cd = 'CMDISC' ");
			query.append("        AND batch_nbr = ");
			query.append("         (SELECT MAX(batch_nbr) ");
			query.append("          FROM ci_batch_run ");
			query.append("          WHERE batch_cd = 'CMDISC' ");
			query.append("          AND run_status = 40)), ");
			query.append("           (SELECT from_dt ");
			query.append("          FROM cm_batch_run ");
			query.append("          WHERE batch_cd = 'CMDISC' ");
			query.append("          AND batch_nbr = 0) ");
			query.append("       ) ");
			query.append("     FROM dual) ");

			PreparedStatement preparedStatement = createPreparedStatement(query.toString());
			logger.info("****Batch job Name********"+getBatchControlId().getIdValue());
			// The whole result is loaded into memory at once.
			sqlResultRowList = preparedStatement.list();
			logger.info("Query result size is****" + sqlResultRowList.size());

			for(SQLResultRow row : sqlResultRowList) {
				// String.valueOf turns a null column into the text "null", so accountId and
				// discType are never null.
				String accountId = String.valueOf(row.get("ACCT_ID"));
				String discType = String.valueOf(row.get("DISCONNECTION_TYPE"));
				String saId = String.valueOf(row.get("SA_ID")).trim();
				String spId = String.valueOf(row.get("SP_ID")).trim();
				// This stays null when no matching service point is found. Otherwise it holds the
				// date found for this row's own service agreement and service point.
				String discDate = null;
				Account_Id account_Id = new Account_Id(accountId);
				// A row whose account does not resolve is skipped and produces no output line.
				if(notNull(account_Id.getEntity())){
					Account account = account_Id.getEntity();
					// Loads every agreement of the account; the loop below keeps only the row's
					// own agreement.
					Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:account ");
					saQuery.bindEntity("account", account);
					List<ServiceAgreement> saList = saQuery.list();
					for(ServiceAgreement agreement : saList){
						// Only the row's own service agreement is scanned, and only when its
						// trimmed service type id equals "E", ignoring case.
						if (agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")
								&& agreement.getId().getIdValue().trim().equals(saId))
						{
							Set<ServiceAgreementServicePoint> saspSet = agreement.getServicePoints().asSet();
							Iterator saspIterator = saspSet.iterator();
							while (saspIterator.hasNext())
							{
								ServiceAgreementServicePoint sasp=(ServiceAgreementServicePoint) saspIterator.next();
								ServicePoint servicePoint = sasp.getServicePoint();
								if(notNull(servicePoint) && servicePoint.getId().getIdValue().trim().equals(spId))
								{
									// For a disconnected point, the date is the stop date-time of
									// this agreement's link to the point.
									if (servicePoint.getServicePointSourceStatus().isDisconnected())
									{
										discDate = sasp.getStopDateTime().getDate().toString().trim();

									}
									else if (servicePoint.getServicePointSourceStatus().isConnected()){
										// For a connected point, TMDCDTTM is read only after a
										// TEMPDISC characteristic with value Y is found. The inner
										// scan covers all of the point's characteristics, so with
										// several TMDCDTTM entries the last one iterated sets the
										// date.
										Set spCharSet = servicePoint.getCharacteristics().asSet();
										Iterator spCharIterator = spCharSet.iterator();
										while (spCharIterator.hasNext())
										{  String tempDiscStatus = null;
										ServicePointCharacteristic spCharacteristic = (ServicePointCharacteristic)spCharIterator.next();
										if(spCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("TEMPDISC"))
										{
											tempDiscStatus = spCharacteristic.getCharacteristicValue().trim();
										}
										if(notNull(tempDiscStatus)){
											if(tempDiscStatus.equalsIgnoreCase("Y"))
											{
												Set spDateCharSet = servicePoint.getCharacteristics().asSet();
												Iterator spDateCharIterator = spDateCharSet.iterator();
												while(spDateCharIterator.hasNext()){
													ServicePointCharacteristic spDateCharacteristic = (ServicePointCharacteristic)spDateCharIterator.next();
													if(spDateCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("TMDCDTTM"))
													{
														// Reorder the date parts from y-m-d to d-m-y
														discDate = spDateCharacteristic.getAdhocCharacteristicValue().trim();
														// For example, "yyyy-mm-dd" becomes "dd-mm-yyyy".
														// Parts after the third are dropped. Values with
														// fewer than three parts are kept as they are.
														String[] arraylist = discDate.split("-");
														if (arraylist.length >= 3) {
															discDate =(arraylist[2].concat("-")).concat(arraylist[1].concat("-")).concat(arraylist[0]);
														}
														logger.info("disc Date******** "+discDate);
													}
												}
											}
										}
										}
									}
	
								}
							}
						}
					}

					// A failure while writing this row, including a null anywhere in the entity
					// chain below, is printed and the loop goes on to the next row.
					try {

						// Fields follow the second header line: tag, account, division, date,
						// disconnection type.
						bufferedWriter.append("syncDisconnectionStatus");
						bufferedWriter.append(';');
						bufferedWriter.append(CommonUtils.CheckNull(accountId));
						bufferedWriter.append(';');
						// The Discom column is the account's division id, looked up again from the
						// trimmed account id.
						bufferedWriter.append(CommonUtils.CheckNull((new Account_Id(accountId.trim()).getEntity().getDivisionId().getIdValue())));
						bufferedWriter.append(';');
						bufferedWriter.append(CommonUtils.CheckNull(discDate));
						bufferedWriter.append(';');
						bufferedWriter.append(CommonUtils.CheckNull(discType));
						bufferedWriter.newLine();

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}		
			// Reports success whether or not each row was written.
			return true;
		}
		@Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
			try {
				// This records the run in CM_BATCH_RUN before the file is closed. The queries
				// above read that table only for batch_nbr 0. The file and the run record are
				// shared by the run's threads, so only the thread that finishes the run's last
				// units records the run and closes the file.
				if (pendingUnits.finishedBy(unitsDone)) {
					insertBatchRunInformation();
					sqlResultRowList = null;
					if (bufferedWriter != null) {
						bufferedWriter.close();
					}
					bufferedWriter = null;
					if (fileWriter != null) {
						fileWriter.close();
					}
					fileWriter = null;
				}
				// saveChanges runs on every thread, including threads that do not close the file.
				saveChanges();
			} catch (IOException e) {
				e.printStackTrace();
				logger.debug("Exception in finalizeThreadWork: " + e);
			} 
			// The superclass finalization also runs when an IOException was caught above.
			super.finalizeThreadWork();
		}
		private void insertBatchRunInformation() {
			// Values are positional, so the insert relies on CM_BATCH_RUN having four columns in
			// this order. The date-time is stored as text in YYYYMMDD:HH24:MI:SS form, and the
			// fourth column gets an empty literal.
			String insertQuery = " INSERT INTO CM_BATCH_RUN VALUES(:batchCd,:batchNbr,TO_CHAR(:batchDateTime,'YYYYMMDD:HH24:MI:SS'),'')";
			PreparedStatement insertPreparedStatement = createPreparedStatement(insertQuery);
			insertPreparedStatement.bindString("batchCd", String.valueOf(getBatchControlId().getIdValue()), "BATCH_CD");
			// The batch number is bound as a string.
			insertPreparedStatement.bindString("batchNbr", String.valueOf(getBatchNumber()), "BATCH_NBR");
			insertPreparedStatement.bindDateTime("batchDateTime", getProcessDateTime());
			// Runs in the thread's transaction; saveChanges in finalizeThreadWork follows it.
			insertPreparedStatement.executeUpdate();
			if(insertPreparedStatement != null) {
				insertPreparedStatement.close();
			}
			insertPreparedStatement = null;
		}	
	}
}
