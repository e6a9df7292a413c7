/*
 * Enter-status validation that requires the case to hold a non-blank value for at least one
 * characteristic type named in the comma-separated soft parameter. If none has a value, it adds a
 * single error. setCase stores the case that invoke reads, and CCBUtils looks up the case
 * characteristic value for each type.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmValidateInputCharsExistAlgoComp_Impl
	extends CmValidateInputCharsExistAlgoComp_Gen
	implements EnterStatusValidationAlgorithmSpot {

	private Logger	logger		= LoggerFactory.getLogger(CmValidateInputCharsExistAlgoComp_Impl.class);
	CCBUtils		ccbUtils	= null;
	Account_Id		acctId		= null;
	ToDoCase		toDoCase	= null;

	@Override
	public void setCase(ToDoCase theCase) {
		toDoCase = theCase;
	}

	@Override
	public void setOriginalCaseStatus(CaseStatus originalStatus) {
	}

	@Override
	public void invoke() {

		ccbUtils = new CCBUtils();
		acctId = toDoCase.getAccountId();
		String[] charTypArry = getListOfChars().split(",");
		String caseCharVal = "";
		boolean charTypeValExist = false;
		for (int i = 0; i <= charTypArry.length - 1; i++) {

			// Each entry is trimmed before it becomes a characteristic type id, so "A, B" checks
			// types A and B. The loop stops at the first type with a non-blank value; for example,
			// A empty and B "12" passes.
			CharacteristicType_Id charTypeId = new CharacteristicType_Id(charTypArry[i].trim());
			caseCharVal = ccbUtils.getCaseCharVal(charTypeId.getEntity(), toDoCase);

			if (StringUtilities.notEmptyOrBlank(caseCharVal)) {
				charTypeValExist = true;
				break;
			}
		}
		if (!charTypeValExist) {
			addError(MessageRepository.ncCaseExitMonitor("Atleast 1 Char Req. to proceed"));
		}

	}

}
