/*
 * Reads the algorithm's single soft parameter, a characteristic type stored as an id string at
 * index 0, and loads its entity; validateParameterTypes calls this reader so the parameter gets
 * checked.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmForCaseRegisterAcctBillCharValidate_Gen
	extends AbstractAlgorithmComponent
	implements CmForCaseRegisterAcctBillCharValidate {
	
	/**
	 * 
	 * Characteristic Type
	 */
	public final CharacteristicType getBillBasicsCharType() {
		String id = getSoftParameter(0);

		// A null id is reported as missing under the name BillBasicsCharType, and
		// validateSoftEntityExists then checks that the loaded entity exists.
		if (id == null) {
			reportRequiredParameter("BillBasicsCharType", 0);
		}

		CharacteristicType_Id charType_Id = new CharacteristicType_Id(id);
		CharacteristicType parameter = charType_Id.getEntity();
		validateSoftEntityExists("BillBasicsCharType", 0, charType_Id, parameter);

		return parameter;
	}

	/**
	 * 
	 * Validate the parameter types defined on the algorithm type.
	 */
	protected final void validateParameterTypes() {
		getBillBasicsCharType();
	}
}
