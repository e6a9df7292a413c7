/*
 * Enter-status case algorithm that copies an expiry date from a case characteristic onto the
 * case's account as a dated account characteristic. setCase must run before invoke, because invoke
 * reads the stored case. invoke acts only when the case's type matches the configured case code.
 * It then takes the expiry value from the case characteristics, splits it on "/" with
 * getSplitDataToList, and builds a Date from the parts. The date must be later than the system
 * date; if so, a new account characteristic is created with that value, effective on the system
 * date.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Soft parameters (case code and expiry-date characteristic type) come from the _Gen superclass;
 * the case-flow callbacks below supply no next status or transition of their own.
 */
public class CmPostExpiryDateOnAccount_Impl extends CmPostExpiryDateOnAccount_Gen implements EnterStatusAlgorithmSpot {
	
	/**
	 * Case handed in by setCase; it stays null until the framework calls setCase, and invoke reads
	 * it without a check.
	 */
	ToDoCase toDoCase = null;

	/**
	 * Supplies no next status, transition condition or auto-transition flag; this algorithm only
	 * writes account data.
	 */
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
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
		

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		

	}

	/**
	 * DC Parameters : CASE CODE, EXPIRY DATE
	 */

	@Override
	public void invoke() {	
		String expDate = null;	
		// The case type of the case's current status is trimmed and compared case-sensitively with
		// the case code parameter; other case types pass through untouched.
		if (toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals(getCaseCode())) {
			
			// Scans every case characteristic; the type-ID match ignores case and surrounding
			// spaces, and when several match, the last one wins because each match overwrites
			// expDate.
			for (CaseCharacteristic caseCharT : toDoCase.getCharacteristics()) {
				if (caseCharT.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getExpDate().getId().getIdValue().trim())) {
					expDate = caseCharT.getAdhocCharacteristicValue().trim();
				}
			}
			// A null expDate (no matching characteristic) yields an empty list, which fails the
			// size check below.
			List<String> dateList = getSplitDataToList(expDate);
			if (dateList.size() < 3) {
				addError(MessageRepository.invalidExpiryDate());
			}
			Date newDate = null;
			try {
				// Parts are passed in reverse order (third, second, first), so input such as
				// "a/b/c" supplies c, then b, then a to the Date constructor.
				newDate = new Date(Integer.parseInt(dateList.get(2)), Integer.parseInt(dateList.get(1)),
						Integer.parseInt(dateList.get(0)));
			} catch (NumberFormatException e) {
				addError(MessageRepository.invalidExpiryDate());
			}
			// isSameOrBefore rejects today as well as past dates, so only a strictly later expiry
			// passes.
			if (newDate.isSameOrBefore(getSystemDateTime().getDate())) {
				addError(MessageRepository.invalidExpiryDate());
			}
			Account_Id acctId = toDoCase.getAccountId();
			// create account char
			AccountCharacteristic_DTO accountCharacteristic_DTO = new AccountCharacteristic_DTO();
			// The account characteristic is keyed by the same characteristic type as the case
			// characteristic, the case's account, and the system date as effective date.
			CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(
					getExpDate().getId().getIdValue().trim());
			AccountCharacteristic_Id accountCharacteristic_Id = new AccountCharacteristic_Id(characteristicType_Id,
					acctId, getSystemDateTime().getDate());
			accountCharacteristic_DTO.setId((EntityId) accountCharacteristic_Id);
			accountCharacteristic_DTO.setAdhocCharacteristicValue(expDate);
			// newEntity is called on the filled DTO to add the account characteristic.
			accountCharacteristic_DTO.newEntity();
		}

	}

/*************************************************************************************************************************
 *                                         Get List from string     *
 *************************************************************************************************************************/

	public List<String> getSplitDataToList(String oldData) {
		
		// Splits on "/" and trims each part, e.g. " a / b/c " gives ["a", "b", "c"]; null input
		// returns an empty list rather than null.
		List<String> listData = new ArrayList<>();
		if (oldData != null) {
			String arrayObj[] = oldData.split("/");
			for (int i = 0; i < arrayObj.length; i++) {
				listData.add(arrayObj[i].trim());
			}
			return listData;
		}
		return listData;

	}

}
