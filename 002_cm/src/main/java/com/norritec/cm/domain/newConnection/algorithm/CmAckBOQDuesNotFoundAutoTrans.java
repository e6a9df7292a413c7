/*
 * Declares the auto-transition contract that CmAckBOQDuesNotFoundAutoTrans_Impl meets through its
 * abstract base. setCase supplies the case, invoke does the work, and the two getters report the
 * outcome. The characteristic lookup and status resolution are exposed as well.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmAckBOQDuesNotFoundAutoTrans extends
		BusinessComponent, AutoTransitionAlgorithmSpot  {

	CaseStatus getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase arg0);

	void invoke();

	String getCaseCharVal(CharacteristicType characteristicType, ToDoCase toDoCase);

	CaseStatus moveToNextCaseStatus(ToDoCase toDoCase,
			String nextCaseStatus);

}
