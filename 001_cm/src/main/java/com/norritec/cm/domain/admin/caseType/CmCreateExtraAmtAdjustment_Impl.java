/*
 * On entry to a case status, reads the CM_EXAMT characteristic of the case and, when it holds a
 * positive amount, finds a service agreement of the case's account, creates an EXAMTWVR adjustment
 * for the negated amount, then generates and completes an off-cycle bill for it. setCase must run
 * before invoke, which reads the stored case; the other spot methods return null or do nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * @description Related to Case - EXAMTWVR
 * This algorithm creates negative adjustment based on CM_EXAMT charactertic on a case,
 * using Adjustment Type (EXAMTWVR).
 */

public class CmCreateExtraAmtAdjustment_Impl
		extends CmCreateExtraAmtAdjustment_Gen
		implements EnterStatusAlgorithmSpot {

	ToDoCase			toDoCase;
	Account				account;
	CCBUtils			ccbUtils		= null;
	String				extAmt			= null;
	BigDecimal			extAmtDeci		= null;
	public static Logger logger			= LoggerFactory.getLogger(CmCreateExtraAmtAdjustment_Impl.class);
	/**
	 * Passed to getSAId as an extra condition, so only service agreements whose status flag is one
	 * of these five values are considered.
	 */
	private String 		sqQueryCon		= "and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	String				adjId			= null;
	String 				offCycleBillId 	= null;
	private String		utilitySa 		= null;
	public static final String EXAMTWVR = "EXAMTWVR";

	@Override
	public String getNextCaseStatus() {
		// not used
		return null;
	}

	@Override
	public String getNextTransCondition() {
		// not used
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		// not used
		return null;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {
		ccbUtils = new CCBUtils();
		account = toDoCase.getAccountId().getEntity();
		logger.debug("Account id for OTS Registration: "+account.getId());

		//Reading characteristic value
		extAmt = ccbUtils.getAdhocCharactersticValue(new CharacteristicType_Id("CM_EXAMT"), toDoCase);

		// A blank characteristic value skips all work, so no adjustment or bill is made.
		if(!extAmt.equalsIgnoreCase("")) {
			//Converting into BigDecimal
			extAmtDeci = new BigDecimal(extAmt);
			logger.info("Extra Amount Negative Adjustment >>> " +extAmtDeci);

			//Create -ve Adjustment if value is positive
			if (notNull(extAmtDeci) && extAmtDeci.compareTo(BigDecimal.ZERO) > 0) {
				utilitySa = ccbUtils.getSAId(account, sqQueryCon);
				if(notBlank(utilitySa)){
					adjId = null;
					offCycleBillId = null;
					// Create adjustment by passing utilitySa id , Adj type and Amount
	                adjId = ccbUtils.createAdjustment(utilitySa,EXAMTWVR,extAmtDeci.negate().toString());
	                // The bill is built from the new adjustment's id, and completing it needs the
	                // returned bill id, so these calls must stay in this order.
	                offCycleBillId = ccbUtils.generateOffCycleBill(account.getId(),new Adjustment_Id(adjId));
	                ccbUtils.completeOffCycleBill(account.getId(), offCycleBillId);
				}
				else {
					logger.info("Utility SA not Found ");
				}
			}

		 }

	}

}
