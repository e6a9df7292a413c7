/*
 * Checks a to-do case's characteristics: each one of the load-unit characteristic type named by
 * the soft parameter whose trimmed value is not KW, in any case, adds the invalid-load-unit error.
 * setCase must be called before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import java.util.Iterator;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

public class CmValidateLoadUnitForLoadEnhcmnt_Impl extends
		CmValidateLoadUnitForLoadEnhcmnt_Gen implements
		AutoTransitionAlgorithmSpot {
	/**
	 * Set only by setCase; invoke dereferences it with no null check.
	 */
	ToDoCase toDoCase = null;

	public CmValidateLoadUnitForLoadEnhcmnt_Impl() {
		super();

	}

	@Override
	public com.norritec.ccb.domain.admin.caseType.entity.CaseStatus getNextCaseStatus() {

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
	public void setCase(ToDoCase paramToDoCase) {

		toDoCase = paramToDoCase;

	}

	@Override
	public void invoke() {
		CaseCharacteristic caseCharacteristic = null;
		for (Iterator<?> iter = toDoCase.getCharacteristics().iterator(); iter
				.hasNext();) {
			caseCharacteristic = (CaseCharacteristic) iter.next();
			// The soft parameter is resolved again on every pass. A value of " kw " passes, while
			// "MW" adds one error per such characteristic. A case with no characteristics adds
			// nothing.
			if (caseCharacteristic.fetchIdCharacteristicType().equals(
					getLoadUnitCharTypeName())
					&& !caseCharacteristic.getCharacteristicValue().trim()
							.equalsIgnoreCase("KW")) {
				addError(MessageRepository.inValidLoadUnit());

			}

		}

	}

}
