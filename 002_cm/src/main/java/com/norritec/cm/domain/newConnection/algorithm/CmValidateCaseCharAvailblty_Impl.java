/*
 * Runs the characteristic-availability check when a to-do case leaves a status. Every
 * characteristic type listed in soft parameter 0 must appear among the case's characteristics, or
 * one error is added. setCase must be called before invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmValidateCaseCharAvailblty_Impl extends CmValidateCaseCharAvailblty_Gen
		implements ExitStatusValidationAlgorithmSpot  {

	ToDoCase toDoCase;
	private static final Logger logger = LoggerFactory
			.getLogger(CmValidateCaseCharAvailblty_Impl.class);	
	@Override
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase=paramToDoCase;
	}
	@Override
	public void setPreviousCaseStatus(CaseStatus paramCaseStatus) {
	}
	@Override	
	public void invoke() {
		// The whole string is trimmed and then split on commas, so "A,B" gives the required set A
		// and B.
		String[] caseChars = getCaseCharTypes().trim().split(",");
		List<String> toDoCaseList = new ArrayList<String>();
		List<String> softParamCaseList = new ArrayList<String>();
		
		for(String s:caseChars){
			softParamCaseList.add(s);
		}
		logger.info("SoftParam CaseChar Values--->"+softParamCaseList);
		
		for(CaseCharacteristic characteristic:toDoCase.getCharacteristics()){
			// Each case characteristic contributes its trimmed type code to the list compared
			// below.
			toDoCaseList.add(characteristic.getId().getCharacteristicTypeId().getIdValue().trim());
		}
		logger.info("ToDoCase CaseChar Values--->"+toDoCaseList);
		
		if(notNull(toDoCaseList) && notNull(softParamCaseList)){
			// Extra case characteristics are allowed. For example, requiring "A,B" from a case
			// holding only A adds one error, however many types are missing.
			if(!toDoCaseList.containsAll(softParamCaseList)){
				addError(MessageRepository.clkGISLinkWithReqVal());
				
			}
		}
		
	}

}
