/*
 * The case is set through setCase before invoke runs. invoke scans the case's characteristics for
 * the type named by soft parameter 0. On an NC_PERM value, it builds a characteristic DTO whose
 * type comes from soft parameter 1 and creates it on the case. Every status and transition getter
 * returns null.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

/**
 * This algorithm inserts a fixed expiry date case characteristic when the
 * type of connection case characteristic is NC_PERM.
 */

public class Cm_InsertExpiryDate_Impl extends Cm_InsertExpiryDate_Gen
		implements EnterStatusAlgorithmSpot {
	private static final Logger logger = LoggerFactory
			.getLogger(Cm_InsertExpiryDate_Impl.class);
	ToDoCase toDoCase;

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

	@Override
	public void invoke() {

		toDoCase.getAccountId();
		// Stays empty when the case lacks the connection-type characteristic, so nothing is
		// inserted.
		String charValueTypeOfCon = "";

		Set caseCharSet = toDoCase.getCharacteristics().asSet();
		Iterator caseCharItr = caseCharSet.iterator();
		while (caseCharItr.hasNext()) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseCharItr
					.next();

			String charType = caseCharacteristic.getId()
					.getCharacteristicType().getId().getIdValue().trim();
			// Type codes are trimmed and compared ignoring case; if several match, the last one
			// iterated wins.
			if (charType.equalsIgnoreCase(getTypeOfConChar().trim())) {

				charValueTypeOfCon = caseCharacteristic
						.getCharacteristicValue().trim();

			}
			
		}
		// The value is trimmed and compared ignoring case, so "nc_perm" also matches.
		if (charValueTypeOfCon.equalsIgnoreCase("NC_PERM")) {
			CharacteristicType_Id charId = new CharacteristicType_Id(
					getExpiryDateChar().trim());
			// The id combines the expiry characteristic type, this case and sequence number 1.
			CaseCharacteristic_Id caseChar_id = new CaseCharacteristic_Id(
					charId, toDoCase.getId(), new BigInteger("1"));
			CaseCharacteristic_DTO caseChar_DTO = new CaseCharacteristic_DTO();
			caseChar_DTO.setId((EntityId) caseChar_id);
			// Stored as an ad hoc string value, not as a date type.
			caseChar_DTO.setAdhocCharacteristicValue("01/01/2100");
			// Creates the characteristic entity from the filled DTO.
			caseChar_DTO.newEntity();
			
			
		}

	}

}
