/*
 * Reads the first soft parameter as a characteristic type id and resolves it to its entity. A
 * missing value is reported as a required parameter, and an id with no matching entity is reported
 * through validateSoftEntityExists.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @AlgorithmComponent()
 */
@SuppressWarnings("unused")
public abstract class CmValidateAcctlCharForCaseRegistration_Gen extends AbstractAlgorithmComponent
		 implements CmValidateAcctlCharForCaseRegistration {

	/**
	 * The characteristic type used to identify a bill created for provisional purpose.
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getBillBasicsCharType() {
		String idValue = getSoftParameter(0);

		if (idValue == null) {
			reportRequiredParameter("BillBasicsCharType", 0);
		}

		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id id = new  
				com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(idValue);
		com.norritec.base.domain.common.characteristicType.CharacteristicType BillBasicsCharType = id.getEntity();
		validateSoftEntityExists("BillBasicsCharType", 0, id, BillBasicsCharType);
		return BillBasicsCharType;
	}



	protected final void validateParameterTypes() {
		// Calling the getter runs both the null check and the existence check, so a misconfigured
		// id is reported when the parameters are validated.
		getBillBasicsCharType();
	}
	

}
