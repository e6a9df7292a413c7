/*
 * Component interface for a case enter-status algorithm. It repeats the enter-status methods and
 * shares the implementation's logger as a constant.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;

/*
 * Algorithm that updates the geo code info on the Service Point.
 */
public interface CmUpdateSpGeoChar extends BusinessComponent, EnterStatusAlgorithmSpot {

	/**
	 * The constant takes its value from the static logger field of CmUpdateSpGeoChar_Impl.
	 */
	public static final Logger logger = CmUpdateSpGeoChar_Impl.logger;

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase p0);

	void setCaseOriginalStatus(CaseStatus p0);

	void invoke();
}
