/*
 * Case auto-transition algorithm that decides whether a case moves on to a configured next status.
 * setCase must be called before invoke, because invoke reads the account and the CM_PASA case
 * characteristic from that case. invoke then loads the balances of the service agreement named in
 * that characteristic and raises an error when the listed adjustments on that agreement sum below
 * zero. It also sets the next status and the flag that getNextCaseStatus and
 * getShouldAutoTransition later return. The transition is allowed only when both the current
 * balance and the payoff balance are below 5; the two private helpers build off-cycle bill
 * requests.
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

public class CmAdjCaseAutoTrans_Impl extends CmAdjCaseAutoTrans_Gen
		implements AutoTransitionAlgorithmSpot {

	public static Logger logger =LoggerFactory.getLogger(CmAdjCaseAutoTrans_Impl.class);
	/**
	 * The case given through setCase; invoke dereferences it, so it must be set before invoke
	 * runs.
	 */
	ToDoCase toDoCase;
	/**
	 * Set by invoke only when the balance test passes; otherwise it keeps its earlier value, which
	 * is null on a new instance.
	 */
	CaseStatus nextCaseStatus;
	String nextStatus;
	/**
	 * Answer for getShouldAutoTransition: TRUE or FALSE after invoke, null before it.
	 */
	Bool returnStatus;
	CCBUtils ccbUtils = new CCBUtils();

	
	@Override
	public CaseStatus getNextCaseStatus() {
		return nextCaseStatus;

	}

	@Override
	public String getNextTransCondition() {
		// No transition condition is ever given; the target comes only from getNextCaseStatus.
		return null;

	}

	@Override
	public Bool getShouldAutoTransition() {
		return returnStatus;

	}

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;

	}

	@Override
	public void invoke() {
		
		logger.info("*** Start of the Invoke function***");
		Account_Id actid = toDoCase.getAccountId();
		
		logger.info("*** Account Id is ***"+actid);
		logger.info("*** Case Id is ***"+toDoCase.getId().getIdValue());
	
		// Read the pay arrangement SA id from the case characteristic
		CharacteristicType_Id pasaCaseCharId = new CharacteristicType_Id("CM_PASA");
		// The characteristic value is taken as text and used to build the SA id, and is trimmed
		// for the query bind value.
		String paSaIdStr = ccbUtils.getCaseCharVal(pasaCaseCharId.getEntity(),toDoCase);
		logger.info("*** PayArrangement SA Id is ***"+paSaIdStr);
		ServiceAgreement_Id paSaId = new ServiceAgreement_Id(paSaIdStr);
		// Both balances come from the same SA entity and are compared later against the minimum of
		// 5.
		BigDecimal currBal = paSaId.getEntity().getCurrentBalance().getAmount();
		logger.info("*** PayArrangement SA Id Current Balance is ***"+currBal);
		BigDecimal payOffBal = paSaId.getEntity().getPayoffBalance().getAmount();
		logger.info("*** PayArrangement SA Id PayOff Balance is ***"+payOffBal);

		
		// Adjustments of the listed types in status 50 must not sum below zero
		logger.info("**** Check Adjusment's sum Logic starts here ****");
		String adjQuery = "Select ADJ_AMT From CI_ADJ Where SA_ID=:saId and ADJ_STATUS_FLG='50' and ADJ_TYPE_CD in ('EMDEFFEB','EMDEFMAR','EMDEFAPR','EMDEFMAY','EMDEFJUN') " ;
		PreparedStatement prepStatement = createPreparedStatement(adjQuery.toString());
		prepStatement.bindString("saId", paSaIdStr.trim(), "SA_ID");
		logger.info("*** Adj Amt query is ***"+adjQuery.toString());
		// Summing only runs when the query returns rows; with none, no error is raised.
		if (prepStatement.list().size() > 0) {
			BigDecimal sum = new BigDecimal("0");
			List<SQLResultRow> adjList = prepStatement.list();
			Iterator<SQLResultRow> adjListItr = adjList.iterator();
			while (adjListItr.hasNext()) {

				SQLResultRow adjNode = adjListItr.next();
				Money adjAmt = adjNode.getMoney("ADJ_AMT");
				logger.info("*** Adjustment Amount is ***"+adjAmt);
				// Example: amounts -10 and 4 give a sum of -6, which is below zero and raises the
				// error; -4 and 4 give 0, which does not.
				sum = sum.add(adjAmt.getAmount());
			}
			logger.info("*** Sum of all Adjustment Amount is ***"+sum);
			if (sum.compareTo(BigDecimal.ZERO) < 0) {
				addError(MessageRepository.caseCanNotBeCompleted());
			}

		}
		logger.info("**** Check Adjusment's sum Logic Ends here ****");
		
		
		// Both balances must be strictly below 5: current 3 and payoff 4 allow the transition,
		// while current 3 and payoff 5 do not.
		BigDecimal minBal =new BigDecimal("5");
		if (currBal.compareTo(minBal)< 0 && payOffBal.compareTo(minBal)< 0) {
			printName();
			nextStatus = getNextstatus();
			nextStatus = nextStatus.trim();
			logger.info("*** next status is ***"+nextStatus);
			// The trimmed status code is paired with the case type of the case's current status to
			// form the id of the target status.
			nextCaseStatus = (new CaseStatus_Id(toDoCase.getCaseStatus().fetchIdCaseType().getId(),nextStatus)).getEntity();
			returnStatus=Bool.TRUE;
		}else {
			logger.info("*** Current Bal or Pay Off Bal is not less than 5! Cannot transition to next Status ***");
            returnStatus=Bool.FALSE;

		}
		
		logger.info("*** Ending of Invoke Function ***");
	}
	

	@Override
	public void printName() {
	    logger.info("******** Sample Function fired ****************");

	}

	/**
	 * Builds an add request for a C1-OffCycleBillGenerator business object in PENDING status for
	 * the account. The request lists the one adjustment id and uses the current system date as
	 * cutoff, accounting and bill date. The method returns the offCycleBillGeneratorId text from
	 * the response, which is null if that element is absent.
	 */
	private String genOffCycBillFunc(Account_Id acctId,String adjId) {
		logger.info("******** OffCycleBill Gen. Function fired ****************");
		String offCycBillGenId ="";
		/**
		 * Generate OffCycle Bill
		 */
		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();
		Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(acctId.getIdValue().trim());
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
	
		Element saInfo = reqRoot.addElement("adjustmentInfo");
		Element saList = saInfo.addElement("adjustmentList");
		saList.addElement("adjustmentId").addText(adjId.trim());
		
		Element generateInfo = reqRoot.addElement("generateInfo");
		generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());
	
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		offCycBillGenId = updaterequestRoot.elementText("offCycleBillGeneratorId");
	
		logger.info("******** OffCycleBill Gen. Function Ended ****************");
		return offCycBillGenId;
	}
	
	/**
	 * Updates the generator with the given id to COMPLETE; the id must come from an earlier add,
	 * such as genOffCycBillFunc, and the response document is not read.
	 */
	private void comOffCycBillFunc(Account_Id acctId,String offCycleGenId) {
		logger.info("***---Into completeOffCycleBill Method---***");
		Document completeOffCycBillreq = DocumentHelper.createDocument();
		Document completeOffCycBillres = DocumentHelper.createDocument();
		Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("offCycleBillGeneratorId").addText(offCycleGenId);
		updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("accountId").addText(acctId.getIdValue().trim());
		updateRequestRoot.addElement("boStatus").addText("COMPLETE");
		updateRequestRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
		completeOffCycBillres = BusinessObjectDispatcher.update(completeOffCycBillreq);
		logger.info("***offCycle bill Completed***");
	}
}
