/*
 * Reads this component's three soft parameters by position. Position 0 is a characteristic type id
 * that is resolved to its entity; positions 1 and 2 are read type strings returned unchanged.
 * validateParameterTypes calls every getter, so a missing or unresolvable value is reported
 * through reportRequiredParameter or validateSoftEntityExists. The class stays abstract, leaving
 * invoke and setBill to a subclass.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSetBillTypeValue_Gen extends AbstractAlgorithmComponent
		implements CmSetBillTypeValue {

	/**
	 * Returns the value of the 'BillBasicsCharTypeName' parameter.
	 * 
	 * @algorithm.parameter.sequence 1
	 * 
	 * @return CharacteristicType
	 */
	public final CharacteristicType getBillBasicsCharTypeName() {
		// Positions are zero-based while the sequence tags count from 1, so sequence 1 reads index
		// 0 and sequence 3 reads index 2.
		String idValue = (String) getSoftParameter(0);

		if (idValue == null) {
			reportRequiredParameter("BillBasicsCharTypeName", 0);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType BillBasicsCharTypeName = (CharacteristicType) id
				.getEntity();
		// Passes both the id and the looked-up entity, so an id with no matching characteristic
		// type is reported against parameter 0.
		validateSoftEntityExists("BillBasicsCharTypeName", 0, id,
				BillBasicsCharTypeName);
		return BillBasicsCharTypeName;
	}

	/**
	 * Returns the value of the 'AverageReadType' parameter.
	 * 
	 * @algorithm.parameter.sequence 2
	 * 
	 * @return String
	 */
	public final String getAverageReadType() {
		String result = (String) getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("AverageReadType", 1);
		}

		return result;
	}

	/**
	 * Returns the value of the 'ProvisionalReadType' parameter.
	 * 
	 * @algorithm.parameter.sequence 3
	 * 
	 * @return String
	 */
	public final String getProvisionalReadType() {
		String result = (String) getSoftParameter(2);

		if (result == null) {
			reportRequiredParameter("ProvisionalReadType", 2);
		}

		return result;
	}

	// implementation of AlgorithmComponent.validateParameterTypes()
	protected final void validateParameterTypes() {
		getBillBasicsCharTypeName();
		getAverageReadType();
		getProvisionalReadType();
	}
}
