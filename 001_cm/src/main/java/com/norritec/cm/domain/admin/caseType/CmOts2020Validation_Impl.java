/*
 * Validates a to-do case entering a status. invoke takes the case's account, finds its utility
 * service agreement through CCBUtils, and reads the supply type and purpose characteristics named
 * by soft parameters. The supply type must appear in the configured list, and only then is the
 * system date checked against the configured registration period. The account's balances are then
 * loaded from CM_ACCT_BALANCE into fields. If the 31-Dec LPSC amount exceeds one, the supply type
 * and purpose are copied onto the case as characteristics; otherwise an error is added. setCase
 * must run before invoke, and the fields carry state between invoke and its private helpers.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmOts2020Validation_Impl extends CmOts2020Validation_Gen implements EnterStatusValidationAlgorithmSpot  {

public static Logger logger = LoggerFactory.getLogger(CmOts2020Validation_Impl.class);
	
	/**
	 * Set by setCase and read at the start of invoke, so invoke needs it to be non-null.
	 */
	ToDoCase todoCase;
	Account_Id acctId;
	ServiceAgreement utilitySA;
	CCBUtils ccbUtils=null;
	String purposeOfSupply= "";
	String supplyTypeCode= "";
	String queryCondition =" and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CSP.SP_STATUS_FLG in ('C' , 'R') ";
	private static final String DATEFORMATTER="dd-MM-yyyy";
	/**
	 * Balance strings filled by getPrinciplaAndLpscAmt; they stay null when the account has no
	 * CM_ACCT_BALANCE row.
	 */
	String principalAmt = null;
	String lpscAmt = null;
	String principalAmt31Dec = null;
	String lpscAmt31Dec = null;
	String outStandingAmt = null;
	Date brDate = null;

	/**
	 * These default to zero so the comparison in invoke has a value even when no balance row was
	 * found.
	 */
	BigDecimal principalBigDeciAmt = BigDecimal.ZERO;
	BigDecimal lpscBigDeciAmt = BigDecimal.ZERO;
	BigDecimal	sanctionLoad = BigDecimal.ZERO;



	@Override
	public void setCase(ToDoCase toDoCase) {
		todoCase=toDoCase;
		
	}
	/**
	 * The original case status is not used by this validation.
	 */
	@Override
	public void setOriginalCaseStatus(CaseStatus caseStatus) {
		
		
	}
	@Override
	public void invoke() {
		ccbUtils = new CCBUtils();
		acctId=todoCase.getAccountId();
		logger.debug(new StringBuilder("Account id for Installment Scheme Registration: ").append(acctId).toString());
		System.out.println();
	


        utilitySA = ccbUtils.getUtilitySA(acctId);
     	// Supply type is read before validateCategory runs, because that method compares against
     	// supplyTypeCode.
     	supplyTypeCode = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA, getSupplyTypeChar());
		purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA, getPurposeTypeChar());
		logger.info(new StringBuilder("Supply Type: ").append(supplyTypeCode).toString());
		logger.info(new StringBuilder("Purpose of supply : ").append(purposeOfSupply).toString());


		
		
		//validate Cetegory
		boolean isValidCategory = validateCategory();

		String periodVal = null;

		if(isValidCategory)
		{
			//validate Scheme Registration Dates
			periodVal = getDateValFromSoftPrarm();
			// The period parameter is expected as "start,end" with both dates in dd-MM-yyyy;
			// element 0 is the start and element 1 the end.
			String[] dateArry = splitDate(periodVal, ",");
			validateRegistrationDate(dateArry[0], dateArry[1]);

		}

		getPrinciplaAndLpscAmt();	

		// All balance strings are set in the same loop, so a non-null current amount also means
		// the 31-Dec amounts were loaded. It is the 31-Dec figures that get converted.
		if(notNull(principalAmt))
			principalBigDeciAmt = new BigDecimal(principalAmt31Dec);

		if(notNull(lpscAmt))
			lpscBigDeciAmt = new BigDecimal(lpscAmt31Dec);

			logger.debug(new StringBuilder("LPSC Amount ").append(lpscBigDeciAmt).toString());



		// The test is strictly greater than one, so an LPSC amount of exactly 1 is rejected and
		// 1.01 passes.
		if(lpscBigDeciAmt.compareTo(BigDecimal.ONE)>0){
			ccbUtils.createCaseChar(getSupplyTypeChar(), todoCase,"20",supplyTypeCode);
			ccbUtils.createCaseChar(getPurposeTypeChar(), todoCase,"30",purposeOfSupply);

		}else{
			addError(MessageRepository.ncCaseExitMonitor("Not eligable for OTS2020. Scheme"));
		}
		
	}
	private boolean validateCategory() {
		// validate category from Sypply Type list

		String supplyTypeList = getSupplyTypeList();
		String[] supplyType = supplyTypeList.split(",");
		boolean supplyTypeFlagVal =false;
		for(int i=0;i<supplyType.length;i++){
			// Entries are compared case-insensitively but are not trimmed, so with the list "A, B"
			// the second entry is " B" and a code of "B" does not match it.
			if(supplyTypeCode.equalsIgnoreCase(supplyType[i]))
			{
				supplyTypeFlagVal = true;
				break;
			}

		}

		if(supplyTypeFlagVal == false){
			addError(MessageRepository.ncCaseExitMonitor("Not eligable for OTS2020. Scheme"));
		}

		return supplyTypeFlagVal;
	}
	
	private void validateRegistrationDate(String startDateStr,String endDateStr) {

        Date endDate = null;
		Date startDate = null;
		try {
			 startDate = new DateFormat(DATEFORMATTER).parseDate(startDateStr);
			 endDate = new DateFormat(DATEFORMATTER).parseDate(endDateStr);
		} catch (DateFormatParseException e) {
			e.printStackTrace();
			addError(MessageRepository.invalidRegDate());
			return;
		}
		
		// isAfter and isBefore are strict, so the start day and the end day themselves fall inside
		// the accepted window.
		if ( getSystemDateTime().getDate().isAfter(endDate) || getSystemDateTime().getDate().isBefore(startDate))
		{
			addError(MessageRepository.invalidRegDate());	
		}
	}

	private String[] splitDate(String value, String delimeter) {
		// String.split treats the delimiter as a regular expression and drops trailing empty
		// strings.
		String[] softParamArryVal = value.split(delimeter);
		return softParamArryVal;
	}
	private void getPrinciplaAndLpscAmt() {
		StringBuilder query = new StringBuilder("SELECT LPSC_AMOUNT_31DEC , LPSC_AMOUNT , UTL_AMOUNT_31DEC , UTL_AMOUNT "
				+ ", TOTAL_OUTSTANDING , BR_DATE FROM CM_ACCT_BALANCE WHERE ACCT_ID=:ACCT_ID");
		
		PreparedStatement preparedStatement = null;
		
		preparedStatement = createPreparedStatement(query.toString());		
		preparedStatement.bindString("ACCT_ID", acctId.getIdValue(), "acct_id");
		List<SQLResultRow> lpscList = preparedStatement.list();
		
		// Each row overwrites the fields, so with several rows the last one returned wins.
		for(SQLResultRow row : lpscList) {
			this.principalAmt31Dec = row.getBigDecimal("UTL_AMOUNT_31DEC").toString();
			this.lpscAmt31Dec = row.getBigDecimal("LPSC_AMOUNT_31DEC").toString();
			this.principalAmt = row.getBigDecimal("UTL_AMOUNT").toString();
			this.lpscAmt = row.getBigDecimal("LPSC_AMOUNT").toString();
			this.outStandingAmt = row.getBigDecimal("TOTAL_OUTSTANDING").toString();
			this.brDate = row.getDate("BR_DATE");
		}
		
	}
	private String getDateValFromSoftPrarm() {
		
		String softParamVal = null;
		softParamVal = getLmv1RuralPeriod();
		return softParamVal;
	}

	
}
