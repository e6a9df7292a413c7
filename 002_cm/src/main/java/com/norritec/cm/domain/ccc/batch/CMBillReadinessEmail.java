/*
 * Exports a comma-separated text file of completed bills dated on the run date for accounts whose
 * main customer uses the configured bill route type, with one line per result row that has an
 * email. getJobWork runs prepareFile, which builds and runs the SQL, opens the output file on the
 * first row with a usable email, and writes each line. saveData flushes and closes the writers
 * held in the shared fields. errorHandling counts failed writes against MAXERRORS. The single work
 * unit is handed to a worker that does nothing with it.
 */
package com.norritec.cm.domain.ccc.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CMBillReadinessEmail extends CMBillReadinessEmail_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CMBillReadinessEmail.class);
	FileWriter fileWriter = null;
	BufferedWriter bufferedWriter = null;
	int data = 0;

	@Override
	public JobWork getJobWork() {
		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
		threadWorkUnit.setPrimaryId(getBatchControlId());
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		threadWorkUnitList.add(threadWorkUnit);
		// The whole export runs before job work is returned; a query failure propagates out of
		// getJobWork.
		prepareFile();
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	private void prepareFile() {	
		PreparedStatement prepareStatement = null;
		StringBuffer sqlSynQuery = new StringBuffer();
		// Holds 0 until the file is opened in this call, then 1.
		int data = 0;

		DateFormat df = new DateFormat(getParameters().getDATEFORMAT());

		String billRouteType = getParameters().getBILLROUTETYPE();

		com.norritec.base.api.datatypes.DateTime readDateTime = isNull(getProcessDateTime())? getSystemDateTime():getProcessDateTime();
		Date date = readDateTime.getDate();

		sqlSynQuery.append(" select bl.acct_id AS ACCID, bl.bill_id AS BID,bl.bill_dt AS BDT, sabill.cur_amt AS BILLAMT,");
		sqlSynQuery.append(" bl.due_dt AS DUEDT, acct.cis_division AS CIS, per.emailid AS EMAILID, ");
		sqlSynQuery.append(" pername.entity_name_upr AS ENAME from CI_BILL bl, ");
		sqlSynQuery.append(" ( select bill_id,sum(cur_amt)cur_amt from CI_BILL_SA group by bill_id ) sabill, "); 
		sqlSynQuery.append(" ci_acct acct, ci_acct_per acc, ci_per per,ci_per_name pername  "); 
		// Selects bills with status flag C, trim(offcyc_bgen_id) null, a bill date equal to the
		// run date and a positive summed CI_BILL_SA amount. Rows are joined to the account's main
		// customer and to that person's name rows.
		sqlSynQuery.append(" where bl.BILL_STAT_FLG= 'C' and trim(bl.offcyc_bgen_id) is null and bl.BILL_DT = to_date('"+date+"','YYYY-MM-DD') ");		
		sqlSynQuery.append(" and bl.bill_id= sabill.bill_id "); 
		sqlSynQuery.append(" and bl.acct_id= acc.acct_id ");
		sqlSynQuery.append(" and acct.acct_id= acc.acct_id "); 
		sqlSynQuery.append(" and acc.main_cust_sw = 'Y' ");
		sqlSynQuery.append(" and acc.per_id= per.per_id ");
		sqlSynQuery.append(" and per.per_id=pername.per_id ");
		// String.valueOf turns a missing route type into the text null rather than throwing;
		// single quotes are doubled so the value stays inside one SQL literal.
		sqlSynQuery.append(" and acc.bill_rte_type_cd = '"+String.valueOf(billRouteType).replace("'", "''")+"' ");
		

		try
		{
			prepareStatement = createPreparedStatement(sqlSynQuery.toString());
			prepareStatement.execute();
			List<SQLResultRow> list = prepareStatement.list();
			if(list.size() > 0)
			{
				for(SQLResultRow result:list)
				{
					String duedt =null;
					String accid = null; 
					String billid =null;
					String blldt =null;
					String bllAmnt =null;
					String emailId = null;
					String entityName =null;
					String cis =null;

					// A failure before EMAILID leaves emailId null and the row is skipped; a later
					// failure leaves the remaining fields null.
					try{ 
						accid = result.getString("ACCID").trim();
						billid = result.getString("BID").trim();
						blldt = result.getDate("BDT").toString(df);
						duedt = result.getDate("DUEDT").toString(df);
						bllAmnt = result.getBigDecimal("BILLAMT").toString();
						emailId = result.getString("EMAILID").trim();
						entityName = result.getString("ENAME").trim();
						cis=result.getString("CIS").trim();
					}
					catch (Exception e) {
						e.printStackTrace();
					}

					// Null or blank emails skip the row without counting as an error.
					if(notNull(emailId) && notBlank(emailId)) {

						// Open the output file on the first row to be written
						if(data == 0)
						{
							String filepath = getParameters().getFILEPATH().trim();
							String filename = getParameters().getBatchControlId().getIdValue().trim()+".txt";

							try {
								// The file is written to FILEPATH plus the batch control id and
								// .txt, replacing any existing content.
								File file = new File(filepath+"//"+filename);

								if ((fileWriter == null) || (bufferedWriter == null) ){
									fileWriter = new FileWriter(file, false);
									bufferedWriter = new BufferedWriter(fileWriter);
								}
							}

							catch (IOException e) {
								addError(MessageRepository.fileError("File Path Is Wrong"));
								e.printStackTrace();
							}	
							data = 1;
						}
						try {
							// Fields in order: account, bill, bill date, amount, due date, CIS
							// division, email and upper-case entity name, separated by char 44, a
							// comma.
							bufferedWriter.write(accid);
							bufferedWriter.write(44);
							bufferedWriter.write(billid);
							bufferedWriter.write(44);
							bufferedWriter.write(blldt);
							bufferedWriter.write(44);
							bufferedWriter.write(bllAmnt);
							bufferedWriter.write(44);
							bufferedWriter.write(duedt);
							bufferedWriter.write(44);
							bufferedWriter.write(cis);
							bufferedWriter.write(44);
							bufferedWriter.write(emailId);
							bufferedWriter.write(44);
							bufferedWriter.write(entityName);
							bufferedWriter.newLine();
							
						}
						catch(Exception e) {
							try {
								bufferedWriter.newLine();
							}catch(Exception e2) {

							}
							e.printStackTrace();
							errorHandling();
						}
					}
				}
			}

		}
		catch (Exception e) {
			// Closes the writers so buffered lines reach the file before the exception is
			// rethrown.
			e.printStackTrace();
			saveData();
			throw e;
		}
		finally {
			if (prepareStatement != null) {
				prepareStatement.close();
			}
		}
		saveData();
	}

	/**
	 * Closes the writers after a flush attempt and nulls them; it does nothing when no file was
	 * opened.
	 */
	private void saveData() {
		
		try {
			if (bufferedWriter != null) {
				try {
					bufferedWriter.flush();
				}catch(Exception e){
					e.printStackTrace();
				}
				bufferedWriter.close();
				bufferedWriter = null;
			}
			if (fileWriter != null) {
				fileWriter.close();
				fileWriter = null;
			}
		}catch(Exception e) {
			e.printStackTrace();
		}		
	}

	private int maxErrorCount = 0;
	private  int  maxErrors = 0;

	/**
	 * With MAXERRORS 2, the second failed write and every later one add the max-error message.
	 */
	private void errorHandling() {
		maxErrors = getParameters().getMAXERRORS().intValue();
		maxErrorCount++;

		if ((notNull(maxErrors)) && (maxErrorCount >= maxErrors))	{
			addError(MessageRepository.isMaxError(String.valueOf(maxErrors)));
		}
	}

	@Override
	public Class<CMBillReadinessEmailWorker> getThreadWorkerClass() {
		return CMBillReadinessEmailWorker.class;
	}

	public static class CMBillReadinessEmailWorker extends CMBillReadinessEmail_Gen.CMBillReadinessEmailWorker_Gen {
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			// Returns true with no work, since the file is produced in getJobWork.
			return true;
		}

	}
}
