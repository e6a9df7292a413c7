package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * generated abstract class for plug-ins and/or other classes extending
 * <B> AbstractAlgorithmComponent </B> and implementing from <B>
 * CmPostValuesAtTFR </B> base business component.
 */
public abstract class CmPostValuesAtTFR_Gen extends
		AbstractAlgorithmComponent implements CmPostValuesAtTFR {

	// soft parameter attributes

	/**
	 * Retrieves a <B>CharacteristicType</B> entity instance assigned to the
	 * underlying plug-in soft parameter referenced by the name "AploadCharType".
	 */

	public final CharacteristicType getAploadCharType() {
		// Each getter reads a fixed position from 0 to 8, so these indices must follow the order
		// of the algorithm type's parameters. Inserting or removing one shifts every later getter.
		String idValue = getSoftParameter(0);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		// The id is resolved to its entity on every call. Nothing is cached between calls.
		CharacteristicType AploadCharType_ = (CharacteristicType) id
				.getEntity();
		// Entity parameters are checked only for existence. Unlike the two string parameters, they
		// are not reported here as required.
		validateSoftEntityExists("AploadCharType", 0, id, AploadCharType_);
		return AploadCharType_;

	}

	/**
	 * Retrieves the underlying plug-in soft parameter referenced by the name
	 * "AttributeChangeCaseTypeCd".
	 */

	public final String getAttributeChangeCaseTypeCd() {
		String result = getSoftParameter(1);

		// A missing value is reported as required, and the result is then returned as read.
		if (result == null)
			reportRequiredParameter("AttributeChangeCaseTypeCd", 1);

		return result;

	}

	/**
	 * Retrieves the underlying plug-in soft parameter referenced by the name
	 * "SpStatusFlag".
	 */

	public final String getSpStatusFlag() {
		String result = getSoftParameter(2);

		if (result == null)
			reportRequiredParameter("SpStatusFlag", 2);

		return result;

	}

	/**
	 * Retrieves a <B>CharacteristicType</B> entity instance assigned to the
	 * underlying plug-in soft parameter referenced by the name
	 * "ContractDemand".
	 */

	public final CharacteristicType getContractDemand() {
		String idValue = getSoftParameter(3);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ContractDemand_ = (CharacteristicType) id
				.getEntity();
		validateSoftEntityExists("ContractDemand", 3, id, ContractDemand_);
		return ContractDemand_;

	}

	/**
	 * Retrieves a <B>CharacteristicType</B> entity instance assigned to the
	 * underlying plug-in soft parameter referenced by the name "TypeOfPhase".
	 */

	public final CharacteristicType getTypeOfPhase() {
		String idValue = getSoftParameter(4);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TypeOfPhase_ = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("TypeOfPhase", 4, id, TypeOfPhase_);
		return TypeOfPhase_;

	}

	/**
	 * Retrieves a <B>CharacteristicType</B> entity instance assigned to the
	 * underlying plug-in soft parameter referenced by the name "OldLoad".
	 */

	public final CharacteristicType getOldLoad() {
		String idValue = getSoftParameter(5);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType OldLoad_ = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("OldLoad", 5, id, OldLoad_);
		return OldLoad_;

	}

	/**
	 * Retrieves a <B>CharacteristicType</B> entity instance assigned to the
	 * underlying plug-in soft parameter referenced by the name
	 * "OldContractDemand".
	 */

	public final CharacteristicType getOldContractDemand() {
		String idValue = getSoftParameter(6);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType OldContractDemand_ = (CharacteristicType) id
				.getEntity();
		validateSoftEntityExists("OldContractDemand", 6, id, OldContractDemand_);
		return OldContractDemand_;

	}

	/**
	 * Retrieves a <B>CharacteristicType</B> entity instance assigned to the
	 * underlying plug-in soft parameter referenced by the name
	 * "masterSaTypeChar".
	 */

	public final CharacteristicType getMasterSaTypeChar() {
		String idValue = getSoftParameter(7);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType masterSaTypeChar_ = (CharacteristicType) id
				.getEntity();
		validateSoftEntityExists("masterSaTypeChar", 7, id, masterSaTypeChar_);
		return masterSaTypeChar_;

	}

	/**
	 * Retrieves a <B>CharacteristicType</B> entity instance assigned to the
	 * underlying plug-in soft parameter referenced by the name "voltage".
	 */

	public final CharacteristicType getVoltage() {
		String idValue = getSoftParameter(8);

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType Voltage_ = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("voltage", 8, id, Voltage_);
		return Voltage_;

	}

	/**
	 * Validates all soft parameters by retrieving each of them.
	 */
	protected final void validateParameterTypes() {

		// Calls every getter only for its checks and discards the results, so an unset required
		// string or an unknown characteristic type is reported in one pass.
		getAploadCharType();

		getAttributeChangeCaseTypeCd();

		getSpStatusFlag();

		getContractDemand();

		getTypeOfPhase();

		getOldLoad();

		getOldContractDemand();

		getMasterSaTypeChar();

		getVoltage();

	}

}
