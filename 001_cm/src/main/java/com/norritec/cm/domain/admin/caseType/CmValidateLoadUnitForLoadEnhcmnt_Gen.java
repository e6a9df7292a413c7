package com.norritec.cm.domain.admin.caseType;

/**
 * The purpose of this algorithm is to Validate the load unit
 * for load enhancement.
 */
public abstract class CmValidateLoadUnitForLoadEnhcmnt_Gen extends
		com.norritec.base.support.algorithm.AbstractAlgorithmComponent
		implements CmValidateLoadUnitForLoadEnhcmnt {

	/**
	 * The type code of characteristic defined on case.
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getLoadUnitCharTypeName() {

		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id characteristicTypeLocal = null;
		String idValue = null;
		// The parameter is required: a missing value is reported as a required parameter, and a
		// value naming no existing characteristic type is reported by the existence check below.
		idValue = getSoftParameter(getSoftReflection_LoadUnitCharTypeName());
		if (idValue == null) {
			reportRequiredParameter("LoadUnitCharTypeName",
					getSoftReflection_LoadUnitCharTypeName());
		}
		characteristicTypeLocal = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(
				idValue);
		com.norritec.base.domain.common.characteristicType.CharacteristicType characteristicType = characteristicTypeLocal
				.getEntity();
		validateSoftEntityExists("LoadUnitCharTypeName",
				getSoftReflection_LoadUnitCharTypeName(),
				characteristicTypeLocal, characteristicType);
		return characteristicType;
	}

	/**
	 * Validate the soft parameter types.
	 */
	protected final void validateParameterTypes() {
		// Calling the getter runs its required and existence checks, so bad configuration is
		// reported when parameters are validated.
		getLoadUnitCharTypeName();
	}

	/**
	 * Returns the reflection information for {@link getLoadUnitCharTypeName()}.
	 */
	private static final int getSoftReflection_LoadUnitCharTypeName() {
		// Position of this parameter among the soft parameters; it is the only one.
		return 0;
	}
}
