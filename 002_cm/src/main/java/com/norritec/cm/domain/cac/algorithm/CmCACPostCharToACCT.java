/*
 * Declares an enter status algorithm contract: the case and a case status are set, invoke runs,
 * and the getters report next status, transition condition and auto transition flag.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCACPostCharToACCT extends BusinessComponent, EnterStatusAlgorithmSpot {

		public String getNextCaseStatus();

		public String getNextTransCondition();

		public Bool getShouldAutoTransition();

		public void setCase(ToDoCase todoCase);

		/**
		 * Only the enter status contracts here take this input; the shown off cycle bill
		 * implementation leaves its body empty.
		 */
		public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

		public void invoke();

	}
