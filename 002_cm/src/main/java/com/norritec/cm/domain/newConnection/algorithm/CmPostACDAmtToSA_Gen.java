/*
 * Reads the seven soft parameters of the ACD posting algorithm by position 0 to 6. Parameter 0,
 * the deposit SA type, is a plain string that must be present. The other six are ids resolved to
 * characteristic types or a feature configuration and checked with validateSoftEntityExists.
 * validateParameterTypes calls every getter in parameter order, so each parameter is checked once
 * during validation and again whenever the implementation reads it.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPostACDAmtToSA_Gen extends
		AbstractAlgorithmComponent implements
		CmPostACDAmtToSA {


	/**
	 * A missing value is reported as a required parameter, but null is still returned to the
	 * caller.
	 */
	public final String getDepositSAType() {
			String result = getSoftParameter(0);
			if (result == null) {
				reportRequiredParameter("DepositSAType", 0);
			}
		return result;
	}

	/**
	 * Each entity getter follows one pattern: read the id string at its position, wrap it in an
	 * id, load the entity, and validate that it exists under the parameter's name and index.
	 */
	public final CharacteristicType getLoadUnit() {
			String idValue = getSoftParameter(1);
			CharacteristicType_Id id = new CharacteristicType_Id(idValue);
			CharacteristicType LoadUnit = id.getEntity();
			validateSoftEntityExists("LoadUnit", 1, id, LoadUnit);
		return LoadUnit;
	}

	/**
	 * Position 2 is a feature configuration rather than a characteristic type; its options supply
	 * the rate used in the amount calculation.
	 */
	public final FeatureConfiguration getFeatureConfigurationName() {
			String idValue = getSoftParameter(2);
			FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
			FeatureConfiguration FeatureConfigurationName = id.getEntity();
			validateSoftEntityExists("FeatureConfigurationName", 2, id,
					FeatureConfigurationName);
		return FeatureConfigurationName;
	}

	public final CharacteristicType getAppliedLoad() {
			String idValue = getSoftParameter(3);
			CharacteristicType_Id id = new CharacteristicType_Id(idValue);
			CharacteristicType AppliedLoad = id.getEntity();
			validateSoftEntityExists("AppliedLoad", 3, id, AppliedLoad);
		return AppliedLoad;
	}

	public final CharacteristicType getTypeOfConsumerCategory() {
			String idValue = getSoftParameter(4);
			CharacteristicType_Id id = new CharacteristicType_Id(idValue);
			CharacteristicType TypeOfConsumerCategory = id.getEntity();
			validateSoftEntityExists("TypeOfConsumerCategory", 4, id,
					TypeOfConsumerCategory);
		return TypeOfConsumerCategory;
	}

	public final CharacteristicType getTypeOfConnection() {
			String idValue = getSoftParameter(5);
			CharacteristicType_Id id = new CharacteristicType_Id(idValue);
			CharacteristicType TypeOfConnection = id.getEntity();
			validateSoftEntityExists("TypeOfConnection", 5, id,
					TypeOfConnection);
		return TypeOfConnection;
	}

	public final CharacteristicType getCustomerChar() {
			String idValue = getSoftParameter(6);
			CharacteristicType_Id id = new CharacteristicType_Id(idValue);
			CharacteristicType CustomerChar = id.getEntity();
			validateSoftEntityExists("CustomerChar", 6, id, CustomerChar);
		return CustomerChar;
	}

	/**
	 * Calling each getter here triggers its required or existence check, so a misconfigured
	 * parameter is reported before invoke depends on it.
	 */
	@Override
	protected final void validateParameterTypes() {

		getDepositSAType();
		getLoadUnit();
		getFeatureConfigurationName();
		getAppliedLoad();
		getTypeOfConsumerCategory();
		getTypeOfConnection();
		getCustomerChar();
	}
}
