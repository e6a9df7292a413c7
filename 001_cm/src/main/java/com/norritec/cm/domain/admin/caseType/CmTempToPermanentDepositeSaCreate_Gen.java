package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmTempToPermanentDepositeSaCreate_Gen extends AbstractAlgorithmComponent
		implements CmTempToPermanentDepositeSaCreate {

	// BEGIN AUTO GENERATED - Please do not edit this block -
	// @formatter:off
	/**
	 * Adjustment Type
	 *
	 * @return String
	 */
	public final String getAdjustmetType() {

		String adjustmetType = getSoftParameter(0);
		if (adjustmetType == null) {
			reportRequiredParameter("adjustmetType", 0);
		}
		return adjustmetType;

	}

	/**
	 * New Service Agreement
	 *
	 * @return CharacteristicType
	 */
	public final CharacteristicType getNewSACharTypeName() {

		String SACharTypeName = getSoftParameter(1);
		if (SACharTypeName == null) {
			reportRequiredParameter("NewSACharTypeName", 1);
		}
		CharacteristicType_Id SACharTypeName_Id = new CharacteristicType_Id(SACharTypeName);
		CharacteristicType SACharTypeName2 = (CharacteristicType) SACharTypeName_Id.getEntity();
		validateSoftEntityExists("NewSACharTypeName", 1, SACharTypeName_Id, SACharTypeName2);
		return SACharTypeName2;

	}

	/**
	 * Old Service Agreement
	 *
	 * @return CharacteristicType
	 */
	public final CharacteristicType getOldSACharTypeName() {

		String SACharTypeName = getSoftParameter(2);
		if (SACharTypeName == null) {
			reportRequiredParameter("OldSACharTypeName", 2);
		}
		CharacteristicType_Id SACharTypeName_Id = new CharacteristicType_Id(SACharTypeName);
		CharacteristicType SACharTypeName2 = (CharacteristicType) SACharTypeName_Id.getEntity();
		validateSoftEntityExists("OldSACharTypeName", 2, SACharTypeName_Id, SACharTypeName2);
		return SACharTypeName2;

	}

	@Override

	protected final void validateParameterTypes() {

		getAdjustmetType();
		getNewSACharTypeName();
		getOldSACharTypeName();

	}

	// @formatter:on
	// END AUTO GENERATED CODE

}
