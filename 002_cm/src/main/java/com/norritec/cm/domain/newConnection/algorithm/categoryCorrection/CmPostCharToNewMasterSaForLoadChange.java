/*
 * Declares the exit-status algorithm contract that copies case characteristics onto the account
 * and premise; setCase supplies the case before invoke runs.
 */
package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmPostCharToNewMasterSaForLoadChange extends BusinessComponent,
ExitStatusAlgorithmSpot
{
	void setCase(ToDoCase arg0);

	void setNextCaseStatus(CaseStatus arg0);
	
	void invoke();
	
	/**
	 * Writes one characteristic value to a premise for the given characteristic type and effective
	 * date.
	 */
	void setDataToPremiseChar(String arg0,CharacteristicType charType,Premise_Id arg1,Date effectiveDate);
}
