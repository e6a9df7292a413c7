package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Picks the next status from the case's meter replacement status characteristic, using status
 * codes taken from the soft parameters.
 */
public class CmAutoTransitForLoadEnhancementMtrReplace_Impl
	extends CmAutoTransitForLoadEnhancementMtrReplace_Gen
	implements AutoTransitionAlgorithmSpot {
	
	ToDoCase todoCase = null;
	CaseStatus caseStatus = null;
	/**
	 * Stays FALSE, and caseStatus stays null, when no matching characteristic has a value, so no
	 * transition happens.
	 */
	Bool bool = Bool.FALSE;

	@Override
	public CaseStatus getNextCaseStatus() {
		return this.caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return this.bool;
	}

	/**
	 * This method is called by the framework and provides the ToDoCase instance
	 * to be processed.
	 */
	@Override
	public void setCase(ToDoCase todoCase) {
		this.todoCase = todoCase;
	}

	@Override
	public void invoke() {
	
		String mtrReplaceSts = null;
		// Every matching characteristic is applied in turn, so with several of them the last one
		// with a value decides the target.
		for(CaseCharacteristic caseCharacteristic : todoCase.getCharacteristics()) {
			// The case's characteristic type code is trimmed before the case-insensitive compare;
			// the parameter's code is not.
			if(caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue()
					.trim().equalsIgnoreCase(getMeterReplacementStatusCharTypeName()
					.getId().getIdValue())) {
				mtrReplaceSts = caseCharacteristic.getCharacteristicValue();
				if(notNull(mtrReplaceSts)) {
					// Case-insensitive, so "Yes" and "yes" also match; a blank but non-null value
					// goes to the estimation status.
					if(mtrReplaceSts.trim().equalsIgnoreCase("YES")) {
						/*If the meter replacement status characteristic 
						 * has value “Yes” then the request will be moved to the EquipmentreplacementStateName.*/
						moveStatus(getEquipmentreplacementStateName().trim());
					} else {
						/*For any other value of the meter replacement status characteristic, 
						 * the request will be moved to the EstimationStateName.*/
						moveStatus(getEstimationStateName().trim());
					}
				}
			}
		}
    }
	
	/**
	 * The target is looked up under the case's current case type, so the parameter must be a
	 * status code of that type.
	 */
	void moveStatus(String nextStatus) {
		CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(todoCase.getCaseStatus().
				fetchIdCaseType().getId().getIdValue()),nextStatus.trim());
		caseStatus= caseStatusId.getEntity();
		this.bool = Bool.TRUE;
	}

}
