/*
 * Blocks a case from entering a status when its account is a prepaid connection. The framework
 * hands over the case through setCase and then calls invoke. invoke reads the account from the
 * case, looks up the account's TYPCON characteristic value through CCBUtils, and raises a
 * validation error when that value is PREPAID. The original status passed in is ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmPrepaidConCheck_Impl extends CmPrepaidConCheck_Gen
		implements EnterStatusValidationAlgorithmSpot {
	public static Logger logger = LoggerFactory
			.getLogger(CmPrepaidConCheck_Impl.class);
	/**
	 * Set by setCase and read by invoke, so setCase must be called first.
	 */
	ToDoCase toDoCase = null;
	Account_Id acctId = null;
	CCBUtils ccbUtils = new CCBUtils();

	@Override
	public void setCase(ToDoCase todoCase) {
		toDoCase = todoCase;
	}

	@Override
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {
	}

	@Override
	public void invoke() {

		acctId = toDoCase.getAccountId();
		CharacteristicType_Id typeOfCon;
		typeOfCon = new CharacteristicType_Id("TYPCON");
		logger.info("****Account ID is ****" + acctId);
		String typeOfConnection = ccbUtils.retrieveAccountCharacteristicValues(
				acctId.getEntity(),
				typeOfCon.getEntity());
		logger.info("****Type of Connection is ****" + typeOfConnection);
		// The comparison ignores letter case, so Prepaid or prepaid also blocks the case.
		if (typeOfConnection.equalsIgnoreCase("PREPAID")) {
			logger.info("****Prepaid Connection so case can't be initiated!****");
			addError(MessageRepository.invalidtypeOfConnection());
		}
	}
}
