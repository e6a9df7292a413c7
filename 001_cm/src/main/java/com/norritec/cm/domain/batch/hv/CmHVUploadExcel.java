/*
 * Loads meter readings from Excel workbooks in a batch job. getJobWork lists the xlsx files under
 * the filePath parameter and makes one work unit per file, carrying the File inside a
 * CmSbmXlsFile_Id, and Worker.executeWorkUnit reads the first sheet of that file. In each data row
 * the first column is an account id, which an SQL lookup turns into an electric meter's badge
 * number and meter configuration id. A CmHvAcctBill keyed by the badge is created unless one
 * already exists for that badge and account. The next five columns become a CmHvMtr reading keyed
 * by badge, unit of measure and time of use.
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
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.api.lookup.HvBillUploadStatusLookup;
import com.norritec.cm.domain.util.FileUtility;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class CmHVUploadExcel extends CmHVUploadExcel_Gen {

	/**
	 * Static, so the nested static CmSbmXlsFile_Id can log through it as well.
	 */
	static Logger logger = LoggerFactory.getLogger(CmHVUploadExcel.class);

	public JobWork getJobWork() {
		// method invoked by ouaf in order to obtain the job work
		// will contain one work unit per xlsx file found in the file path
		logger.info("*** File upload Started...");
		// The catch below only prints the stack trace, so any units added before an exception are
		// still returned; with no files the job gets an empty unit list.
		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
		String pendingfileDir = getParameters().getFilePath();
		FileUtility fileUtil = new FileUtility();

		try {

			File fromDir = new File(pendingfileDir);
			List<File> filesList = fileUtil.getListOfDATFiles(fromDir, "xlsx");

			for (File f : filesList) {
				logger.info(new StringBuilder("File read: ").append(f
						.getAbsolutePath()).toString());
			}
			for (File f : filesList) {
				// The File travels inside the primary id, and the worker casts the id back to
				// reach the file.
				CmSbmXlsFile_Id id = new CmSbmXlsFile_Id(f);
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
	 * Wraps a File so that it can serve as a work unit's primary id.
	 */
	public static final class CmSbmXlsFile_Id implements Id {

		private final static long serialVersionUID = 1L;
		File f;

		public CmSbmXlsFile_Id(File FileName) {
			this.setF(FileName);
		}

		@Override
		public boolean isNull() {

			// Always false, so every file id counts as present.
			return false;
		}

		@Override
		public void appendContents(StringBuilder arg0) {

			// Only logs the builder's current contents; nothing is appended to it.
			logger.info(new StringBuilder(
					"String Builder Argument Value: ").append(arg0).toString());

		}

		public File getF() {
			return f;
		}

		public void setF(File f) {
			this.f = f;
		}

	}

	public Class<Worker> getThreadWorkerClass() {
		// method that required to tell OUAF under which java class the
		// executeWorkUnit() method is implemented
		return Worker.class;
	}

	public static class Worker extends CmHVUploadExcel_Gen.CmHVUploadExcelWorker_Gen {

		public ThreadExecutionStrategy createExecutionStrategy() {
			// The strategy is built around this worker, and each work unit it runs is one whole
			// file.
			return new CommitEveryUnitStrategy(this);
		}

		@SuppressWarnings({ "deprecation", "unused" })
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			// The cast matches the id type that getJobWork sets as primary id; any other id type
			// would throw ClassCastException.
			File inputWorkbook = ((CmSbmXlsFile_Id) unit.getPrimaryId()).getF();
			InputStream inputStream = null;
			DateFormat dateTimeformat = new DateFormat("dd-MM-yyyy");

			// These values are declared outside the row loop; the cell values are cleared at the
			// start of each data row.
			Account_Id acctId = null;
			String badgeNumber = "";
			String mtrCnfigId = "";

			String uom = "";
			String tou = "";
			String readDttm = "";
			String readSeq = "";
			String mtrRead = "";

			
			try {
				inputStream = new FileInputStream(inputWorkbook);
			} catch (FileNotFoundException e) {
				logger.info("File not found in the specified path.");
				e.printStackTrace();
			}

			// workbook that contains required sheet
			XSSFWorkbook workBook;
			XSSFSheet sheet=null;
			try {
				workBook = new XSSFWorkbook(inputStream);
				// sheet from which data is read
				sheet = workBook.getSheetAt(0);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		
			// getLastRowNum is a zero-based index, so a sheet with a header and three data rows
			// gives 3 here, totalRows becomes 4, and rows 1 to 3 are read below.
			int totalRows = sheet.getLastRowNum() + 1;
			logger.info(new StringBuilder("actual physical rows:").append(
					totalRows).toString());
			
			// loop through each row
			for (int i = 0; i < totalRows; i++) {// skipping header of excel

				CmHvAcctBill_DTO hvBillDTO = new CmHvAcctBill_DTO();
				CmHvMtr_DTO hvMtrDTO = new CmHvMtr_DTO();
				// Row index 0 is the header and is passed over.
				if (i != 0) {
					uom = "";
					tou = "";
					readDttm = "";
					readSeq = "";
					mtrRead = "";

					// getting cells for the row
					for (int j = 0; j < 6; j++) {// reading the first 6 columns
						// A row absent from the sheet comes back null and ends this row's column
						// loop, so gaps are skipped without error.
						XSSFRow row = sheet.getRow(i);
						if (row == null) break;
						Cell cell = row.getCell(j);

						// if it is not null then proceed
						if (cell != null) {

							// In POI's cell-type codes, 0 is numeric and 1 is string; these prints
							// only trace values to standard output.
							if (cell.getCellType() == 0) {// reading numeric cell
								System.out
										.println("count :"
												+ j
												+ " : cell value: "
												+ cell
														.getNumericCellValue());
							}

							else if (cell.getCellType() == 1) {// reading
								// string cell
								System.out
										.println("count :"
												+ j
												+ " : cell value: "
												+ cell
														.getStringCellValue());
							}

							String cellVal = "";
							// retrieving cell value
							if (j == 0) {
								if (cell.getCellType() == 0) {// reading numeric cell

									// Numeric cells hold digit-only ids, so the whole number is
									// used as plain text.
									cellVal = String.valueOf((long) cell.getNumericCellValue());
								}

								else if (cell.getCellType() == 1) {// reading string cell

									cellVal = cell.getStringCellValue();
								}

								// getting account id
								acctId = new Account_Id(cellVal);
								// Only the first result row is used, and the query has no ORDER
								// BY, so for an account with several electric meters the database
								// decides which badge is taken.
								PreparedStatement mtrQuery = createPreparedStatement(" select mtr.badge_nbr,config.mtr_config_id "+
								"from ci_mtr mtr ,ci_mtr_config config,ci_sp_mtr_hist history,ci_sa_sp sasp,ci_sa sa,ci_sp sp, ci_sa_type sat "+ 
								"where sa.acct_id=:accountId "+
								"and sasp.sa_id=sa.sa_id "+
								"and  sasp.sp_id=sp.sp_id "+
								"and history.mtr_config_id = config.mtr_config_id "+
								"and  config.mtr_id=mtr.mtr_id "+
								"and history.sp_id=sp.sp_id "+
								"and  sat.sa_type_cd=sa.sa_type_cd "+
								"and sat.svc_type_cd='E' ");
										
								mtrQuery.bindId("accountId",acctId);
								QueryResultRow mtrRow = mtrQuery.firstRow();
								mtrQuery.close();
								if (mtrRow == null) {
									logger.info(new StringBuilder("No electric meter found for Account Id ==")
											.append(acctId).toString());
									// The break leaves only this row's column loop; the row gets
									// no bill and no reading, and processing goes on with the next
									// row.
									break;
								}
								
								// badgeNumber and mtrCnfigId keep these values for the rest of the
								// row and are used when the reading is written at column 5.
								badgeNumber = mtrRow.getString("BADGE_NBR").trim();
								mtrCnfigId = mtrRow.getString("MTR_CONFIG_ID").trim();
								
								// checking duplicate record
								Query hvAcctBillQuery = createQuery(
										" from CmHvAcctBill where CmHvAcctBill.id=:badgeNumber and  CmHvAcctBill.accountId=:accountId ");

								hvAcctBillQuery.bindId("badgeNumber",new CmHvAcctBill_Id(badgeNumber));
								hvAcctBillQuery.bindStringProperty("accountId", CmHvAcctBill.properties.accountId, acctId.getIdValue());
								// When a bill for this badge and account already exists, only a
								// log line is written; the row's reading is still created below
								// under the same badge.
								if (hvAcctBillQuery.listSize() > 0) {
									logger.info(new StringBuilder(
											" hvAcctBillQuery.listSize() == ")
											.append(hvAcctBillQuery.listSize())
											.append("for Account Id ==")
											.append(acctId).toString());

								} else {

									//setting id
									hvBillDTO
											.setId(new CmHvAcctBill_Id(badgeNumber.trim()));
									
									hvBillDTO.setAccountId(acctId.toString().trim());
									hvBillDTO
											.setHvBillUploadStatus(HvBillUploadStatusLookup.constants.PENDING);
									hvBillDTO.newEntity();

								}
							} else if (j == 1) {// unit of measure

								if (cell.getCellType() == 0) {// reading numeric cell

									// Concatenating a double gives text such as "12.0" for 12; the
									// sequence column copes with this because it is later parsed
									// as BigDecimal and cut to a whole number.
									cellVal = cell.getNumericCellValue() + "";
								}

								else if (cell.getCellType() == 1) {// reading string cell
									cellVal = cell.getStringCellValue();
								}
								uom = cellVal.trim();
							} else if (j == 2) {// time of use
								if (cell.getCellType() == 0) {// reading numeric cell

									cellVal = cell.getNumericCellValue() + "";
								}

								else if (cell.getCellType() == 1) {// reading string cell

									cellVal = cell.getStringCellValue();
								}
								tou = cellVal.trim();
							} else if (j == 3) {// reading date time
								if (cell.getCellType() == 0) {// reading numeric cell

									cellVal = cell.getNumericCellValue() + "";
								}

								else if (cell.getCellType() == 1) {// reading
									// string
									// cell

									cellVal = cell.getStringCellValue();
								}
								readDttm = cellVal.trim();
							} else if (j == 4) {// reading sequence
								if (cell.getCellType() == 0) {// reading numeric cell

									cellVal = cell.getNumericCellValue() + "";
								}

								else if (cell.getCellType() == 1) {// reading string cell
									cellVal = cell.getStringCellValue();
								}
								readSeq = cellVal.trim();
							} else if (j == 5) {// reading meter reading
								if (cell.getCellType() == 0) {// reading numeric cell

									cellVal = cell.getNumericCellValue() + "";
								}

								else if (cell.getCellType() == 1) {// reading string cell
									cellVal = cell.getStringCellValue();
								}
								mtrRead = cellVal.trim();
							}

							// The reading is written once per row, when its last cell (the reading) is read.
							if (j < 5) continue;
							// This point is reached only when the column-5 cell is present; if
							// that cell is blank, the row ends with no reading written.
							CmHvMtr_Id hvMtrId = new CmHvMtr_Id(
									new CmHvAcctBill_Id(badgeNumber.trim()),
									uom, tou);
							
							hvMtrDTO.setId(hvMtrId);
							hvMtrDTO.setMeterConfigurationId(mtrCnfigId);
							// mtrRead must be numeric text, because the ICU BigDecimal constructor
							// throws NumberFormatException for anything else, including empty
							// text.
							hvMtrDTO.setRegisterReading(new BigDecimal(
									mtrRead));
							try {
								// The text must match dd-MM-yyyy.HH.mm.ss; a parse failure is only
								// printed, so the reading is still created without setReadDateTime
								// having been applied.
								hvMtrDTO.setReadDateTime(DateTime
										.fromString(readDttm, new DateFormat("dd-MM-yyyy.HH.mm.ss")));
							} catch (Exception e) {
								e.printStackTrace();
							}
							// The sequence is truncated to a whole number, e.g. "3.0" from a
							// numeric cell becomes 3.
							hvMtrDTO.setSeq(new BigDecimal(readSeq).toBigInteger());
							hvMtrDTO.newEntity();
						} else if (j == 0) {
							return true;
						}
					} 

				}
			}

			// True is returned on each path that finishes without an exception.
			return true;
		}
	}

}
