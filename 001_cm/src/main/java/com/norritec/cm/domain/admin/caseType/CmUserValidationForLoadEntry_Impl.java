/*
 * Auto-transition case algorithm that gathers three characteristic values from the case and adds
 * an error when they match a fixed low-load condition, unless the case type is one of eight exempt
 * codes. setCase must run before invoke; the status getters all return null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

public class CmUserValidationForLoadEntry_Impl extends CmUserValidationForLoadEntry_Gen implements AutoTransitionAlgorithmSpot {
	ToDoCase toDoCase = null;
	String stTypeCode = null;
	String purPhaseSupply = null;
	String totLoad = null;
	String caseType = null;

	@Override
	public CaseStatus getNextCaseStatus() {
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
	public void setCase(ToDoCase newCase) {
		this.toDoCase = newCase;

	}

	@Override
	public void invoke() {

		caseType = toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();
		Bool validUser = Bool.FALSE;
		
		// The two configured type parameters are re-read for every characteristic, and a later
		// characteristic of the same type overwrites an earlier value. Total load comes from the
		// ad hoc value; the other two come from the predefined characteristic value.
		for (CaseCharacteristic caseChar : toDoCase.getCharacteristics()) {
			if (caseChar.getId().getCharacteristicTypeId().getIdValue().trim()
					.equalsIgnoreCase(getTotalLoadCharTypeName().getId().getIdValue().trim())) {
				totLoad = caseChar.getAdhocCharacteristicValue().trim();
			}

			if (caseChar.getId().getCharacteristicTypeId().getIdValue().trim()
					.equalsIgnoreCase(getSTTypecodeCharName().getId().getIdValue().trim())) {
				stTypeCode = caseChar.getCharacteristicValue().trim();
			}
			if(caseChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("PUROFSUP"))
				purPhaseSupply = caseChar.getCharacteristicValue().trim();
		}
		// The check runs only when all three values were found on the case.
		if (notNull(stTypeCode) && notNull(totLoad) && notNull(purPhaseSupply)) {
			if (!caseType.trim().equals("MV-NCTEM") && !caseType.trim().equals("PV-NCTEM")
					&& !caseType.trim().equals("PU-NCTEM") && !caseType.trim().equals("DV-NCTEM")
					&& !caseType.trim().equals("MV-NC-TEM-TA") && !caseType.trim().equals("PV-NC-TEM-TA")
					&& !caseType.trim().equals("DV-NC-TEM-TA") && !caseType.trim().equals("PU-NC-TEM-TA")) {
				// Example: ST type 05, total load 3.5 and supply LMV1 add the error; a load of
				// 4.5, ST type 10 or any other supply does not. A non-numeric load makes
				// parseDouble throw NumberFormatException.
				if (!stTypeCode.trim().equalsIgnoreCase("10") && Double.parseDouble(totLoad)<=4.0 && purPhaseSupply.trim().equalsIgnoreCase("LMV1")) {
					addError(MessageRepository.inValidJEUserGroupUserforLoadEntry());
				}

			}
		}
		
	}
	

}
