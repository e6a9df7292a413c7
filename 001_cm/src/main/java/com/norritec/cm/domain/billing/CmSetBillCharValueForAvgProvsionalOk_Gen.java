package com.norritec.cm.domain.billing;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Parameters are read by position, so sequence n is soft parameter index n-1. Reordering the
 * parameters on the algorithm type changes which getter sees which value.
 */
public abstract class CmSetBillCharValueForAvgProvsionalOk_Gen extends
		AbstractAlgorithmComponent implements
		CmSetBillCharValueForAvgProvsionalOk {

	/**
	 * Accepts the allowBillReopen output parameter; the value is ignored.
	 * 
	 * @param paramAllowBillReopen
	 *            The allowBillReopen value.
	 */
	public void setAllowBillReopen(Bool paramAllowBillReopen) {

	}

	/**
	 * Returns the value of the 'BillBasicsCharTypeName' parameter.
	 * 
	 * @algorithm.parameter.sequence 1
	 * 
	 * @return CharacteristicType
	 */
	public final CharacteristicType getBillBasicsCharTypeName() {
		// A null id is reported as a missing required parameter. An id that names no
		// characteristic type is rejected by validateSoftEntityExists.
		String idValue = getSoftParameter(0);

		if (idValue == null) {
			reportRequiredParameter("BillBasicsCharTypeName", 0);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType BillBasicsCharTypeName = id.getEntity();
		validateSoftEntityExists("BillBasicsCharTypeName", 0,
				(EntityId) id, BillBasicsCharTypeName);

		return BillBasicsCharTypeName;
	}

	/**
	 * Returns the value of the 'AverageReadRemarkCode' parameter.
	 * 
	 * @algorithm.parameter.sequence 2
	 * 
	 * @return String
	 */
	public final String getAverageReadRemarkCode() {
		String result = (String) getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("AverageReadRemarkCode", 1);
		}

		return result;
	}

	/**
	 * Returns the value of the 'AverageReadType' parameter.
	 * 
	 * @algorithm.parameter.sequence 3
	 * 
	 * @return String
	 */
	public final String getAverageReadType() {
		String result = (String) getSoftParameter(2);

		if (result == null) {
			reportRequiredParameter("AverageReadType", 2);
		}

		return result;
	}

	/**
	 * Returns the value of the 'ProvisionalReadRemarkCode' parameter.
	 * 
	 * @algorithm.parameter.sequence 4
	 * 
	 * @return String
	 */
	public final String getProvisionalReadRemarkCode() {
		String result = (String) getSoftParameter(3);

		if (result == null) {
			reportRequiredParameter("ProvisionalReadRemarkCode", 3);
		}

		return result;
	}

	/**
	 * Returns the value of the 'ProvisionalReadType' parameter.
	 * 
	 * @algorithm.parameter.sequence 5
	 * 
	 * @return String
	 */
	public final String getProvisionalReadType() {
		String result = (String) getSoftParameter(4);

		if (result == null) {
			reportRequiredParameter("ProvisionalReadType", 4);
		}

		return result;
	}

	// implementation of AlgorithmComponent.validateParameterTypes()
	protected final void validateParameterTypes() {
		// Reading every parameter here means a missing value or an unknown characteristic type is
		// reported during validation.
		getBillBasicsCharTypeName();
		getAverageReadRemarkCode();
		getAverageReadType();
		getProvisionalReadRemarkCode();
		getProvisionalReadType();
	}
}
