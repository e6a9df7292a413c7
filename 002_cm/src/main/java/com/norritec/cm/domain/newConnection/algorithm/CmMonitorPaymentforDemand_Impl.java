/*
 * Auto-transition algorithm for a case waiting on payment of a demand billed off cycle. invoke
 * reads two off-cycle bill generator ids from case characteristics and finds the bill of each
 * through SQL. It then compares today with the due date of the second generator's bill. Past that
 * date, it records a reject reason and moves the case to the reject status. Otherwise, it moves
 * the case to the pay-done status only when the first generator's bill has a characteristic of a
 * fixed type. setCase must come before invoke, and the getters return what invoke stored.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * @apiNote This Algorithm monitors the payment of the demand raised through
 * 			the off cycle bill. If the bill due date has passed the case is moved
 * 			to the reject status, if the payment is found it is moved to the pay done status.
 */

public class CmMonitorPaymentforDemand_Impl extends CmMonitorPaymentforDemand_Gen implements AutoTransitionAlgorithmSpot {

	private static final Logger	logger					=	LoggerFactory
																.getLogger(CmMonitorPaymentforDemand_Impl.class);

	CaseStatus caseStatusCode = null;

	/**
	 * Next status returned by getNextCaseStatus; it stays null when neither move happens.
	 */
	CaseStatus caseStatus = null;

	ToDoCase		toDoCase;
	
	String caseId = null;
	
	Account_Id account_Id;

	ServiceAgreement masteroldSA = null;
	
	Money totalAmount = Money.ZERO;

	/**
	 * Assigned only TRUE, and only after a status move returns a status.
	 */
	Bool autoTransitFlg;
	
	String offcycleBillId = null;
	
	String offcycBillforDueDate = null;
	
	String billId = null;
	OffCycleBillGenerator_Id ofcId = null;
	
	OffCycleBillGenerator_Id ofcIdforDueDate = null;
	
	Bill_Id bill = null;
	
	Bill_Id billforDueDate = null;

	CmCommonBusinessComp_Impl commonBusiness;

	public CmMonitorPaymentforDemand_Impl() {

		super();
	}

	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}


	public String getNextTransCondition() {
		return null;
	}


	public Bool getShouldAutoTransition() {
		return autoTransitFlg;
	}

	
	public void setCase(ToDoCase paramToDoCase) {

		toDoCase =paramToDoCase;
	}

	@SuppressWarnings("deprecation")
	public void invoke() {
		logger.info("Inside CmMonitorPaymentforDemand_Impl invoke Start");
		commonBusiness = new CmCommonBusinessComp_Impl();
		
		// Both generator ids come from case characteristic values read through the common business
		// component, and each is trimmed before use.
		offcycleBillId = commonBusiness.getCaseCharVal(getOffCycBillChar(), toDoCase);
		logger.info("************offcycleBillId***********" + offcycleBillId.trim());
		
		offcycBillforDueDate = commonBusiness.getCaseCharVal(getOffCycBillCharforDueDate(), toDoCase);
		logger.info("************offcycleBillId***********" + offcycleBillId.trim());
		
		// A blank id adds an error but does not stop invoke, so the queries below still run with
		// that id.
		if(isNullOrBlank(offcycleBillId.trim()))
			addError(MessageRepository.invalid(":--OffCycBillId Not Found"));
		
		if(isNullOrBlank(offcycBillforDueDate.trim()))
			addError(MessageRepository.invalid(":--offcycBillforDueDate Not Found"));

		String qry1 = " select bill_id from ci_bill where offcyc_bgen_id = :offCyclBillId ";
		
		String billId = null;
		ofcId = new OffCycleBillGenerator_Id(offcycleBillId.trim());
		PreparedStatement prepareStatement1 = createPreparedStatement(qry1);
		prepareStatement1.bindId("offCyclBillId", (StringId) ofcId);
		
		// firstRow is fetched once to test for a row and again to read BILL_ID. With no row,
		// billId stays null and the Bill_Id is built from null.
		if(notNull(prepareStatement1.firstRow())) {
			billId = prepareStatement1.firstRow().getString("BILL_ID");
		}
		bill = new Bill_Id(billId);
		
		String qry2 = " select bill_id from ci_bill where offcyc_bgen_id = :offCyc ";
		
		String billIdforDuedate = null;
		ofcIdforDueDate = new OffCycleBillGenerator_Id(offcycBillforDueDate.trim());
		PreparedStatement prepareStatement2 = createPreparedStatement(qry2);
		prepareStatement2.bindId("offCyc", (StringId) ofcIdforDueDate);
		
		if(notNull(prepareStatement2.firstRow())) {
			billIdforDuedate = prepareStatement2.firstRow().getString("BILL_ID");
		}
		billforDueDate = new Bill_Id(billIdforDuedate);
		
		// If getEntity gives no bill, dueDate is null, the reject branch is skipped and the
		// payment check runs instead.
		Bill dueBill = billforDueDate.getEntity();
		Date dueDate = notNull(dueBill) ? dueBill.getDueDate() : null;
		Date currDT = getSystemDateTime().getDate();
		
		// Because the test uses isAfter, the due date itself still counts as in time. On the due
		// date the payment check runs; from the next day the case is rejected.
		if(notNull(dueDate) && currDT.isAfter(dueDate)) {
			commonBusiness.addUpdateCaseCharacteristic(toDoCase, getRejectReasonChar(), "Demand Not Paid with in defined timeline");
			
			// The flag is set only when a status comes back, so a null result leaves the case
			// without an automatic move.
			caseStatus = commonBusiness.moveToNextCaseStatus(toDoCase,  getCaseStatusCdRejectCase().toString().trim());
			if(notNull(caseStatus))
				autoTransitFlg = Bool.TRUE;
		}
		else {
		
					// The subquery finds the bill of the first generator. Any returned row means
					// that bill has the fixed characteristic type, and this is what moves the case
					// to pay done.
					String qry = " select billchar.CHAR_TYPE_CD from CI_BILL_CHAR billchar  where billchar.BILL_ID=(select bill.BILL_ID from ci_bill bill where bill.OFFCYC_BGEN_ID=:offCyclBillId) and billchar.CHAR_TYPE_CD='PECHAR' ";
					PreparedStatement prepareStatement = createPreparedStatement(qry);
					prepareStatement.bindId("offCyclBillId", (StringId) ofcId);
					prepareStatement.execute();
					
					if (!(isNull(prepareStatement.firstRow()))){
						caseStatus = commonBusiness.moveToNextCaseStatus(toDoCase,  getCaseStatusCdPayDone().toString().trim());
						if(notNull(caseStatus))
							autoTransitFlg = Bool.TRUE;
					}
			}
		logger.info("Inside CmMonitorPaymentforDemand_Impl invoke End");
		}
}
