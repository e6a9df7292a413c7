/*
 * Runs as an auto-transition algorithm on a case that watches payment of an off-cycle bill. invoke
 * reads the account, the off-cycle bill generator id and the SA-type selectors from the case
 * characteristics. It then finds the bill made by that generator and sums the current amounts of
 * financial transactions on the account's service agreements of the selected types. Before the
 * bill's due date plus the configured due days, a sum of 1 or less moves the case to the next
 * state. On or after that date the case gets a reject-reason characteristic, the generator's
 * adjustments and the bill's frozen segments are cancelled, an SA's total amount to bill is set,
 * and the case moves to the reject state. setCase must precede invoke, and the status getters read
 * the fields that invoke sets.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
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
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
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

public class CmPaymentMonitor_Impl extends CmPaymentMonitor_Gen implements AutoTransitionAlgorithmSpot{
	
	/**
	 * Set by setCase and read throughout invoke and its helpers.
	 */
	ToDoCase todoCase = null;
	/**
	 * Stays FALSE unless goToNextState runs, so getShouldAutoTransition reports no transition when
	 * no bill is found or when the amount is still owed before the deadline.
	 */
	Bool returnStatus = Bool.FALSE;
	/**
	 * Null until goToNextState runs; read through getNextCaseStatus.
	 */
	CaseStatus nextCaseStatus;
	
	@Override
	public CaseStatus getNextCaseStatus() {
		return nextCaseStatus;
	}
	@Override
	public String getNextTransCondition() {
		return null;
	}
	@Override
	public Bool getShouldAutoTransition() {
		return returnStatus;
	}
	@Override
	public void setCase(ToDoCase toDoCase) {
		this.todoCase =  toDoCase;
	}
	@Override
	public void invoke() {
		String newAccountId = null;
		String OffCycleBillId = null;
		String caseCharType = null;
		String acdCharVAlue = null;
		Account_Id acctId = null;
		String meterSecSASelection = null;
		// Each characteristic type is matched, trimmed and ignoring case, against the four
		// configured types. If a type occurs more than once, the value read last is kept.
		Set caseSet = todoCase.getCharacteristics().asSet();
	      Iterator caseIterator2 = caseSet.iterator();
	      while (caseIterator2.hasNext()) {
		         CaseCharacteristic caseCharacteristic = (CaseCharacteristic)caseIterator2.next();
	        	caseCharType=caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
	          if(caseCharType.equalsIgnoreCase(getNewAccountChar().trim())) 
	        	  newAccountId = caseCharacteristic.getCharacteristicValueForeignKey1();
	          if(caseCharType.equalsIgnoreCase(getOffCycleBillChar().getId().getIdValue().trim())) 
		        	  OffCycleBillId = caseCharacteristic.getAdhocCharacteristicValue();
	          if(caseCharType.equalsIgnoreCase(getAmountPostingChar().getId().getIdValue().trim())) 
		          acdCharVAlue = caseCharacteristic.getCharacteristicValue().trim();
	          if(caseCharType.equalsIgnoreCase(getMeterSecSASelectionChar().getId().getIdValue().trim())) 
		          meterSecSASelection =caseCharacteristic.getCharacteristicValue();
	      }
	      
	      //If the new account flag is Y, use the new account from the case characteristic to validate the SA dues.
	      if (getNewAccountCharFlag() != null && getNewAccountCharFlag().trim().equalsIgnoreCase("Y")) {
	    	  acctId = new Account_Id(newAccountId);
	      }
	      
	      //If the new account flag is N, use the current account of the case.
	      if (getNewAccountCharFlag() != null && getNewAccountCharFlag().trim().equalsIgnoreCase("N")) {
	    	  acctId = todoCase.getAccountId();
	      }
	      
	      //Validate the required field null check.
	      if (isNull(acctId)) {
	          addError(MessageRepository.requiredValues("New Account ID"));
	        }
	      if (isNull(OffCycleBillId)) {
	          addError(MessageRepository.requiredValues("Off cycle bill ID"));
	        }
	      if (isNull(acdCharVAlue)) {
	          addError(MessageRepository.requiredValues("ACD char Value"));
	        }
	      validatePaymentDues(OffCycleBillId, acctId, acdCharVAlue ,meterSecSASelection);
	}
	
    /**
     * Builds the quoted SA type list from the selectors, loads the off-cycle bill, sums the
     * account's transactions on those types, and chooses between the next state and the reject
     * state.
     */
    private void validatePaymentDues(String OffCycleBillId, Account_Id accountId, String acdCharVAlue ,String meterSecSASelection) {
    	BigDecimal totalCurrentAmount = new BigDecimal(0);
        Date dueDate = null;
        Query queryFinTrans = null;
        Date paymentDueDate = null;
        Bill bill = null;
        String saType = null;
        // Value E sums only the ESTNE type, while NE sums both ACDNE and ESTNE. For example, an
        // ACDNE code A and an ESTNE code B give 'A','B'.
        if (acdCharVAlue.equalsIgnoreCase("E")){
            saType =  "'" + getServiceAgreementTypeESTNE().trim() +"'" ;
        }
        if (acdCharVAlue.equalsIgnoreCase("NE")){
            saType = "'" + getServiceAgreementTypeACDNE().trim() + "','" +getServiceAgreementTypeESTNE().trim() + "'";
        }
        // With the meter security flag set to Y, a selection characteristic of NE appends the
        // meter security non-energy type, so 'A','B' becomes 'A','B','M'.
        if ((getMeterSecWithAcdFlag() != null) && (getMeterSecWithAcdFlag().trim().equalsIgnoreCase("Y"))){
        	if(isNull(meterSecSASelection)){
        		 addError(MessageRepository.requiredValues("Meter Security SA selection char"));
        	}
        	if((meterSecSASelection != null) && (meterSecSASelection.trim().equalsIgnoreCase("NE"))){
            saType =saType +",'" + getMeterSecNonEnergySA().trim() + "'";
        	}
        }
        // Fetch the bill created by the off-cycle bill generator
        OffCycleBillGenerator_Id offCycleBill_Id = new OffCycleBillGenerator_Id(OffCycleBillId);
        // Only the first bill produced by the generator is used.
        Query<Bill> queryBill = createQuery(" from Bill bill where bill.offCycleBillGeneratorId=:OffCycleBillId   ");
        queryBill.bindId("OffCycleBillId", offCycleBill_Id);
        if(queryBill.firstRow() !=null){
          bill= queryBill.firstRow();
          }
          // Without a bill the method returns before any transition, so the case stays in its
          // current status.
          if (bill == null) {
              return;
          }
          dueDate = bill.getDueDate();
          // The payment deadline is the bill due date plus the configured due days; a bill due on
          // the 10th with dueDays 5 gives the 15th.
          paymentDueDate = dueDate.addDays(Integer.parseInt(getDueDays().trim()));
          queryFinTrans =null;
          // Sums current amounts over all transactions on the account's service agreements whose
          // type is in the list built above, joined to the SA type table by type code.
          queryFinTrans = createQuery(" from FinancialTransaction ft where ft.serviceAgreement in (select sa.id from ServiceAgreement sa,ServiceAgreementType sat where\t"
                  + " sa.account=:acctid   " + "\t and sa.serviceAgreementType.id.saType = sat.id.saType  "
                  + "   and sat.id.saType in (" + saType + " )) ");
          queryFinTrans.bindId("acctid", accountId);
          queryFinTrans.addResult("totalAmt", "sum(ft.currentAmount)");
          Money money = (Money) queryFinTrans.firstRow();
          totalCurrentAmount = money.getAmount();
          // Strictly before the deadline, for example on the 14th for a deadline of the 15th, the
          // case can only advance; on the 15th itself the reject branch runs.
          if (this.getSystemDateTime().getDate().isBefore(paymentDueDate)) {
              // A remaining balance of 1 or less counts as paid; a larger balance leaves the case
              // unchanged until the deadline.
              if (totalCurrentAmount.doubleValue() <= 1) {
            	  goToNextState(getNextState().trim());
              }
          }
          // Payment due date has passed: record the reject reason, cancel the off-cycle adjustments and frozen bill segments, and move to the reject state.
          else{
        	  setCaseChar(OffCycleBillId);
        	  cancelBillAdjustment( accountId, bill, acdCharVAlue , offCycleBill_Id );
        	  goToNextState(getRejectState().trim());
          }
	}
    
    /**
     * The target status is looked up in the same case type as the case's current status, so the
     * state parameters must be status codes of that type.
     */
    private void goToNextState(String state){
    	nextCaseStatus = new CaseStatus_Id(todoCase.getCaseStatus().fetchIdCaseType().getId(), state).getEntity();
        returnStatus = Bool.TRUE;	
    }
    
    private void setCaseChar(String OffCycleBillId){
    	   // The reject reason is stored under the configured characteristic type with sequence 1,
    	   // and its text includes the bill generator id and the configured due days.
    	   CaseCharacteristic_Id caseChar_id  = new CaseCharacteristic_Id(getRejectReason().getId(), todoCase.getId(), new BigInteger("1"));
    	   CaseCharacteristic_DTO caseChar_DTO= new CaseCharacteristic_DTO();
    	   caseChar_DTO.setId(caseChar_id);
    	   caseChar_DTO.setAdhocCharacteristicValue("Payment not received for the offcycle bill id " + OffCycleBillId + " after " + getDueDays() + " Due-Days");
    	   caseChar_DTO.newEntity();
    }
    private void cancelBillAdjustment(Account_Id acctId, Bill bill,String acdCharVAlue ,OffCycleBillGenerator_Id offCycleBill_Id){
    	ServiceAgreement_Id saId = null;
    	 Adjustment_DTO adjDto = null;
    	CmCommonBusinessComp_Impl businessCompObj = new CmCommonBusinessComp_Impl();
    	 // The establishment SA is looked up only to report its absence; it is not used further.
    	 ServiceAgreement_Id establishmentSA = businessCompObj.getServiceAgreementId (getServiceAgreementTypeESTNE(),acctId);
    	 if(isNull(establishmentSA)){
    		 addError(MessageRepository.requiredValues(" Eatablishment SA Non Energy"));
    	 }
         Adjustment adjustment=null;
         // Every adjustment attached to the off-cycle bill generator is cancelled with a fixed
         // cancel reason code.
         for (OffCycleBillGeneratorAdjustment offCycAdj : offCycleBill_Id.getEntity().getAdjustments().asSet()) {
             adjustment = offCycAdj.getId().getAdjustment();
             adjustment.cancel(new AdjustmentCancelReason_Id("SYST").getEntity());
         } 
         // Only frozen segments of the bill are cancelled. Each needs initiateCancel before
         // cancel, and both are dated with the process date.
         Query billSegQuery = createQuery("from BillSegment bs WHERE bs.billId = :billId and bs.billSegmentStatus = :bsStatus");
         billSegQuery.bindId("billId", bill.getId());
         billSegQuery.bindLookup("bsStatus", BillSegmentStatusLookup.constants.FROZEN);
         List<BillSegment> bsList = billSegQuery.list();
         for (BillSegment billSeg : bsList) {
        	 billSeg.initiateCancel(getProcessDateTime().getDate(), new BillCancelReason_Id("PNB").getEntity());
             billSeg.cancel(getProcessDateTime().getDate());
          }
         // The SA whose amount to bill is reset follows the same selector: E uses the ACDE type
         // and NE the ACDNE type. Other values leave saId null and skip the update.
         if (acdCharVAlue.equalsIgnoreCase("E")){
        	 saId = businessCompObj.getServiceAgreementId (getSaTypeACDE().trim(),acctId);
         }
         if (acdCharVAlue.equalsIgnoreCase("NE")){
        	 saId = businessCompObj.getServiceAgreementId (getServiceAgreementTypeACDNE().trim(),acctId);
         }
         
         if(saId != null ){
         	ServiceAgreement_DTO saDto = saId.getEntity().getDTO();
             // A zero payoff balance sets the amount to bill to 0.01; otherwise its absolute value
             // is used, so a payoff of -120.50 gives 120.50.
             if ((saId.getEntity().getPayoffBalance().getAmount().doubleValue() == 0) ) {
            	 saDto.setTotalAmountToBill(new Money("0.01"));
             } else {
            	 saDto.setTotalAmountToBill(new Money(saId.getEntity().getPayoffBalance().getAmount().abs()));
             }
             // The changed DTO is written back to the service agreement entity.
             saId.getEntity().setDTO(saDto);
         }
         
    }

}
