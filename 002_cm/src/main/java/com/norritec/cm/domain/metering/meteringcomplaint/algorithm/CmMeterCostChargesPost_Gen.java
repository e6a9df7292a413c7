/*
 * Provides typed access to the algorithm's soft parameters, positions 0 through 10, for the meter
 * cost charges component. Entity getters turn the parameter text into an id, load the entity and
 * validate that it exists under the parameter's name and position. String getters return the raw
 * text, and most of them report the parameter as required when it is missing.
 * validateParameterTypes calls all eleven getters, so bad configuration surfaces before any
 * business logic reads these values.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmMeterCostChargesPost_Gen extends
		AbstractAlgorithmComponent implements CmMeterCostChargesPost {

	public CmMeterCostChargesPost_Gen() {
		super();
	}

	/**
	 * Parameter 0 is loaded as a feature configuration; validateSoftEntityExists checks the
	 * looked-up entity against its id.
	 */
	public final FeatureConfiguration getFeatureConfigurationName() {
		String idValue = getSoftParameter(0);
		FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
		FeatureConfiguration FeatureConfigurationName = (FeatureConfiguration) id.getEntity();
		validateSoftEntityExists("FeatureConfigurationName", 0, id, FeatureConfigurationName);
		return FeatureConfigurationName;
	}

	public final CharacteristicType getConsumerMeter() {
		String idValue = getSoftParameter(1);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ConsumerMeter = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("ConsumerMeter", 1, id, ConsumerMeter);
		return ConsumerMeter;
	}

	public final CharacteristicType getMeterType() {
		String idValue = getSoftParameter(2);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType MeterType = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("MeterType", 2, id, MeterType);
		return MeterType;
	}

	/**
	 * Parameter 3 is required; a missing value is reported, and the null is still returned to the
	 * caller.
	 */
	public final String getEnergyorNonenergy() {
		String result = getSoftParameter(3);
		if (result == null)
			reportRequiredParameter("energyorNonenergy", 3);
		return result;
	}

	/**
	 * Parameter 4 has no required check, so callers must handle null; the off-cycle bill component
	 * compares it to Y and N.
	 */
	public final String getNewAccountCharFlag() {
		String result = getSoftParameter(4);
		return result;
	}

	/**
	 * Parameter 5 is optional: with no value this returns null without validating, while a value
	 * that names no entity is still validated.
	 */
	public final CharacteristicType getNewAccountChar() {
		String idValue = getSoftParameter(5);
		if (idValue == null)
			return null;
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType newAccountChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("newAccountChar", 5, id, newAccountChar);
		return newAccountChar;
	}

	/**
	 * Parameter 6 follows the same optional pattern, returning null when unset.
	 */
	public final CharacteristicType getMeterCostSASelectionChar() {
		String idValue = getSoftParameter(6);
		if (idValue == null)
			return null;
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType meterCostSASelectionChar = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("meterCostSASelectionChar", 6, id, meterCostSASelectionChar);
		return meterCostSASelectionChar;
	}

	/**
	 * The agreement type parameters for NE (7) and E (8) are required strings.
	 */
	public final String getSaTypeforNE() {
		String result = getSoftParameter(7);
		if (result == null)
			reportRequiredParameter("saTypeforNE", 7);
		return result;
	}

	public final String getSaTypeforE() {
		String result = getSoftParameter(8);
		if (result == null)
			reportRequiredParameter("saTypeforE", 8);
		return result;
	}

	/**
	 * Parameters 9 and 10 load the E and NE adjustment types, each validated as an existing
	 * entity.
	 */
	public final AdjustmentType getMeterCostChargesEAdjType() {
		String idValue = getSoftParameter(9);
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType MeterCostChargesEAdjType = (AdjustmentType) id.getEntity();
		validateSoftEntityExists("MeterCostChargesEAdjType", 9, id, MeterCostChargesEAdjType);
		return MeterCostChargesEAdjType;
	}

	public final AdjustmentType getMeterCostChargesNEAdjType() {
		String idValue = getSoftParameter(10);
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType MeterCostChargesNEAdjType = (AdjustmentType) id.getEntity();
		validateSoftEntityExists("MeterCostChargesNEAdjType", 10, id, MeterCostChargesNEAdjType);
		return MeterCostChargesNEAdjType;
	}

	/**
	 * Calling every getter once applies each required or existence check, so a configuration error
	 * is reported for the first parameter that fails.
	 */
	protected final void validateParameterTypes() {
		getFeatureConfigurationName();
		getConsumerMeter();
		getMeterType();
		getEnergyorNonenergy();
		getNewAccountCharFlag();
		getNewAccountChar();
		getMeterCostSASelectionChar();
		getSaTypeforNE();
		getSaTypeforE();
		getMeterCostChargesEAdjType();
		getMeterCostChargesNEAdjType();
	}

}
