/*
 * Exposes the ten soft parameters of the meter security charge algorithm, each read by position
 * through getSoftParameter on every call. Entity getters turn the value into an id, load the
 * characteristic type or feature configuration, and pass both to validateSoftEntityExists. String
 * getters call reportRequiredParameter when the value is null, yet still return it.
 * validateParameterTypes runs all ten getters, so each one is checked when parameters are
 * validated.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmMeterSecurityChargesPost_Gen
	extends AbstractAlgorithmComponent
	implements CmMeterSecurityChargesPost {
	
	/**
	 * Parameter index 0; the label and index given to validateSoftEntityExists must match the
	 * position read, as they do in every getter here.
	 */
	public final CharacteristicType getTypeOfConnection() {
			String idValue = getSoftParameter(0);
			CharacteristicType_Id id = new CharacteristicType_Id(idValue);
			CharacteristicType TypeOfConnection = id.getEntity();
			validateSoftEntityExists("TypeOfConnection", 0, id, TypeOfConnection);
			return TypeOfConnection;
		}
	
	public final FeatureConfiguration getFeatureConfigurationName() {
			String idValue = getSoftParameter(1);
			FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
			FeatureConfiguration FeatureConfigurationName = id.getEntity();
			validateSoftEntityExists("FeatureConfigurationName", 1, id, FeatureConfigurationName);
			return FeatureConfigurationName;
		}
	
	/**
	 * Index 2 is the second meter security SA type and index 3 the first; the Impl looks up
	 * mSecSA_Id1 with type 1 and mSecSA_Id2 with type 2.
	 */
	public final String getMeterSecuritySAType2() {
			String result = getSoftParameter(2);
			if (result == null) {
				reportRequiredParameter("MeterSecuritySAType2", 2);
			}
			return result;
		}
	
	public final String getMeterSecuritySAType1() {
			String result = getSoftParameter(3);
			if (result == null) {
				reportRequiredParameter("MeterSecuritySAType1", 3);
			}
			return result;
		}
	
	public final CharacteristicType getMeterType() {
			String idValue = getSoftParameter(4);
			CharacteristicType_Id id = new CharacteristicType_Id(idValue);
			CharacteristicType MeterType = id.getEntity();
			validateSoftEntityExists("MeterType", 4, id, MeterType);
			return MeterType;
		}
	
	public final CharacteristicType getConsumerMeter() {
			String idValue = getSoftParameter(5);
			CharacteristicType_Id id = new CharacteristicType_Id(idValue);
			CharacteristicType ConsumerMeter = id.getEntity();
			validateSoftEntityExists("ConsumerMeter", 5, id, ConsumerMeter);
			return ConsumerMeter;
		}
	
	/**
	 * The Impl trims this value and compares it, ignoring case, with 'Y' and 'N' to choose where
	 * the account id comes from.
	 */
	public final String getNewAccountCharFlag() {
			String result = getSoftParameter(6);
			if (result == null) {
				reportRequiredParameter("newAccountCharFlag", 6);
			}
			return result;
		}
	
	public final CharacteristicType getMeterSecuritySASelectionChar() {
			String idValue = getSoftParameter(7);
			CharacteristicType_Id id = new CharacteristicType_Id(idValue);
			CharacteristicType meterSecuritySASelectionChar = id.getEntity();
			validateSoftEntityExists("meterSecuritySASelectionChar", 7, id, meterSecuritySASelectionChar);
			return meterSecuritySASelectionChar;
		}
	
	/**
	 * A value of 'Y' makes the Impl use the case's SA-selection characteristic to pick which SA is
	 * charged; otherwise the first SA is charged.
	 */
	public final String getCharCheckFlag() {
			String result = getSoftParameter(8);
			if (result == null) {
				reportRequiredParameter("CharCheckFlag", 8);
			}
			return result;
		}
	
	/**
	 * The Impl reads this once per case characteristic inside its loop, so the entity lookup
	 * repeats for each characteristic.
	 */
	public final CharacteristicType getNewAccountChar() {
			String idValue = getSoftParameter(9);
			CharacteristicType_Id id = new CharacteristicType_Id(idValue);
			CharacteristicType newAccountChar = id.getEntity();
			validateSoftEntityExists("newAccountChar", 9, id, newAccountChar);
			return newAccountChar;
		}
		

	/**
	* Checks that every soft parameter is configured, reading each one through its getter.
	*/
	@Override
	protected final void validateParameterTypes() {
		getTypeOfConnection();
		getFeatureConfigurationName();
		getMeterSecuritySAType2();
		getMeterSecuritySAType1();
		getMeterType();
		getConsumerMeter();
		getNewAccountCharFlag();
		getMeterSecuritySASelectionChar();
		getCharCheckFlag();
		getNewAccountChar();
	}
}
