/*
 * Contract of an enter-status algorithm configured with three characteristic types, named in the
 * block below for category change type, proposed customer class and proposed ST type code. Callers
 * pass the case and its original status, call invoke, and then read the next status, the
 * transition condition and the auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @include .CmUpdateSTTypeCodeForCatChange
 */
public interface CmUpdateSTTypeCodeForCatChange extends BusinessComponent, EnterStatusAlgorithmSpot{

	/*
	 * @CMDescription#CharacteristicType#Values@Category Change Type@@Category_Change_Type_Char_Type_Name
	 * @CMDescription#CharacteristicType#Values@Proposed Customer Class@@Proposed_Customer_Class_Char_Type_Name
	 * @CMDescription#CharacteristicType#Values@Proposed ST Type Code@@Proposed_ST_Type_Code_Char_Type+Name
	 */

	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCaseOriginalStatus(CaseStatus caseStatus);

	void setCase(ToDoCase toDoCase);

	void invoke();
}
