/*
 * Validates whether the account on a to-do case qualifies for the installment scheme before a case
 * status is entered, and adds errors through addError when it does not. invoke reads the account's
 * utility service agreement and its supply type and purpose characteristics, then requires the
 * supply type to appear in a configured list. For a listed type it sums the sanctioned load,
 * applies purpose-based limits in checkLoad and checks the system date against a configured
 * window. Last, it loads the account balance and stamps supply type and purpose onto the case only
 * when the LPSC amount exceeds one.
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

import java.util.Iterator;
import java.util.List;

/**
 * invoke sets the fields below, and the private helpers share them, so the helpers depend on the
 * order in which invoke calls them.
 */
public class CmOtsValidation_Impl extends CmOtsValidation_Gen implements EnterStatusValidationAlgorithmSpot {
	public static Logger logger = LoggerFactory.getLogger(CmOtsValidation_Impl.class);
	
	ToDoCase todoCase;
	Account_Id acctId;
	ServiceAgreement utilitySA;
	CCBUtils ccbUtils = null;
	String purposeOfSupply="";
	String supplyTypeCode="";
	String queryCondition =" and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CSP.SP_STATUS_FLG in ('C' , 'R') ";
	private static final String DATEFORMATTER = "dd-MM-yyyy";
	String principalAmt = null;
	String lpscAmt=null;
	String principalAmt31Dec = null;
	String lpscAmt31Dec=null;
	String outStandingAmt = null;
	Date brDate = null;
	BigDecimal principalBigDeciAmt=BigDecimal.ZERO;
	BigDecimal lpscBigDeciAmt=BigDecimal.ZERO;
	/**
	 * sanctionLoad is written by invoke from getSanctionLoad and read by checkLoad, which compares
	 * it with the LMV1 limit.
	 */
	BigDecimal sanctionLoad =BigDecimal.ZERO;

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		// invoke reads the account from this stored case, so setCase must be called first.
		this.todoCase = paramToDoCase;

	}

	@Override
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {
		ccbUtils = new CCBUtils();
		
		acctId = todoCase.getAccountId();
        logger.debug("Account id for Installment Scheme Registration: "+acctId);
        System.out.println();
		
		//Get the Utility Service Agreement
		utilitySA = ccbUtils.getUtilitySA(acctId);
		// The characteristic types come from soft parameters 1 and 2, and the values read here
		// feed validateCategory, checkLoad and the case characteristics written at the end.
		supplyTypeCode = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA, this.getSupplyTypeChar());
		purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA, this.getPurposeTypeChar());
		logger.info("Supply Type: "	+supplyTypeCode);
		logger.info("Purpose of supply : "	+purposeOfSupply);
		boolean isValidCategory =validateCategory() ;
		String periodVal = null;
		if(isValidCategory){
			sanctionLoad=getSanctionLoad(utilitySA.getId().getIdValue());
			// checkLoad reads sanctionLoad and purposeOfSupply, so it must follow getSanctionLoad
			// and the characteristic reads above.
			checkLoad();
			periodVal = getDateValFromSoftPrarm();
	        // The lmv1 rural period must be two dd-MM-yyyy dates separated by a comma; with no
	        // comma, dateArry has one element and index 1 is out of bounds.
	        String[] dateArry = splitDate(periodVal , ",");
	        validateRegistrationDate(dateArry[0], dateArry[1]);
		}
		//Get Principal and LPSC amount
		
		getPrinciplaAndLpscAmt();
		
		// Each guard checks the current amount but parses the _31DEC value; both are assigned in
		// the same balance-row pass, so they are set together.
		if(notNull(principalAmt)){
			principalBigDeciAmt=new BigDecimal(principalAmt31Dec);
		}
		
		if(notNull(lpscAmt)){
			lpscBigDeciAmt=new BigDecimal(lpscAmt31Dec);
		}
		logger.debug("LPSC Amount "+lpscBigDeciAmt);
		
		// Eligibility needs an LPSC amount strictly above one: 1.00 adds the error, and 1.50
		// stamps both characteristics onto the case.
		if(lpscBigDeciAmt.compareTo(BigDecimal.ONE)>0) {
			ccbUtils.createCaseChar(this.getSupplyTypeChar(), todoCase, "20", supplyTypeCode);
			ccbUtils.createCaseChar(this.getPurposeTypeChar(), todoCase, "30", purposeOfSupply);
		}else{
			addError(MessageRepository.ncCaseExitMonitor("Not eligable for Inst. Scheme"));
		}
			
		
	}
	
	/**
	 * Supply type codes are compared without case and without trimming the list entries. An
	 * unmatched code adds the not-eligible error and returns false, which skips the load and date
	 * checks in invoke.
	 */
	private boolean validateCategory(){
		String supplyTypeList = getSupplyTypeList();
		String[] supplyType = supplyTypeList.split(",");
		boolean supplyTypeFlagVal = false;
		for(int i=0;i<supplyType.length;i++){
			if(supplyTypeCode.equalsIgnoreCase(supplyType[i])){
				supplyTypeFlagVal=true;
				break;
			}
		}
		if(!supplyTypeFlagVal){
			addError(MessageRepository.ncCaseExitMonitor("Not eligable for Inst. Scheme"));
		}
		return supplyTypeFlagVal; 
		
	}

	/**
	 * An unparsable bound adds invalidRegDate and returns early. Because the comparisons are
	 * strict, the start and end dates themselves fall inside the window.
	 */
	private void validateRegistrationDate(String startDateStr, String endDateStr) {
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
        if (getSystemDateTime().getDate().isAfter(endDate) || getSystemDateTime().getDate().isBefore(startDate)) {
            addError(MessageRepository.invalidRegDate());
        }
        
    }

    private String[] splitDate(String paramValue, String delimeter) {
        String[] softParamArryVal = paramValue.split(delimeter);
        return softParamArryVal;
    }
	
	/**
	 * Loads the account balance into fields. If several rows come back the last one overwrites the
	 * rest, and with none every field keeps its prior value.
	 */
	private void getPrinciplaAndLpscAmt(){
		StringBuilder query = new StringBuilder("SELECT "
                + "LPSC_AMOUNT_31DEC , LPSC_AMOUNT , UTL_AMOUNT_31DEC , UTL_AMOUNT , TOTAL_OUTSTANDING , BR_DATE"
                + " FROM CM_ACCT_BALANCE "
               + "WHERE ACCT_ID=:acctId");
        PreparedStatement preparedStatement =null;
        preparedStatement =  createPreparedStatement(query.toString());
        preparedStatement.bindString("acctId", acctId.getIdValue(), "ACCT_ID");
        List<SQLResultRow> lpscList = preparedStatement.list();
        for (SQLResultRow row : lpscList) {
        	principalAmt31Dec=row.getBigDecimal("UTL_AMOUNT_31DEC").toString();
        	lpscAmt31Dec=row.getBigDecimal("LPSC_AMOUNT_31DEC").toString();

        	principalAmt=row.getBigDecimal("UTL_AMOUNT").toString();
        	lpscAmt=row.getBigDecimal("LPSC_AMOUNT").toString();

        	outStandingAmt=row.getBigDecimal("TOTAL_OUTSTANDING").toString();
        	brDate=row.getDate("BR_DATE");
        }
		
	}
		
		private String getDateValFromSoftPrarm() {
			String softParamVal = null;
			
			softParamVal=getLmv1RuralPeriod();
			
			return softParamVal;

		}
		
		/**
		 * Converts each contract quantity to kW, skips non-positive or unrecognised ones, and
		 * rounds the running total half-up to one decimal after every addition. Example: SANCKW 3
		 * gives 3.00, so the total is 3.0; SANCKVA 2 then gives 1.80, so the total is 4.8.
		 */
		private BigDecimal getSanctionLoad(String serviceAgreeId){
			BigDecimal load=BigDecimal.ZERO;
			PreparedStatement preparedStatement =null;
			
			String sanctionLoadQuery = " SELECT CONT_QTY_TYPE_CD , CONT_QTY "
					 +" FROM  CI_SA_CONT_QTY "
					 +"WHERE SA_ID =:saId  ";
			preparedStatement =  createPreparedStatement(sanctionLoadQuery.toString());
			preparedStatement.bindString("saId", serviceAgreeId, "SA_ID");
			
			List<SQLResultRow> contQtyList = preparedStatement.list();
			Iterator<SQLResultRow> itr = contQtyList.iterator();
			SQLResultRow sqlResult = null;
			BigDecimal contQty = null;
			String constQtyType = null;
			while(itr.hasNext()){
				sqlResult = itr.next();
				contQty = sqlResult.getBigDecimal("CONT_QTY");
	        	constQtyType = sqlResult.getString("CONT_QTY_TYPE_CD").trim();
	        	if(notNull(constQtyType)){
	        		contQty = setValToKVAOrKW(constQtyType,contQty);
	        		if(notNull(contQty) && contQty.compareTo(BigDecimal.ZERO) >0){
	        			load=load.add(contQty).setScale(1,BigDecimal.ROUND_HALF_UP);
	        		}
	        	}
	        	
			}
			return load;
		}
		
		// Converts a sanctioned quantity (kW, kVA or BHP) to kW
		@Override
		public BigDecimal setValToKVAOrKW(String UType,BigDecimal load){
			// Codes other than the three handled here yield 0.00. For example, 10 kVA at 0.9 gives
			// 9.00, and 1 BHP at 0.746 gives 0.75 after rounding.
			BigDecimal totLoadKW = BigDecimal.ZERO;
			
			
			if (UType.trim().equalsIgnoreCase("SANCKW")){
				totLoadKW = load;
			}
			if (UType.trim().equalsIgnoreCase("SANCKVA")){
				totLoadKW = load.multiply(new BigDecimal("0.9"));
			}    
			if (UType.trim().equalsIgnoreCase("SANCBHP")){
				totLoadKW = load.multiply(new BigDecimal("0.746"));
			}
		
		    return totLoadKW.setScale(2,BigDecimal.ROUND_HALF_UP);
			
		}
		
		/**
		 * For LMV1 the load may be at most 4: 4.0 passes and 4.1 adds the error. LMV5 passes at
		 * any load, and any other purpose adds the not-eligible error. Purposes are compared
		 * ignoring case.
		 */
		private void checkLoad(){
			if(purposeOfSupply.equalsIgnoreCase("LMV1")){
				if(sanctionLoad.compareTo(new BigDecimal("4"))>0){
					addError(MessageRepository.ncCaseExitMonitor("Not eligable for Inst. Scheme"));
				}
			}
			else if(purposeOfSupply.equalsIgnoreCase("LMV5")){
				logger.info("eligible for Inst. Scheme");
			}else{
				addError(MessageRepository.ncCaseExitMonitor("Not eligable for Inst. Scheme"));
			}
		}
}
