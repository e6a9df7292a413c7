/*
 * Reads the five positional soft parameters of the field activity case algorithm. Position 0 holds
 * a field activity characteristic type, 1 a case characteristic type, 2 an integer schedule day, 3
 * a field service class and 4 a field activity type. Each entity getter builds an id from the
 * parameter string, loads the entity and passes both to validateSoftEntityExists with the
 * parameter's name and position. validateParameterTypes calls the getters in position order so
 * every parameter is checked at validation time.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;

import java.math.BigInteger;

public abstract class CmCACTDCO_FA_Gen extends AbstractAlgorithmComponent implements CmCACTDCO_FA {

	public CmCACTDCO_FA_Gen() {
	}

	/**
	 * No field holds the result, so each call looks the entity up again from the parameter string.
	 */
	public final CharacteristicType getFatCharType() {
		String idValue = getSoftParameter(0); 
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType fatCharType = id.getEntity();
		validateSoftEntityExists("fatCharType", 0, (EntityId) id, fatCharType); //$NON-NLS-1$
		return fatCharType;
	}

	public final CharacteristicType getCaseCharType() {
		String idValue = getSoftParameter(1); 
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType caseCharType = id.getEntity();
		validateSoftEntityExists("caseCharType", 1, (EntityId) id, caseCharType); //$NON-NLS-1$
		return caseCharType;
	}

	/**
	 * The only integer parameter, checked for presence with reportRequiredParameter under the name
	 * "ScheduleDay" rather than with an entity-existence check.
	 */
	public final BigInteger getScheduleDay() {
		BigInteger result = getIntegerSoftParameter(2);

		if (result == null) {
			reportRequiredParameter("ScheduleDay", 2); //$NON-NLS-1$
		}

		return result;
	}

	public final FieldServiceClass getFieldServiceClass() {
		String idValue = getSoftParameter(3); 
		FieldServiceClass_Id id = new FieldServiceClass_Id(idValue);
		FieldServiceClass fieldServiceClass = id.getEntity();
		validateSoftEntityExists("fieldServiceClass", 3, (EntityId) id, fieldServiceClass); //$NON-NLS-1$
		return fieldServiceClass;
	}

	public final FieldActivityType getFieldActivityType() {
		String idValue = getSoftParameter(4); 
		FieldActivityType_Id id = new FieldActivityType_Id(idValue);
		FieldActivityType fieldActivityType = id.getEntity();
		validateSoftEntityExists("fieldActivityType", 4, (EntityId) id, fieldActivityType); //$NON-NLS-1$
		return fieldActivityType;
	}

	protected final void validateParameterTypes() {
		getFatCharType();

		getCaseCharType();

		getScheduleDay();

		getFieldServiceClass();

		getFieldActivityType();
	}
}
