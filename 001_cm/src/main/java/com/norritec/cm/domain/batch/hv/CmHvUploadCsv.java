/*
 * Loads CSV files of meter readings into CmHvAcctBill and CmHvMtr rows. getJobWork lists the CSV
 * files in the directory named by the filePath parameter and makes one work unit per file. Each
 * Worker reads its file through getCsv and resolves each row's account to a meter badge number and
 * configuration. It then creates the bill row as PENDING if it is absent and adds a meter row.
 * Those pending rows are what CmHvUplToStg later selects.
 */
package com.norritec.cm.domain.batch.hv;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.api.lookup.HvBillUploadStatusLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.FileUtility;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class CmHvUploadCsv extends CmHvUploadCsv_Gen {
	static Logger logger = LoggerFactory.getLogger(CmHvUploadCsv.class);
	/**
	 * Column positions within one CSV row: account id, unit of measure, time of use, read date,
	 * read sequence and reading.
	 */
	private static final int acctIdIndex = 0;
	private static final int uomIndex = 1;
	private static final int touIndex = 2;
	private static final int readDttmIndex = 3;
	private static final int readSeqIndex = 4;
	private static final int readIndex = 5;

	public JobWork getJobWork() {
		logger.info("*** File upload Started...");
		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
		String pendingfileDir = getParameters().getFilePath();

		FileUtility fileUtil = new FileUtility();
		// If listing the directory throws, the exception is printed and the units gathered so far,
		// usually none, are returned.
		try {
			File fromDir = new File(pendingfileDir);
			List<File> filesList = fileUtil.getListOfCSVFiles(fromDir);
			for (File f : filesList) {
				logger.info("File read: " + f.getAbsolutePath());
			}
			for (File f : filesList) {
				// The File itself travels as the unit's primary id, so each file is handled by
				// exactly one thread.
				CmHVCSVFile_Id id = new CmHVCSVFile_Id(f);
				threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(id);
				threadWorkUnitList.add(threadWorkUnit);

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * Wraps a File so that it can serve as a work unit's primary id; isNull always returns false.
	 */
	public static final class CmHVCSVFile_Id implements Id {
		private static final long serialVersionUID = 1L;
		File f;

		public CmHVCSVFile_Id(File FileName) {
			this.setF(FileName);

		}

		public boolean isNull() {
			return false;
		}

		public void appendContents(StringBuilder builder) {
			logger.info("String Builder Argument Value: " + (builder));
		}

		public File getF() {
			return f;
		}

		public void setF(File f) {
			this.f = f;
		}
	}

	public Class<CmHvUploadCsv.Worker> getThreadWorkerClass() {
		return CmHvUploadCsv.Worker.class;
	}

	/**
	 * Reads the file's lines into a set, so duplicate lines collapse to one and rows come back in
	 * no fixed order. Reading stops at end of input or at the first blank or whitespace-only line.
	 * If opening the file throws, the exception is printed and null is returned; an
	 * UnsupportedOperationException is swallowed silently.
	 */
	public static HashSet getCsv(File csvFilePath) throws IOException {
		File inputWorkbook = csvFilePath;
		HashSet<String> allrowsList = null;
		FileInputStream fileInputStream = null;
		DataInputStream dataInputStream = null;
		BufferedReader bufferedReader = null;

		try {

			fileInputStream = new FileInputStream(inputWorkbook);
			dataInputStream = new DataInputStream(fileInputStream);
			bufferedReader = new BufferedReader(new InputStreamReader(dataInputStream));
			allrowsList = new HashSet();

			while (bufferedReader.ready()) {
				String dataRow = bufferedReader.readLine();

				// a blank line ends the data
				if (dataRow.trim().isEmpty())

					break;
				else
					allrowsList.add(dataRow);

			}

		} catch (UnsupportedOperationException e) {
			// Ignore the exception

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (fileInputStream != null)
				fileInputStream.close();
			if (dataInputStream != null)
				dataInputStream.close();
			if (bufferedReader != null)
				bufferedReader.close();

		}
		return allrowsList;
	}

	public static class Worker extends CmHvUploadCsv_Gen.CmHvUploadCsvWorker_Gen {

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			String badgeNumber = "", mtrCnfigId = "", uom = "", tou = "", readDttm = "", readSeq = "", mtrRead = "";
			Account_Id accountId = null;
			logger.info("Inside Execute Work Unit ");
			HashSet csvSet = null;
			File inputFile = ((CmHVCSVFile_Id) unit.getPrimaryId()).getF();
			DateFormat dateFormat = new DateFormat("dd-MM-yyyy");
			// read csv file
			try {
				csvSet = getCsv(inputFile);
			} catch (IOException e) {
				e.printStackTrace();
			}

			// populate CmHvAcctBill

			Iterator hasIterator = csvSet.iterator();
			// These DTOs are reused for every row, and each row overwrites their fields. A row
			// whose date fails to parse is skipped without a meter row.
			CmHvAcctBill_DTO hvBillDTO = new CmHvAcctBill_DTO();
			CmHvMtr_DTO hvMtrDTO = new CmHvMtr_DTO();

			while (hasIterator.hasNext()) {
				// The limit of 6 keeps any commas after the fifth separator inside the reading
				// field. For the row A1,KWH,NA,<date>,2,512.5 the fields are account A1, uom KWH,
				// tou NA, sequence 2 and reading 512.5.
				String[] hashArray = hasIterator.next().toString().split(",", 6);
				String acctId = hashArray[acctIdIndex].toString().trim();
				uom = hashArray[uomIndex].toString().trim();
				tou = hashArray[touIndex].toString().trim();
				readDttm = hashArray[readDttmIndex].toString().trim();
				readSeq = hashArray[readSeqIndex].toString().trim();
				mtrRead = hashArray[readIndex].toString().trim();

				accountId = new Account_Id(acctId);
				// Finds a meter configuration for the account by joining its service agreements,
				// their service points, the points' meter history, configurations and meters. The
				// join is limited to SA types with service type code E, and only the first row is
				// used.
				PreparedStatement mtrQuery = createPreparedStatement(
						" select mtr.badge_nbr,config.mtr_config_id from ci_mtr mtr ,ci_mtr_config config,ci_sp_mtr_hist history,ci_sa_sp sasp,ci_sa sa,ci_sp sp, ci_sa_type sat "
								+ "where sa.acct_id=:accountId and sasp.sa_id=sa.sa_id and  sasp.sp_id=sp.sp_id "
								+ "and history.mtr_config_id = config.mtr_config_id and  config.mtr_id=mtr.mtr_id "
								+ "and history.sp_id=sp.sp_id and  sat.sa_type_cd=sa.sa_type_cd and sat.svc_type_cd='E' ");
				mtrQuery.bindId("accountId", accountId);

				QueryResultRow mtrRow = (QueryResultRow) mtrQuery.firstRow();
				// An account with no such meter is logged, and nothing is written for its row.
				if (mtrRow == null) {
					logger.error("No electric meter found for account " + acctId + ", row skipped");
					continue;
				}

				badgeNumber = mtrRow.getString("BADGE_NBR").trim();
				mtrCnfigId = mtrRow.getString("MTR_CONFIG_ID").trim();

				// check existence of account in cmHvAcctBill

				CmHvAcctBill_Id hvAcctId = new CmHvAcctBill_Id(badgeNumber.trim());
				Query<CmHvAcctBill> hvAcctBillQuery = createQuery(" from CmHvAcctBill cmHvAcBil" + " where cmHvAcBil.id=:hvAcctId "
						+ " and  cmHvAcBil.accountId=:acctId  ");
				hvAcctBillQuery.bindId("hvAcctId", hvAcctId);
				hvAcctBillQuery.bindStringProperty("acctId", CmHvAcctBill.properties.accountId, acctId);
				// With no matching bill row, the row is created as PENDING and the meter row is
				// added in the same change set.
				if (hvAcctBillQuery.listSize() == 0) {

					startChanges();
					hvBillDTO.setId(hvAcctId);
					hvBillDTO.setAccountId(acctId.toString().trim());
					hvBillDTO.setHvBillUploadStatus(HvBillUploadStatusLookup.constants.PENDING);
					hvBillDTO.newEntity();
					logger.info("id =" + hvBillDTO.getId());
					// populate CmHvMtr

					CmHvMtr_Id hvMtrId = new CmHvMtr_Id(hvAcctId, uom, tou);
					hvMtrDTO.setId(hvMtrId);
					hvMtrDTO.setMeterConfigurationId(mtrCnfigId);
					hvMtrDTO.setRegisterReading(new BigDecimal(mtrRead));

					try {
						// Every read is stamped at noon on the parsed date.
						DateTime dttm = new DateTime(dateFormat.parseDate(readDttm), new Time(12, 0, 0));
						hvMtrDTO.setReadDateTime(dttm);
					} catch (Exception e) {
						e.printStackTrace();
						logger.error("Invalid read date '" + readDttm + "' for account " + acctId + ", meter row skipped");
						// Saving here keeps the new bill row even though its meter row is skipped.
						saveChanges();
						continue;
					}
					// A non-numeric sequence or reading throws from these parses, and this method
					// does not catch that exception.
					hvMtrDTO.setSeq(new BigInteger(readSeq));

					hvMtrDTO.newEntity();

					saveChanges();
					logger.info("Data Entered Successfully");
				}

				else {
					logger.info(" hvAcctBillQuery.listSize() == " + hvAcctBillQuery.listSize() + "for Account Id ==" + acctId);

					// An existing bill row only raises a warning; the meter row is still added to
					// it.
					addWarning(MessageRepository.accountAlreadyBilled("acctId " + acctId + " badgeNo." + badgeNumber));
					// populate CmHvMtr

					CmHvMtr_Id hvMtrId = new CmHvMtr_Id(hvAcctId, uom, tou);
					hvMtrDTO.setId(hvMtrId);
					hvMtrDTO.setMeterConfigurationId(mtrCnfigId);
					hvMtrDTO.setRegisterReading(new BigDecimal(mtrRead));

					try {
						DateTime dttm = new DateTime(dateFormat.parseDate(readDttm), new Time(12, 0, 0));
						hvMtrDTO.setReadDateTime(dttm);
					} catch (Exception e) {
						e.printStackTrace();
						logger.error("Invalid read date '" + readDttm + "' for account " + acctId + ", meter row skipped");
						// No bill row was created in this branch, so a bad date moves on to the
						// next row without saving.
						continue;
					}
					hvMtrDTO.setSeq(new BigInteger(readSeq));

					hvMtrDTO.newEntity();

					saveChanges();
					logger.info("Data Entered Successfully");

				}
			}

			return true;
		}
	}
}
