/*
 * Reads the four positional soft parameters of this algorithm: the case type (0), message number
 * (1), user group (2) and characteristic type (3). The entity getters build an id from the
 * parameter string, load the entity through it and check that it exists. validateParameterTypes
 * runs every getter once, so a badly configured parameter is reported when the parameters are
 * validated rather than first surfacing during processing.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;

public abstract class CmSendSMSOnUserAndFRTOrCsRegPremiseOrDummy_Gen extends AbstractAlgorithmComponent implements
		CmSendSMSOnUserAndFRTOrCsRegPremiseOrDummy {

	/**
	 * Reads the case type soft parameter.
	 * 
	 * @return com.norritec.ccb.domain.admin.caseType.CaseType, or null when not set
	 */
	public final CaseType getCaseType() {
		// Index 0 holds the case type id, and a null value returns early, so an unset parameter
		// yields null without any lookup or existence check.
		String idValue = getSoftParameter(0);
		if (idValue == null) {
			return null;
		}
		com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id id = new com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id(
				idValue);
		com.norritec.ccb.domain.admin.caseType.entity.CaseType caseTypeEntity = (com.norritec.ccb.domain.admin.caseType.entity.CaseType) id
				.getEntity();
		// The name and index identify which parameter failed; this check runs after getEntity
		// because the id may point at no stored case type.
		validateSoftEntityExists("CaseType", 0, id, caseTypeEntity);
		return caseTypeEntity;
	}

	/**
	 * Reads the message number soft parameter.
	 * 
	 * @return message number
	 */
	public final String getMessageNumber() {
		// Index 1 is returned as the raw string with no required check, so it may be null.
		String result = getSoftParameter(1);
			return result;
	}

	/**
	 * Reads the user group soft parameter.
	 * 
	 * @return com.norritec.base.domain.security.userGroup.UserGroup, or null when not set
	 */
	public final UserGroup getUserGroup() {
		// Index 2 holds the user group id; it follows the same null-then-lookup steps as the case
		// type.
		String idValue = getSoftParameter(2);
		if (idValue == null) {
			return null;
		}
		com.norritec.base.domain.security.userGroup.UserGroup_Id id = new com.norritec.base.domain.security.userGroup.UserGroup_Id(
				idValue);
		com.norritec.base.domain.security.userGroup.UserGroup userGroupEntity = (com.norritec.base.domain.security.userGroup.UserGroup) id
				.getEntity();
		validateSoftEntityExists("UserGroup", 2, id, userGroupEntity);
		return userGroupEntity;
	}

	/**
	 * Reads the SDO office characteristic type soft parameter.
	 * 
	 * @return com.norritec.base.domain.common.characteristicType.CharacteristicType
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getSDOOffice() {
		// Index 3 holds a characteristic type id; the premise characteristic lookup uses it as the
		// SDO office type.
		String idValue = getSoftParameter(3);

		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(
				idValue);
		com.norritec.base.domain.common.characteristicType.CharacteristicType SDOOffice = (com.norritec.base.domain.common.characteristicType.CharacteristicType) id
				.getEntity();
		validateSoftEntityExists("SDOOffice", 3, id, SDOOffice);
		return SDOOffice;
	}

	/**
	 * Validates all soft parameters.
	 * 
	 */
	protected final void validateParameterTypes() {
		// The return values are discarded; each call is made only for the checks inside the
		// getter.
		getCaseType();
		getMessageNumber();
		getUserGroup();
		getSDOOffice();
	}
}
