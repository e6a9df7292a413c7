/*
 * Decides whether a case should move automatically to a configured next status, based on one of
 * its characteristics. invoke scans the case's characteristics for the configured characteristic
 * type and reads the first characteristic of that type as a predefined or ad hoc value. When that
 * value equals the configured value, ignoring case, invoke resolves the configured next status
 * within the case's current case type. The result is held in fields: getNextCaseStatus returns
 * that status and getShouldAutoTransition returns TRUE; without a match both keep their previous
 * values, which are null on a new instance. setCase must be called before invoke.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;

import java.util.Iterator;
import java.util.Set;

public class CmTransitionToNextStatusCandC_Impl extends CmTransitionToNextStatusCandC_Gen
	implements AutoTransitionAlgorithmSpot {

	private ToDoCase toDoCase;
	private String nextStatus;
	private CaseStatus caseStatus;
	private CharacteristicType charTypeCd;
	private Bool returnStatus;
	private CaseType_Id caseTypeId;
	
	String caseCharValue = null;
	CaseCharacteristic caseCharacteristic;

	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	public String getNextTransCondition() {
		// No transition condition is ever supplied; only the status and the auto-transition flag
		// carry the result.
		return null;
	}

	public Bool getShouldAutoTransition() {
		return returnStatus;
	}

	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
	}

	public void invoke() {
		caseTypeId = toDoCase.getCaseStatus().fetchIdCaseType().getId();
		ToDoCaseCharacteristics toDoCaseCharacteristics = toDoCase.getCharacteristics();
		Set<CaseCharacteristic> caseCharSet = toDoCaseCharacteristics.asSet();
		Iterator<CaseCharacteristic> saIterator = caseCharSet.iterator();
		while (saIterator.hasNext()) {
			CaseCharacteristic cc = saIterator.next();
			charTypeCd = cc.getId().getCharacteristicType();
			// equals compares characteristic type entities. Each characteristic of the configured
			// type repeats the same lookup below, because the filter always returns the first row
			// of that type rather than cc itself.
			if (charTypeCd.equals(getCharTypeCode())) {
				CharacteristicType_Id charTypeId = new CharacteristicType_Id(
						getCharTypeCode().getId().getIdValue().toString().trim());
				ListFilter charValue = toDoCase.getCharacteristics()
						.createFilter("where this.id.characteristicType = :charType");
				charValue.bindEntity("charType", charTypeId.getEntity());
				caseCharacteristic = (CaseCharacteristic) charValue.firstRow();
				// The characteristic type decides which field holds the value: predefined values
				// come from characteristicValue, all others from the ad hoc value, and both are
				// trimmed before comparing.
				if (charTypeId.getEntity().getCharacteristicType().isPredefinedValue()) {
					caseCharValue = caseCharacteristic.getCharacteristicValue().trim();
				} else {
					caseCharValue = caseCharacteristic.getAdhocCharacteristicValue().trim();
				}
				// Example: a stored value of ' yes ' trims to 'yes' and matches a configured
				// 'YES'.
				if (caseCharValue.equalsIgnoreCase(getCharValue())) {
					nextStatus = getNextStatus().trim();
					// The next status id pairs the case's current case type with the trimmed
					// configured status code, so the status is looked up under that same case
					// type.
					CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(caseTypeId.getIdValue()), nextStatus);
					caseStatus = caseStatusId.getEntity();
					returnStatus = Bool.TRUE;
				}
			}
		}

	}

}
