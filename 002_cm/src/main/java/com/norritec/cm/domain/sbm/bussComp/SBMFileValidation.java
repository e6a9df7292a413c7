/*
 * Checks the parsed rows of an uploaded SBM bill file, one call per row, against fixed field
 * counts and against the type, precision, scale and nullability recorded in the platform's table
 * and field metadata. validateFile sends row 0 to the header checks and other rows to the detail
 * checks, which add pre-check, account, remark and duplicate-bill tests. Most field checks go
 * through validateRow and its Chk helpers. All checks share one instance's pass flags, last error
 * code and text, and a message builder, so the caller sets the batch and thread values first and
 * reads the results after the last row.
 */
package com.norritec.cm.domain.sbm.bussComp;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.lookup.DataTypeLookup;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

/**
 * One instance holds the outcome for one file, because nothing in this class sets either pass flag
 * back to TRUE once a check has cleared it.
 */
public class SBMFileValidation extends GenericBusinessComponent {
	Logger logger = LoggerFactory.getLogger(SBMFileValidation.class);
	private BufferedWriter bufferedWriter = null;
	/**
	 * Code and text of the most recent failure. Each Chk method overwrites them when it fails, and
	 * the error-recording methods read them afterwards, so a message shows whichever check failed
	 * last.
	 */
	private String errorDescr = "";
	private String errorDescrStr = "";
	/**
	 * Set from each detail row before any of its checks run, so every message appended for that
	 * row names its bill id. A header row sees whatever value was last set.
	 */
	private String sbmBillId = "";
	/**
	 * Taken from header field 3 and used only in logger warnings. The message builder uses
	 * batchCntrlId, which comes from setBatchControlId instead.
	 */
	private String batchControlId = "";
	private String batchJobId = "";
	/**
	 * Public and read directly as well as through the getter. It starts TRUE, and every failing
	 * check in this class sets it to FALSE.
	 */
	public Boolean FilevalidationPass = Boolean.TRUE;
	public Boolean FilevalidationPreChkPass = Boolean.TRUE;
	/**
	 * Collects one entry per failure, each ended by a dollar sign: batch, thread, bill id, a
	 * dd-MM-yyyy HH:mm:ss timestamp, message and field name, usually followed by the offending
	 * value in angle brackets.
	 */
	public StringBuilder errorDescBuilder = new StringBuilder("");
	public String batchCntrlId = "";
	public String batchThrdNum = "";
	private CommonUtils commonUtils = new CommonUtils();
	
	public SBMFileValidation() {
	}

	public SBMFileValidation(String fileName, String filePath) {
	
	}
	
	/**
	 * Call this before validateFile if messages should carry the batch id, because each message
	 * copies the field's value at the moment it is appended.
	 */
	public void setBatchControlId(String batchControlId)
	{
		this.batchCntrlId = batchControlId;
	}
	
	public void setBatchThreadNum(String batchThreadNum)
	{
		this.batchThrdNum = batchThreadNum;
	}
	
	public Boolean getFilevalidationPass() {
		return FilevalidationPass;
	}
	public Boolean getFilevalidationPreChkPass() {
		return FilevalidationPreChkPass;
	}

	public StringBuilder getErrorDescBilder() {
		return errorDescBuilder;
	}
	
	public BufferedWriter getBufferedWriter() {
		return bufferedWriter;
	}
	
	/**
	 * Validates one parsed row: serialNo 0 means the header and any other value means a detail
	 * row. Results are reported only through the shared flags and errorDescBuilder. The indexes
	 * below are fixed field positions, for example detail field 7 is the bill id and field 6 is
	 * the pre-check id.
	 */
	public void validateFile(ArrayList DataList, int serialNo, BigInteger version) {
		if (serialNo == 0) {
			// This is read before the size check, so a header must have at least four fields for
			// the check below to be reached.
			this.batchControlId = (String) DataList.get(3);
			
			// A header must have exactly 11 fields. On a mismatch, code 95005 is recorded and no
			// field checks run.
			if (DataList.size() != 11) {
				FilevalidationPass = Boolean.FALSE;
				errorDescr = "95005";
				errorDescrStr = "File is not having Exact No of required Field In Header Data.";
				updateErrorRow(serialNo, "HEADER_SIZE");
			}else{
				
				//validations for  Header
				this.validateRow("CM_SBM_LOG","CIS_DIVISION", String.valueOf(DataList.get(0)), serialNo);
				this.validateRow("CM_SBM_LOG","BATCH_ID", String.valueOf(DataList.get(3)), serialNo);
				this.validateRow("CM_SBM_LOG","MACHINE_ID", String.valueOf(DataList.get(6)), serialNo);
				this.validateRow("CM_SBM_LOG","SDO", String.valueOf(DataList.get(8)), serialNo);
			}

		} else {
			// Set before the pre-check so that pre-check messages already name this row's bill id.
			sbmBillId = (String) DataList.get(7);
			
			// Validate Prechk ID
			if(!(validatePreChkData(String.valueOf(DataList.get(6))))){
				this.FilevalidationPass = Boolean.FALSE;
				if(serialNo==1){
					this.FilevalidationPreChkPass = false;
					return;
				}
			}
			// Detail rows must have exactly 140 fields. The highest index read below is 137.
			int noOfElements = 140;
			if (DataList.size() != noOfElements) {
				this.FilevalidationPass = Boolean.FALSE;
				this.errorDescr = "95007";
				this.errorDescrStr = "File is not having Exact No of required Field In Detailed Data Row.";
				updateErrorRow(serialNo, "DETAIL_SIZE");
			} else {
				
				
				// The two results are only logged, because both methods already record their own
				// failure in the shared flag and builder.
				boolean chk=this.validateAccountIdLength (String.valueOf(DataList.get(3)));
				if ( !chk){
					logger.info("***---Account Id Length Check Faied ---***");
				}
					
				boolean chk1=this.validateMeterRemarkCode (String.valueOf(String.valueOf(DataList.get(49))));
				if ( !chk1){
					logger.info("***---Meter Read Remark Code Check Faied ---***");
				}
				
				//Validations for Detail Row
				this.validateRow("CM_SBM_HDR","BILL_CYC_CD", String.valueOf(DataList.get(1)), serialNo);
				this.validateRow("CM_SBM_HDR","PRE_CHK_ID", String.valueOf(DataList.get(6)), serialNo);
				this.validateRow("CM_SBM_HDR","ACCT_ID", String.valueOf(DataList.get(3)), serialNo);
				this.validateRow("CM_SBM_HDR","SBM_BILL_ID", String.valueOf(DataList.get(7)), serialNo);
				String sbmBillIdstr=String.valueOf(DataList.get(7));
				
				 try
				 {
				    // Looks up an existing header by the trimmed bill id. When isNull reports
				    // either the account id or the entity as present, the row is marked as a
				    // duplicate. Any exception from the lookup or the account read is swallowed,
				    // and the row is then left unflagged.
				    CmSbmHdr_Id sbmHdr = new CmSbmHdr_Id(this.sbmBillId.trim());
				    String acctIdStr =  sbmHdr.getEntity().getAccountId();
					if(!(isNull(acctIdStr)) || (!(isNull(sbmHdr.getEntity())))){		    	     
					    	this.FilevalidationPass = Boolean.FALSE;
							this.errorDescrStr = "Duplicate Sbm Bill Id";
							this.errorDescBuilder.append("Error for BATCH : " + this.batchCntrlId + ", Thread-> " + this.batchThrdNum + ", SBM BILL ID-> " + this.sbmBillId + ", Log DateTime-> "
									+ getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss"))
									+ ", Message-> " + this.errorDescrStr + ", Field Name-> SBM_BILL_ID , FieldValue :<" +sbmBillIdstr+">)");
							errorDescBuilder.append("$");
					    }	 
				 }catch(Exception ex)
				        {			
				 
				        }	

				this.validateRow("CM_SBM_HDR","IMPORT_DTTM", String.valueOf(DataList.get(5)), serialNo);
				this.validateRow("CM_SBM_HDR","SBM_BILL_DTTM", String.valueOf(DataList.get(8)), serialNo);
				this.validateRow("CM_SBM_HDR","SBM_BILL_FR_DT", String.valueOf(DataList.get(10)), serialNo);
				this.validateRow("CM_SBM_HDR","SBM_BILL_TO_DT", String.valueOf(DataList.get(11)), serialNo);
				this.validateRow("CM_SBM_HDR","SBM_BILL_ARR_AMT", String.valueOf(DataList.get(31)), serialNo);
				this.validateRow("CM_SBM_HDR","SBM_BILL_CURR_AMT", String.valueOf(DataList.get(32)), serialNo);
				this.validateRow("CM_SBM_HDR","SBM_BILL_TOT_AMT", String.valueOf(DataList.get(32)), serialNo);
				this.validateRow("CM_SBM_HDR","SBM_BILL_TOT_AMT", String.valueOf(DataList.get(37)), serialNo);
				this.validateRow("CM_SBM_HDR","BILLRNDUP", String.valueOf(DataList.get(134)), serialNo);
				this.validateRow("CM_SBM_HDR","BILLRNDDWN", String.valueOf(DataList.get(135)), serialNo);
				this.validateRow("CM_SBM_HDR","MTR_RENT_AMT", String.valueOf(DataList.get(20)), serialNo);
				this.validateRow("CM_SBM_HDR","FINAL_BILL", String.valueOf(DataList.get(122)), serialNo);
				this.validateRow("CM_SBM_HDR","BILLING_DEMAND", String.valueOf(DataList.get(133)), serialNo);
				this.validateRow("CM_SBM_HDR","GROUP_CD", String.valueOf(DataList.get(10)), serialNo);
								
				this.validateRow("CM_SBM_BILL_DTL","FIXED_CHG_AMT", String.valueOf(DataList.get(16)), serialNo);
				this.validateRow("CM_SBM_BILL_DTL","DEMAND_CHG_AMT", String.valueOf(DataList.get(18)), serialNo);
				this.validateRow("CM_SBM_BILL_DTL","ENERGY_CHG_AMT", String.valueOf(DataList.get(17)), serialNo);
				this.validateRow("CM_SBM_BILL_DTL","MIN_CHG_AMT", String.valueOf(DataList.get(19)), serialNo);
				this.validateRow("CM_SBM_BILL_DTL","MTR_RNT_AMT", String.valueOf(DataList.get(20)), serialNo);
				this.validateRow("CM_SBM_BILL_DTL","SVC_RNT_AMT", String.valueOf(DataList.get(114)), serialNo);
				this.validateRow("CM_SBM_BILL_DTL","FSA_AMT", String.valueOf(DataList.get(22)), serialNo);
				this.validateRow("CM_SBM_BILL_DTL","ED_AMT", String.valueOf(DataList.get(23)), serialNo);
				this.validateRow("CM_SBM_BILL_DTL","MTAX_AMT", String.valueOf(DataList.get(24)), serialNo);
				this.validateRow("CM_SBM_BILL_DTL","REBATE_WMN_AMT", String.valueOf(DataList.get(25)), serialNo);
				this.validateRow("CM_SBM_BILL_DTL","ACM_RBT_AMT", String.valueOf(DataList.get(27)), serialNo);
				this.validateRow("CM_SBM_BILL_DTL","CAP_RNT_AMT", String.valueOf(DataList.get(28)), serialNo);
				this.validateRow("CM_SBM_BILL_DTL","CAP_SCHG_AMT", String.valueOf(DataList.get(29)), serialNo);
				this.validateRow("CM_SBM_BILL_DTL","EXC_LD_SCHG_AMT", String.valueOf(DataList.get(30)), serialNo);
				this.validateRow("CM_SBM_BILL_DTL","SBMLPC_AMT", String.valueOf(DataList.get(33)), serialNo);
				this.validateRow("CM_SBM_BILL_DTL","ADJ_AFT_LAST_BILL", String.valueOf(DataList.get(34)), serialNo);
				this.validateRow("CM_SBM_BILL_DTL","PROV_BILL_CANCEL_AMT", String.valueOf(DataList.get(35)), serialNo);
				this.validateRow("CM_SBM_BILL_DTL","GOVT_SUB_AMT", String.valueOf(DataList.get(137)), serialNo);
				
				this.validateRow("CM_SBM_MTR_HDR","MTR_BDG_NO", String.valueOf(DataList.get(38)), serialNo);
				this.validateRow("CM_SBM_MTR_HDR","MTRSRLNO", String.valueOf(DataList.get(39)), serialNo);
				this.validateRow("CM_SBM_MTR_HDR","BILLED_UNITS", String.valueOf(DataList.get(12)), serialNo);
				this.validateRow("CM_SBM_MTR_HDR","PREV_READ_DATE", String.valueOf(DataList.get(41)), serialNo);
				this.validateRow("CM_SBM_MTR_HDR","SBMMTR_STATUS", String.valueOf(DataList.get(48)), serialNo);
				this.validateRow("CM_SBM_MTR_HDR","CURR_MR_REMARK", String.valueOf(DataList.get(49)), serialNo);
				// In validateRow, MTR_READ_DTTM is checked as a date only and never as a
				// date-time.
				this.validateRow("CM_SBM_MTR_HDR","MTR_READ_DTTM", String.valueOf(DataList.get(50)), serialNo);
				this.validateRow("CM_SBM_MTR_HDR","FINAL_RDDT", String.valueOf(DataList.get(123)), serialNo);
				this.validateRow("CM_SBM_MTR_HDR","FINAL_RDTYPE", String.valueOf(DataList.get(124)), serialNo);
				this.validateRow("CM_SBM_MTR_HDR","FINAL_RDRMRK", String.valueOf(DataList.get(125)), serialNo);
				this.validateRow("CM_SBM_MTR_HDR","FINAL_KVA", String.valueOf(DataList.get(126)), serialNo);
				this.validateRow("CM_SBM_MTR_HDR","FINAL_KVAH", String.valueOf(DataList.get(127)), serialNo);
				this.validateRow("CM_SBM_MTR_HDR","FINAL_KWH", String.valueOf(DataList.get(128)), serialNo);
				this.validateRow("CM_SBM_MTR_HDR","FINAL_KW", String.valueOf(DataList.get(129)), serialNo);
				this.validateRow("CM_SBM_MTR_HDR","FINAL_MRID", String.valueOf(DataList.get(130)), serialNo);
			}

		}
	}
	
	
	
	/**
	 * Loads the pre-check record by id and applies two tests. The binder status lookup value must
	 * be INIT or BLSN, ignoring case. The process date must lie strictly inside the binder window.
	 * The tests are independent, so one id can append two messages, and the method returns false
	 * if either fails.
	 */
	public Boolean validatePreChkData(String preChkId){
		  Boolean chkFlag = true;
			try{
				Cmchkpradt_Id preChkIdTab = new Cmchkpradt_Id(preChkId);
				Cmchkpradt preChkTab = preChkIdTab.getEntity();
				// An exception at any step, such as a missing record or lookup, goes to the catch
				// below and reports Invalid PreChkId. An exception while reading the dates after a
				// binder message therefore yields both entries.
				String binderStatus = preChkTab.getBinderStatus()
						 .getLookupValue().fetchIdFieldValue().trim();
				
				if(!(binderStatus.equalsIgnoreCase("INIT"))&&!(binderStatus.equalsIgnoreCase("BLSN"))){
					chkFlag = false;
					errorDescrStr = "Binder is status is not valid for billing";
					errorDescBuilder.append("Error for BATCH : " + this.batchCntrlId + ", Thread-> " + this.batchThrdNum + ", SBM BILL ID-> " + this.sbmBillId + ", Log DateTime-> "
							+ getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss"))
							+ ", Message-> " + this.errorDescrStr + ", Field Name-> PRE_CHK_ID , FieldValue :<"+ preChkId +">)");
					errorDescBuilder.append("$");
				}
				
				// Fails when the start date is on or after the process date, or the end date is on
				// or before it. A process date equal to either boundary counts as outside the
				// window.
				if(preChkTab.getWindowStartDate().compareTo(getProcessDateTime().getDate())>=0 ||
						 preChkTab.getWindowEndDate().compareTo(getProcessDateTime().getDate())<=0){
					chkFlag = false;
					errorDescrStr = "PrechkId is not Within Binder Start Date and End Date";
					errorDescBuilder.append("Error for BATCH : " + this.batchCntrlId + ", Thread-> " + this.batchThrdNum + ", SBM BILL ID-> " + this.sbmBillId + ", Log DateTime-> "
							+ getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss"))
							+ ", Message-> " + this.errorDescrStr + ", Field Name-> PRE_CHK_ID , FieldValue :<"+ preChkId + ">)");
					errorDescBuilder.append("$");
				} 
				
				
			}catch(Exception ex){
			
				chkFlag = false;
				errorDescrStr = "Invalid PreChkId";
				errorDescBuilder.append("Error for BATCH : " + this.batchCntrlId + ", Thread-> " + this.batchThrdNum + ", SBM BILL ID-> " + this.sbmBillId + ", Log DateTime-> "
						+ getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss"))
						+ ", Message-> " + this.errorDescrStr + ", Field Name-> PRE_CHK_ID , FieldValue :<"+ preChkId +">)");
				errorDescBuilder.append("$");
			}
		 
		 return chkFlag;
	  }

	/**
	 * Only the length is checked: ten or more characters pass. For example 0123456789 passes and
	 * 123456789 fails. A null element arrives as the text null and fails with length 4.
	 */
	public Boolean validateAccountIdLength(String accountId)
	{
		Boolean chkFlag = true;
		try
		{
			if(accountId.length()<10)
			{
				chkFlag = false;
				this.FilevalidationPass = Boolean.FALSE;
				errorDescrStr = "Invalid Account Id , Length < 10";
				errorDescBuilder.append("Error for BATCH : " + this.batchCntrlId + ", Thread-> " + this.batchThrdNum + ", SBM BILL ID-> " + this.sbmBillId + ", Log DateTime-> " + getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")) + ", Message-> " + this.errorDescrStr + ", Field Name-> ACCT_ID , FieldValue :<"+ accountId +">)");
				errorDescBuilder.append("$");
			}
		}
		catch(Exception ex)
		{
			chkFlag = false;
			this.FilevalidationPass = Boolean.FALSE;
			errorDescrStr = "Invalid Account Id";
			errorDescBuilder.append("Error for BATCH : " + this.batchCntrlId + ", Thread-> " + this.batchThrdNum + ", SBM BILL ID-> " + this.sbmBillId + ", Log DateTime-> " + getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")) + ", Message-> " + this.errorDescrStr + ", Field Name-> ACCT_ID , FieldValue :<"+ accountId +">)");
			errorDescBuilder.append("$");
		}
		return chkFlag;
	}
	
	public Boolean validateMeterRemarkCode(String meterRemarkCode)
	{
		Boolean chkFlag = true;
		try
		{
			// A blank value records an error and clears the file flag but leaves chkFlag true, so
			// the caller's log line appears only for codes outside the list.
			if(!StringUtilities.isBlankOrNull(meterRemarkCode))
			{
				// Codes are compared exactly, with case and surrounding spaces significant, so ok,
				// or OK followed by a space, fails.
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
				
				
				if(!list.contains(meterRemarkCode))
				{
					chkFlag = false;
					this.FilevalidationPass = Boolean.FALSE;
					errorDescrStr = "Invalid Meter Remark Code";
					errorDescBuilder.append("Error for BATCH : " + this.batchCntrlId + ", Thread-> " + this.batchThrdNum + ", SBM BILL ID-> " + this.sbmBillId + ", Log DateTime-> " + getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")) + ", Message-> " + this.errorDescrStr + ", Field Name-> METER_RED_REM_CD , FieldValue :<"+ meterRemarkCode +">)");
					errorDescBuilder.append("$");
				}
			}
			else
			{
				this.FilevalidationPass = Boolean.FALSE;
				errorDescrStr = "Meter Read Remark Blank/Null";
				errorDescBuilder.append("Error for BATCH : " + this.batchCntrlId + ", Thread-> " + this.batchThrdNum + ", SBM BILL ID-> " + this.sbmBillId + ", Log DateTime-> " + getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")) + ", Message-> " + this.errorDescrStr + ", Field Name-> METER_RED_REM_CD , FieldValue :<"+ meterRemarkCode +">)");
				errorDescBuilder.append("$");
			}
		}
		catch(Exception ex)
		{
			chkFlag = false;
			this.FilevalidationPass = Boolean.FALSE;
			errorDescrStr = "Meter Read Remark Blank/Null";
			errorDescBuilder.append("Error for BATCH : " + this.batchCntrlId + ", Thread-> " + this.batchThrdNum + ", SBM BILL ID-> " + this.sbmBillId + ", Log DateTime-> " + getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")) + ", Message-> " + this.errorDescrStr + ", Field Name-> METER_RED_REM_CD , FieldValue :<"+ meterRemarkCode+">)");
			errorDescBuilder.append("$");
		}
		return chkFlag;
	}
	
	
	/**
	 * Reads the column's data type, precision, scale and nullability from table and field
	 * metadata. It then applies the checks in a fixed order, each only if the previous one passed:
	 * mandatory, maximum length, number format for NUMBER columns, then date or date-time format.
	 * A failing Chk method sets the error code and text before updateErrorRowWithValue reads them.
	 */
	public Boolean validateRow(String TableName, String colName,
			String colValue, int rowSeq) {

		Boolean validationPass = true;
		Query<QueryResultRow> batchQuery;
		batchQuery = createQuery("from TableField tab ,Field fld  where tab.id.field.id =fld.id  and tab.id.field.id =:fldname  and tab.id.table.id= :tableName");
		batchQuery.bindId("fldname", new Field_Id(colName));
		batchQuery.bindId("tableName", new Table_Id(TableName));
		batchQuery.addResult("dataType", "fld.dataType");
		batchQuery.addResult("fieldPrecision", "fld.fieldPrecision");
		batchQuery.addResult("fieldScale", "fld.fieldScale");
		batchQuery.addResult("isNullable", "tab.isNullable");

		// Precondition: the table and column pair must exist in the metadata, since the first
		// result row is read and cast without a check.
		QueryResultRow row = batchQuery.firstRow();
		int fieldPrecision = ((BigInteger) row.get("fieldPrecision")).intValue();
		int fieldScale = ((BigInteger) row.get("fieldScale")).intValue();

		DataTypeLookup dataType = (DataTypeLookup) row.get("dataType");
		Boolean isNullable = ((Bool) row.get("isNullable")).asJavaBoolean();
		validationPass = ChkNullable(colValue, isNullable);

		// Blank values that passed the nullable check skip every format check, so an empty
		// optional column is accepted.
		if (validationPass.equals(Boolean.TRUE) && commonUtils.CheckNull(colValue).trim().length()  > 0) {
			if(colName.equalsIgnoreCase("ACCT_ID")){
				
			}
			validationPass = ChkMaxmLength(colValue, fieldPrecision, fieldScale);
			if (validationPass.equals(Boolean.TRUE)) {
				if (dataType.equals(DataTypeLookup.constants.NUMBER)) {
					validationPass = ChkNumberFormat(colValue,fieldScale);
				}

				if (validationPass.equals(Boolean.TRUE)) {
					// MTR_READ_DTTM is sent through the date-only check whatever its type and is
					// kept out of the date-time check below. A value without a time part therefore
					// passes even when the column type is DATE_TIME.
					if (dataType.equals(DataTypeLookup.constants.DATE) || colName.equals("MTR_READ_DTTM")) {
						validationPass = ChkDateFormate(colValue);
					}

					if (validationPass.equals(Boolean.TRUE) && dataType.equals(DataTypeLookup.constants.DATE_TIME) && !colName.equals("MTR_READ_DTTM")) {
						validationPass = ChkDateTimeFormate(colValue);
					}
				}
			}
		}

		if (validationPass.equals(Boolean.FALSE)) {
			this.FilevalidationPass = Boolean.FALSE;
			updateErrorRowWithValue(rowSeq, colName, colValue);
		}

		return validationPass;
	}

	/**
	 * Maps the Java flag to the platform Bool, which is TRUE only when no check on this instance
	 * has failed.
	 */
	public Bool deleteErrorFileIfFileValidationPass() {
		Bool retVal = Bool.FALSE;
		if (FilevalidationPass.equals(Boolean.TRUE)) {
			retVal = Bool.TRUE;
		}
		return retVal;
	}


	/**
	 * Logs the failure with the last error code and adds a platform warning whose text names only
	 * the column. It then appends the full message with the value in angle brackets.
	 */
	public void updateErrorRowWithValue(int rowSeq, String colName, String colValue) {
		try { 

				logger.warn("*************************Error has encounterted for BATCH_CD-> " + this.batchControlId + ", BATCH_JOB_ID-> " + this.batchJobId + ", SBM_BILL_ID-> " + this.sbmBillId + ", VAR_LOG_DTTM-> " + getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")) + ", ERR_SRC_FLG-> F, MSG_CODE-> " + this.errorDescr + ", FIELD NAME-> " + colName);


				addWarning(MessageRepository.fileUploadMessageForException("Data length error :"+ colName));
				errorDescBuilder.append("Error for BATCH : " + this.batchCntrlId + ", Thread-> " + this.batchThrdNum + ", SBM BILL ID-> " + this.sbmBillId + ", Log DateTime-> "
						+ getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss"))
						+ ", Message-> " + this.errorDescrStr + ", Field Name-> " + colName + " , FieldValue :<" + colValue+ ">)");
				errorDescBuilder.append("$");
				

		} catch (Exception e) {
			logger.info("**********Error while writing errors into the Error log: " + e.getMessage());
		}
	}

	/**
	 * Same flow as updateErrorRowWithValue, but for row-level failures such as a wrong field
	 * count, so the message has no value part.
	 */
	public void updateErrorRow(int rowSeq, String colName) {
		try {

			logger.warn("*************************Error has encounterted for BATCH_CD-> " + this.batchControlId + ", BATCH_JOB_ID-> " + this.batchJobId + ", SBM_BILL_ID-> " + this.sbmBillId + ", VAR_LOG_DTTM-> " + getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")) + ", ERR_SRC_FLG-> F, MSG_CODE-> " + this.errorDescr + ", FIELD NAME-> " + colName);

			
			addWarning(MessageRepository.fileUploadMessageForException("Data length error :"+ colName));
			errorDescBuilder.append("Error for BATCH : " + this.batchCntrlId + ", Thread-> " + this.batchThrdNum + ", SBM BILL ID-> " + this.sbmBillId + ", Log DateTime-> "
					+ getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss"))
					+ ", Message-> " + this.errorDescrStr + ", Field Name-> " + colName );
			errorDescBuilder.append("$");

		} catch (Exception e) {
			logger.info("**********Error while writing errors into the Error log: " + e.getMessage());
		}
	}

	/**
	 * Accepts an optional sign and, when scale is above zero, one decimal point, then requires
	 * every remaining character to be a digit. For example, -12.50 with scale 2 becomes 1250 and
	 * passes, while 12.5 with scale 0 fails on the point. An empty value passes because the loop
	 * never runs.
	 */
	public Boolean ChkNumberFormat(String colValue, int scale) {
		Boolean validationPass = Boolean.TRUE;
		colValue= commonUtils.CheckNull(colValue).trim();
		// Any minus sign causes the first character to be dropped, so a minus sign in any other
		// position is still there for the loop and fails.
		if(colValue.contains("-")){
			colValue = colValue.substring(1);
		}
		// Only the first point is removed, so 1.2.3 becomes 12.3 and fails.
		if(scale>0 && colValue.contains(".")){
			colValue = colValue.substring(0, colValue.indexOf(".")) + colValue.substring(colValue.indexOf(".")+1);
		}
		for (int i = 0; i < colValue.length(); i++) {

			if (!Character.isDigit(colValue.charAt(i))) {
				validationPass = false;
				this.errorDescr = "95001";
				this.errorDescrStr = "Failed Number Formate Validation.";
				break;
			} else
				validationPass = true;
		}
		return validationPass;
	}

	/**
	 * With scale 0, only the trimmed length is compared to the precision. Otherwise the precision
	 * counts all digits and the scale counts the digits after the point. With precision 10 and
	 * scale 2, 12345678.90 passes, 123456789.5 fails because its point sits at index 9, above 8,
	 * and 123456789 without a point fails because its 9 characters exceed 8.
	 */
	public Boolean ChkMaxmLength(String colValue, int len, int scale) {
		Boolean validationPass = Boolean.TRUE;
		if(scale==0){
			if (commonUtils.CheckNull(colValue).trim().length() > len) {
				validationPass = false;
				this.errorDescr = "95000";
				this.errorDescrStr = " Failed Maxm Allowed length Validation.";
			} else
				validationPass = true;
		}else{
			 // Each of the four conditions fails the value on its own: too many characters besides
			 // one point, a point placed after too many integer digits, too many digits when there
			 // is no point, or too many fraction digits.
			 if(commonUtils.CheckNull(colValue).trim().length()-1 > len || commonUtils.CheckNull(colValue).trim().indexOf(".") > len-scale
						|| (!commonUtils.CheckNull(colValue).trim().contains(".") && commonUtils.CheckNull(colValue).trim().length() > len-scale)
						|| (colValue.contains(".") 
						&& commonUtils.CheckNull(colValue).trim().substring(commonUtils.CheckNull(colValue).trim().indexOf(".")+1).length() > scale )){
					validationPass = false;
					this.errorDescr = "95000";
					this.errorDescrStr = " Failed Maxm Allowed length Validation.";
				} else
					validationPass = true;
		}
		
		return validationPass;
	}

	/**
	 * Only parse success matters, and the parsed date is discarded. SimpleDateFormat is lenient by
	 * default, and parse reads from the start without needing the whole text. Out-of-range days
	 * therefore roll over, and trailing text such as a time is ignored.
	 */
	public Boolean ChkDateFormate(String colValue) {
		Boolean validationPass = Boolean.TRUE;

		try {
			String formattedDate = "";
			Date dt = new Date();
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

			Date tempDate = new Date();
			tempDate = dateFormat.parse(colValue);

		} catch (Exception ex) {

			this.errorDescr = "95002";
			this.errorDescrStr = "Failed Date Formate Validation.";
			validationPass = false;
		}

		return validationPass;
	}
	

	/**
	 * Same rule as ChkDateFormate but with a 24-hour time part, so a value without seconds or
	 * without any time fails.
	 */
	public Boolean ChkDateTimeFormate(String colValue) {
		Boolean validationPass = Boolean.TRUE;

		try {
			String formattedDate = "";
			Date dt = new Date();
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

			Date tempDate = new Date();
			tempDate = dateFormat.parse(colValue);

		} catch (Exception ex) {

			this.errorDescr = "95002";
			this.errorDescrStr = "Failed Date Formate Validation.";
			validationPass = false;
		}

		return validationPass;
	}

	/**
	 * Only non-nullable columns can fail here, and only when the value is blank after trimming.
	 * Nullable columns pass and leave the error fields untouched.
	 */
	public Boolean ChkNullable(String colValue, Boolean isNullable) {
		Boolean validationPass = Boolean.TRUE;

		if (isNullable.equals(Boolean.FALSE)) {
			if (commonUtils.CheckNull(colValue).trim().length() == 0) {
				this.errorDescr = "95003";
				this.errorDescrStr = "Failed Mandatory Validation.";
				validationPass = false;
			} else {
				validationPass = true;
			}
		} else {
			validationPass = true;
		}

		return validationPass;
	}

	
	/**
	 * Returns the CRC32 of the text's ASCII bytes as eight upper-case hex digits followed by the
	 * platform line separator from %n, so any comparison must allow for that ending. Characters
	 * outside ASCII are encoded as question marks. If any exception occurs, it returns null.
	 */
	public String checkSumVal(String input){	
		String checkSum = null;
		   try
	        {
	         byte bytes[] = input.getBytes("ASCII");
	         Checksum checksum = new CRC32();
	         checksum.update(bytes, 0, bytes.length);
	         long checksumValue = checksum.getValue();
	         checkSum = String.format("%08X%n", checksumValue);
	        }
	        catch(Exception e)
	        {	           
	        }
		return checkSum;
	}
	
}
