/*
 * Waives the ad hoc CM_LPAMT amount of a case by posting a negative adjustment on the account's SA
 * whose type code is derived from the account's division. It then generates an off-cycle bill
 * carrying that adjustment and completes it. setCase must precede invoke, which reads the stored
 * case and its account. Nothing is posted if the amount is empty or not positive, or if no SA of
 * the derived type exists for the account.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmWavierLPSCForOTS_Impl extends CmWavierLPSCForOTS_Gen implements EnterStatusAlgorithmSpot {
	public static Logger logger = LoggerFactory.getLogger(CmWavierLPSCForOTS_Impl.class);
	private String sqQueryCon = "and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	ToDoCase toDoCase;
	Account account;
	CCBUtils ccbUtils = null;
	String extAmt = null;
	String lpscAmt = null;
	private String utilitySa = null;
	public static final String EXAMTWVR = "EXAMTWVR";
	public static final String LPSCWVOF = "LPSCWVOF";
	CisDivision_Id divId = null;
	
	BigDecimal extAmtDeci = null;
	BigDecimal lpscAmtDeci = null;
	ServiceAgreement saLpsc = null;
	String principleAmt = null;
	BigDecimal principleAmtDeci = null;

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
		logger.debug("Account id for OTS Registration: "+ account.getId());
		divId = account.getDivisionId();
		
		principleAmt = ccbUtils.getAdhocCharactersticValue(new CharacteristicType_Id("CM_UTAMT"), toDoCase);
		
		extAmt = ccbUtils.getAdhocCharactersticValue(new CharacteristicType_Id("CM_EXAMT"), toDoCase);
		
		String adjId = null;
		String offCycleBillId = null;
		lpscAmt = ccbUtils.getAdhocCharactersticValue(new CharacteristicType_Id("CM_LPAMT"), toDoCase);
		
		//If Adhoc amount is not empty
		if(!lpscAmt.equalsIgnoreCase("")) {
			
			//Parcing the LPSC Adhoc Amount 
			lpscAmtDeci = new BigDecimal(lpscAmt);
			// The SA type code is the first two characters of the division id followed by "-LPSC",
			// so division "AB01" gives "AB-LPSC". A division id shorter than two characters makes
			// substring throw.
			String saType = divId.getIdValue().substring(0, 2).concat("-LPSC") ;
			// Selects SAs of this account whose type id pairs the division with the derived code.
			// Only the first row is used when several match.
			Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1 and sa.serviceAgreementType.id=:satId");
	        saQuery.bindEntity("account1", (SimpleKeyedBusinessEntity) account);
	        saQuery.bindId("satId", (EntityId) new ServiceAgreementType_Id(divId,saType));
	         // When no row is found, saLpsc keeps its earlier value, which is null on a new
	         // instance, and the check below then skips posting.
	         if (!isNull(saQuery.firstRow())) {
	        	 saLpsc = saQuery.firstRow();
	        	 			
	         	}
				// Example: amount "100" with a matching SA posts a waiver, while "0" or "-100"
				// fails the positive check.
				if (notNull(lpscAmtDeci) && lpscAmtDeci.compareTo(BigDecimal.ZERO) > 0 && notNull(saLpsc)) {
					
					//Creating Adjustment for LPSC Fee Waived Portion
					adjId=null;
					offCycleBillId=null;
					// The adjustment goes on the found SA's id with the negated amount, so "100"
					// becomes "-100", and LPSCWVOF is passed as the code. The off-cycle bill that
					// follows uses this adjustment's id.
					adjId = ccbUtils.createAdjustment(saLpsc.getId().getIdValue(), LPSCWVOF, lpscAmtDeci.negate().toString());
					
					//Creating Off Cycle Bill for the Adjustments	
					offCycleBillId = ccbUtils.generateOffCycleBill(account.getId(), new Adjustment_Id(adjId)); 
					
					//completing OffCycleBill
					ccbUtils.completeOffCycleBill(account.getId(), offCycleBillId);
						
				}
				
			
		}
	}
}
