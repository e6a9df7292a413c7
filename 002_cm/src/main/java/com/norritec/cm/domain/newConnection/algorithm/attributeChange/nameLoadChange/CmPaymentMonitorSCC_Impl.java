/*
 * Decides whether a to-do case moves on once an off-cycle bill has been paid. `invoke` reads the
 * off-cycle bill generator id and the new account from the case characteristics, and picks the
 * account according to the flag parameter. `validatePaymentDues` finds the generator's bill and
 * adds the configured number of days to its due date. It also sums the current amount of financial
 * transactions on the account's agreements of the configured type. Before the deadline, a balance
 * of at most 1.0 moves the case to the next state. From the deadline on, the code records a reject
 * reason, cancels the generator's adjustments and frozen bill segments, and moves the case to the
 * reject state.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_DTO;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason_Id;
import com.norritec.ccb.domain.admin.billCancelReason.entity.BillCancelReason_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGeneratorAdjustment;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmPaymentMonitorSCC_Impl extends CmPaymentMonitorSCC_Gen implements
		AutoTransitionAlgorithmSpot{

	/**
	 * Set by `setCase` and read throughout `invoke` and its helpers.
	 */
	ToDoCase		todoCase			= null;
	/**
	 * Becomes TRUE only in `goToNextState`; otherwise the getter reports no auto-transition.
	 */
	Bool			returnStatus		= Bool.FALSE;
	CaseStatus		nextCaseStatus;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.
	 * CaseTypeAutoTransitionAlgorithmSpot#getNextCaseStatus()
	 */
	public CaseStatus getNextCaseStatus() {
		// Null until `goToNextState` runs.
		return nextCaseStatus;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.
	 * CaseTypeAutoTransitionAlgorithmSpot#getNextTransCondition()
	 */
	public String getNextTransCondition() {

		return null;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.
	 * CaseTypeAutoTransitionAlgorithmSpot#getShouldAutoTransition()
	 */
	public Bool getShouldAutoTransition() {
		return returnStatus;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.
	 * CaseTypeAutoTransitionAlgorithmSpot
	 * #setCase(com.norritec.ccb.domain.todo.toDoCase.ToDoCase)
	 */
	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;
	}

	@Override
	public void invoke() {

		String newAccountId=null;
		String OffCycleBillId = null;
		String caseCharType = null;
		String acdCharVAlue = null;
		Account_Id acctId = null;

		Set caseSet = todoCase.getCharacteristics().asSet();
		Iterator caseIterator = caseSet.iterator();
		while (caseIterator.hasNext()) {

			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseIterator
					.next();
			caseCharType = caseCharacteristic.fetchIdCharacteristicType()
					.getId().getIdValue().trim();
			if (caseCharType.equalsIgnoreCase(this.getNewAccountChar().trim())) {
				newAccountId = caseCharacteristic
						.getCharacteristicValueForeignKey1();
			}
			if (caseCharType.equalsIgnoreCase(this.getOffCycleBillChar()
					.getId().getIdValue().trim())) {
				// The off-cycle bill generator id is taken from the ad hoc characteristic value.
				OffCycleBillId = caseCharacteristic.getAdhocCharacteristicValue();
			}
		}
		// A flag of "Y" uses the account from the new-account characteristic, and "N" uses the
		// case's own account.
		if(this.getNewAccountCharFlag()!=null && this.getNewAccountCharFlag().trim().equalsIgnoreCase("Y")){
			acctId = new Account_Id(newAccountId);
		}
		if(this.getNewAccountCharFlag()!=null && this.getNewAccountCharFlag().trim().equalsIgnoreCase("N")){
			acctId = todoCase.getAccountId();
		}
		
		if (isNull(acctId)) {
			addError(MessageRepository.requiredValues("New Account ID"));
		}
		if (isNull(OffCycleBillId)) {
			addError(MessageRepository.requiredValues("Off cycle bill ID"));
		}
		// Runs even after errors have been added for missing values.
		validatePaymentDues(OffCycleBillId, acctId, acdCharVAlue);
	}

	private void validatePaymentDues(String OffCycleBillId, Account_Id accountId,
			String acdCharVAlue) {

		BigDecimal	totalCurrentAmount	= new BigDecimal(0);
		Date dueDate = null;
		Query queryFinTrans = null;
		Date paymentDueDate = null;
		Bill bill = null;
		String saType=null;
		
		// The SA type is wrapped in single quotes because it is concatenated straight into the HQL
		// `in (...)` list; a parameter of ABC becomes 'ABC'.
		saType = "'"+this.getServiceAgreementTypeESTNE().trim()+"'";
		
		OffCycleBillGenerator_Id offCycleBill_Id = new OffCycleBillGenerator_Id(
				OffCycleBillId);
	
		
		// Takes the first bill produced by the generator; if there is none, the method returns and
		// the case does not transition.
		Query<Bill> queryBill = createQuery(" from Bill bill where bill.offCycleBillGeneratorId=:OffCycleBillId   ");
		queryBill.bindId("OffCycleBillId", offCycleBill_Id);
		if (queryBill.firstRow() != null) {
		 bill = queryBill.firstRow();
		}
		if (bill == null) {
			return;
		}
		dueDate = bill.getDueDate();
		// The payment deadline is the bill due date plus the due-days parameter, for example the
		// due date plus 15 days when the parameter is "15".
		paymentDueDate = dueDate.addDays(Integer.parseInt(this.getDueDays()
				.trim()));
		
		queryFinTrans = null;
		// Covers financial transactions whose agreement belongs to the account and has the
		// configured SA type.
		queryFinTrans = createQuery(" from FinancialTransaction ft where " +
				"ft.serviceAgreement in (select sa.id from ServiceAgreement sa,ServiceAgreementType sat where\t sa.account=:acctid " +
				"  \t and sa.serviceAgreementType.id.saType = sat.id.saType     and sat.id.saType in ("+saType+" )) " );

		queryFinTrans.bindId("acctid", accountId);
		// The query result becomes the sum of current amounts, read back from `firstRow` as
		// `Money`.
		queryFinTrans.addResult("totalAmt", "sum(ft.currentAmount)");
		Money money = (Money) queryFinTrans.firstRow();
		totalCurrentAmount = money.getAmount();
		
		
		// `isBefore` is strict, so on the deadline date itself the case takes the reject branch;
		// before it, a balance of 0.75 moves the case on, while 1.50 leaves it waiting for a later
		// run.
		if(getSystemDateTime().getDate().isBefore(paymentDueDate)){
			if(totalCurrentAmount.doubleValue()<=1.0){
				goToNextState(this.getNextState().trim());
			}
		}else{
			// The reject characteristic is written and the cancellations are done before the
			// status is set to the reject state.
			setCaseChar(OffCycleBillId);
			cancelBillAdjustment(accountId,bill,acdCharVAlue,offCycleBill_Id);
			goToNextState(this.getRejectState().trim());
		}
		
	}
	
	private void goToNextState(String state) {
		// Resolves the target status within the current case's case type, using the given state
		// code, and flags the auto-transition.
		nextCaseStatus = new CaseStatus_Id(todoCase.getCaseStatus()
				.fetchIdCaseType().getId(), (state)).getEntity();
		returnStatus = Bool.TRUE;
	}

	private void setCaseChar(String OffCycleBillId) {
		
		// The characteristic key uses the reject-reason type, this case, and sequence 1.
		CaseCharacteristic_Id caseChar_id = new CaseCharacteristic_Id(
				this.getRejectReason().getId(), todoCase.getId(),
				new BigInteger("1"));

		CaseCharacteristic_DTO caseChar_DTO = new CaseCharacteristic_DTO();

		caseChar_DTO.setId(caseChar_id);

		// The message records the generator id and the due-days parameter value.
		caseChar_DTO.setAdhocCharacteristicValue("Payment not received for the offcycle bill id "+
				OffCycleBillId+" after "+this.getDueDays()+" Due-Days");
		
	    caseChar_DTO.newEntity();
		
	}

	private void cancelBillAdjustment(Account_Id acctId, Bill bill,
			String acdCharVAlue, OffCycleBillGenerator_Id offCycleBill_Id) {
		Adjustment_DTO adjDto = null;
		ServiceAgreement_Id	saId = null;
		CmCommonBusinessComp_Impl businessCompObj = new CmCommonBusinessComp_Impl();
		
				// Adds an error when the account has no agreement of the configured SA type.
				ServiceAgreement_Id establishmentSA = businessCompObj
						.getServiceAgreementId(
								this.getServiceAgreementTypeESTNE(), acctId);
				if (isNull(establishmentSA)) {
					addError(MessageRepository.requiredValues(" Eatablishment SA Non Energy"));
				}
			
		Adjustment adjustment = null;
		// Cancels every adjustment linked to the off-cycle bill generator, using cancel reason
		// "SYST".
		Set offCycAdjSet = (offCycleBill_Id
				.getEntity()).getAdjustments().asSet();
		for (Iterator iterator = offCycAdjSet.iterator(); iterator.hasNext();) {
			OffCycleBillGeneratorAdjustment offCycAdj = (OffCycleBillGeneratorAdjustment) iterator
					.next();
			 adjustment = offCycAdj.getId().getAdjustment();
			adjustment.cancel(new AdjustmentCancelReason_Id("SYST").getEntity());
		}
		
		
		// Only the bill's segments in FROZEN status are selected; each is sent through
		// `initiateCancel` and then `cancel` on the process date, with reason "PNB".
		Query billSegQuery = createQuery("from BillSegment bs WHERE bs.billId = :billId and bs.billSegmentStatus = :bsStatus");
		billSegQuery.bindId("billId", bill.getId());
		billSegQuery.bindLookup("bsStatus", BillSegmentStatusLookup.constants.FROZEN);
		List<BillSegment> bsList = billSegQuery.list();
		for (BillSegment billSeg : bsList) {
			billSeg.initiateCancel(this.getProcessDateTime().getDate(),
					new BillCancelReason_Id("PNB").getEntity());
			billSeg.cancel(this.getProcessDateTime().getDate());
		}

		
	}

}
