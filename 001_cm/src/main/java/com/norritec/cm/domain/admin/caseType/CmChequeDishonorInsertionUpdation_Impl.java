/*
 * Copies two case characteristics onto the case's account when the case enters a status: the last
 * cheque paid and the dishonored cheque count, each matched by the characteristic type from the
 * soft parameters. invoke walks the case characteristics. For each match,
 * retrieveAccountCharacteristicValues overwrites the first account characteristic of that type,
 * and only when none exists does invoke create one keyed on today's system date. setCase must run
 * before invoke. The status and transition getters return null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.Iterator;
import java.util.Set;

public class CmChequeDishonorInsertionUpdation_Impl extends
		CmChequeDishonorInsertionUpdation_Gen implements
		EnterStatusAlgorithmSpot {

	/**
	 * Case being processed; invoke reads its account and characteristics, so it must be set first.
	 */
	ToDoCase toDoCase = null;

	/**
	 * Scratch DTO that invoke and retrieveAccountCharacteristicValues both assign, so it holds
	 * whichever characteristic was written last.
	 */
	AccountCharacteristic_DTO accountCharacteristic_DTO;

	public CmChequeDishonorInsertionUpdation_Impl() {

	}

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

	@Override
	public void setCase(ToDoCase case1) {
		this.toDoCase = case1;
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	@Override
	public void invoke() {
		Account_Id acct_Id = toDoCase.getAccountId();
		Account account = toDoCase.getAccountId().getEntity();
		String lastPayCheque = null;
		String chequeDisCount = null;
		// Type ids are compared trimmed and ignoring case; a case characteristic of any other type
		// is skipped.
		for (CaseCharacteristic caseChar : toDoCase.getCharacteristics()) {
			if (caseChar
					.fetchIdCharacteristicType()
					.getId()
					.getIdValue()
					.trim()
					.equalsIgnoreCase(
							getLastPayCheque().getId().getIdValue().trim())) {
				// The trimmed case value is what gets stored on the account.
				lastPayCheque = caseChar.getCharacteristicValue().trim();
				// add a new account characteristic when none of this type exists yet
				if (retrieveAccountCharacteristicValues(account, getLastPayCheque(), lastPayCheque)
						.isFalse()) {
					accountCharacteristic_DTO = new AccountCharacteristic_DTO();
					// The key is type, account and system date, so the new characteristic takes
					// effect today.
					AccountCharacteristic_Id accountCharacteristic_Id = new AccountCharacteristic_Id(
							getLastPayCheque().getId(), acct_Id, getSystemDateTime()
									.getDate());
					accountCharacteristic_DTO
							.setId((EntityId) accountCharacteristic_Id);
					accountCharacteristic_DTO
							.setCharacteristicValue(lastPayCheque);
					accountCharacteristic_DTO.newEntity();
				}
			} else if (caseChar
					.fetchIdCharacteristicType()
					.getId()
					.getIdValue()
					.trim()
					.equalsIgnoreCase(
							getChequeDishonorCount().getId().getIdValue().trim())) {
				// Because this is an else-if, a case characteristic whose type equals both
				// parameters is handled only as last cheque paid. Otherwise the same
				// update-or-create flow runs for the dishonored count type.
				chequeDisCount = caseChar.getCharacteristicValue().trim();
				if (retrieveAccountCharacteristicValues(account, getChequeDishonorCount(), 
						chequeDisCount).isFalse()) {
					accountCharacteristic_DTO = new AccountCharacteristic_DTO();
					AccountCharacteristic_Id accountCharacteristic_Id = new AccountCharacteristic_Id(
							getChequeDishonorCount().getId(), acct_Id, getSystemDateTime().getDate());
					accountCharacteristic_DTO
							.setId((EntityId) accountCharacteristic_Id);
					accountCharacteristic_DTO
							.setCharacteristicValue(chequeDisCount);
					accountCharacteristic_DTO.newEntity();
				} 
			}

			
		}

	}

	
	// Updates the first account characteristic of the given type; returns TRUE if one was found.
	private Bool retrieveAccountCharacteristicValues(Account account,
			CharacteristicType charType, String charVal) {
		Bool cheqDisFlag = Bool.FALSE;
		// Every account characteristic is scanned regardless of effective date, so the one updated
		// is whichever of that type the set iterator yields first.
		Set acctCharSet = account.getCharacteristics().asSet();
		Iterator acctCharIterator = acctCharSet.iterator();
		AccountCharacteristic accountCharacteristic = null;
		while (acctCharIterator.hasNext()) {
			accountCharacteristic = (AccountCharacteristic) acctCharIterator
					.next();
			if (accountCharacteristic
					.getId()
					.getCharacteristicType()
					.getId()
					.getIdValue()
					.trim()
					.equalsIgnoreCase(charType.getId().getIdValue().trim())) {
				AccountCharacteristic acctChar = accountCharacteristic.getId()
						.getEntity();
				// Writes the value through the entity's DTO, which changes the existing row
				// instead of adding a dated one; it also reassigns the shared field.
				accountCharacteristic_DTO = acctChar.getDTO();
				accountCharacteristic_DTO
						.setCharacteristicValue(charVal);
				acctChar.setDTO(accountCharacteristic_DTO);
				cheqDisFlag = Bool.TRUE;
				// Stops at the first match, so further characteristics of the same type keep their
				// old values.
				break;
			}

		}
		return cheqDisFlag;
	}
}
