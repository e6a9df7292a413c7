/*
 * Batch job that turns the rows of uploaded xlsx workbooks into CmSbmExtrPrm extract-parameter
 * entities. getJobWork lists the files in the directory named by the filePath parameter and wraps
 * each file in a CmSbmXlsFile_Id, giving one thread work unit per workbook. Worker.executeWorkUnit
 * takes that file back out, reads the first sheet and skips the header row. It fills a
 * CmSbmExtrPrm_DTO from columns 0 to 8 of each later row, adds fixed defaults and calls newEntity
 * once per row. A row with no cell in column 0 ends the rest of that workbook.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.context.HostSettings;
import com.norritec.cm.api.lookup.ExtrPrmFlgLookup;
import com.norritec.cm.domain.spotBillingMachine.extract.param.CmSbmExtrPrm;
import com.norritec.cm.domain.spotBillingMachine.extract.param.CmSbmExtrPrm_DTO;
import com.norritec.cm.domain.util.FileUtility;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class CmSBMUploadExcelXExtractParam extends CmSBMUploadExcelXExtractParam_Gen {
	static Logger logger = LoggerFactory.getLogger(CmSBMUploadExcelXExtractParam.class);

	/**
	 * Builds the job's work list with one unit per workbook found. Any exception while listing is
	 * printed, and the job is still created from the units added so far, which may be none.
	 */
	@SuppressWarnings("unchecked")
	public JobWork getJobWork() {
		logger.info("*** File upload Started...");

		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();

		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();

		// filePath is read without a required check, so it can be null. In that case new File
		// throws NullPointerException and the catch below leaves the list empty.
		String pendingfileDir = getParameters().getFilePath();

		FileUtility fileUtil = new FileUtility();

		try {
			File fromDir = new File(pendingfileDir);

			List<File> filesList = fileUtil.getListOfDATFiles(fromDir,"xlsx");

			for (File f : filesList) {
				logger.info("File read: " + f.getAbsolutePath());

			}

			CmSbmXlsFile_Id id = null;
			for (File f : filesList) {
				id = new CmSbmXlsFile_Id(f);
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
	 * Work-unit key that carries the workbook File itself from getJobWork to the worker. isNull
	 * reports false for every instance, and appendContents only logs the builder without adding
	 * anything to it.
	 */
	public static final class CmSbmXlsFile_Id implements Id {

		private static final long serialVersionUID = 1L;
		File f;

		public CmSbmXlsFile_Id(File FileName) {
			this.setF(FileName);
		}

		@Override
		public boolean isNull() {
			return false;
		}

		@Override
		public void appendContents(StringBuilder arg0) {
			logger.info("String Builder Argument Value: " + arg0);
		}

		public File getF() {
			return f;
		}

		public void setF(File f) {
			this.f = f;
		}

	}

	@SuppressWarnings("unchecked")
	public Class<CmSBMUploadExcelXExtractParam.Worker> getThreadWorkerClass() {
		return CmSBMUploadExcelXExtractParam.Worker.class;
	}

	public static class Worker extends CmSBMUploadExcelXExtractParamWorker_Gen {

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Renders a double as text with no trailing ".0" and no scientific notation. For example,
		 * 1200.0 strips to 1.2E+3 and toPlainString turns it back into "1200", while 2.5 stays
		 * "2.5".
		 */
		private static String numericText(double value) {
			return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
		}

		/**
		 * Handles one workbook, one entity per data row. It returns true after the last row, and
		 * also at the first row that has no cell in column 0.
		 */
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			File inputWorkbook = ((CmSbmXlsFile_Id) unit.getPrimaryId()).getF();
			InputStream inputStream = null;
			DateFormat dateFormat = new DateFormat("dd-MM-yyyy");
			try {
				inputStream = new FileInputStream(inputWorkbook);
			} catch (FileNotFoundException e) {
				logger.info("File not found in the specified path.");
				e.printStackTrace();
			}

			XSSFWorkbook workBook;
			CmSbmExtrPrm cmSbmExtrPrm;
			XSSFSheet sheet = null;
			try {
				// The whole workbook is loaded from the stream, but only sheet index 0 is read
				// below.
				workBook = new XSSFWorkbook(inputStream);
				sheet = workBook.getSheetAt(0);
			} catch (IOException e) {
				e.printStackTrace();
			}

			// getLastRowNum is zero-based, so a sheet whose last row is row 10 gives 11 passes,
			// with row 0 taken as the header.
			int totalRows = sheet.getLastRowNum() + 1;
			logger.info("actual physical rows:" + totalRows);

			for (int i = 0; i < totalRows; i++) {
				CmSbmExtrPrm_DTO cmSbmExtrPrm_DTO = new CmSbmExtrPrm_DTO();
				if (i != 0 && sheet.getRow(i) != null) {
					for (int j = 0; j < 9; j++) {
						XSSFRow row = sheet.getRow(i);
						Cell cell = row.getCell(j);
						if (cell != null) {
							if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC)
								System.out.println("count :" + j + " : cell value: " + cell.getNumericCellValue());
							else if (cell.getCellType() == Cell.CELL_TYPE_STRING)
								System.out.println("count :" + j + " : cell value: " + cell.getStringCellValue());

							// A cell that is neither numeric nor text leaves this empty. Numeric
							// code cells drop trailing zero decimals, so 12 becomes "12".
							String cellVal = "";
							// Columns map in order to division, sub-division office id, book
							// number, district transformer code, route code, re-extract flag,
							// maximum extract count, machine id and user.
							if (j == 0) {
								if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC)
									cellVal = numericText(cell.getNumericCellValue());
								else if (cell.getCellType() == Cell.CELL_TYPE_STRING)

									cellVal = cell.getStringCellValue();
								cmSbmExtrPrm_DTO.setDivision(cellVal);
							} else if (j == 1) {
								if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC)
									cellVal = numericText(cell.getNumericCellValue());
								else if (cell.getCellType() == Cell.CELL_TYPE_STRING)

									cellVal = cell.getStringCellValue();
								cmSbmExtrPrm_DTO.setSubDivisionOfficeId(cellVal);
							} else if (j == 2) {
								if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC)
									cellVal = numericText(cell.getNumericCellValue());
								else if (cell.getCellType() == Cell.CELL_TYPE_STRING)

									cellVal = cell.getStringCellValue();
								cmSbmExtrPrm_DTO.setBookNumber(cellVal);
							} else if (j == 3) {
								if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC)
									cellVal = numericText(cell.getNumericCellValue());
								else if (cell.getCellType() == Cell.CELL_TYPE_STRING)

									cellVal = cell.getStringCellValue();
								cmSbmExtrPrm_DTO.setDistrictTransformerCode(cellVal);
							} else if (j == 4) {
								if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC)
									cellVal = numericText(cell.getNumericCellValue());
								else if (cell.getCellType() == Cell.CELL_TYPE_STRING)

									cellVal = cell.getStringCellValue();
								cmSbmExtrPrm_DTO.setRouteCode(cellVal);
							} else if (j == 5) {
								// Here a numeric cell is concatenated directly, so 1 becomes
								// "1.0", which cannot match "Y" below.
								if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC)
									cellVal = cell.getNumericCellValue() + "";
								else if (cell.getCellType() == Cell.CELL_TYPE_STRING)

									cellVal = cell.getStringCellValue();
								// Only the exact text Y after trimming sets the flag; "y", "N", a
								// number or an empty string all give FALSE.
								cmSbmExtrPrm_DTO
										.setReextractRequired(cellVal.trim().equals("Y") ? Bool.TRUE : Bool.FALSE);
							} else if (j == 6) {
								// keep only the integer part of a numeric cell
								if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC)
									cellVal = (cell.getNumericCellValue() + "").replace('.', ' ').split(" ")[0];
								else if (cell.getCellType() == Cell.CELL_TYPE_STRING)

									cellVal = cell.getStringCellValue();
								// For example, a numeric 3.0 gives "3.0", the dot becomes a space
								// to make "3 0", and split keeps "3", which parses to 3. Text such
								// as "abc", or the empty value left by another cell type, makes
								// new BigInteger throw NumberFormatException out of this method.
								cmSbmExtrPrm_DTO.setMaxExtrCnt(new BigInteger(cellVal.trim()));
							} else if (j == 7) {
								if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC)
									cellVal = numericText(cell.getNumericCellValue());
								else if (cell.getCellType() == Cell.CELL_TYPE_STRING)

									cellVal = cell.getStringCellValue();
								// Machine id is the only text value trimmed before it is stored.
								cmSbmExtrPrm_DTO.setMachineId(cellVal.trim());

							} else if (j == 9) {
								if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC)
									cellVal = cell.getNumericCellValue() + "";
								else if (cell.getCellType() == Cell.CELL_TYPE_STRING)

									cellVal = cell.getStringCellValue();

								try {
									cmSbmExtrPrm_DTO.setExtrDate(dateFormat.parseDate(cellVal));
								} catch (DateFormatParseException e) {
									e.printStackTrace();
									return false;
								}

							} else if (j == 8) {
								if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC)
									cellVal = numericText(cell.getNumericCellValue());
								else if (cell.getCellType() == Cell.CELL_TYPE_STRING)

									cellVal = cell.getStringCellValue();
								cmSbmExtrPrm_DTO.setUser(cellVal);

							}
						} else {
							// an empty first column ends the upload
							if (j == 0) {
								// Returning here ends the workbook: the current row gets no entity
								// and later rows are not read. Rows already turned into entities
								// stand, and the unit is still reported as successful.
								return true;
							} else {
								// Any other missing cell just leaves its DTO field unset, and the
								// row is still saved.
								continue;
							}
						}

					}
					// Every row gets the same fixed values: extract version 12, the download
					// directory from host settings, an empty output file name, the header switch
					// off, the current system date time as creation time, and the STAGE flag.
					cmSbmExtrPrm_DTO.setExtrVersion(new BigInteger("12"));
					cmSbmExtrPrm_DTO.setOutFilePath(HostSettings.get("sbm.download.dir", "/ccbapp/SBM/download"));
					cmSbmExtrPrm_DTO.setOutFileName("");
					cmSbmExtrPrm_DTO.setHdrSw(Bool.FALSE);
					cmSbmExtrPrm_DTO.setParamCreationDateTime(getSystemDateTime().getDate());
					cmSbmExtrPrm_DTO.setExtrPrmFlg(ExtrPrmFlgLookup.constants.STAGE);

					// Entity Creation
					cmSbmExtrPrm = cmSbmExtrPrm_DTO.newEntity();
					logger.info("Entity created with Id: " + cmSbmExtrPrm.getId().getIdValue());
				} else {
					// Reached for row 0, the header, and for rows missing from the sheet.
					continue;
				}

			}
			return true;
		}

	}

}
