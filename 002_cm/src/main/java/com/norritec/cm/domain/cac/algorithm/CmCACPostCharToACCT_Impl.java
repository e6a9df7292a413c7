/*
 * When a case enters a status, finds the PREAUDIT characteristic on the case's account and
 * replaces its value with the trimmed result of getPREAUDIT. setCase must run before invoke,
 * because invoke reads the account from the stored case. The status, transition and
 * auto-transition getters all return null, so this algorithm only changes data and leaves case
 * flow to the caller.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class CmCACPostCharToACCT_Impl extends CmCACPostCharToACCT_Gen implements EnterStatusAlgorithmSpot {

	private final static Logger logger = LoggerFactory.getLogger(CmCACPostCharToACCT_Impl.class);
	/**
	 * Holds the case passed to setCase; invoke reads the account id from it, so it is null until
	 * setCase runs.
	 */
	ToDoCase toDoCase = null;

	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase arg0) {
		toDoCase = arg0;
	}

	/**
	 * The original status is not stored; invoke does not use it.
	 */
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	public void invoke() {
		logger.debug("In CmCACPostCharToACCT_Impl@Invoke  Method Start");
		Account_Id acctId = this.toDoCase.getAccountId();
		Set<AccountCharacteristic> acctChar = acctId.getEntity().getCharacteristics().asSet();
		Iterator<AccountCharacteristic> acctItr = acctChar.iterator();
		while (acctItr.hasNext()) {
			AccountCharacteristic acctAccountCharacteristic = acctItr.next();
			// Only a characteristic whose trimmed type id is exactly PREAUDIT (case-sensitive) is
			// updated; every other type is skipped.
			if (!acctAccountCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim()
					.equals("PREAUDIT")) {
				continue;
			}
			// The new value is set on the DTO of the characteristic entity, and the DTO is then
			// written back to that entity with setDTO.
			AccountCharacteristic_DTO accountCharacteristic_DTO = (acctAccountCharacteristic
					.getId().getEntity()).getDTO();
			accountCharacteristic_DTO.setCharacteristicValue(getPREAUDIT().trim());
			acctAccountCharacteristic.getId().getEntity()
					.setDTO((DataTransferObject) accountCharacteristic_DTO);
			logger.debug("Update Account Char  {PREAUDIT} by Soft Param Value : " + getPREAUDIT().trim());
			// Stops at the first match, so if several PREAUDIT rows exist, only the one the
			// iterator yields first is changed. If there is no match, nothing is changed and only
			// the start and end debug lines are logged.
			break;
		}
		logger.debug("In CmCACPostCharToACCT_Impl@Invoke  Method End");
	}
}
