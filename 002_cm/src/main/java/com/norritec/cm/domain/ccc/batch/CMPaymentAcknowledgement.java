/*
 * Writes a comma-separated acknowledgement file of positive payments whose pay event falls on the
 * run date, with one line for each listed-type phone of each account's main customer. getJobWork
 * calls prepareFile before it returns a single work unit keyed by the batch control id, and the
 * worker only acknowledges that unit, so all querying and writing happen in the job. prepareFile
 * builds the filter and SQL, streams rows into writers held in instance fields, and counts failed
 * writes through errorHandling. It ends in saveData, which flushes, closes and nulls the writers.
 */
package com.norritec.cm.domain.ccc.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.cm.domain.common.MessageRepository;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CMPaymentAcknowledgement extends CMPaymentAcknowledgement_Gen {

	/**
	 * Opened on the first row that has a phone; saveData closes both and sets them back to null.
	 */
	FileWriter fileWriter = null;
	BufferedWriter bufferedWriter = null;
	int data = 0;

	/**
	 * The file is written before the job work exists; an exception from prepareFile propagates and
	 * no work is returned.
	 */
	public JobWork getJobWork() {
		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
		threadWorkUnit.setPrimaryId(getBatchControlId());
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		threadWorkUnitList.add(threadWorkUnit);
		prepareFile();
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);

	}
	private void prepareFile() {

		PreparedStatement prepareStatement = null;
		StringBuffer sqlSynQuery = new StringBuffer();
		// Local flag, separate from the field: 0 until this call has tried to open the file.
		int data = 0;
		//=============================Below code add for get Phone Type== Start ========================
		String query = "";
		// Up to four phone-type parameters become a quoted list for the IN clause, each trimmed,
		// with single quotes doubled. query starts as the literal "", so query == "" holds only
		// until something is appended; MOB and LANDLINE give 'MOB','LANDLINE'.
		if(notNull(getParameters().getPHONETYPE1())){
			query = query+"'"+getParameters().getPHONETYPE1().trim().replace("'", "''")+"'";
		}
		if(notNull(getParameters().getPHONETYPE2())){
			if(query == ""){
				query = query+"'"+getParameters().getPHONETYPE2().trim().replace("'", "''")+"'";
			}else{
				query = query+",'"+getParameters().getPHONETYPE2().trim().replace("'", "''")+"'";
			}
		}
		if(notNull(getParameters().getPHONETYPE3())){
			if(query == ""){
				query = query+"'"+getParameters().getPHONETYPE3().trim().replace("'", "''")+"'";
			}else{
				query = query+",'"+getParameters().getPHONETYPE3().trim().replace("'", "''")+"'";
			}
		}
		if(notNull(getParameters().getPHONETYPE4())){
			if(query == ""){
				query = query+"'"+getParameters().getPHONETYPE4().trim().replace("'", "''")+"'";
			}else{
				query = query+",'"+getParameters().getPHONETYPE4().trim().replace("'", "''")+"'";
			}
		}
		//==================================Above code add for get Phone Type== END ========================
		
		DateTime readDateTime = isNull(getProcessDateTime()) ? getSystemDateTime() : getProcessDateTime();
		// The process date-time is used when set, else the system date-time; its date selects the
		// pay events.
		Date date = readDateTime.getDate();
		//=================================Below Query created for get Payment information =================
		 sqlSynQuery.append(" select p.acct_id AS ACCID, phone.phone AS PHO, p.pay_amt AS PAYAMT, acct.cis_division AS CIS, ");
		 sqlSynQuery.append(" per.language_cd AS LANG, phone.phone_type_cd AS PHTC ");
		sqlSynQuery.append(" from CI_PAY p, CI_PAY_EVENT pe ," + "ci_acct acct, ");
		sqlSynQuery.append(" ci_acct_per acc, ci_per per, ci_per_phone phone ");
		sqlSynQuery.append(" where pe.PAY_DT = to_date('"+date+"', 'YYYY-MM-DD') ");
		sqlSynQuery.append(" and p.PAY_EVENT_ID =pe.PAY_EVENT_ID ");
		sqlSynQuery.append(" and p.PAY_STATUS_FLG= '50' and p.pay_amt > 0 ");
		sqlSynQuery.append(" and p.acct_id= acc.acct_id and acct.acct_id= acc.acct_id ");
		sqlSynQuery.append(" and acc.main_cust_sw = 'Y' and acc.per_id= per.per_id ");
		sqlSynQuery.append(" and per.per_id= phone.per_id ");
		// Each person phone of a listed type is its own row, so one payment can yield several
		// lines.
		sqlSynQuery.append(" and phone.phone_type_cd in ("+query+") ");

		try {

			prepareStatement = createPreparedStatement(sqlSynQuery.toString());
			prepareStatement.execute();

			List<SQLResultRow> paylist = prepareStatement.list();
			if (paylist.size() > 0) {
				for (SQLResultRow row : paylist) {

					String accid = null;
					String payAmnt = null;
					String perPhone = null;
					String langCd = null;
					String phonetype = null;
					String cis = null;
					
					

					// A failed read prints its trace and leaves that field and every later one
					// null; a null LANG becomes an empty string.
					try {
						accid = row.getString("ACCID").trim();
						payAmnt = row.getBigDecimal("PAYAMT").toString();
						perPhone = row.getString("PHO").trim();
						langCd = row.getString("LANG") == null ? "" : row.getString("LANG").trim();
						phonetype = row.getString("PHTC").trim();
						cis = row.getString("CIS").trim();
						
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Rows whose phone fails notNull, including rows where a read failed at or
					// before PHO, write nothing.
					if (!notNull(perPhone)) {
						continue;
					}
					
					// The file is opened once per call, on the first row with a phone, so no file
					// appears when no row has one. The path is FILEPATH, "//", the batch control
					// id and .txt, and an existing file is overwritten.
					if (data == 0) {
						String filepath = getParameters().getFILEPATH().trim();
						String filename = getParameters().getBatchControlId().getIdValue().trim() + ".txt";

						File file;
						try {
							file = new File(filepath + "//" + filename);
							if (fileWriter == null || bufferedWriter == null) {
								fileWriter = new FileWriter(file, false);
								bufferedWriter = new BufferedWriter(fileWriter);
							}
						} catch (IOException e) {
							// data still becomes 1 after a failed open, so later rows do not retry
							// it.
							addError(MessageRepository.fileError("File Path Is Wrong"));
							e.printStackTrace();
						}
						data = 1;
					}

					// Case-insensitive mapping of the trimmed type: MOB to M, LANDLINE to L,
					// anything else to O.
					String phntype = "O";
					if (phonetype.trim().equalsIgnoreCase("MOB")) {
						phntype = "M";
					}
					
					if (phonetype.trim().equalsIgnoreCase("LANDLINE")) {
						phntype = "L";
					}
		           try { 
					// The field order is account id joined to phone, phone, account id, amount,
					// CIS division, language, type letter. Account A1, phone P9, amount 12.50,
					// division D, no language and type mob give A1P9,P9,A1,12.50,D,,M.
					bufferedWriter.write(accid+perPhone);
					bufferedWriter.write(',');
					
					bufferedWriter.write(perPhone);
					bufferedWriter.write(',');
					
					bufferedWriter.write(accid);
					bufferedWriter.write(',');
					
					bufferedWriter.write(payAmnt);
					bufferedWriter.write(',');
					
					
					bufferedWriter.write(cis);
					bufferedWriter.write(',');
					
					bufferedWriter.write(langCd);
					bufferedWriter.write(',');
					
					
					bufferedWriter.write(phntype);
					bufferedWriter.newLine();
		           } catch(Exception e) {
		        	   // A newline is attempted so the next row starts on a fresh line, its own
		        	   // failure is ignored, and the row counts toward errorHandling.
		        	   try {
		        		   bufferedWriter.newLine();		        		   
		        	   }catch (Exception e1) {}
		        	   e.printStackTrace();
		        	   errorHandling();
		           }
				}
			}

			
		} catch (Exception e) {
			// The file is closed through saveData before the exception is rethrown; the finally
			// then closes the statement.
			e.printStackTrace();
			saveData();
			throw e;
		} finally {
			if (prepareStatement != null) {
				prepareStatement.close();
			}
		}
		// A failure above flushes and closes the file before it is reported, so an opened file is
		// always flushed and closed.
		saveData();
	}

	/**
	 * Closes the buffered writer before the file writer and nulls each, so a second call does
	 * nothing. A flush failure is printed and closing continues; a close failure is printed and
	 * ends the method.
	 */
	private void saveData() {
		try {
			if (bufferedWriter != null) {
				try {
					bufferedWriter.flush();
				} catch (Exception e) {
				   e.printStackTrace();
				}
				bufferedWriter.close();
				bufferedWriter = null;
			}
			if (fileWriter != null) {
				fileWriter.close();
				fileWriter = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private int maxErrorCount = 0;
	private int maxErrors = 0;
	/**
	 * MAXERRORS is reread on each call. Once it is set and the running count reaches it, this
	 * failure and every later one call addError: with 3, the third failed row is reported and each
	 * one after it; when unset, nothing is reported.
	 */
	private void errorHandling() {
		maxErrors = getParameters().getMAXERRORS() == null ? 0 : getParameters().getMAXERRORS().intValue();
		maxErrorCount++;
		if (notNull(getParameters().getMAXERRORS()) && maxErrorCount >= maxErrors) {
			addError(MessageRepository.isMaxError(String.valueOf(maxErrors)));
		}
	}


	public Class<CMPaymentAcknowledgementWorker> getThreadWorkerClass() {
		return CMPaymentAcknowledgementWorker.class;
	}

	/*
	 * Thread worker for this batch job. Note that the thread worker
	 * implementation has to be a static class.
	 */
	public static class CMPaymentAcknowledgementWorker extends CMPaymentAcknowledgement_Gen.CMPaymentAcknowledgementWorker_Gen {
		public CMPaymentAcknowledgementWorker() {
		}

		/*
		 * This trivial implementation simply returns a CommitEveryUnitStrategy.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/*
		 * All work is done in getJobWork, so each unit succeeds immediately.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			return true;
		}
	}
}
