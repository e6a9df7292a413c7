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
 * Enter-status case algorithm. When the case's CM_UTAMT characteristic is above 2000, it posts a
 * negative adjustment on one of the account's service agreements, then generates and completes an
 * off-cycle bill for it.
 */
public class CmCreateNegativeAdjForOts_Impl extends CmCreateNegativeAdjForOts_Gen
	implements EnterStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory.getLogger(CmCreateNegativeAdjForOts_Impl.class);

	/**
	 * Status filter for the service agreement lookup. It starts with AND, so it only works
	 * appended after an existing condition; the leading space keeps it from running into the
	 * preceding text.
	 */
	private String sqQueryCon = " AND CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";

	/**
	 * Adjustment type code passed to createAdjustment for every adjustment this algorithm creates.
	 */
	public final static String FFOTSREG = "FFOTSREG";
	
	ToDoCase toDoCase ;
	
	Account account;
	
	CCBUtils ccbUtils = null;
	
	/**
	 * These are filled in by invoke and stay on the instance afterwards. The service agreement and
	 * bill ids are assigned only when the amount passes the threshold.
	 */
	String utilitySa = null;
	
	String principalAmt = null;
	
	String offCycleBillId = null;

	public String getNextCaseStatus() {
		return null;
	}

	/*
		This method is invoked just before the case estimated end date is calculated for entering
		a case status for which this algorithm is plugged.  This method determines the next
		transition to invoke when processing will no longer invoke this algorithm.
	*/
	public String getNextTransCondition() {
		return null;
	}

	/*
		This method is invoked just before the case estimated end date is calculated for entering
		a case status for which this algorithm is plugged.  It is invoked after the getNextTransCondition()
		method.  Either this method or the getNextTransCondition() method is invoked within a single
		invocation of the entered case status.  Often this method
		is plugged in a status which immediately transitions with a certain condition without passing
		through any other processing steps.  Hence, this method is invoked when the case is first entered in
		the case status in which the next transaction is invoked and then control immediately passes to
		the next transition (without invoking other processing methods).
		If this method returns TRUE, then control immediately passes to the next transition.  No
		processing methods are invoked at the entered status.
		If this method returns FALSE, then getNextTransCondition(), followed by invoking the next
		processing method will occur, based on any return code returned when invoking a
		processing method.  If the status does not have processing methods and does not automatically
		transition, then you should return FALSE always.
	*/
	public Bool getShouldAutoTransition() {
		return null;
	}

	/*
		This method sets the instance of the case when the Enter Status algorithm
		is initially entered for a case status where it has been plugged.  This is
		invoked a single time for an instance of case-status combination.
	*/
	public void setCase(ToDoCase toDoCase) {
			// Kept for invoke, which reads the account and characteristic from it. Invoke throws
			// if this was never set.
			this.toDoCase = toDoCase;
		
	}

	/*
		This method provides a chance to reset any transient values back to their initial
		values before the case is processed.
	*/
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	/*
		This method is invoked each time the case is processed after entering the status
		with which this algorithm has been plugged in.  This method is also invoked at
		the first processing step before this algorithm has been invoked.
	*/
	public void invoke() {
		logger.info("Invoking Create negative Adjustment ");
		// A fresh helper is built on each invoke, so no helper state carries over between runs.
		ccbUtils = new CCBUtils();
		account= toDoCase.getAccountId().getEntity();
		principalAmt = ccbUtils.getAdhocCharactersticValue(new CharacteristicType_Id("CM_UTAMT"), toDoCase);	
		// The comparison is strict: 2000 gives no adjustment, 2000.01 gives one. A missing or
		// non-numeric characteristic value makes the BigDecimal constructor throw instead of
		// taking the else branch.
		if(new BigDecimal(principalAmt).compareTo(new BigDecimal("2000")) > 0) {
            utilitySa = ccbUtils.getSAId(account, sqQueryCon);
			// The configured threshold amount is negated before posting, so a threshold of 500 is
			// sent as "-500".
			String adjId = ccbUtils.createAdjustment(utilitySa, FFOTSREG,(new BigDecimal(getThresholdAdjAmount()).negate()).toString());
			logger.info("Exit from Algo and djustment Id is :::::::: " + adjId);
			// The bill is generated only after the adjustment exists because it is built from that
			// adjustment's id. It is completed only after generation returns its id.
			offCycleBillId = ccbUtils.generateOffCycleBill(account.getId(), new Adjustment_Id(adjId));
			logger.info("OFf Cycle Bill Id >>>>>> " + offCycleBillId);
			ccbUtils.completeOffCycleBill(account.getId(), offCycleBillId);
			logger.info("Exist from Alogithm >>>>>>>>");
			}else {
				logger.info("Adjustment will be not created ");
			}
	}

}
