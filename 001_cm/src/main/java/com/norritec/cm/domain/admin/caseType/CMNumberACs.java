/*
 * Declares a case enter-status algorithm taking a case and its original status, with invoke and
 * the next-status getters. It also declares two premise operations keyed by a characteristic type.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CMNumberACs extends BusinessComponent,EnterStatusAlgorithmSpot{

	public abstract void setCase(ToDoCase todoCase);

	public abstract void setCaseOriginalStatus(CaseStatus caseStatus);

	public abstract void invoke();

	public abstract String getNextCaseStatus();

	public abstract Bool getShouldAutoTransition();

	public abstract String getNextTransCondition();

	/**
	 * Takes the premise to change, the characteristic type and the string value, which is named
	 * prefixedVal.
	 */
	public abstract void updatePremiseCharateristicValue(Premise premise,
			CharacteristicType characteristicType, String prefixedVal);

	/**
	 * Takes the characteristic type first and the premise id second, the reverse of the update
	 * method's order.
	 */
	public abstract String getPremiseCharVal(
			CharacteristicType characteristicType, Premise_Id premiseId);
}
