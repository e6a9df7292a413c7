/*
 * Contract for an enter-status case algorithm, with the usual case, original status and transition
 * hooks. It adds steps to read case characteristics, compute and post a new multiplying factor,
 * and post meter characteristics by type and string value.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmMFUpdate extends BusinessComponent, EnterStatusAlgorithmSpot {

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase paramToDoCase);

	void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	void invoke();

	void getValuesFromCaseChars();

	void calculateNewMultiplyingFactorValue();

	BigDecimal calculateMf();

	void postMF();

	void postMeterChars(CharacteristicType_Id paramCharacteristicTypeId, String paramString);
}
