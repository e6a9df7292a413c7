/*
 * Supplies the algorithm's three soft parameters, read by positions 0 to 2, each resolved to a
 * characteristic type entity.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCreateMasterSA_Gen extends AbstractAlgorithmComponent implements CmCreateMasterSA {

	protected CmCreateMasterSA_Gen() {
		super();
	}

	/**
	 * Each getter returns null when its parameter is absent, so all three are optional. A supplied
	 * code is looked up, then passed with its name and position to validateSoftEntityExists, which
	 * checks that the entity exists.
	 */
	public final CharacteristicType getFSA() {
		String idValue = getSoftParameter(0);

		if (idValue == null) {
			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);

		CharacteristicType FSA = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("FSA", 0, id, FSA);

		return FSA;
	}

	public final CharacteristicType getFSASaCharType() {
		String idValue = getSoftParameter(1);

		if (idValue == null) {
			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);

		CharacteristicType FSASaCharType = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("FSASaCharType", 1, id, FSASaCharType);

		return FSASaCharType;
	}

	public final CharacteristicType getMasterSACharType() {
		String idValue = getSoftParameter(2);

		if (idValue == null) {
			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);

		CharacteristicType MasterSACharType = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("MasterSACharType", 2, id, MasterSACharType);

		return MasterSACharType;
	}

	/**
	 * Calls every getter once so that each configured code is checked up front; the results are
	 * discarded.
	 */
	protected final void validateParameterTypes() {
		getFSA();

		getFSASaCharType();

		getMasterSACharType();

	}
}
