/*
 * Runs as an enter-status algorithm that marks a bill for the case account. It finds the account's
 * latest completed bill through the account search component, then builds a bill characteristic of
 * type PECHAR at sequence 1 with value "Y". It stores that characteristic as a new entity. setCase
 * must be called before invoke, and the next-status getters return null.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.collection.businessComp.CmAccountIdSearch_Impl;

import java.math.BigInteger;

public class CmPECHARUpdateOnBill_Impl extends
		CmPECHARUpdateOnBill_Gen implements
		EnterStatusAlgorithmSpot {

	/**
	 * Supplied by setCase; invoke reads only its account id.
	 */
	ToDoCase toDoCase;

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
	public void setCase(ToDoCase arg0) {
		this.toDoCase = arg0;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	/** Adds the PECHAR characteristic with value Y to the account's latest completed bill. */
	@Override
	public void invoke() {
		CmAccountIdSearch_Impl getLatestCompleteBills = new CmAccountIdSearch_Impl();
		// "NE" is passed to the search as its second argument along with the case account.
		Bill LatestCompleteBill = getLatestCompleteBills.getLatestOffcyleOrNonOffcyleCompletedBill(toDoCase.getAccountId(),"NE" );
		// The characteristic key combines the type, the bill id and sequence number 1.
		BillCharacteristic_Id billCharId = new BillCharacteristic_Id(new CharacteristicType_Id("PECHAR"),LatestCompleteBill.getId(),BigInteger.ONE);
		BillCharacteristic_DTO billCharDto = new BillCharacteristic_DTO();
		billCharDto.setId((EntityId) billCharId);
		billCharDto.setAdhocCharacteristicValue("Y");
		// The DTO has no effect until newEntity creates the characteristic row from the id and
		// value set above.
		billCharDto.newEntity();
	}

}
