/*
 * Reads positional soft parameters for the severance to-do algorithm. Positions 0 through 4 are
 * strings, and each one that is null is passed to reportRequiredParameter. Position 5 is optional
 * and is resolved into a characteristic type entity. validateParameterTypes calls every getter in
 * order, so all checks run together.
 */
package com.norritec.cm.domain.creditCollection.toDoEntry;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCreateToDoForSeveranceProcess_Gen extends AbstractAlgorithmComponent implements
		CmCreateToDoForSeveranceProcess {

	public CmCreateToDoForSeveranceProcess_Gen() {

	}

	public final String getToDoType() {

		String result = getSoftParameter(0);

		// A null value is reported with the parameter's name and position, and then null is still
		// returned.
		if (result == null) {
			reportRequiredParameter("toDoType", 0);
		}

		return result;
	}

	public final String getToDoRole() {

		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("toDoRole", 1);
		}

		return result;
	}

	public final String getUserGroup() {

		String result = getSoftParameter(2);

		if (result == null) {
			reportRequiredParameter("userGroup", 2);
		}

		return result;
	}

	public final String getMessageNumber() {

		String result = getSoftParameter(3);

		if (result == null) {
			reportRequiredParameter("messageNumber", 3);
		}

		return result;
	}

	public final String getMessageCategoryId() {

		String result = getSoftParameter(4);

		if (result == null) {
			reportRequiredParameter("messageCategoryId", 4);
		}

		return result;
	}

	/**
	 * Returns null without validation when the parameter is absent. Otherwise the looked-up entity
	 * is checked with validateSoftEntityExists before it is returned.
	 */
	public final CharacteristicType getSeveranceProcessIdCharType() {

		String idValue = getSoftParameter(5);

		if (idValue == null) {
			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);

		CharacteristicType SeveranceProcessIdCharType = (CharacteristicType) id.getEntity();

		validateSoftEntityExists("SeveranceProcessIdCharType", 5, id, SeveranceProcessIdCharType);

		return SeveranceProcessIdCharType;
	}

	/**
	 * Invokes the getters only for their checks and discards their results.
	 */
	protected final void validateParameterTypes() {

		getToDoType();

		getToDoRole();

		getUserGroup();

		getMessageNumber();

		getMessageCategoryId();

		getSeveranceProcessIdCharType();
	}
}
