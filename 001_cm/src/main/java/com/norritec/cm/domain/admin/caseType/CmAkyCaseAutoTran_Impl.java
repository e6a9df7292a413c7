/*
 * Decides whether a to-do case auto-transitions, based on the balances of the service agreement
 * named in the case's CM_PASA characteristic. setCase must be called first. invoke reads that case
 * and fills the nextCaseStatus and returnStatus fields, and the spot's getters only return those
 * fields afterwards. When the transition applies, invoke creates an adjustment through CCBUtils.
 * It then calls genOffCycBillFunc to add an off-cycle bill generator holding that adjustment, and
 * comOffCycBillFunc to move the same generator to COMPLETE, so the second call depends on the id
 * the first one returns.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmAkyCaseAutoTran_Impl extends CmAkyCaseAutoTran_Gen implements
		AutoTransitionAlgorithmSpot {

	public static Logger logger = LoggerFactory
			.getLogger(CmAkyCaseAutoTran_Impl.class);
	// variables declaration
	ToDoCase toDoCase;

	/**
	 * Set only on the transition branch of invoke; the other branch leaves any value from an
	 * earlier run in place.
	 */
	CaseStatus nextCaseStatus;

	String nextStatus;

	/**
	 * Null until invoke runs, then TRUE when the case should move to nextCaseStatus and FALSE
	 * otherwise.
	 */
	Bool returnStatus;

	CCBUtils ccbUtils = new CCBUtils();

	@Override
	public CaseStatus getNextCaseStatus() {
		return nextCaseStatus;
	}

	@Override
	public String getNextTransCondition() {
		// Always null, because no transition condition is computed.
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return returnStatus;
	}

	@Override
	public void setCase(ToDoCase newToDoCase) {
		toDoCase = newToDoCase;
	}

	/*
	 * Transitions the case to the configured next status when both the
	 * current and payoff balances of the payment arrangement SA are below 5.
	 * In that case the late payment amount is written off on the inoperative
	 * SA and an off-cycle bill is generated and completed. Otherwise the case
	 * stays in its status. An error is added when the sum of the frozen
	 * deferral adjustments on the payment arrangement SA is negative.
	 */
	@Override
	public void invoke() {

		logger.info("*** Start of the Invoke function***");

		// Requires setCase to have stored a case; this account id is reused in both off-cycle bill
		// generator requests.
		Account_Id actid = toDoCase.getAccountId();
		logger.info("*** Account Id is ***" + actid);

		logger.info("*** Case Id is ***" + toDoCase.getId().getIdValue());

		// Fetch CCB Pay arrangement Id
		CharacteristicType_Id pasaCaseCharId = new CharacteristicType_Id(
				"CM_PASA");
		String paSaIdStr = ccbUtils.getCaseCharVal(
				pasaCaseCharId.getEntity(), toDoCase);
		logger.info("*** PayArrangement SA Id is ***" + paSaIdStr);

		// Fetch pay arrangement sa current balance
		ServiceAgreement_Id paSaId = new ServiceAgreement_Id(paSaIdStr);
		// Both balances are read from the same SA entity and compared against 5 further down; the
		// adjustment sum check does not change them.
		BigDecimal currBal = paSaId.getEntity()
				.getCurrentBalance().getAmount();
		logger.info("*** PayArrangement SA Id Current Balance is ***" + currBal);

		// Fetch payoff balance of pay arrangement sa
		BigDecimal payOffBal = paSaId.getEntity()
				.getPayoffBalance().getAmount();
		logger.info("*** PayArrangement SA Id PayOff Balance is ***"
				+ payOffBal);

		// Add an error if the sum of the frozen EMDEFFEB, EMDEFMAR, EMDEFAPR,
		// EMDEFMAY and EMDEFJUN adjustments is below 0
		logger.info("**** Check Adjusment's sum Logic starts here ****");
		String adjQuery = new StringBuilder("Select ADJ_AMT From CI_ADJ Where SA_ID=:saId")
		.append(" and ADJ_STATUS_FLG='50' and ADJ_TYPE_CD in ('EMDEFFEB','EMDEFMAR','EMDEFAPR','EMDEFMAY','EMDEFJUN') ").toString();
		PreparedStatement prepStatement = createPreparedStatement(adjQuery.toString());
		// The SA id is trimmed for this bind but not for the entity lookup above.
		prepStatement.bindString("saId", paSaIdStr.trim(), "SA_ID");
		logger.info("*** Adj Amt query is ***" + adjQuery.toString());
		
		// With no matching rows, no sum is taken and no error is added.
		if(prepStatement.list().size()>0) {
		
			 
			// Amounts are added as signed values. Rows of 10 and -25 give a sum of -15, which is
			// below zero and adds the error; rows of 10 and 0 add nothing.
			BigDecimal sum = new BigDecimal("0");
			List<SQLResultRow> adjList = prepStatement.list();
		    Iterator<SQLResultRow> adjListItr =  adjList.iterator();
		    while(adjListItr.hasNext()) {
		    	SQLResultRow adjNode = adjListItr.next();
	    		Money adjAmt = adjNode.getMoney("ADJ_AMT");
		    	logger.info("*** Adjustment Amount is ***" + adjAmt);
		    	sum = sum.add(adjAmt.getAmount());
		    }
	    	logger.info("*** Sum of all Adjustment Amount is ***" + sum);
	    	
	    	if(sum.compareTo(BigDecimal.ZERO)<0) {
	    		addError(MessageRepository.caseCanNotBeCompleted());
	    	}
		}
    	logger.info("**** Check Adjusment's sum Logic Ends here ****");
		
		// Check if CurrentBalance is less than 5 and payOffBalance is less 5

		BigDecimal minBal = new BigDecimal("5");
		// The test is strict and needs both balances below 5. A current balance of 4.99 with a
		// payoff of 3 transitions, a current balance of 5 with a payoff of 0 does not, and
		// negative balances such as -20 also count as below 5.
		if (currBal.compareTo(minBal) < 0 && payOffBal.compareTo(minBal) < 0) {
			logger.info("*** Both Current Bal and PayOff Bal are less than 5! ***");

			// Fetch Inop SA id
			CharacteristicType_Id inoSaCharTypeId = new CharacteristicType_Id(
					"CM_INOSA");
			String inoSaIdStr = ccbUtils.getCaseCharVal(
					inoSaCharTypeId.getEntity(), toDoCase);
			logger.info("*** Inoperative SA Id is ***" + inoSaIdStr);

			// Fetch the adjustment amount from the case characteristic and
			// negate it
			CharacteristicType_Id adjAmtCharTypeId = new CharacteristicType_Id(
					"CM_LPAMT");
			String adjAmt = ccbUtils.getCaseCharVal(
					adjAmtCharTypeId.getEntity(), toDoCase);
			// The characteristic text must parse as a number, or the constructor throws
			// NumberFormatException. Negating turns a stored 120.50 into -120.50, and that text is
			// the amount given to the LPSCWVOF adjustment.
			BigDecimal adjAmtBd = new BigDecimal(adjAmt);
			adjAmtBd = adjAmtBd.negate();
			adjAmt = adjAmtBd.toString();
			logger.info("*** Adjustment Amount will be ***" + adjAmt);

			// Generate adjustment for the SA Id with adjustment type
			// "LPSCWVOF"
			String adjId = ccbUtils.createAdjustment(inoSaIdStr, "LPSCWVOF",
					adjAmt);
			logger.info("***Adjustment id is***" + adjId);

			// test method
			printName();

			// On-demand/Off-Cycle Bill generation

			String offCycBillId = genOffCycBillFunc(actid, adjId);
			logger.info("******** OffCycleBill Id is ****************"
					+ offCycBillId);

			// Complete the off cycle bill

			comOffCycBillFunc(actid, offCycBillId);

			// transition case to next step

			nextStatus = getNextstatus().trim();
			logger.info("*** next status is ***" + nextStatus);
			nextCaseStatus = new CaseStatus_Id(toDoCase
					.getCaseStatus().fetchIdCaseType().getId(), nextStatus)
					.getEntity();
			returnStatus = Bool.TRUE;
		} else {
			logger.info("*** Current Bal or Pay Off Bal is not less than 5! Cannot transition to next Status ***");
			returnStatus = Bool.FALSE;
		}
		logger.info("*** Ending of Invoke Function ***");

	}

	@Override
	public void printName() {
		logger.info("******** Sample Function fired ****************");

	}

	/**
	 * Builds a C1-OffCycleBillGenerator request in PENDING status that lists the one new
	 * adjustment, with the cutoff, accounting and bill dates all set to the system date. It adds
	 * the request through BusinessObjectDispatcher and returns the offCycleBillGeneratorId element
	 * of the response; dom4j's elementText gives null if that element is absent.
	 */
	private String genOffCycBillFunc(Account_Id acctId, String adjId) {

		logger.info("******** OffCycleBill Gen. Function fired ****************");
		String offCycBillGenId = "";
		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();

		Element reqRoot = offCycleBillDocReq
				.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(acctId.getIdValue().trim());
		reqRoot.addElement("boStatus").addText("PENDING");
		// The status time is the full system date-time, while the generateInfo dates use only its
		// date part.
		reqRoot.addElement("statusDateTime").addText(
				getSystemDateTime().toString());

		// adjustmentInfo
		Element saInfo = reqRoot.addElement("adjustmentInfo");
		Element saList = saInfo.addElement("adjustmentList");
		// Only the adjustment created in invoke is listed.
		saList.addElement("adjustmentId").addText(adjId.trim());

		// generateInfo
		Element generateInfo = reqRoot.addElement("generateInfo");
		generateInfo.addElement("cutoffDate").addText(
				getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(
				getSystemDateTime().getDate().toString());
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(
				getSystemDateTime().getDate().toString());

		// The response document of the add call is the one read for the generator id.
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		offCycBillGenId = updaterequestRoot.elementText("offCycleBillGeneratorId");

		logger.info("******** OffCycleBill Gen. Function Ended ****************");

		return offCycBillGenId;
	}

	/**
	 * Sends an update for the generator added by genOffCycBillFunc, with the same id and account,
	 * setting boStatus to COMPLETE with a fresh status time. It has to follow the add call,
	 * because it needs the id that call returned.
	 */
	private void comOffCycBillFunc(Account_Id acctId, String offCycleGenId) {

		logger.info("***---Into completeOffCycleBill Method---***");
		Document completeOffCycBillreq = DocumentHelper.createDocument();
		Document completeOffCycBillres = DocumentHelper.createDocument();
		Element updateRequestRoot = completeOffCycBillreq
				.addElement("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("offCycleBillGeneratorId").addText(
				offCycleGenId);
		updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("accountId").addText(
				acctId.getIdValue().trim());
		updateRequestRoot.addElement("boStatus").addText("COMPLETE");
		updateRequestRoot.addElement("statusDateTime").addText(
				getSystemDateTime().toString());
		completeOffCycBillres = BusinessObjectDispatcher
				.update(completeOffCycBillreq);
		logger.info("***offCycle bill Completed***");
	}

}
