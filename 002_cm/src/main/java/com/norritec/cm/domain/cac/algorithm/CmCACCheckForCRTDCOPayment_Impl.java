package com.norritec.cm.domain.cac.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.cac.businessComp.CmCACgetSumOfDueForAccount_Impl;

import java.math.BigInteger;

/*------------------------------------------------------------------------------------------------------------------------------------------+
/* Algorithm checks for RCTDCO To Do case to see if we can auto transition the case to
  a different status if the account's due amount is below the threshold or the grace days
  have passed since the bill date of the bill Id
+------------------------------------------------------------------------------------------------------------------------------------------------*/

public class CmCACCheckForCRTDCOPayment_Impl extends CmCACCheckForCRTDCOPayment_Gen implements AutoTransitionAlgorithmSpot {

	/**
	 * Per-invocation state. The getters below return what invoke() decided for the case given to
	 * setCase().
	 */
	ToDoCase toDoCase;
	ToDoCase_Id toDoCase_Id;
	CaseStatus caseStatus;
	CaseType_Id caseTypeId;
	Account_Id account_Id;
	
	String nextStatus;
	Bool returnStatus;
	CaseCharacteristic caseCharacteristicBillId;
	int noOfGraceDays = 0;
	int thresholdDebt = 0;
	int waitDaysElapsed = 0;
	int innoOfDebtDays = 0;
	BigDecimal sumDueAmount = BigDecimal.ZERO;

	public CaseStatus getNextCaseStatus() {
		return(caseStatus);
	}

	/**
	 * No transition condition is used. Only the next status is handed back.
	 */
	public String getNextTransCondition() {
		return(null);
	}

	/**
	 * Set to TRUE only when invoke() picks a next status. Otherwise it keeps whatever value it
	 * already had.
	 */
	public Bool getShouldAutoTransition() {
		return(returnStatus);
	}

	public void setCase(ToDoCase arg0) {
		toDoCase = arg0;
	}

	public void invoke() {

        toDoCase_Id=toDoCase.getId();
        account_Id = toDoCase.getAccountId();
        // The case type is kept because a case status id is the case type plus the status code.
        caseTypeId = toDoCase.getCaseStatus().fetchIdCaseType().getId();
	
		noOfGraceDays = (getNoOfDays()).intValue();			// number of days to wait before taking action
		thresholdDebt = (getExistingThresholdDebt()).intValue();

		/*
		 * Get the BILL ID characteristic from the Case and the bill_date
		 * associated with it to get the number of days waiting
		 */
		CharacteristicType_Id billIdCharStamped = new CharacteristicType_Id(getCharTypeBillId().getId().getIdValue().toString().trim());
		// Only the first bill id characteristic found on the case is used. Any others are ignored.
		ListFilter<CaseCharacteristic> billIdCharValue = toDoCase.getCharacteristics().createFilter("where this.id.characteristicType = :bill ");
		billIdCharValue.bindEntity("bill", billIdCharStamped.getEntity());
		caseCharacteristicBillId  = billIdCharValue.firstRow();
		
		// get the Bill ID's bill_date
		if (notNull(billIdCharValue.firstRow()) && billIdCharStamped.getEntity().getCharacteristicType().isForeignKeyValue()) {
					
					// Reached only when a bill id characteristic exists and its type holds a
					// foreign key, so its first foreign key value is taken as the bill id.
					String billId = caseCharacteristicBillId.getCharacteristicValueForeignKey1();
		
					Bill_Id bill_Id = new Bill_Id(billId);
					Date billDate = bill_Id.getEntity().getBillDate();
					
					// Days from the bill date to today. For example, a bill dated the 1st and
					// checked on the 11th gives 10.
					Long waitDays = getSystemDateTime().getDate().difference(billDate).getDays();
					waitDaysElapsed = waitDays.intValue();
					
					/*
					 *  check to see if elapsed days is > number in parameter 
					  if so - the rejection characteristic is added and the case moves to next status 2
					*/
					
					if (waitDaysElapsed > noOfGraceDays) {

						// Past the grace days, the rejection characteristic is stamped on the case
						// before the status is chosen.
						CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(getCharTypeRej().getId().getIdValue().toString());
					
					    CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(characteristicType_Id ,toDoCase.getId(),BigInteger.ZERO);
					    
						CaseCharacteristic_DTO caseCharacteristic_DTO = new CaseCharacteristic_DTO();
						caseCharacteristic_DTO.setId(caseCharId);
						caseCharacteristic_DTO.setCharacteristicValue(getRejCharValue());
						caseCharacteristic_DTO.newEntity();
						
						// Past the grace days, the case moves to Next Status 2 whatever the amount
						// due. For example, with grace 10 and 11 days elapsed it moves.
						nextStatus = getNextStatus2().trim();
						CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(caseTypeId.getIdValue()),nextStatus);
						caseStatus = caseStatusId.getEntity();
						returnStatus = Bool.TRUE;
					}
					// still within the grace days - move to next status 1 once the account's due amount is below the threshold
					if (waitDaysElapsed <= noOfGraceDays) {
						// Within the grace days the amount due decides. For example, with grace 10
						// and 4 days elapsed, the account's due total is fetched and compared.
						CmCACgetSumOfDueForAccount_Impl getSumOfDueForAccount = new CmCACgetSumOfDueForAccount_Impl();
						sumDueAmount = getSumOfDueForAccount.getSumOfDueForAccount(account_Id, innoOfDebtDays);
						// intValue() drops the fraction. With threshold 50, a due of 49.99 becomes
						// 49 and moves to Next Status 1, while 50.00 stays.
						if (sumDueAmount.intValue() < thresholdDebt) {
							nextStatus = getNextStatus1().trim();
							CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(caseTypeId.getIdValue()),nextStatus);
							caseStatus = caseStatusId.getEntity();
							returnStatus = Bool.TRUE;
						}
					}
	
			}
	}
	
}
