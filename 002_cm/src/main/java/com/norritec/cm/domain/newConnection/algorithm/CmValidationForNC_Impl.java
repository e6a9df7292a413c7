/*
 * Validates a case's characteristics on exit from a status. invoke scans the characteristics once,
 * storing the values of the category and HT mandatory types in fields, then adds an error when no
 * category value was found. When the category is HT, the HT mandatory value must also be present.
 * If it is, the common business component writes it to the account's characteristic, dated with
 * the system date.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.Iterator;

public class CmValidationForNC_Impl extends CmValidationForNC_Gen
		implements ExitStatusAlgorithmSpot {
	ToDoCase toDoCase = null;
	CmCommonBusinessComp_Impl commomBusinessComp;
	/**
	 * Starts empty so the checks work when the case lacks this characteristic.
	 */
	String typeOfConnection = "";
	String htMandatoryCharVal = "";

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@Override
	public void setNextCaseStatus(CaseStatus nextCaseStatus) {

	}

	@Override
	public void invoke() {
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		getCaseCharData(toDoCase);
		validateCaseCharData();
		// getCaseCharData must run first, since it fills both fields read here; the test ignores
		// case, so "ht" also qualifies.
		if (typeOfConnection.equalsIgnoreCase("HT")) {
			validateHTMandatoryChar();
		}
	}

	private void getCaseCharData(ToDoCase toDoCase) {
		CaseCharacteristic caseChar;
		for (Iterator caseIterator = toDoCase.getCharacteristics().asSet()
				.iterator(); caseIterator.hasNext();) {
			caseChar = (CaseCharacteristic) caseIterator.next();
			String caseCharType = caseChar.fetchIdCharacteristicType().getId()
					.getIdValue().toString().trim();
			// When several characteristics share a type, the last one iterated sets the value.
			if (caseCharType.trim().equalsIgnoreCase(
					getTypeOfCategory().getId().getIdValue().trim()))
				typeOfConnection = commomBusinessComp.getCharTypeVal(caseChar,
						getTypeOfCategory());
			if (caseCharType.trim().equalsIgnoreCase(
					getHTMandatoryChar().getId().getIdValue().trim()))
				htMandatoryCharVal = commomBusinessComp.getCharTypeVal(
						caseChar, getHTMandatoryChar());
		}
	}

	/**
	 * An empty or null value adds a missing-characteristic error naming the HT type; otherwise the
	 * value is copied to the account.
	 */
	private void validateHTMandatoryChar() {
		if (isEmptyOrNull(htMandatoryCharVal)) {

			addError(MessageRepository.missingCaseChar("HT Mandatory :"
					+ getHTMandatoryChar().getId().getIdValue().trim()));

		} else

			commomBusinessComp.setDataToAccountChar(htMandatoryCharVal,
					getHTMandatoryChar(), toDoCase.getAccountId(),
					getSystemDateTime().getDate());

	}

	private void validateCaseCharData() {
		if (isEmptyOrNull(typeOfConnection))
			addError(MessageRepository.missingCaseChar("Type Of Category"));
	}

}
