/*
 * Reads seven positional soft parameters for the payment check algorithm: a day count, two
 * candidate next status codes, a bill id characteristic type, an existing debt threshold, a
 * rejection characteristic type and its value.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class CmCACCheckForCRTDCOPayment_Gen
		extends
			AbstractAlgorithmComponent implements
			CmCACCheckForCRTDCOPayment {

	/**
	 * No of Days
	 */
	public final BigInteger getNoOfDays() {
		// Integer parameters come back as BigInteger, and a missing value is reported as required
		// under its name and index.
		BigInteger result = getIntegerSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("noOfDays", 0); //$NON-NLS-1$
		}
		return result;
	}

	public final String getNextStatus1() {
		String result = getSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("nextStatus1", 1); //$NON-NLS-1$
		}
		return result;
	}

	public final String getNextStatus2() {
		String result = getSoftParameter(2);
		if (result == null) {
			reportRequiredParameter("nextStatus2", 2); //$NON-NLS-1$
		}
		return result;
	}

	public final CharacteristicType getCharTypeBillId() {
		// Characteristic type parameters are resolved to entities, and validateSoftEntityExists
		// reports the name and index when the code matches none.
		String p_string = getSoftParameter(3);
		CharacteristicType_Id id = new CharacteristicType_Id(p_string);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("charTypeBillId", 3, (EntityId) id, entity); //$NON-NLS-1$
		return entity;
	}

	public final BigInteger getExistingThresholdDebt() {
		BigInteger result = getIntegerSoftParameter(4);
		if (result == null) {
			reportRequiredParameter("existingThresholdDebt", 4); //$NON-NLS-1$
		}
		return result;
	}

	public final CharacteristicType getCharTypeRej() {
		String p_string = getSoftParameter(5);
		CharacteristicType_Id id = new CharacteristicType_Id(p_string);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("charTypeRej", 5, (EntityId) id, entity); //$NON-NLS-1$
		return entity;
	}

	public final String getRejCharValue() {
		String result = getSoftParameter(6);
		if (result == null) {
			reportRequiredParameter("rejCharValue", 6); //$NON-NLS-1$
		}
		return result;
	}

	/**
	 * Ensures that each parameter is of the correct entity type, as
	 * validated by the entity ID.
	 */
	protected final void validateParameterTypes() {
		// Calls all seven getters in index order so every absent or unknown parameter is reported
		// together; the results are discarded.
		getNoOfDays();
		getNextStatus1();
		getNextStatus2();
		getCharTypeBillId();
		getExistingThresholdDebt();
		getCharTypeRej();
		getRejCharValue();
	}

}
