/*
 * Enter-status check for an OTS registration case that adds errors and does not move the case on.
 * invoke reads the case's account and division, then runs SQL lookups on that account: an earlier
 * expired CM_OTSREG_CS case, whose id checkCaseStatus leaves in existingCaseId, and a BILLREVISION
 * case completed between getBrStartDate and getBrEndDate. With no expired case it adds the
 * not-eligible error. Otherwise it takes the CM_REGFE characteristic of that expired case and sums
 * fee payments from the first CM_REG_FEE log date to that month's end, adding a fee error when the
 * two fail the check; it also adds the not-eligible error if a bill revision was found. The fields
 * carry state between invoke and the private helpers, so setCase must come first, and
 * checkCaseStatus must run before the characteristic is read.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * @cm Algorithm to validate OTS Case Registration
*/
public class CmValidateOTSCaseReg_Impl extends CmValidateOTSCaseReg_Gen implements
		EnterStatusAlgorithmSpot {

	Logger logger = LoggerFactory.getLogger(CmValidateOTSCaseReg_Impl.class);
	ToDoCase toDoCase=null;
	String caseId=null;
	CisDivision_Id divId=null;
	Account account=null;
	ServiceAgreement lpscSA=null;
	CCBUtils ccbUtils=null;
	/**
	 * Set only by checkCaseStatus when it finds an expired registration case; invoke reads it
	 * afterwards to fetch the CM_REGFE characteristic.
	 */
	String existingCaseId =null;
	String processFeeFromChar = null;
	/**
	 * Stays null when the expired case carries no CM_REGFE value, and then the fee comparison in
	 * invoke is skipped.
	 */
	BigDecimal processFeeBigDeci = null;
	BigDecimal processFeePaidAmt = null;
	
	
	 /**
	  * This getter and the next two return null, and setCaseOriginalStatus ignores its argument,
	  * so the errors added by invoke are this algorithm's only outcome.
	  */
	 public String getNextCaseStatus() {
	    return null;
	  }

	  public String getNextTransCondition() {
	    return null;
	  }

	  public Bool getShouldAutoTransition() {
	    return null;
	  }

	  public void setCase(ToDoCase toDoCase) {
		this.toDoCase=toDoCase;
	  }

	  public void setCaseOriginalStatus(CaseStatus caseStatus) {
	  }

	  public void invoke() {
		  ccbUtils = new CCBUtils();
		  // Get Case Details
		  caseId = toDoCase.getId().getIdValue();	
		  // Get Account Details
		  account = toDoCase.getAccountId().getEntity();
		  // account and divId must be set before getLpscSA, which builds the SA type code and
		  // binds the account from them.
		  divId = account.getDivisionId();
		  // get LPSC SA
		  lpscSA=getLpscSA();
		  boolean isCaseEist = false; 
		  boolean isBRExist =false;
		  // Must run before the else branch below, because it fills existingCaseId and the
		  // CM_REGFE lookup depends on it.
		  isCaseEist = checkCaseStatus(account.getId().getIdValue());
		  logger.info("Is Case Exist >>>>>> "+isCaseEist);
		  
		  // Runs whatever the expired-case result is, but its result is only used in the else
		  // branch.
		  isBRExist = checkBRStatus(account.getId().getIdValue());
		  logger.info("Is BR Exist >>>>>> "+isBRExist);
		  
		  // if case is not there in expired status, raise an error
		  if(!isCaseEist){
			  addError(MessageRepository.ncCaseExitMonitor("Consumer not eligible for OTS Revival"));
		  }
		  else{
			  // Reads the fee from the earlier expired case found by checkCaseStatus, not from the
			  // case being processed.
			  processFeeFromChar = ccbUtils.getCaseCharVal(new CharacteristicType_Id("CM_REGFE").getEntity(), new ToDoCase_Id(existingCaseId).getEntity());
			  if (notNull(processFeeFromChar)){
				 // The characteristic text has to parse as a decimal number, e.g. "500".
				 processFeeBigDeci = new BigDecimal(processFeeFromChar);
			  }
			  
			  String regFeeGenStartDate = getRegFeeGenDate(account.getId().getIdValue());
			  String endDate =null;
			  // getRegFeeGenDate gives null when the expired case has no CM_REG_FEE log entry, and
			  // then the whole fee check is skipped.
			  if (notNull(regFeeGenStartDate)){
				  endDate = calculateEndDate(regFeeGenStartDate);
				  processFeePaidAmt = getPaidProcessFeeAmt(account.getId().getIdValue(), regFeeGenStartDate, endDate);
				  logger.info("Processing fee paid amount >>>>>>>> "+processFeePaidAmt);				 
				  
				  // Error when fee plus paid amount is above 1: a fee of 500 with a paid amount of
				  // -500 sums to 0 and passes, while a fee of 500 with 0 paid gives 500 and adds
				  // the error.
				  if (notNull(processFeeBigDeci) &&  (processFeeBigDeci.add(processFeePaidAmt).compareTo(BigDecimal.ONE)> 0))
					  addError(MessageRepository.ncCaseExitMonitor("Processing Fee was not paid"));
				  
			  }
			  
			  // This test is separate from the fee test, so a single invoke can add both errors.
			  if (isBRExist)
				  addError(MessageRepository.ncCaseExitMonitor("Consumer not eligible for OTS Revival"));
		  }
		 
		}

	/**
	 * Returns true when the account has any expired CM_OTSREG_CS case. The query has no ORDER BY,
	 * so when there are several, the database decides which id lands in existingCaseId.
	 */
	private boolean checkCaseStatus(String acctId) {

		// checking if any previous case is there in expired status
		StringBuilder caseStatusSb = new StringBuilder(
				"SELECT CASE_ID from ci_case  where Case_type_cd ='CM_OTSREG_CS' AND CASE_STATUS_CD ='EXPIRED' AND ");
		caseStatusSb.append(" ACCT_ID = '").append(acctId).append("'");
		logger.info("Case Query >>>>>>>>>>>> " + caseStatusSb);
		boolean isCaseExist = false;
		PreparedStatement preparedStatement = createPreparedStatement(caseStatusSb
				.toString());
		SQLResultRow serviceQueryFirstRow = preparedStatement.firstRow();
		if (notNull(serviceQueryFirstRow)) {
			
			existingCaseId = serviceQueryFirstRow.getString("CASE_ID");
			logger.info("caseIdCheck >>>>>>> " + existingCaseId);
			isCaseExist = true;
		}
		return isCaseExist;
	}
	
	private ServiceAgreement getLpscSA(){
		ServiceAgreement saLpsc=null;
		// The SA type code is the division id's first two characters plus "-LPSC", so division
		// AB01 gives AB-LPSC. A division id shorter than two characters makes substring throw.
		String saType = divId.getIdValue().substring(0,2).concat("-LPSC");
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1 and sa.serviceAgreementType.id=:satId");
		saQuery.bindEntity("account1", account);
		saQuery.bindId("satId", new ServiceAgreementType_Id(divId,saType));
		
		if (!isNull(saQuery.firstRow())){
			saLpsc = saQuery.firstRow();			
		}
		
		// Null when the account has no SA of that type.
		return saLpsc;
	}
	/**
	 * True on the first LPSCREV adjustment on saId whose CRE_DT falls between the values of
	 * getAdjStartDate and getAdjEndDate, both read as YYYY-MM-DD text.
	 */
	private boolean checkAdjExist(String saId){

		// checking if any LPSC reversal adjustment was created on the SA within the configured dates
		StringBuilder adjExistSb = new StringBuilder("SELECT ADJ_ID from cisadm.ci_adj where adj_type_cd ='LPSCREV' AND ");
		adjExistSb.append(" CRE_DT >= TO_DATE('").append(getAdjStartDate()).append("','YYYY-MM-DD')  AND ");
		adjExistSb.append(" CRE_DT <= TO_DATE('").append(getAdjEndDate()).append("','YYYY-MM-DD')  AND ");	
		adjExistSb.append("SA_ID ='").append(saId).append("'");
		logger.info("Adj Query >>>>>>>>>>>> " + adjExistSb);
		boolean isAdjExist = false;
		PreparedStatement preparedStatement = createPreparedStatement(adjExistSb
				.toString());
		SQLResultRow serviceQueryFirstRow = preparedStatement.firstRow();
		String adjIdCheck =null;
		if (notNull(serviceQueryFirstRow)) {
			adjIdCheck = serviceQueryFirstRow.getString("ADJ_ID");
			logger.info("Adj Id Check >>>>>>> " + adjIdCheck);
			isAdjExist = true;
		}
		
		return isAdjExist;
		
	}
	
	private String getRegFeeGenDate(String acctId){
        //Query for the earliest registration fee status date of the expired OTS case
        String regFeeGenDate = null;
        // The date comes back as YYYY-MM-DD text, which is the form calculateEndDate splits and
        // getPaidProcessFeeAmt passes back to TO_DATE.
        StringBuilder regFeeGenDateSb = new StringBuilder("SELECT TO_CHAR(MIN(CL.LOG_DTTM) ,'YYYY-MM-DD') LOG_DTTM FROM CI_CASE C, CI_CASE_LOG CL ");
        regFeeGenDateSb.append("WHERE C.CASE_ID=CL.CASE_ID ");
        regFeeGenDateSb.append("AND C.ACCT_ID='").append(acctId).append("' ");
        regFeeGenDateSb.append("AND C.CASE_TYPE_CD='CM_OTSREG_CS' ");
        regFeeGenDateSb.append("AND C.CASE_STATUS_CD='EXPIRED' ");
        regFeeGenDateSb.append("AND CL.CASE_STATUS_CD='CM_REG_FEE' ");
        
        logger.info("regFeeGenDateSb >>>>>>>>>> "+regFeeGenDateSb);
       
        		
        PreparedStatement regFeeGenDateStmt = createPreparedStatement(regFeeGenDateSb.toString());
        SQLResultRow regFeeGenDateResult = regFeeGenDateStmt.firstRow();
        // MIN is an aggregate with no GROUP BY, so the query returns one row even when nothing
        // matches; LOG_DTTM is then null.
        regFeeGenDate = regFeeGenDateResult.getString("LOG_DTTM");
        logger.info("Accounting Date >>>>>>>>>>>>>>> "+regFeeGenDate);

        return regFeeGenDate;
        
    }
	
	private BigDecimal getPaidProcessFeeAmt(String acctId, String startDate, String endDate){
		
		BigDecimal totalAmnt = null;
		// nvl turns an empty sum into 0. The subquery keeps the account's SAs whose type code
		// contains FEE and whose status flag is 10, 20, 30, 40 or 50.
		StringBuilder regFeeGenDateSb = new StringBuilder(" select nvl(sum(CUR_AMT),0) CUR_AMT from ci_ft ft where sa_id in ");
		regFeeGenDateSb.append(" (select sa_id from ci_sa sa, ci_sa_type sat where sa.acct_id='").append(acctId).append("' ");
		regFeeGenDateSb.append(" AND sa.cis_division = sat.cis_division AND sa.sa_type_cd = sat.sa_type_cd ");
		regFeeGenDateSb.append(" AND SAT.SA_TYPE_CD LIKE '%FEE%' ");
		regFeeGenDateSb.append(" AND (sa.sa_status_flg ='10' OR sa.sa_status_flg ='20' ");
		regFeeGenDateSb.append(" OR sa.SA_STATUS_FLG='30' OR sa.SA_STATUS_FLG='40' OR sa.SA_STATUS_FLG='50')) ");
		// Only transactions flagged PS or PX are summed. TO_DATE with no time means midnight, so
		// the range ends at the start of the end day.
		regFeeGenDateSb.append(" AND ft.ft_type_flg in ('PS', 'PX') ");
		regFeeGenDateSb.append(" AND ft.freeze_dttm BETWEEN TO_DATE('").append(startDate).append("','YYYY-MM-DD') ");
		regFeeGenDateSb.append(" AND TO_DATE('").append(endDate).append("', 'YYYY-MM-DD')");
		
		PreparedStatement preparedStatement= null;
		preparedStatement = createPreparedStatement(regFeeGenDateSb.toString());
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		// The aggregate yields a single row, so the loop just reads that one total; totalAmnt
		// stays null only if the list is empty.
		for (SQLResultRow row: sqlRowList){
			totalAmnt = row.getBigDecimal("CUR_AMT");
		}
		return totalAmnt;

	}
/**
 * True when the account has a BILLREVISION case with a COMPLETE log entry dated between
 * getBrStartDate and getBrEndDate; the case id is only logged.
 */
private boolean checkBRStatus(String acctId){

	// checking if any bill revision case was completed within the configured dates
	StringBuilder brExistSb = new StringBuilder("SELECT C.CASE_ID CASE_ID FROM CISADM.CI_CASE C, CISADM.CI_CASE_LOG CL  ");
	brExistSb.append(" WHERE C.CASE_ID= CL.CASE_ID ");	
	brExistSb.append(" AND C.ACCT_ID='").append(acctId).append("'");
	brExistSb.append(" AND C.CASE_TYPE_CD='BILLREVISION' ");
	brExistSb.append("  AND CL.CASE_STATUS_CD='COMPLETE' ");
	brExistSb.append(" AND CL.LOG_DTTM >= TO_DATE('").append(getBrStartDate()).append("' ,'YYYY-MM-DD') ");
	brExistSb.append(" AND CL.LOG_DTTM <= TO_DATE('").append(getBrEndDate()).append("' ,'YYYY-MM-DD') ");
	logger.info("Adj Query >>>>>>>>>>>> " + brExistSb);
	boolean isBRExist = false;
	PreparedStatement preparedStatement = createPreparedStatement(brExistSb
			.toString());
	SQLResultRow serviceQueryFirstRow = preparedStatement.firstRow();
	String caseIdForBR =null;
	if (notNull(serviceQueryFirstRow)) {
		caseIdForBR = serviceQueryFirstRow.getString("CASE_ID");
		logger.info("BR case ID  >>>>>>> " + caseIdForBR);
		isBRExist = true;
	}
	
	return isBRExist;
	
}

	/**
	 * Keeps the year and month text and sets the day to that month's last day. All months are
	 * mapped, and February is always 28. For example, "Y-03-15" becomes "Y-03-31".
	 */
	private String calculateEndDate(String startDate){
		
		// "Y-03-15" splits into year, month and day parts, and the day part is dropped.
		String[] dateArry =startDate.split("-");
		String endDate = null;
		String year = dateArry[0];
		String month = dateArry[1];
		String day = null;
		if (month.equalsIgnoreCase("01") || month.equalsIgnoreCase("1"))
			day="31";
		
		if (month.equalsIgnoreCase("02") || month.equalsIgnoreCase("2"))
			day = "28";
		if (month.equalsIgnoreCase("03") || month.equalsIgnoreCase("3"))
			day = "31";
		if (month.equalsIgnoreCase("04") || month.equalsIgnoreCase("4"))
			day = "30";
		// Months after April reach this line. The pattern matches 6, 9 and 11, with or without a
		// leading zero, and gives 30; every other month gives 31. So "Y-11-02" becomes "Y-11-30"
		// and "Y-07-01" becomes "Y-07-31".
		if (day == null)
			day = month.matches("0?[69]|11") ? "30" : "31";
		endDate= year+"-"+month+"-"+day;
		
		return endDate;
	}
}
