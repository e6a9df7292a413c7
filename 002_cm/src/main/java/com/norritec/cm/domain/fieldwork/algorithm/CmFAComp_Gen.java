/*
 * Reads this algorithm's four soft parameters by position: 0 to 3 in the order REMRDCHR, INSRDCHR,
 * FAType, REGRDCHR. Each getter turns the raw value into an entity id, loads the entity and hands
 * both to validateSoftEntityExists. The three characteristic type getters return null when their
 * parameter is unset. validateParameterTypes runs all four getters so that every configured value
 * is checked together.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;

/**
 * @PrimaryPackage fieldwork
 */
public abstract class CmFAComp_Gen extends AbstractAlgorithmComponent implements
	/**
	 * Implements FieldActivityTypeFaCompletionAlgorithm
	 */
	CmFAComp {

	/**
	 * Retrieve parameter value from soft parameter - REMRDCHR.
	 */
	public final CharacteristicType getREMRDCHR() {
		// Index 0 ties this getter to the first soft parameter. When that value is unset, the
		// getter returns null before any lookup, so callers must handle null.
		String parmValue = getSoftParameter(0);
		if (parmValue == null) {
			return null;
		}

		CharacteristicType_Id parmId = new CharacteristicType_Id(parmValue);
		CharacteristicType REMRDCHR = parmId.getEntity();

		// The name and index identify this parameter to the existence check run on the loaded
		// entity.
		validateSoftEntityExists("REMRDCHR", 0, (EntityId) parmId, REMRDCHR);

		return REMRDCHR;
	}

	/**
	 * Retrieve parameter value from soft parameter - INSRDCHR.
	 */
	public final CharacteristicType getINSRDCHR() {
		String parmValue = getSoftParameter(1);
		if (parmValue == null) {
			return null;
		}

		CharacteristicType_Id parmId = new CharacteristicType_Id(parmValue);
		CharacteristicType INSRDCHR = parmId.getEntity();

		validateSoftEntityExists("INSRDCHR", 1, (EntityId) parmId, INSRDCHR);

		return INSRDCHR;
	}

	/**
	 * Retrieve parameter value from soft parameter - FAType.
	 */
	public final FieldActivityType getFAType() {
		// This getter has no null check, unlike the other three, so even an unset value goes on to
		// build an id and reach the existence check.
		String parmValue = getSoftParameter(2);

		FieldActivityType_Id parmId = new FieldActivityType_Id(parmValue);
		FieldActivityType FAType = parmId.getEntity();

		validateSoftEntityExists("FAType", 2, (EntityId) parmId, FAType);

		return FAType;
	}

	/**
	 * Retrieve parameter value from soft parameter - REGRDCHR.
	 */
	public final CharacteristicType getREGRDCHR() {
		String parmValue = getSoftParameter(3);
		if (parmValue == null) {
			return null;
		}

		CharacteristicType_Id parmId = new CharacteristicType_Id(parmValue);
		CharacteristicType REGRDCHR = parmId.getEntity();

		validateSoftEntityExists("REGRDCHR", 3, (EntityId) parmId, REGRDCHR);

		return REGRDCHR;
	}

	/**
	 * Verifies that parameters are of the proper type.
	 */
	protected final void validateParameterTypes() {
		// Each result is discarded; the calls are made only for their lookups and existence
		// checks.
		getREMRDCHR();
		getINSRDCHR();
		getFAType();
		getREGRDCHR();
	}
}
