/*
 * Waives the ad hoc CM_LPAMT amount of a case by posting a negative adjustment on the SA whose id
 * is stored in the case's CM_INOSA characteristic, then generating and completing an off-cycle
 * bill for the account. setCase must be called before invoke, which reads the stored case. Nothing
 * is posted when the amount is empty or not positive, or when the SA id is blank.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmWavierLPSCForOTSInosa_Impl extends CmWavierLPSCForOTSInosa_Gen implements EnterStatusAlgorithmSpot {
	public static Logger logger = LoggerFactory.getLogger(CmWavierLPSCForOTSInosa_Impl.class);
	
	ToDoCase toDoCase;
	Account account;
	CCBUtils ccbUtils = null;
	String lpscAmt = null;
	public static final String LPSCWVOF = "LPSCWVOF";
	BigDecimal lpscAmtDeci = null;

	@Override
	public String getNextCaseStatus() {

		return null;
	}

	@Override
	public String getNextTransCondition() {

		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {

		return null;
	}

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}
	
	@Override
	public void invoke() {
	
		ccbUtils = new CCBUtils();
		account = toDoCase.getAccountId().getEntity();
		logger.info("Account id for OTS Registration: "+ account.getId());
		String adjId = null;
		String offCycleBillId = null;
		
		// The amount arrives as text. An empty string skips all posting, and a non-numeric value
		// makes the BigDecimal constructor throw NumberFormatException.
		lpscAmt = ccbUtils.getAdhocCharactersticValue(new CharacteristicType_Id("CM_LPAMT"), toDoCase);
		logger.info("***** LPSC Amount : "+ lpscAmt);
		
		//InOperative SaId
		CharacteristicType_Id inOpCharTypeId = new CharacteristicType_Id("CM_INOSA");//CM-InoperativeSa
		CharacteristicType inOpCharType = inOpCharTypeId.getEntity();
		// The value is trimmed so padding does not matter. The trimmed id is checked against the
		// empty string below to decide whether to post.
		String inOpSaId = ccbUtils.getCaseCharVal(inOpCharType, toDoCase).trim();
		logger.info("***** Inoperative SAid is : "+ inOpSaId);
		
		//If Adhoc amount is not empty
		if(!lpscAmt.equalsIgnoreCase("")) {
			
			//Parsing the LPSC Adhoc Amount 
			lpscAmtDeci = new BigDecimal(lpscAmt);

			// Example: amount "250.50" with SA id "123" passes this check, while "0" or "-5" fails
			// the compareTo test and nothing is created.
			if (notNull(lpscAmtDeci) && lpscAmtDeci.compareTo(BigDecimal.ZERO) > 0 && !inOpSaId.equalsIgnoreCase("") ) {
				
				//Creating Adjustment for LPSC Fee Waived Portion
				adjId=null;
				offCycleBillId=null;
				// The amount is negated before posting, so "250.50" becomes "-250.50", and it is
				// passed with the LPSCWVOF code.
				adjId = ccbUtils.createAdjustment(inOpSaId, LPSCWVOF, lpscAmtDeci.negate().toString());
				logger.info("***** Adjustment Id created for InoperativeSA is : "+ adjId);
			
				//Creating Off Cycle Bill for the Adjustments	
				offCycleBillId = ccbUtils.generateOffCycleBill(account.getId(), new Adjustment_Id(adjId));
				// The bill is generated from the new adjustment's id and then completed for the
				// same account, so each step needs the result of the one before.
				logger.info("***** offCycleBillId created is : "+ offCycleBillId);
				
				//completing OffCycleBill
				ccbUtils.completeOffCycleBill(account.getId(), offCycleBillId);
					
			}
		}	
	}
}
