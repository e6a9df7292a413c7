/*
 * Checks a to-do case as it enters a status: every characteristic type listed in the soft
 * parameter must be present among the case's characteristics. If any are missing, one error is
 * added. setCase must be called before invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmValidateCaseCharAvailalabiltyEnterValid_Impl extends CmValidateCaseCharAvailalabiltyEnterValid_Gen 
implements EnterStatusValidationAlgorithmSpot {

	ToDoCase toDoCase;
	private static final Logger logger = LoggerFactory
			.getLogger(CmValidateCaseCharAvailblty_Impl.class);	
	@Override
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase=paramToDoCase;
	}

	@Override
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {
	}

	@Override
	public void invoke() {

		// Only the whole parameter string is trimmed before splitting; each entry is then compared
		// exactly as split. For example, "A,B" yields A and B.
		String[] caseChars = getCaseCharTypes().trim().split(",");
		List<String> toDoCaseList = new ArrayList<String>();
		List<String> softParamCaseList = new ArrayList<String>();
		
		for(String s:caseChars){
			softParamCaseList.add(s);
		}
		logger.info("SoftParam CaseChar Values--->"+softParamCaseList);
		
		for(CaseCharacteristic characteristic:toDoCase.getCharacteristics()){
			// Case characteristic type codes are trimmed before comparison, and duplicates are
			// kept.
			toDoCaseList.add(characteristic.getId().getCharacteristicTypeId().getIdValue().trim());
		}
		logger.info("ToDoCase CaseChar Values--->"+toDoCaseList);
		
		if(notNull(toDoCaseList) && notNull(softParamCaseList)){
			// containsAll ignores extra case characteristics and counts. For example, with the
			// parameter "A,B" and a case holding A and C, B is missing, so exactly one error is
			// added.
			if(!toDoCaseList.containsAll(softParamCaseList)){
				addError(MessageRepository.clkGISLinkWithReqVal());
			}
		}		
	}
}
