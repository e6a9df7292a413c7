/*
 * Exit-status validation for a to-do case. invoke passes the case saved by setCase to
 * validateCaseChar, which scans its characteristics for a prefixed type code. The previous status
 * is ignored.
 */
package com.norritec.cm.domain.item.device.algorithm;

import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.common.MessageRepository;

public class Cm_ValSeal_Impl extends Cm_ValSeal_Gen
	implements ExitStatusValidationAlgorithmSpot {

	ToDoCase doCase = null;
	@Override
	public void setCase(ToDoCase toDoCase) {
		doCase = toDoCase;
		
	}

	@Override
	public void setPreviousCaseStatus(CaseStatus previousCaseStatus) {
		
	}

	@Override
	public void invoke() {
		validateCaseChar(doCase);
		
	}

	// Adds an error unless the case has a characteristic whose type starts with "P-" or "E-"
	private void validateCaseChar(ToDoCase toDoCase) {
		boolean errorFlag = true;
		String isPOrE = null;
		ToDoCaseCharacteristics caseChar = toDoCase.getCharacteristics();
		for(CaseCharacteristic characteristic : caseChar){
			// charAt(1) needs a trimmed type id of at least two characters; a one-character id
			// throws StringIndexOutOfBoundsException.
			String CharAt0 =String.valueOf(characteristic.getId().getCharacteristicTypeId().getIdValue().trim().charAt(0));
			String CharAt1 =String.valueOf(characteristic.getId().getCharacteristicTypeId().getIdValue().trim().charAt(1));
			isPOrE = CharAt0.concat(CharAt1);
			// The comparison ignores case, so "p-" matches. An id such as "PX1" yields "PX" and
			// does not match.
			if(isPOrE.equalsIgnoreCase("P-")||isPOrE.equalsIgnoreCase("E-")){
				errorFlag = false;
				break;
			}	
		}
		// With no characteristics the loop never runs, so the flag stays true and the error is
		// added.
		if(errorFlag){
			addError(MessageRepository.fileError("Please Enter Seal Char")); 
		}
	}

	
}
