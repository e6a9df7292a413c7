/*
 * Exports a comma-separated text file of completed bills dated on the run date, with one line per
 * customer phone of the configured types. getJobWork runs prepareFile, which builds and runs the
 * SQL, opens the output file on the first row that has a phone, and writes each line. saveData
 * then flushes and closes the writers held in the shared fields. Failed writes are counted against
 * MAXERRORS by errorHandling. The job hands out one work unit, and its worker does nothing with
 * it.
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

public class CMBillReadiness extends CMBillReadiness_Gen {
	private static final Logger logger = LoggerFactory.getLogger(CMBillReadiness.class);
	
	/**
	 * Shared by prepareFile, which opens them, and saveData, which closes and nulls them; null
	 * means no file is open.
	 */
	FileWriter fileWriter = null;
	BufferedWriter bufferedWriter = null;

	int data = 0;


	@Override
	public JobWork getJobWork() {
		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
		threadWorkUnit.setPrimaryId(getBatchControlId());
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		threadWorkUnitList.add(threadWorkUnit);
		// The export runs here, before job work is returned, so the file is finished before any
		// thread starts; a query failure propagates out of getJobWork.
		prepareFile();
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	private void prepareFile() {	

		PreparedStatement prepareStatement = null;
		StringBuffer sqlSynQuery = new StringBuffer();

		// Holds 0 until the output file has been opened in this call, then 1, so the open step
		// happens only for the first row with a phone.
		int data = 0;

		// Comma-separated list of quoted phone types for the IN clause
		String query ="";
		
		// Builds the IN list from up to four trimmed phone types, doubling single quotes so each
		// value stays one SQL literal, and adding commas only after the first entry; for example
		// PHONETYPE1 MOB and PHONETYPE3 LANDLINE, with 2 and 4 unset, give 'MOB','LANDLINE'.
		if(notNull(getParameters().getPHONETYPE1()))
		{
			query += "'"+getParameters().getPHONETYPE1().trim().replace("'", "''")+"'";
		}	

		if(notNull(getParameters().getPHONETYPE2()))
		{
			if(query.equals(""))
			{
				query += "'"+getParameters().getPHONETYPE2().trim().replace("'", "''")+"'";
			}
			else
			{
				query += ",'"+getParameters().getPHONETYPE2().trim().replace("'", "''")+"'";
			}
		}

		if(notNull(getParameters().getPHONETYPE3()))
		{
			if(query ==""){
				query += "'"+getParameters().getPHONETYPE3().trim().replace("'", "''")+"'";
			}
			else
			{
				query += ",'"+getParameters().getPHONETYPE3().trim().replace("'", "''")+"'";
			}}
		if(notNull(getParameters().getPHONETYPE4()))
		{
			if(query ==""){
				query += "'"+getParameters().getPHONETYPE4().trim().replace("'", "''")+"'";
			}
			else
			{
				query += ",'"+getParameters().getPHONETYPE4().trim().replace("'", "''")+"'";
			}
		}
	
		DateFormat df = new DateFormat(getParameters().getDATEFORMAT());

		// The process date is used when set, otherwise the system date; only its date part selects
		// bills.
		com.norritec.base.api.datatypes.DateTime readDateTime = isNull(getProcessDateTime())? getSystemDateTime():getProcessDateTime();
		Date date = readDateTime.getDate();


		// Yields one row per matching phone: bills with status flag C dated the run date whose
		// summed CI_BILL_SA current amount is above zero, joined through the account's main
		// customer to that person's phones of the listed types.
		sqlSynQuery.append(" select bl.acct_id AS ACCID, phone.phone AS PHO, bl.bill_dt AS BDT, sabill.cur_amt AS BILLAMT,sabill.bill_id AS BID, ");
		sqlSynQuery.append(" bl.due_dt AS DUEDT, acct.cis_division AS CIS, per.language_cd AS LANG, ");
		sqlSynQuery.append(" phone.phone_type_cd AS PTCD from CI_BILL bl, ");
		sqlSynQuery.append(" ( select bill_id, sum(cur_amt)cur_amt from CI_BILL_SA group by bill_id ) sabill , ");  
		sqlSynQuery.append(" ci_acct acct, ci_acct_per acc, ci_per per, ci_per_phone phone  "); 
		sqlSynQuery.append(" where bl.BILL_STAT_FLG= 'C' and bl.BILL_DT = to_date('"+date+"','YYYY-MM-DD') ");		
		sqlSynQuery.append(" and bl.bill_id= sabill.bill_id "); 
		sqlSynQuery.append(" and bl.acct_id= acc.acct_id ");
		sqlSynQuery.append(" and sabill.cur_amt > 0 "); 
		sqlSynQuery.append(" and acct.acct_id= acc.acct_id and acc.main_cust_sw = 'Y' ");
		sqlSynQuery.append(" and acc.per_id= per.per_id  and per.per_id= phone.per_id ");
		sqlSynQuery.append(" and phone.phone_type_cd in ("+query+") ");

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
					String blldt =null;
					String bllAmnt =null;
					String perPhone =null;
					String langCd =null;
					String phonetype=null;
					String cis =null;


					// Fields are read in order, so an exception leaves the failing field and all
					// later ones null; a failure before PHO leaves perPhone null and the row is
					// skipped below.
					try{ 
						accid = result.getString("ACCID").trim();
						blldt = result.getDate("BDT").toString(df);
						duedt = result.getDate("DUEDT").toString(df);
						bllAmnt = result.getBigDecimal("BILLAMT").toString();
						perPhone = result.getString("PHO").trim();
						langCd = result.getString("LANG").trim();
						phonetype=result.getString("PTCD").trim();
						cis=result.getString("CIS").trim();
					}
					catch (Exception e) {
						e.printStackTrace();
					}

					if(notNull(perPhone)) {

						// Open the output file on the first row to be written
						if(data == 0)
						{
							String filepath = getParameters().getFILEPATH().trim();
							String filename = getParameters().getBatchControlId().getIdValue().trim()+".txt";

							try {
								// The path is FILEPATH, a double slash, then the batch control id
								// plus .txt; append false truncates any existing file of that
								// name.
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
							// Set even when the open failed, so the open is not retried for later
							// rows.
							data = 1;
						}

						// M = mobile, L = landline, O = other
						String phntype="O";
						if("MOB".equalsIgnoreCase(phonetype))
						{
							phntype = "M";
						}
						if("LANDLINE".equalsIgnoreCase(phonetype))
						{
							phntype = "L";
						}
						try {
							// Each line starts with account id and phone run together, then phone,
							// account, bill date, amount, due date, CIS division, language and
							// mapped type, separated by char 44 (a comma); account 123 with phone
							// 555 begins 123555,555,123.
							bufferedWriter.write(accid+""+perPhone);
							bufferedWriter.write(44);
							bufferedWriter.write(perPhone);
							bufferedWriter.write(44);
							bufferedWriter.write(accid);
							bufferedWriter.write(44);
							bufferedWriter.write(blldt);
							bufferedWriter.write(44);
							bufferedWriter.write(bllAmnt);
							bufferedWriter.write(44);
							bufferedWriter.write(duedt);
							bufferedWriter.write(44);
							bufferedWriter.write(cis);
							bufferedWriter.write(44);
							bufferedWriter.write(langCd);
							bufferedWriter.write(44);
							bufferedWriter.write(phntype);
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
	 * Logs a flush failure without skipping the close, and nulls each writer so the open check
	 * sees no file.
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
	 * With MAXERRORS 3, the third failed write adds the max-error message, as does each later one
	 * because the test is >=; with 0, the first failure does.
	 */
	private void errorHandling() {
		maxErrors = getParameters().getMAXERRORS().intValue();
		maxErrorCount++;

		if ((notNull(maxErrors)) && (maxErrorCount >= maxErrors))	{
			addError(MessageRepository.isMaxError(String.valueOf(maxErrors)));
		}
	}

	@Override
	public Class<CMBillReadinessWorker> getThreadWorkerClass() {
		return CMBillReadinessWorker.class;
	}

	public static class CMBillReadinessWorker extends CMBillReadiness_Gen.CMBillReadinessWorker_Gen {
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			return true;
		}

	}
}
