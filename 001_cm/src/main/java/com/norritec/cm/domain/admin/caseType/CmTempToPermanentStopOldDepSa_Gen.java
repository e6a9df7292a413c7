package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmTempToPermanentStopOldDepSa_Gen extends AbstractAlgorithmComponent
		implements CmTempToPermanentStopOldDepSa {

	// BEGIN AUTO GENERATED - Please do not edit this block -
	// @formatter:off

	/**
	 * New Service Agreement
	 * @return CharacteristicType
	 */
	public final CharacteristicType getNewSACharTypeName() {

		String SACharTypeName = getSoftParameter(0);
		if (SACharTypeName == null) {
			reportRequiredParameter("NewSACharTypeName", 0);
		}
		CharacteristicType_Id SACharTypeName_Id = new CharacteristicType_Id(SACharTypeName);
		CharacteristicType SACharTypeName2 = (CharacteristicType) SACharTypeName_Id.getEntity();
		validateSoftEntityExists("NewSACharTypeName", 0, SACharTypeName_Id, SACharTypeName2);
		return SACharTypeName2;

	}

	/**
	 * Old Service Agreement
	 * @return CharacteristicType
	 */
	public final CharacteristicType getOldSACharTypeName() {

		String SACharTypeName = getSoftParameter(1);
		if (SACharTypeName == null) {
			reportRequiredParameter("OldSACharTypeName", 1);
		}
		CharacteristicType_Id SACharTypeName_Id = new CharacteristicType_Id(SACharTypeName);
		CharacteristicType SACharTypeName2 = (CharacteristicType) SACharTypeName_Id.getEntity();
		validateSoftEntityExists("OldSACharTypeName", 1, SACharTypeName_Id, SACharTypeName2);
		return SACharTypeName2;

	}

	@Override

	protected final void validateParameterTypes() {

		getNewSACharTypeName();
		getOldSACharTypeName();

	}

	// @formatter:on
	// END AUTO GENERATED CODE

}
