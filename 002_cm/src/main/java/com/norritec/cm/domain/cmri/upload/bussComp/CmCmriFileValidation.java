/*
 * Validates the rows of an uploaded CMRI file one call at a time and records what fails.
 * validateFile takes a row as a list of column values: serial number 0 marks the header, which is
 * checked against the binder and pre-check tables and a column count, while any other row must
 * have 44 columns, most of which validateRow checks against the column metadata of CM_CMRIUP_DTL
 * through the Chk helpers. Each failure clears the shared FilevalidationPass flag, stores a code
 * in errorDescr, appends text to errorDescrNew and, in most cases, goes to updateErrorRow for
 * logging. The text gathered for a row is appended to that row's list before it is returned.
 */
package com.norritec.cm.domain.cmri.upload.bussComp;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.DataTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

public class CmCmriFileValidation extends
		GenericBusinessComponent {
	
	Logger logger = LoggerFactory.getLogger(CmCmriFileValidation.class);

	private BufferedWriter bufferedWriter = null;
	/**
	 * Holds only the code or text of the most recent failure; updateErrorRow puts it into the
	 * logged message, so each check sets it before that call.
	 */
	private String errorDescr = "";
	/**
	 * Tab-separated failure messages for the row in progress; validateFile clears it at its start
	 * and appends it to the row, while validateRow and the Chk helpers only add to it.
	 */
	private String errorDescrNew ="";
	/**
	 * Set from column 38 of each detail row and kept until the next one, so errors on a header row
	 * carry the value of an earlier detail row or the empty string.
	 */
	private String	cmriMacId ="";
	private String batchControlId = "";
	private String batchJobId = "";	
	/**
	 * Starts TRUE and is only ever set to false here, so once any row fails it stays false for the
	 * life of the instance.
	 */
	public Boolean FilevalidationPass = Boolean.TRUE;
	/**
	 * Passed unchanged, with fileName, to CmCmriDataUploadBussComp.setCMRILogdata for every logged
	 * error.
	 */
	List headerDataRowsList = null;
	private CommonUtils commonUtils = new CommonUtils();
	String fileName=null; 
	
	public CmCmriFileValidation() {
	}

	public CmCmriFileValidation(String fileName,String filePath, List headerDataRowsList) {
		try {
			this.fileName = fileName;
			this.headerDataRowsList = headerDataRowsList;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}	
	
	public Boolean getFilevalidationPass() {
		return FilevalidationPass;
	}

	public BufferedWriter getBufferedWriter() {
		return bufferedWriter;
	}


	/**
	 * Validates one row and returns the same list with one extra element, the messages for that
	 * row (empty if none). For a header row, index 4 is read as the bill cycle code, 6 as the
	 * pre-check id and 7 and 8 as the window start and end dates.
	 */
	public ArrayList validateFile(ArrayList DataList, int serialNo, BigInteger version, boolean headerflg) {
		this.errorDescrNew = "";

		System.out.println(""); 
		// All three queries are built and run for every row, header or detail; together they read
		// columns 4, 6 and 7, so the list needs at least eight elements before any count check
		// runs.
		PreparedStatement preCheck = createPreparedStatement(
				"select * from cm_chk_pradt where binder_status ='INIT' and bill_cyc_cd=:billCycCd");
		preCheck.bindString("billCycCd", String.valueOf(DataList.get(4)), "BILL_CYC_CD");

		PreparedStatement binderCheck = createPreparedStatement(
				"select * from cm_binder_detail where BINDER_TYPE='CMRI' and bill_cyc_cd=:billCycCd");
		binderCheck.bindString("billCycCd", String.valueOf(DataList.get(4)), "BILL_CYC_CD");

		// Looks for a meter configuration with no removal time that links the account, meter id
		// and badge number of the row; only detail rows use the result.
		PreparedStatement meterCheck = createPreparedStatement(
				"select D.MTR_CONFIG_ID as MTR from ci_sa a,ci_sa_sp b,CI_SP_MTR_HIST c,ci_mtr_config d ,ci_mtr e where a.acct_id=:acctId" + 
						" and a.sa_id=b.sa_id " + 
						" and b.sp_id=c.sp_id "	+ 
						" and c.mtr_config_id=d.mtr_config_id " +
						" and c.removal_dttm is null " +
						" and d.mtr_id=e.mtr_Id " + 
						" and e.mtr_id=:mtrId" + 
						" and e.badge_nbr=:badgeNbr");
		meterCheck.bindString("acctId", String.valueOf(DataList.get(4)), "ACCT_ID");
		meterCheck.bindString("mtrId", String.valueOf(DataList.get(6)), "MTR_ID");
		meterCheck.bindString("badgeNbr", String.valueOf(DataList.get(7)), "BADGE_NBR");
		
		meterCheck.execute();
		preCheck.execute();
		binderCheck.execute();
		
		Date tempDate = new Date();
		
		Date tempDateSheet = new Date();

		
		Date tempDateEnd = new Date();
		
		Date tempDateSheetEnd = new Date();
		SimpleDateFormat spf = new SimpleDateFormat("dd/MM/yyyy");
		SimpleDateFormat spfs = new SimpleDateFormat("yyyy/MM/dd");
		// Serial number 0 is the header row; any other value is treated as a detail row.
		if (serialNo == 0) {

			// The binder and pre-check failures only append messages and clear the flag; unlike
			// the size checks they do not call updateErrorRow.
			if(binderCheck.firstRow() == null) {
				errorDescrNew += "	BINDER TYPE IS NOT CMRI";
				
				this.FilevalidationPass = false;
			}
			
			if (preCheck.firstRow() == null) {
				errorDescrNew += "	BINDER NOT IN INIT STATE";
				this.FilevalidationPass = false;
			} else {

				// Compared case-insensitively with column 6; only the first row of the pre-check
				// query is consulted.
				if (!preCheck.firstRow().get("PRE_CHK_ID").toString()
						.equalsIgnoreCase(DataList.get(6).toString())) {
					errorDescrNew += "	PRECHECK ID DOES NOT MATCH";
					
					FilevalidationPass = false;
				}
				
				try {
				
					// Database dates have dashes turned into slashes and are parsed as
					// year/month/day, the sheet dates at 7 and 8 as day/month/year, so both sides
					// compare as Date values. If a parse fails the stack trace is printed and the
					// remaining dates keep their earlier values.
					tempDate = spfs.parse(preCheck.firstRow().get("WIN_START_DT").toString().replace("-", "/"));
					tempDateSheet = spf.parse(DataList.get(7).toString());
				    
				    tempDateEnd = spfs.parse(preCheck.firstRow().get("WIN_END_DT").toString().replace("-", "/"));
					tempDateSheetEnd = spf.parse(DataList.get(8).toString());
				}
				catch(ParseException e)
				{
					e.printStackTrace();
				}
				
				if ( (!tempDate.equals(tempDateSheet)) && (!tempDateEnd.equals(tempDateSheetEnd)) )
				{
					errorDescrNew += "	WIN_START_DATE or WIN_END_DATE DOES NOT MATCH  ";
					
					FilevalidationPass = false;
				}
				
			}
			
			
			// With headerflg set a header must have exactly 10 columns, otherwise exactly 11; both
			// failures log code 95005 under the field name HEADER_SIZE.
			if (headerflg) {
				if (DataList.size() != 10) {// check for header column count
					
					FilevalidationPass = false;
					errorDescr = "95005";
					errorDescrNew += "	Header Column MisMatched or Header Is Missing";
					updateErrorRow(serialNo, "HEADER_SIZE");
				}
			} else {
				if (DataList.size() != 11) {
					FilevalidationPass = false;
					errorDescr = "95005";
					errorDescrNew += "	Error in header flag count is more than 10";
					updateErrorRow(serialNo, "HEADER_SIZE");
				}
			}

		} else {
		// Index 38 is read before the column-count check only when present, so a detail row shorter
		// than 39 elements is reported by that check.
		cmriMacId = DataList.size() > 38 ? (String)DataList.get(38) : "";
			// A detail row must have exactly 44 columns; any other count gives code 95007 and
			// skips every per-column check.
			int noOfElements = 44;
			if (DataList.size() != noOfElements) {
				
				this.FilevalidationPass = false;
				errorDescr = "95007";
				errorDescrNew += "	NUMBER OF COLUMNS EXCEED THE PRESCRIBED FORMAT";
				updateErrorRow(serialNo, "DETAIL_SIZE");

			} else {
				// Each call checks one column against the metadata of CM_CMRIUP_DTL; indices 3, 5
				// and 39 are not checked, and a failure in one column does not stop the rest.
				validateRow("CM_CMRIUP_DTL", "CMRI_EXTR_ID", String.valueOf(DataList.get(0)), serialNo);
				validateRow("CM_CMRIUP_DTL", "SDO_CODE", String.valueOf(DataList.get(1)), serialNo);
				validateRow("CM_CMRIUP_DTL", "BILL_CYC_CD", String.valueOf(DataList.get(2)), serialNo);
				validateRow("CM_CMRIUP_DTL", "ACCT_ID", String.valueOf(DataList.get(4)), serialNo);
				validateRow("CM_CMRIUP_DTL", "MTR_ID", String.valueOf(DataList.get(6)), serialNo);
				validateRow("CM_CMRIUP_DTL", "BADGE_NBR", String.valueOf(DataList.get(7)), serialNo);
				validateRow("CM_CMRIUP_DTL", "MFG_CD", String.valueOf(DataList.get(8)), serialNo);
				validateRow("CM_CMRIUP_DTL", "SERIAL_NBR", String.valueOf(DataList.get(9)), serialNo);
				validateRow("CM_CMRIUP_DTL", "READ_DTTM", String.valueOf(DataList.get(10)), serialNo);
				validateRow("CM_CMRIUP_DTL", "READER_REM_CD", String.valueOf(DataList.get(11)), serialNo);
				validateRow("CM_CMRIUP_DTL", "MR_SOURCE_CD", String.valueOf(DataList.get(12)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KWH", String.valueOf(DataList.get(13)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KWH_TOD1", String.valueOf(DataList.get(14)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KWH_TOD2", String.valueOf(DataList.get(15)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KWH_TOD3", String.valueOf(DataList.get(16)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KWH_TOD4", String.valueOf(DataList.get(17)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KWH_TOD5", String.valueOf(DataList.get(18)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KWH_TOD6", String.valueOf(DataList.get(19)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KWH_TOD7", String.valueOf(DataList.get(20)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KVAH", String.valueOf(DataList.get(21)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KVAH_TOD1", String.valueOf(DataList.get(22)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KVAH_TOD2", String.valueOf(DataList.get(23)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KVAH_TOD3", String.valueOf(DataList.get(24)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KVAH_TOD4", String.valueOf(DataList.get(25)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KVAH_TOD5", String.valueOf(DataList.get(26)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KVAH_TOD6", String.valueOf(DataList.get(27)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KVAH_TOD7", String.valueOf(DataList.get(28)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KVA", String.valueOf(DataList.get(29)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KVA_TOD1", String.valueOf(DataList.get(30)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KVA_TOD2", String.valueOf(DataList.get(31)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KVA_TOD3", String.valueOf(DataList.get(32)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KVA_TOD4", String.valueOf(DataList.get(33)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KVA_TOD5", String.valueOf(DataList.get(34)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KVA_TOD6", String.valueOf(DataList.get(35)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KVA_TOD7", String.valueOf(DataList.get(36)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KW", String.valueOf(DataList.get(37)), serialNo);
				validateRow("CM_CMRIUP_DTL", "CMRI_MAC_ID", String.valueOf(DataList.get(38)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REMARK", String.valueOf(DataList.get(40)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KWH_TOD8", String.valueOf(DataList.get(41)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KVAH_TOD8", String.valueOf(DataList.get(42)), serialNo);
				validateRow("CM_CMRIUP_DTL", "REG_READ_KVA_TOD8", String.valueOf(DataList.get(43)), serialNo);
				
				if(String.valueOf(DataList.get(11)) == String.valueOf(DataList.get(11)).toLowerCase())
					errorDescrNew += "	METER READER REMARK IS IN LOWER CASE";
				
				// A missing meter configuration adds only a message; FilevalidationPass is left as
				// it is.
				if(meterCheck.firstRow() == null)
				{
					errorDescrNew += "	METER CONFIGURATION MISMATCH";
				}

			}

		}

		// The list passed in is changed: it grows by one element, so a 44-column row comes back
		// with 45.
		DataList.add(errorDescrNew);

		return DataList;
	}

	/**
	 * Reads the data type, precision, scale and nullability of the column, then checks in order:
	 * nullability, then for a non-empty value length, number format for NUMBER, date for DATE or
	 * MTR_READ_DTTM, and date-time for DATE_TIME. The first failure stops later checks, clears
	 * FilevalidationPass and logs the column. The return value reflects only these checks; the
	 * READER_REM_CD and READ_DTTM checks below change the flag and messages but not the result.
	 */
	public Boolean validateRow(String TableName, String colName, String colValue, int rowSeq) {
		Boolean validationPass = Boolean.TRUE;
		Query<QueryResultRow> batchQuery = createQuery(
				"from TableField tab ,Field fld " + " where tab.id.field.id =fld.id  and tab.id.field.id =:fldname"
						+ " and tab.id.table.id= :tableName");
		batchQuery.bindId("fldname", new Field_Id(colName));
		batchQuery.bindId("tableName", new Table_Id(TableName));

		batchQuery.addResult("dataType", "fld.dataType");
		batchQuery.addResult("fieldPrecision", "fld.fieldPrecision");
		batchQuery.addResult("fieldScale", "fld.fieldScale");
		batchQuery.addResult("isNullable", "tab.isNullable");

		// Relies on the column being present in the field metadata for the table; the first
		// matching row is used.
		QueryResultRow row = batchQuery.firstRow();
		int fieldPrecision = ((BigInteger) row.get("fieldPrecision")).intValue();
		int fieldScale = ((BigInteger) row.get("fieldScale")).intValue();
		DataTypeLookup dataType = (DataTypeLookup) row.get("dataType");
		Boolean isNullable = ((Bool) row.get("isNullable")).asJavaBoolean();

		// Check for Nullable Condition
		validationPass = ChkNullable(colValue, isNullable);
		// A value that is empty after trimming and passed the nullable check skips every other
		// metadata check.
		if (validationPass.equals(true) && commonUtils.CheckNull(colValue).trim().length() > 0) {

			// Check for Maximum Length
			validationPass = ChkMaxmLength(colValue, fieldPrecision, fieldScale);
			if (validationPass.equals(true)) {
			
				// Check for Number Format
				if ((dataType).equals(DataTypeLookup.constants.NUMBER))
					validationPass = ChkNumberFormat(colValue, fieldScale);

				if (validationPass.equals(true)) {
					// Check for Date Format
					if ((dataType).equals(DataTypeLookup.constants.DATE) || colName.equals("MTR_READ_DTTM"))
						validationPass = ChkDateFormate(colValue);
					// Check for Date Time Format
					if (validationPass.equals(true) && (dataType).equals(DataTypeLookup.constants.DATE_TIME)
							&& !colName.equals("MTR_READ_DTTM"))
						validationPass = ChkDateTimeFormate(colValue);

					}

			}

		}
		if (validationPass.equals(false)) {
			FilevalidationPass = false;
			// Record the error
			updateErrorRow(rowSeq, colName);
		}
		
		// Reader remark codes must equal one of the twelve listed exactly after trimming, case
		// included, even when the metadata checks passed.
		if (colName != null && "READER_REM_CD".equalsIgnoreCase(colName)) {	
			logger.info("inside   READER_REM_CD:::::::::::::::::::::");		
			
			ArrayList<String> list = new ArrayList<String>();		
			
			list.add("OK");
			list.add("PL");
			list.add("MF");
			list.add("MC");
			list.add("RC");
			list.add("MNF");
			list.add("RNT");
			list.add("ANT");
			list.add("MDS");
			list.add("HOLE");
			list.add("GB");
			list.add("MB");
			
			if(!list.contains(colValue.trim())) {
				this.FilevalidationPass = false;
				this.errorDescr = "Meter Read remark does not match";
				errorDescrNew += "	METER READER REMARK DOES NOT MATCH WITH ALLOWED REMARKS";				
				// Row 1 is passed here, but updateErrorRow does not use the row number in what it
				// records.
				updateErrorRow(1, colName);
			}			
		}
		
		// A read time given as day/month/year hour:minute is reformatted with seconds and parsed;
		// only its date part is compared with the system date, so a later time on the current day
		// passes. Parse errors are printed and leave the row unflagged.
		if (colName != null && "READ_DTTM".equalsIgnoreCase(colName)) {
			try { 
				CommonUtils com = new CommonUtils();
				String readDttm = colValue;
				if (readDttm != null && (!readDttm.trim().equals(""))) {

					readDttm = com.formatBusinessDate(com.CheckNull(readDttm).trim(), "dd/MM/yyyy HH:mm", "dd-MM-yyyy HH:mm:ss");

					DateTime readDTTM_Dt = DateTime.fromString(readDttm, new DateFormat("dd-MM-yyyy HH:mm:ss"));

					if (readDTTM_Dt != null && readDTTM_Dt.getDate().isAfter(getSystemDateTime().getDate())) {

						this.FilevalidationPass = false;

						logger.info("Read Date is after sys date:::::::::::::::::::::");

						this.errorDescr = "Read Date is after sys date";
						
						errorDescrNew += "	Read Date is after sys date";
									
						addWarning(MessageRepository.fileUploadCMRIMessageForException("Read Date is after sys date:"+cmriMacId));

						updateErrorRow(1, colName);
						
					}
				}
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (DateFormatParseException e) {
				e.printStackTrace();
			}
		}

		return validationPass;
	}

	/**
	 * Deletes nothing itself: it only reports FilevalidationPass as the platform Bool, TRUE when
	 * no failure has been seen since the instance was made.
	 */
	public Bool deleteErrorFileIfFileValidationPass() {
		Bool retVal = Bool.FALSE;
		if (FilevalidationPass.equals(Boolean.TRUE))
			retVal = Bool.TRUE;

		return retVal;
	}

	
	/**
	 * Builds one message from cmriMacId, the current errorDescr and the column name, hands it to
	 * CmCmriDataUploadBussComp.setCMRILogdata, logs it and adds a warning. The warning text says
	 * data length error whichever check failed.
	 */
	public void updateErrorRow(int rowSeq, String colName) {
		try {
			String errorDesc = null;
				errorDesc = "******Error has encounterted -> CMRI_MAC_ID-> " + cmriMacId + ",  MSG_CODE-> " +					 
						errorDescr  + ", FIELD NAME-> " + colName;
	
			CmCmriDataUploadBussComp.setCMRILogdata(headerDataRowsList, true, fileName,
					getSystemDateTime(), errorDesc, cmriMacId);
	
			logger.warn("******Error has encounterted -> CMRI_MAC_ID-> " +cmriMacId +
					 ", VAR_LOG_DTTM-> " + getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")) + ", ERR_SRC_FLG-> F" +
					 ", MSG_CODE-> "+ errorDescr + ", FIELD NAME-> " + colName);
			
	
			
			addWarning(MessageRepository.fileUploadCMRIMessageForException("Data length error:"+colName));
		}catch(Exception e) {
			// Any failure while recording is only logged, so validation carries on with the next
			// check.
			logger.info("**********Error while writing errors into the Error log: "+e.getMessage());
		}
	}

	/**
	 * Accepts a value made only of digits once a minus sign and, when scale is positive, one
	 * decimal point are removed. Example with scale 2: "-12.50" becomes "12.50", then "1250", and
	 * passes; with scale 0 the point stays and "12.5" fails with 95001. A value that is empty
	 * after trimming passes, as the loop never runs.
	 */
	public Boolean ChkNumberFormat(String colValue,int scale) {
		Boolean validationPass = Boolean.TRUE;
		int i;
		colValue = commonUtils.CheckNull(colValue).trim();
		// Drops the first character whenever a minus sign appears anywhere, so only a leading sign
		// is removed as such.
		if (colValue.contains("-"))
			colValue = colValue.substring(1);
		// Only the first point is removed, so "1.2.3" still fails on the second.
		if (scale > 0 && (colValue.contains(".")))
			colValue = colValue.substring(0, colValue.indexOf(".")) + colValue.substring(colValue.indexOf(".") + 1);

		for (i = 0; i < colValue.length(); i++) {
			if ((Character.isDigit(colValue.charAt(i))))
				validationPass = true;
			else {
				validationPass = false;
				errorDescr = "95001";
				errorDescrNew += "  Failed Number Formate";
				break;
			}
		}
		return validationPass;
	}

	// Check that the value fits the field precision and scale
	public Boolean ChkMaxmLength(String colValue, int len, int scale) {
		Boolean validationPass = Boolean.TRUE;

		// With scale 0 only the trimmed length counts: precision 5 accepts "12345" and rejects
		// "123456".
		if (scale == 0) {
			if (commonUtils.CheckNull(colValue).trim().length() > len) {
				validationPass = false;
				errorDescr = "95000";
				errorDescrNew += "   Maximum Length Error";
			} else {
				validationPass = true;
			}

		} else {

			// The length minus one for the point must be at most the precision, the point (or the end
			// of a value without one) must sit at or before index precision minus scale, and there
			// must be at most scale decimals.
			// Example: with precision 10 and scale 2, "12345678.91" gives 10 ≤ 10, index 8 ≤ 8 and
			// 2 decimals, so it passes.
			if (commonUtils.CheckNull(colValue).trim().length() - 1 <= len
					&& (commonUtils.CheckNull(colValue).trim().contains(".")
							? commonUtils.CheckNull(colValue).trim().indexOf(".")
							: commonUtils.CheckNull(colValue).trim().length()) <= (len - scale) && (!colValue.contains(
							".")
							|| commonUtils.CheckNull(colValue).trim()
									.substring(commonUtils.CheckNull(colValue).trim().indexOf(".") + 1).length() <= scale))
				validationPass = true;
			else {
				// Example with precision 10 and scale 2: "123456789.5" has its point at index 9,
				// past 8, so it fails with 95000.
				validationPass = false;
				errorDescr = "95000";
				errorDescrNew += "   Maximum Length Error";
			}
		}

		return validationPass;
	}

	// Code to check if String is Date

	public Boolean ChkDateFormate(String colValue) {
		Boolean validationPass = Boolean.TRUE;
		try {
			String formattedDate = "";
			Date date = new Date();

			java.text.SimpleDateFormat simpDate = new java.text.SimpleDateFormat("dd/MM/yyyy");

			Date tempDate = new Date();

			// SimpleDateFormat is lenient by default and parse reads only a leading match, so
			// out-of-range days or months roll over and trailing text is ignored; only text it
			// cannot parse at all, or a null value, fails with 95002.
			tempDate = (Date) simpDate.parse(colValue);

		} catch (Exception ex) {
			errorDescr = "95002";
			errorDescrNew += "	DATE FORMAT ERROR";
			validationPass = false;
		}

		return validationPass;
	}

	/**
	 * Same lenient check as ChkDateFormate with hours, minutes and seconds added; it uses the same
	 * code 95002 with a different message text.
	 */
	public Boolean ChkDateTimeFormate(String colValue) {
		Boolean validationPass = Boolean.TRUE;
		try {
			String formattedDate = "";
			Date date = new Date();

			java.text.SimpleDateFormat simpDate = new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

			Date tempDate = new Date();

			tempDate = (Date) simpDate.parse(colValue);

		} catch (Exception ex) {
			errorDescr = "95002";
			errorDescrNew += "	Date Formate ERROR";
			validationPass = false;
		}

		return validationPass;
	}

	// Check for Nullable Condition
	public Boolean ChkNullable(String colValue, Boolean isNullable) {
		Boolean validationPass = Boolean.TRUE;
		// Only a column marked not nullable can fail here, and only when the value is empty after
		// trimming, with code 95003.
		if (isNullable.equals(Boolean.FALSE)) {
			if (commonUtils.CheckNull(colValue).trim().length() == 0) {
				errorDescr = "95003";
				errorDescrNew += "	Required Field emplty";
				validationPass = false;
			} else
				validationPass = true;
		} else {
			validationPass = true;
		}
		return validationPass;
	}

	/**
	 * Returns the CRC32 of the ASCII bytes of the input as eight uppercase hex digits followed by
	 * the platform line separator from %n. Characters outside ASCII are encoded as '?' before the
	 * checksum. Any exception, such as one from a null input, is swallowed and null is returned.
	 */
	public String checkSumVal(String input)
	{
		String checkSum = null;
			try {
		        byte bytes[] = input.getBytes("ASCII");

		        Checksum checksum = new CRC32();
		        checksum.update(bytes, 0, bytes.length);
		        long checksumValue = checksum.getValue();
		        checkSum = String.format("%08X%n", checksumValue);
			}
			catch (Exception e) {
			}
		            
		return checkSum;
	}
	
}
