/*
 * Validates one parsed spot billing file row by row against column definitions (data type,
 * precision, scale, nullability) read from the table and field metadata. validateFile is called
 * once per row: serialNo 0 is treated as the header, and any other value as a detail row whose
 * expected element count depends on the file version. Each selected element goes through
 * validateRow, which runs the nullable, length, number, date and date-time checks in that order. A
 * failing check records a message code in ErrorDescr, clears FilevalidationPass and logs a warning
 * through updateErrorRow. After all rows are fed, callers read the pass flag and, when requested,
 * the collected site-info rows.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.lookup.DataTypeLookup;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmExecLog;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmExecLog_Id;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Algorithm: For DataList value in each row Call various validation check functions and log the errors found
 * @bcInfo List of purposes of the Business component
 * 1)To validate the values of the columns against the field definitions of the CM_SBM tables
 * 2)If any of the validation criteria fails,then log the errors for File Header Record and Detail Records
 */
public class SBMFileValidation extends GenericBusinessComponent {

	/**
	 * Used only by updateErrorRow to emit one warning per failed field.
	 */
	Logger		logger					= LoggerFactory.getLogger(SBMFileValidation.class);
	private BufferedWriter writerErr;
	/**
	 * Message code of the latest failed check; each check writes it just before validateRow or
	 * validateFile calls updateErrorRow, which reads it.
	 */
	private String		ErrorDescr				= "";
	/**
	 * Set from element 0 of each detail row before that row's fields are checked, so warnings name
	 * the bill; header rows log whatever value the previous row left, starting with the empty
	 * string.
	 */
	private String		Sbm_bill_id				= "";
	/**
	 * Batch control and job ids appear only in warning text; they stay empty strings if the
	 * constructor's lookup fails.
	 */
	private String		batchControlId			= "";
	private String		batchJobId				= "";
	/**
	 * Starts true and is only ever assigned false in this class, so once any row fails it stays
	 * false for the rest of the file.
	 */
	public Boolean		FilevalidationPass		= true;
	/**
	 * One entry per valid-sized detail row when addAdditionalParameters is TRUE: bill id followed
	 * by four trimmed site values.
	 */
	private List<List<String>> siteInfoDataList = new ArrayList<List<String>>();
	private CommonUtils commonUtils = new CommonUtils();
	
	/**
	 * Reads the batch control from the execution log entity and the trimmed log id value, for use
	 * in log messages.
	 */
	public SBMFileValidation(String fileName, final String filePath, CmSbmExecLog_Id log_Id) {
		try {

			CmSbmExecLog cmSbmExecLog = log_Id.getEntity();
			batchControlId = cmSbmExecLog.getBatchControl();

			batchJobId = log_Id.getIdValue().trim();

		} catch (Exception ex) {
			// Any exception is printed and swallowed, so construction never fails; the ids keep
			// their empty defaults.
			ex.printStackTrace();
		}
	}
	
	public Boolean getFilevalidationPass() {
		return FilevalidationPass;
	}
	
	public BufferedWriter getBufferedWriter(){
		return writerErr;
	}
	
	
	/**
	 * Elements are converted with String.valueOf, so a null element becomes the four-letter text
	 * "null" rather than a blank value and is checked as such. The header path reads indices 0, 1,
	 * 2 and 6 out of the 8 it requires.
	 */
	public void validateFile(ArrayList DataList, 
					   int serialNo,
					   BigInteger version,
					   Bool addAdditionalParameters) {
		if (serialNo == 0) {
			// ---------------------------validate Header Values----------------
			if (!(DataList.size() == 8)) {
				FilevalidationPass = false;
				ErrorDescr = "95005";
				updateErrorRow(serialNo, "HEADER_SIZE");
			} else {
				validateRow("CM_SBM_BATCH_LOG", "BATCH_CD", String.valueOf(DataList.get(1)), serialNo);
				validateRow("CM_SBM_BATCH_LOG", "SBM_BATCH_ID", String.valueOf(DataList.get(2)), serialNo);
				validateRow("CM_SBM_BATCH_LOG", "CIS_DIVISION", String.valueOf(DataList.get(0)), serialNo);
				validateRow("CM_SBM_BATCH_LOG", "MACHINE_ID", String.valueOf(DataList.get(6)), serialNo);

			}
		}
		else {
			// Expected detail size by version: below 13 gives 122, 13 gives 123, and 14 or later
			// gives 123 + 4 = 127.
			int noOfElements = 122;
			if(version.compareTo(new BigInteger("13")) >= 0) {
				noOfElements = 123;
			}
			if(version.compareTo(new BigInteger("14")) >= 0) {
				noOfElements += 4;
			}
			
			
			
			// ---------------------------validate Details Values----------------
			if (!(DataList.size() == noOfElements)) {
				FilevalidationPass = false;
				ErrorDescr = "95007";
				updateErrorRow(serialNo, "DETAIL_SIZE");
			} else {
				// Set before the first field check so every warning for this row carries its bill
				// id.
				Sbm_bill_id = String.valueOf(DataList.get(0));
				validateRow("CM_SBM_HDR", "SBM_BILL_ID", String.valueOf(DataList.get(0)), serialNo);
				validateRow("CM_SBM_HDR", "ACCT_ID", String.valueOf(DataList.get(41)), serialNo);
				validateRow("CM_SBM_HDR", "K_NO", String.valueOf(DataList.get(39)), serialNo);
				validateRow("CM_SBM_HDR", "GROUP_CD", String.valueOf(DataList.get(42)), serialNo);
				validateRow("CM_SBM_HDR", "GROUP_ID", String.valueOf(DataList.get(43)), serialNo);
				validateRow("CM_SBM_HDR", "SDO", String.valueOf(DataList.get(50)), serialNo);
				validateRow("CM_SBM_HDR", "SBM_BILL_FR_DT", String.valueOf(DataList.get(4)), serialNo);
				validateRow("CM_SBM_HDR", "SBM_BILL_TO_DT", String.valueOf(DataList.get(5)), serialNo);

				validateRow("CM_SBM_HDR", "PREV_CCB_BILL_ID", String.valueOf(DataList.get(61)), serialNo);
				validateRow("CM_SBM_HDR", "SBM_USER_ID", String.valueOf(DataList.get(3)), serialNo);
				validateRow("CM_SBM_HDR", "IMPORT_DTTM", String.valueOf(DataList.get(2)), serialNo);
				validateRow("CM_SBM_HDR", "SBM_BILL_DTTM", String.valueOf(DataList.get(1)), serialNo);

				validateRow("CM_SBM_HDR", "SA_ID", String.valueOf(DataList.get(44)), serialNo);
				validateRow("CM_SBM_HDR", "SP_ID", String.valueOf(DataList.get(45)), serialNo);
				validateRow("CM_SBM_HDR", "TOT_SL_KW", String.valueOf(DataList.get(46)), serialNo);

				validateRow("CM_SBM_HDR", "TARIFF_CATEG", String.valueOf(DataList.get(47)), serialNo);
				validateRow("CM_SBM_HDR", "STCODE", String.valueOf(DataList.get(48)), serialNo);
				validateRow("CM_SBM_HDR", "DTCODE", String.valueOf(DataList.get(51)), serialNo);

				validateRow("CM_SBM_HDR", "ROUTE_CD", String.valueOf(DataList.get(52)), serialNo);

				validateRow("CM_SBM_HDR", "SBM_BILL_ARR_AMT", String.valueOf(DataList.get(34)), serialNo);
				validateRow("CM_SBM_HDR", "SBM_BILL_CURR_AMT", String.valueOf(DataList.get(35)), serialNo);
				validateRow("CM_SBM_HDR", "SBM_TOT_BILL_AMT", String.valueOf(DataList.get(36)), serialNo);
				validateRow("CM_SBM_HDR", "BILLRNDUP", String.valueOf(DataList.get(37)), serialNo);
				validateRow("CM_SBM_HDR", "BILLRNDDWN", String.valueOf(DataList.get(38)), serialNo);
				validateRow("CM_SBM_HDR", "MTRCHANGEFLG", String.valueOf(DataList.get(67)), serialNo);
				validateRow("CM_SBM_HDR", "LOCTYPE", String.valueOf(DataList.get(68)), serialNo);
				validateRow("CM_SBM_HDR", "DIVISION", String.valueOf(DataList.get(49)), serialNo);

				validateRow("CM_SBM_MTR_HDR", "MTR_BDG_NO", String.valueOf(DataList.get(54)), serialNo);
				validateRow("CM_SBM_MTR_HDR", "CCB_MR_ID", String.valueOf(DataList.get(6)), serialNo);
				validateRow("CM_SBM_MTR_HDR", "MTR_READ_DTTM", String.valueOf(DataList.get(12)), serialNo);
				validateRow("CM_SBM_MTR_HDR", "SBMMTR_STATUS", String.valueOf(DataList.get(11)), serialNo);
				validateRow("CM_SBM_MTR_HDR", "BILLED_UOM", String.valueOf(DataList.get(18)), serialNo);
				validateRow("CM_SBM_MTR_HDR", "BILLED_UNITS", String.valueOf(DataList.get(17)), serialNo);

				validateRow("CM_SBM_MTR_HDR", "PREVMTR_STATUS", String.valueOf(DataList.get(56)), serialNo);
				validateRow("CM_SBM_MTR_HDR", "MTRREMOVALDTTM", String.valueOf(DataList.get(66)), serialNo);
				 


				// Four meter-detail groups share the same column metadata: PRE_MR from indices 7
				// to 10, CUR_MR from 62 to 65, and SEQ_NO from 57, 59, 58 and 60, in that pairing.
				// Warnings name only the column, not which group failed.
				validateRow("CM_SBM_MTR_DTL", "PRE_MR", String.valueOf(DataList.get(7)), serialNo);
				validateRow("CM_SBM_MTR_DTL", "CUR_MR", String.valueOf(DataList.get(62)), serialNo);
				validateRow("CM_SBM_MTR_DTL", "SEQ_NO", String.valueOf(DataList.get(57)), serialNo);

				validateRow("CM_SBM_MTR_DTL", "PRE_MR", String.valueOf(DataList.get(8)), serialNo);
				validateRow("CM_SBM_MTR_DTL", "CUR_MR", String.valueOf(DataList.get(63)), serialNo);
				validateRow("CM_SBM_MTR_DTL", "SEQ_NO", String.valueOf(DataList.get(59)), serialNo);

				validateRow("CM_SBM_MTR_DTL", "PRE_MR", String.valueOf(DataList.get(9)), serialNo);
				validateRow("CM_SBM_MTR_DTL", "CUR_MR", String.valueOf(DataList.get(64)), serialNo);
				validateRow("CM_SBM_MTR_DTL", "SEQ_NO", String.valueOf(DataList.get(58)), serialNo);

				validateRow("CM_SBM_MTR_DTL", "PRE_MR", String.valueOf(DataList.get(10)), serialNo);
				validateRow("CM_SBM_MTR_DTL", "CUR_MR", String.valueOf(DataList.get(65)), serialNo);
				validateRow("CM_SBM_MTR_DTL", "SEQ_NO", String.valueOf(DataList.get(60)), serialNo);

				validateRow("CM_SBM_BILL_DTL", "FIXED_CHG_AMT", String.valueOf(DataList.get(19)), serialNo);

				validateRow("CM_SBM_BILL_DTL", "DEMAND_CHG_AMT", String.valueOf(DataList.get(21)), serialNo);
				validateRow("CM_SBM_BILL_DTL", "ENERGY_CHG_AMT", String.valueOf(DataList.get(20)), serialNo);
				validateRow("CM_SBM_BILL_DTL", "MIN_CHG_AMT", String.valueOf(DataList.get(22)), serialNo);
				validateRow("CM_SBM_BILL_DTL", "MAINT_CHG_AMT", String.valueOf(DataList.get(24)), serialNo);
				validateRow("CM_SBM_BILL_DTL", "TAX_AMT", String.valueOf(DataList.get(25)), serialNo);
				validateRow("CM_SBM_BILL_DTL", "PENALTY_MD_AMT", String.valueOf(DataList.get(26)), serialNo);

				validateRow("CM_SBM_BILL_DTL", "PENALTY_PF_AMT", String.valueOf(DataList.get(27)), serialNo);
				validateRow("CM_SBM_BILL_DTL", "REBATE_PWL_AMT", String.valueOf(DataList.get(28)), serialNo);

				validateRow("CM_SBM_BILL_DTL", "REBATE_RUR_AMT", String.valueOf(DataList.get(29)), serialNo);
				validateRow("CM_SBM_BILL_DTL", "REBATE_EMP_AMT", String.valueOf(DataList.get(30)), serialNo);
				validateRow("CM_SBM_BILL_DTL", "REBATE_LF_AMT", String.valueOf(DataList.get(31)), serialNo);
				validateRow("CM_SBM_BILL_DTL", "TOT_PROV_EST_AMT", String.valueOf(DataList.get(32)), serialNo);
				validateRow("CM_SBM_BILL_DTL", "TOT_AVG_EST_AMT", String.valueOf(DataList.get(33)), serialNo);
				validateRow("CM_SBM_BILL_DTL", "CEILING_LIMIT_AMT", String.valueOf(DataList.get(23)), serialNo);

				validateRow("CM_SBM_PAY_DTL", "SBM_PAY_DTTM", String.valueOf(DataList.get(13)), serialNo);
				validateRow("CM_SBM_PAY_DTL", "CHECK_NO", String.valueOf(DataList.get(15)), serialNo);
				validateRow("CM_SBM_PAY_DTL", "CHECK_DT", String.valueOf(DataList.get(16)), serialNo);
				validateRow("CM_SBM_PAY_DTL", "SBM_PAY_AMT", String.valueOf(DataList.get(14)), serialNo);

				validateRow("CM_SBM_HDR", "FIRST_BILL", String.valueOf(DataList.get(69)), serialNo);

				validateRow("CM_SBM_HDR", "MULTIPLEUTILITY", String.valueOf(DataList.get(86)), serialNo);
				validateRow("CM_SBM_HDR", "MULTIPLESPS", String.valueOf(DataList.get(87)), serialNo);
				validateRow("CM_SBM_HDR", "MTRCHGTOTUNITS", String.valueOf(DataList.get(88)), serialNo);
				validateRow("CM_SBM_HDR", "TEMPDISFLG", String.valueOf(DataList.get(92)), serialNo);
				validateRow("CM_SBM_HDR", "TEMPDISDT", String.valueOf(DataList.get(93)), serialNo);
				validateRow("CM_SBM_HDR", "TEMPRECDT", String.valueOf(DataList.get(94)), serialNo);

				validateRow("CM_SBM_PAY_DTL", "CHQ_BANK", String.valueOf(DataList.get(89)), serialNo);
				validateRow("CM_SBM_PAY_DTL", "CHQ_MICRID", String.valueOf(DataList.get(90)), serialNo);
				validateRow("CM_SBM_PAY_DTL", "BILLBASIS", String.valueOf(DataList.get(91)), serialNo);
				validateRow("CM_SBM_MTR_HDR", "PREV_READ_DATE", String.valueOf(DataList.get(95)), serialNo);

				validateRow("CM_SBM_BILL_DTL", "SBMLPC_PREV_AMT", String.valueOf(DataList.get(70)), serialNo);
				validateRow("CM_SBM_BILL_DTL", "SBMLPC_CUR_AMT", String.valueOf(DataList.get(71)), serialNo);
				validateRow("CM_SBM_BILL_DTL", "SBMLPC_AMT", String.valueOf(DataList.get(72)), serialNo);
				validateRow("CM_SBM_BILL_DTL", "LPC_PREV_AMT", String.valueOf(DataList.get(73)), serialNo);
				validateRow("CM_SBM_BILL_DTL", "LPC_CUR_AMT", String.valueOf(DataList.get(74)), serialNo);
				validateRow("CM_SBM_BILL_DTL", "LPC_AMT", String.valueOf(DataList.get(75)), serialNo);
				
				validateRow("CM_SBM_BILL_DTL", "ADJ_AFT_LAST_BILL", String.valueOf(DataList.get(76)), serialNo);
				validateRow("CM_SBM_BILL_DTL", "CORR_AFT_LAST_BILL", String.valueOf(DataList.get(77)), serialNo);
				validateRow("CM_SBM_BILL_DTL", "PROV_BILL_CANCEL_AMT", String.valueOf(DataList.get(78)), serialNo);
				validateRow("CM_SBM_BILL_DTL", "NSF_AFT_LAST_BILL", String.valueOf(DataList.get(79)), serialNo);
				validateRow("CM_SBM_BILL_DTL", "PAY_AFT_LAST_BILL", String.valueOf(DataList.get(80)), serialNo);
				
				validateRow("CM_SBM_BILL_DTL", "OTHER_BSEG_AMT", String.valueOf(DataList.get(81)), serialNo);                                  
				validateRow("CM_SBM_BILL_DTL", "ARREAR_PREV_YR", String.valueOf(DataList.get(82)), serialNo);                                   
				validateRow("CM_SBM_BILL_DTL", "ARREAR_CUR_YR", String.valueOf(DataList.get(83)), serialNo);                                    
				validateRow("CM_SBM_BILL_DTL", "ARREAR_LAST_BILL", String.valueOf(DataList.get(84)), serialNo);                                 
				validateRow("CM_SBM_BILL_DTL", "LPC_RATE", String.valueOf(DataList.get(85)), serialNo);                                         
				
				validateRow("CM_SBM_HDR", "CEIL_DEFE_FLG", String.valueOf(DataList.get(96)), serialNo);     
				
				validateRow("CM_SBM_MTR_HDR", "PREV_MR_REMARK", String.valueOf(DataList.get(97)), serialNo);     
				
				validateRow("CM_SBM_HDR", "PWR_LOOM_NO", String.valueOf(DataList.get(98)), serialNo);
				validateRow("CM_SBM_HDR", "BILLCYCLESTARTDT", String.valueOf(DataList.get(99)), serialNo);     
				validateRow("CM_SBM_HDR", "BILLCYCLEENDDT", String.valueOf(DataList.get(100)), serialNo);     
				validateRow("CM_SBM_HDR", "BILLING_DEMAND", String.valueOf(DataList.get(102)), serialNo);     
				validateRow("CM_SBM_HDR", "CONTRACT_DEMAND", String.valueOf(DataList.get(103)), serialNo);     
				validateRow("CM_SBM_HDR", "NO_OF_MONTHS", String.valueOf(DataList.get(104)), serialNo);     
				
				validateRow("CM_SBM_MTR_HDR", "LASTMTRCHGMRREMARK", String.valueOf(DataList.get(101)), serialNo);
				
				validateRow("CM_SBM_BILL_DTL", "PWR_LOOM_CHG_AMT", String.valueOf(DataList.get(105)), serialNo);     


				validateRow("CM_SBM_HDR", "TOT_SL_KVA", String.valueOf(DataList.get(106)), serialNo);     
				validateRow("CM_SBM_HDR", "TOT_SL_BHP", String.valueOf(DataList.get(107)), serialNo);     
				validateRow("CM_SBM_HDR", "CEIL_UNITS_KVAH", String.valueOf(DataList.get(108)), serialNo);     
				validateRow("CM_SBM_HDR", "CEIL_UNITS_KWH", String.valueOf(DataList.get(109)), serialNo);     
				validateRow("CM_SBM_HDR", "OFF_SEASON_FLG", String.valueOf(DataList.get(110)), serialNo);     
				validateRow("CM_SBM_HDR", "SEASON_BEN_ALLOW", String.valueOf(DataList.get(111)), serialNo);     
				validateRow("CM_SBM_HDR", "SEASON_BEN_VIOL_CNT", String.valueOf(DataList.get(112)), serialNo);     

				// collect the additional site information of the row
				if(addAdditionalParameters == Bool.TRUE) {
					List<String>siteInfodata = new ArrayList<String>();
					
					// Adding at indices 0 to 4 of a new empty list is the same as appending in
					// order.
					siteInfodata.add(0,  String.valueOf(DataList.get(0)).trim());//sbmBillId
					siteInfodata.add(1,  String.valueOf(DataList.get(123)).trim());//Own1AdharNo
					siteInfodata.add(2,  String.valueOf(DataList.get(124)).trim());//Own2AdharNo
					siteInfodata.add(3,  String.valueOf(DataList.get(125)).trim());//Own1MblNo
					siteInfodata.add(4,  String.valueOf(DataList.get(126)).trim());//Own2MblNo
					
					siteInfoDataList.add(siteInfodata);					
				}
			}
		}
	}
	
	/**
	 * Looks up the column's metadata with one query per call, checks colValue against it, and on
	 * failure clears the file flag and logs the column. The same result is also returned to the
	 * caller.
	 */
	public Boolean validateRow(String TableName, 
						 String colName, 
						 String colValue, 
						 int rowSeq) {
		Query<QueryResultRow> batchQuery = createQuery(
				"from TableField tab ,Field fld  where tab.id.field.id =fld.id  and tab.id.field.id =:fldname  and tab.id.table.id= :tableName");
		batchQuery.bindId("fldname", new Field_Id(colName));
		batchQuery.bindId("tableName", new Table_Id(TableName));
		batchQuery.addResult("dataType", "fld.dataType");
		batchQuery.addResult("fieldPrecision", "fld.fieldPrecision");
		batchQuery.addResult("fieldScale", "fld.fieldScale");
		batchQuery.addResult("isNullable", "tab.isNullable");
		// Only the first matching TableField row is used; the casts below expect precision and
		// scale as BigInteger and nullability as Bool.
		QueryResultRow row = batchQuery.firstRow();
		int fieldPrecision = ((BigInteger) row.get("fieldPrecision")).intValue();
		int fieldScale = ((BigInteger) row.get("fieldScale")).intValue();
		DataTypeLookup dataType = (DataTypeLookup) row.get("dataType");
		Boolean isNullable = ((Bool) row.get("isNullable")).asJavaBoolean();
		Boolean validationPass = true;

		// Nullability is checked first. A value that is blank after trimming skips every later
		// check, so a blank value in a nullable column passes.
		validationPass = ChkNullable(colValue, isNullable);
		if (validationPass.equals(true) && !(commonUtils.CheckNull(colValue).trim().length() <= 0)) {
			// Length is checked before format, so an over-long value is reported with the length
			// message even if it is also non-numeric.
			validationPass = chkMaxmLength(TableName,colName, colValue, fieldPrecision, fieldScale);

			if (validationPass.equals(true)) {
				// Digit checks run only for NUMBER columns and receive the column scale, which
				// decides whether one decimal point is allowed.
				if (dataType.equals(DataTypeLookup.constants.NUMBER)) {
					validationPass = ChkNumberFormat(colValue, fieldScale);
				}

				if (validationPass.equals(true)) {
					if (dataType.equals(DataTypeLookup.constants.DATE) || colName.equals("MTR_READ_DTTM")) {
						validationPass = ChkDateFormate(colValue);
						
					}
					
					if (validationPass.equals(true) && dataType.equals(DataTypeLookup.constants.DATE_TIME)
							&& !(colName.equals("MTR_READ_DTTM"))) {
						validationPass = ChkDateTimeFormate(colValue);
					}
				}
			}
		}
		// The code reported is whatever the failing check placed in ErrorDescr.
		if (validationPass.equals(false) ) {
			FilevalidationPass = false;
			updateErrorRow(rowSeq, colName);
		}
		return validationPass;
	}
	
	/**
	 * Only reports the pass flag as a Bool: TRUE when no failure has been recorded so far, FALSE
	 * otherwise.
	 */
	public Bool deleteErrorFileIfFileValidationPass() {
		Bool retVal = Bool.FALSE;
		
		if(FilevalidationPass.equals(true)) {
			retVal = Bool.TRUE;
		}
		return retVal;
	}
	
	/**
	 * Writes one warning line built from the batch ids, the current bill id, the system time as
	 * dd-MM-yyyy HH:mm:ss, the fixed source flag F, the current ErrorDescr and the given column.
	 * Failures while building or logging it are logged and swallowed.
	 */
	public void updateErrorRow(int rowSeq, String colName) {
		try {
			logger.warn("Error has encounterted for BATCH_CD-> " + batchControlId + ""
								+ ", BATCH_JOB_ID-> " + batchJobId + ""
								+ ", SBM_BILL_ID-> " + Sbm_bill_id + ""
								+ ", VAR_LOG_DTTM-> " + getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")) + ""
								+ ", ERR_SRC_FLG-> F" + ""
								+ ", MSG_CODE-> " + ErrorDescr + ""
								+ ", FIELD NAME-> " + colName);
		} catch (Exception e) {
			logger.error("error while writing errors into the Error log: "+e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Strips one leading character when a '-' appears anywhere, removes the first '.' only when
	 * scale is above 0, then requires every remaining character to be a digit. Example: "-12.50"
	 * with scale 2 becomes "12.50", then "1250", and passes; "12.5" with scale 0 keeps the '.' and
	 * fails with 95001.
	 */
	public Boolean ChkNumberFormat(String colValue, int scale) {
		Boolean validationPass = true;
		colValue=commonUtils.CheckNull(colValue).trim();
		if(colValue.contains("-")) {
			colValue=colValue.substring(1);
		}
		
		if(scale >0 && colValue.contains(".")){
			colValue=colValue.substring(0, colValue.indexOf(".")) +colValue.substring(colValue.indexOf(".")+1);
		}
    	// An empty remainder makes no iterations and passes. validateRow never calls this with a
    	// blank value.
    	for(int i=0; i<colValue.length(); i++) { 

    	   if(!Character.isDigit(colValue.charAt(i))){
    		   validationPass = false;
    		   ErrorDescr = "95001";
    		   break;
    		   }
    	   else{
    		   validationPass =true;
    	   }
    	 }
		
		return validationPass;
	}

	/**
	 * len is the column precision. With scale 0 the trimmed value may have at most len characters,
	 * and a too-long value gets code 95000. With a scale, the integer part and the fraction are
	 * limited separately, and the failure message is a descriptive text rather than a numeric
	 * code.
	 */
	public Boolean chkMaxmLength(String tableName, String colName, String colValue, int len, int scale) {
		Boolean validationPass = true;
		// The first character is dropped when a '-' appears anywhere, so a sign does not count
		// toward the length.
		if(colValue.contains("-")) {
			colValue=colValue.substring(1);
		}
				
        if(scale == 0){
        	if (commonUtils.CheckNull(colValue).trim().length() > len) {
				validationPass = false;
				ErrorDescr = "95000";
			} else {
				validationPass = true;
			}
        }else{
        	// With a decimal point, the point is not counted. Example with precision 10 and scale
        	// 2: "12345678.91" passes (10 digits, point at index 8, 2 fraction digits);
        	// "123456789.1" fails because the point index 9 exceeds 10 - 2 = 8; "1.234" fails on
        	// its 3 fraction digits.
        	if(commonUtils.CheckNull(colValue).trim().contains(".")){
        		if((commonUtils.CheckNull(colValue).trim().length()-1 > len
        			||(commonUtils.CheckNull(colValue).trim().indexOf(".") > len-scale))
        			||((colValue.contains(".") && commonUtils.CheckNull(colValue).trim().substring(commonUtils.CheckNull(colValue).trim().indexOf(".")+1).length() > scale))
        			){
    				validationPass = false;
    				ErrorDescr = "LENGTH_ERROR and scale-"+scale+"--colValue----"+colValue+"--Actual lenngth--"+(len-scale)+" for Column Name-> " + colName + " and Table-> " + tableName+"Column Value >>> "+colValue;
        		}
        	}else{
        		// Without a point, the whole value counts as integer digits and must fit in len -
        		// scale. Example with precision 10 and scale 2: "123456789" has 9 characters, more
        		// than 8, and fails.
        		if((commonUtils.CheckNull(colValue).trim().length() > len-scale
        				||(commonUtils.CheckNull(colValue).trim().indexOf(".") > len-scale))
        			||((colValue.contains(".") && commonUtils.CheckNull(colValue).trim().substring(commonUtils.CheckNull(colValue).trim().indexOf(".")+1).length() > scale))
        			){
    				validationPass = false;
    				ErrorDescr = "LENGTH_ERROR and scale-"+scale+"--colValue----"+colValue+"--Actual lenngth--"+(len-scale)+" for Column Name-> " + colName + " and Table-> " + tableName+"Column Value >>> "+colValue;
        		}
        	}
        }
		
		return validationPass;
	}

	/**
	 * Accepts any value that SimpleDateFormat parses with dd-MM-yyyy. Parsing is lenient by
	 * default and ignores text after the matched date, so "32-01-2020" rolls over to a valid date
	 * and "01-02-2020 10:00:00" also passes.
	 */
	public Boolean ChkDateFormate(String colValue) {
		Boolean validationPass = true;
		try{
		  String formattedDate = "";
		  Date todayDate = new Date();
		  SimpleDateFormat dateFormat = new SimpleDateFormat(
		    "dd-MM-yyyy");
		  Date tempDate = new Date();
		  tempDate=dateFormat.parse(colValue);
		   return validationPass;	
		}
		catch(Exception ex)
		{
			
			// A parse failure is reported with 95002; the same code is used for the date-time
			// check.
			ErrorDescr = "95002";
			validationPass = false;
			return validationPass;
		}
	}
	
	/**
	 * Same approach as ChkDateFormate with the pattern dd-MM-yyyy HH:mm:ss. The same lenient
	 * parsing applies, so text after the time is ignored.
	 */
	public Boolean ChkDateTimeFormate(String colValue) {
		Boolean validationPass = true;
		try{
		  String formattedDate = "";
		  Date todayDate = new Date();
		  SimpleDateFormat dateFormat = new SimpleDateFormat(
		    "dd-MM-yyyy HH:mm:ss");
		  Date tempDate = new Date();
		  tempDate=dateFormat.parse(colValue);
		   return validationPass;	
		}
		catch(Exception ex)
		{
			
			ErrorDescr = "95002";
			validationPass = false;
			return validationPass;
		}
	}

	/**
	 * Only non-nullable columns can fail here: a value that is blank after trimming gets code
	 * 95003. Any value passes for a nullable column.
	 */
	public Boolean ChkNullable(String colValue, Boolean isNullable) {
		Boolean validationPass = true;

		if (isNullable.equals(false)) {
			if (commonUtils.CheckNull(colValue).trim().length() == 0) {
				ErrorDescr = "95003";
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
	 * Returns the internal list itself, so changes made by the caller affect this object's
	 * collected rows.
	 */
	public List<List<String>> getSiteInfoDataList() {
		return siteInfoDataList;
	}
}
