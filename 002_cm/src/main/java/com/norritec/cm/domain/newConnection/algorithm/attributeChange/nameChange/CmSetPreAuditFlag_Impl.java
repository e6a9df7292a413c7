package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.Iterator;
import java.util.Set;

/**
 * Sets the pre-audit characteristic on the new account named on the case and on the case's own
 * account, using the configured values.
 */
public class CmSetPreAuditFlag_Impl extends CmSetPreAuditFlag_Gen implements EnterStatusAlgorithmSpot {
	ToDoCase todoCase = null;
	Account_Id accId = null;

	@Override
	public String getNextCaseStatus() {
		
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
	
	public void setCase(ToDoCase toDoCase) {
		todoCase = toDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	public void invoke() {
		String newAccountId = null;
		String caseCharType = null;
		AccountCharacteristic accountCharacteristic = null;
		AccountCharacteristic_DTO accountCharDTO = null;
		//Looking up the new account id in the case characteristics.
		Set caseSet = todoCase.getCharacteristics().asSet();
		Iterator caseIterator = caseSet.iterator();
		// Types are matched by trimmed code, ignoring case. The first match wins and any later
		// duplicates are ignored. With no match, newAccountId stays null.
		while (caseIterator.hasNext()) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseIterator.next();
			caseCharType = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			if (caseCharType.equalsIgnoreCase(getNewAccountChar().getId().getIdValue().trim())) {
				newAccountId = caseCharacteristic.getCharacteristicValueForeignKey1();
				break;
			}
		}			
		//Setting the account id for the New Account Char.
		accId = new Account_Id(newAccountId);
		if(isNull(accId)){
			addError(MessageRepository.requiredValues("New Account Id"));
		}
		//Setting the pre-audit characteristic on the new account if a value is configured.
		if (!isBlankOrNull(getUpdtNewAcct())) {
			// This updates the currently effective characteristic row through its DTO, with the
			// value trimmed. Without one, a row effective on the process date is added.
			accountCharacteristic = accId.getEntity().getEffectiveCharacteristic(getPreAuditChar());
			if (isNull(accountCharacteristic)) {
				new CmCommonBusinessComp_Impl().setDataToAccountChar(getUpdtNewAcct().trim(), getPreAuditChar(), accId, getProcessDateTime().getDate());
			} else {
				accountCharDTO = accountCharacteristic.getDTO();
				accountCharDTO.setCharacteristicValue(getUpdtNewAcct().trim());
				accountCharacteristic.setDTO(accountCharDTO);
			}
		}
		//Setting the pre-audit characteristic on the old account if a value is configured.
		if (!isBlankOrNull(getUpdtOldAcct())) {
			//Fetching the account associated with the case
			accountCharacteristic = todoCase.getAccountId().getEntity().getEffectiveCharacteristic(getPreAuditChar());
			// This is the same DTO update as above, applied to the account on the case rather than
			// the new one.
			if (isNull(accountCharacteristic)) {
				new CmCommonBusinessComp_Impl().setDataToAccountChar(getUpdtOldAcct().trim(), getPreAuditChar(), todoCase.getAccountId(), getProcessDateTime().getDate());
			} else {
				accountCharDTO = accountCharacteristic.getDTO();
				accountCharDTO.setCharacteristicValue(getUpdtOldAcct().trim());
				accountCharacteristic.setDTO(accountCharDTO);
			}
		}

	}
}
