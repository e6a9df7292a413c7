/*
 * Reads this algorithm's five positional soft parameters. Indexes 0 to 2 name characteristic
 * types, which are loaded as entities and reported if missing. Indexes 3 and 4 are the current and
 * next case status codes, which are reported as required when absent.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCACCheckForCRTDCOEndDate_Gen
		extends
			AbstractAlgorithmComponent implements
			CmCACCheckForCRTDCOEndDate {

	/**
	 * Each characteristic type getter builds an id from its parameter string and loads the entity.
	 * It then passes both to validateSoftEntityExists with the parameter's name and index, so an
	 * unknown code is reported under that name.
	 */
	public final CharacteristicType getCharType1() {
		String p_string = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(p_string);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("charType1", 0, (EntityId) id, entity); //$NON-NLS-1$
		return entity;
	}

	public final CharacteristicType getCharType2() {
		String p_string = getSoftParameter(1);
		CharacteristicType_Id id = new CharacteristicType_Id(p_string);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("charType2", 1, (EntityId) id, entity); //$NON-NLS-1$
		return entity;
	}

	public final CharacteristicType getCharType3() {
		String p_string = getSoftParameter(2);
		CharacteristicType_Id id = new CharacteristicType_Id(p_string);
		CharacteristicType entity = id.getEntity();
		validateSoftEntityExists("charType3", 2, (EntityId) id, entity); //$NON-NLS-1$
		return entity;
	}

	public final String getCaseStatus() {
		String result = getSoftParameter(3);
		if (result == null) {
			reportRequiredParameter("caseStatus", 3); //$NON-NLS-1$
		}
		return result;
	}

	public final String getNextStatus() {
		String result = getSoftParameter(4);
		if (result == null) {
			reportRequiredParameter("nextStatus", 4); //$NON-NLS-1$
		}
		return result;
	}

	/**
	 * Ensures that each parameter is of the correct entity type, as
	 * validated by the entity ID.
	 */
	protected final void validateParameterTypes() {
		// Calls every getter in index order so each missing or unknown parameter is reported in
		// one pass; the returned values are discarded.
		getCharType1();
		getCharType2();
		getCharType3();
		getCaseStatus();
		getNextStatus();
	}

}
