/*
 * Writes a comma-separated reminder file of bills with status C and a positive total that fall due
 * a set number of days after the system date, with one line for each listed-type phone of each
 * account's main customer. getJobWork runs prepareFile before it returns one work unit keyed by
 * the batch control id, and the worker only acknowledges that unit. prepareFile derives the due
 * date, builds the SQL, and writes through writers held in instance fields. It routes failed
 * writes to errorHandling and closes the file through saveData.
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
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.cm.domain.common.MessageRepository;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CMPaymentRemainder extends CMPaymentRemainder_Gen {

	/**
	 * Created on the first row with a phone, then released and nulled by saveData.
	 */
	FileWriter fileWriter = null;
	BufferedWriter bufferedWriter = null;
	int data = 0;

	
	public JobWork getJobWork() {
		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
		threadWorkUnit.setPrimaryId(getBatchControlId());
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		threadWorkUnitList.add(threadWorkUnit);
		// Runs before the job work is built, so all writing is finished before the work unit is
		// handed out.
		prepareFile();
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);

	}
	private void prepareFile() {

		PreparedStatement prepareStatement = null;
		StringBuffer sqlSynQuery = new StringBuffer();

		// Tracks whether this call has tried to open the file yet; the field of the same name is
		// not touched.
		int data = 0;

		//=============================Below code add for get Phone Type== Start ========================
		String query = "";
		// Phone types 1 to 4, when present, are trimmed, have single quotes doubled and are joined
		// as 'A','B' for the IN clause; the reference test against the literal "" is true only
		// while nothing has been appended.
		if(notNull(getParameters().getPHONE_TYPE1())){
			query = query+"'"+getParameters().getPHONE_TYPE1().trim().replace("'", "''")+"'";
		}
		if(notNull(getParameters().getPHONE_TYPE2())){
			if(query == ""){
				query = query+"'"+getParameters().getPHONE_TYPE2().trim().replace("'", "''")+"'";
			}else{
				query = query+",'"+getParameters().getPHONE_TYPE2().trim().replace("'", "''")+"'";
			}
		}
		if(notNull(getParameters().getPHONE_TYPE3())){
			if(query == ""){
				query = query+"'"+getParameters().getPHONE_TYPE3().trim().replace("'", "''")+"'";
			}else{
				query = query+",'"+getParameters().getPHONE_TYPE3().trim().replace("'", "''")+"'";
			}
		}
		if(notNull(getParameters().getPHONE_TYPE4())){
			if(query == ""){
				query = query+"'"+getParameters().getPHONE_TYPE4().trim().replace("'", "''")+"'";
			}else{
				query = query+",'"+getParameters().getPHONE_TYPE4().trim().replace("'", "''")+"'";
			}
		}
		//==================================Above code add for get Phone Type== END ========================
		
		String dateFromat = getParameters().getDATE_FORMAT();
		// DATE_FORMAT shapes only the due date written to each line; the SQL filter keeps its own
		// YYYY-MM-DD mask.
		DateFormat df = new DateFormat(dateFromat);
		
		// Parsed before the try, so a non-numeric value throws NumberFormatException out of
		// prepareFile with no file opened. With 3, a run on day D selects bills due on day D+3.
		int billDays = Integer.parseInt(getParameters().getBILLDUEIN_NOOFDAYS());
		
		Date date = this.getSystemDateTime().getDate();
		Date dueDate = date.addDays(billDays);
		

		//=================================Below Query created for get Bill information =================
		sqlSynQuery.append(" select bl.acct_id AS ACCID, phone.phone AS PHO, sabill.cur_amt AS BILLAMT, sabill.bill_id AS BID, bl.due_dt AS DUEDT, ");
		sqlSynQuery.append(" acct.cis_division AS CIS,per.language_cd AS LANG, phone.phone_type_cd AS PTCD from CI_BILL bl, ");
		// This inline view totals cur_amt per bill over CI_BILL_SA; that total is both what must
		// be above zero and the BILLAMT written.
		sqlSynQuery.append(" ( select bill_id,sum(cur_amt)cur_amt from CI_BILL_SA group by bill_id ) sabill,");
		sqlSynQuery.append(" ci_acct acct, ci_acct_per acc, ci_per per, ci_per_phone phone ");
		sqlSynQuery.append(" where bl.BILL_STAT_FLG= 'C' ");
		sqlSynQuery.append(" and bl.DUE_DT = to_date('"+dueDate+"', 'YYYY-MM-DD') ");
		sqlSynQuery.append(" and bl.bill_id= sabill.bill_id ");
		sqlSynQuery.append(" and bl.acct_id= acc.acct_id ");
		sqlSynQuery.append(" and acct.acct_id= acc.acct_id ");
		sqlSynQuery.append(" and sabill.cur_amt > 0 ");
		sqlSynQuery.append(" and acc.main_cust_sw = 'Y' and acc.per_id= per.per_id");
		sqlSynQuery.append(" and per.per_id= phone.per_id ");
		sqlSynQuery.append(" and phone.phone_type_cd in ("+ query + ") ");
		try {

			prepareStatement = createPreparedStatement(sqlSynQuery.toString());
			prepareStatement.execute();

			List<SQLResultRow> bills = prepareStatement.list();
			if (bills.size() > 0) {
				for (SQLResultRow row : bills) {

					String duedt = null;
					String accid = null;
					String bllAmnt = null;
					String perPhone = null;
					String langCd = null;
					String phonetype = null;
					String cis = null;

					// Reads stop at the first failing column and leave the rest null after the
					// trace prints; DUEDT is rendered with DATE_FORMAT, and a null LANG becomes
					// empty.
					try {
						accid = row.getString("ACCID").trim();
						duedt = row.getDate("DUEDT").toString(df);
						bllAmnt = row.getBigDecimal("BILLAMT").toString();
						perPhone = row.getString("PHO").trim();
						langCd = row.getString("LANG") == null ? "" : row.getString("LANG").trim();
						phonetype = row.getString("PTCD").trim();
						cis = row.getString("CIS").trim();
						
					} catch (Exception e) {
						e.printStackTrace();
					}

					// A phone that fails notNull, including one that was never read, skips the
					// row.
					if (!notNull(perPhone)) {
						continue;
					}
					
					// On the first row that has a phone, opens FILE_PATH, "//", the batch control
					// id and .txt for overwrite; data is set even if the open failed, so the open
					// is not retried.
					if (data == 0) {
						String filepath = getParameters().getFILE_PATH().trim();
						String filename = getParameters().getBatchControlId().getIdValue().trim() + ".txt";

						File file;
						try {
							file = new File(filepath + "//" + filename);
							if (fileWriter == null || bufferedWriter == null) {
								fileWriter = new FileWriter(file, false);
								bufferedWriter = new BufferedWriter(fileWriter);
							}
						} catch (IOException e) {
							
							addError(MessageRepository.fileError("File Path Is Wrong"));
							e.printStackTrace();
						}
						data = 1;
					}

					
					// MOB maps to M and LANDLINE to L regardless of case; any other type becomes
					// O.
					String phntype = "O";
					if (phonetype.equalsIgnoreCase("MOB")) {
						phntype = "M";
					}
					
					if (phonetype.equalsIgnoreCase("LANDLINE")) {
						phntype = "L";
					}

					try {
		           
					// Eight fields: account id joined to phone, phone, account id, bill total,
					// formatted due date, CIS division, language and type letter. A landline of
					// account A1, phone P9, total 40.00, division D and language EN gives
					// A1P9,P9,A1,40.00,DUE,D,EN,L, where DUE is the formatted due date.
					bufferedWriter.write(accid+perPhone);
					bufferedWriter.write(',');
					
					bufferedWriter.write(perPhone);
					bufferedWriter.write(',');
					
					bufferedWriter.write(accid);
					bufferedWriter.write(',');
					
					bufferedWriter.write(bllAmnt);
					bufferedWriter.write(',');
					
					bufferedWriter.write(duedt);
					bufferedWriter.write(',');										
					
					bufferedWriter.write(cis);
					bufferedWriter.write(',');
					
					bufferedWriter.write(langCd);
					bufferedWriter.write(',');
										
					bufferedWriter.write(phntype);
					
					bufferedWriter.newLine();
		           } catch(Exception e) {
		        	   // After a failed write a newline is tried, errors from it are swallowed,
		        	   // and the row is counted by errorHandling.
		        	   try {
		        		   bufferedWriter.newLine();		        		   
		        	   }catch (Exception e1) {}
		        	   e.printStackTrace();
		        	   errorHandling();
		           }
				}
			}
		} catch (Exception e) {
			// Closes the file before rethrowing; the finally closes the statement either way.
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
	 * Flushes, then closes the buffered writer ahead of the file writer and nulls each. A flush
	 * error is printed and closing proceeds, but a close error skips the remaining steps.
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
	 * MAX_ERRORS is optional and reread on each call. Each failed row raises the count, and from
	 * the row where the count reaches MAX_ERRORS onward addError fires every time; a value of 0
	 * fires on the first failure.
	 */
	private void errorHandling() {
		maxErrors = getParameters().getMAX_ERRORS() == null ? 0 : getParameters().getMAX_ERRORS().intValue();
		maxErrorCount++;
		if (notNull(getParameters().getMAX_ERRORS()) && maxErrorCount >= maxErrors) {
			addError(MessageRepository.isMaxError(String.valueOf(maxErrors)));
		}
	}


	/**
	 * Names the worker class for the unit built in getJobWork.
	 */
	public Class<CMPaymentRemainderWorker> getThreadWorkerClass() {
		return CMPaymentRemainderWorker.class;
	}

	/*
	 * Thread worker for this batch job. Note that the thread worker
	 * implementation has to be a static class.
	 */
	public static class CMPaymentRemainderWorker extends CMPaymentRemainder_Gen.CMPaymentRemainderWorker_Gen {
		public CMPaymentRemainderWorker() {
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
