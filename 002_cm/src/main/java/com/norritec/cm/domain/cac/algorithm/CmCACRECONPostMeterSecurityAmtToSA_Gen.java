/*
 * Supplies the eight positional soft parameters of the meter-security posting algorithm as typed
 * values. Five getters turn a parameter string into a characteristic type or feature configuration
 * entity: each wraps the string in an id, loads the entity and checks that it exists. The two SA
 * type getters return the raw string and report a required-parameter error when it is null.
 * validateParameterTypes calls every getter once, so each parameter is checked when the framework
 * validates the algorithm.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @AlgorithmComponent ()
 */
public abstract class CmCACRECONPostMeterSecurityAmtToSA_Gen
	extends AbstractAlgorithmComponent
	implements CmCACRECONPostMeterSecurityAmtToSA {

	/**
	 * <p>Is Consumer Meter</p> 
	 *
	 */
	public final CharacteristicType getConsumerMeter() {
		// Index 0 is this parameter's position in the algorithm's configured parameter list; each
		// getter reads its own fixed index, from 0 to 7.
		String idValue = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ConsumerMeter = id.getEntity();
		// The name and index passed here identify the parameter in the error raised when no entity
		// is found for the id.
		validateSoftEntityExists("ConsumerMeter", 0, id, ConsumerMeter);
		return ConsumerMeter;
	}

	/**
	 * <p>Meter Type</p> 
	 *
	 */
	public final CharacteristicType getMeterType() {
		String idValue = getSoftParameter(1);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType MeterType = id.getEntity();
		validateSoftEntityExists("MeterType", 1, id, MeterType);
		return MeterType;
	}

	/**
	 * <p>Meter Security SA Type E</p> 
	 *
	 */
	public final String getMeterSecuritySATypeE() {
		String result = getSoftParameter(2);
		// A missing value is reported, but the method still goes on to return null, so callers can
		// receive null.
		if (result == null) {
			reportRequiredParameter("MeterSecuritySATypeE", 2);
		}
		return result;
	}

	/**
	 * <p>Meter Security SA Type NE</p> 
	 *
	 */
	public final String getMeterSecuritySATypeNE() {
		String result = getSoftParameter(3);
		if (result == null) {
			reportRequiredParameter("MeterSecuritySATypeNE", 3);
		}
		return result;
	}

	/**
	 * <p>Feature Configuration Name</p> 
	 *
	 */
	public final FeatureConfiguration getFeatureConfigurationName() {
		// Index 4 names a feature configuration rather than a characteristic type; the Impl reads
		// the security amount from one of its options.
		String idValue = getSoftParameter(4);
		FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
		FeatureConfiguration FeatureConfigurationName = id.getEntity();
		validateSoftEntityExists("FeatureConfigurationName", 4, id, FeatureConfigurationName);
		return FeatureConfigurationName;
	}

	/**
	 * <p>Type of Connection</p> 
	 *
	 */
	public final CharacteristicType getTypeOfConnection() {
		String idValue = getSoftParameter(5);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TypeOfConnection = id.getEntity();
		validateSoftEntityExists("TypeOfConnection", 5, id, TypeOfConnection);
		return TypeOfConnection;
	}

	/**
	 * <p>Establishment or Non Esta. Char Type</p> 
	 *
	 */
	public final CharacteristicType getCharTypeACDCH() {
		String idValue = getSoftParameter(6);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType charTypeACDCH = id.getEntity();
		validateSoftEntityExists("charTypeACDCH", 6, id, charTypeACDCH);
		return charTypeACDCH;
	}

	/**
	 * <p>Meter Security Deposit Paid</p> 
	 *
	 */
	public final CharacteristicType getCharTypeMTRSECUP() {
		String idValue = getSoftParameter(7);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType charTypeMTRSECUP = id.getEntity();
		validateSoftEntityExists("charTypeMTRSECUP", 7, id, charTypeMTRSECUP);
		return charTypeMTRSECUP;
	}

	protected final void validateParameterTypes() {

		 // The calls follow parameter indexes 0 to 7. Their results are discarded because only the
		 // checks inside each getter matter here.
		 getConsumerMeter();
		 getMeterType();
		 getMeterSecuritySATypeE();
		 getMeterSecuritySATypeNE();
		 getFeatureConfigurationName();
		 getTypeOfConnection();
		 getCharTypeACDCH();
		 getCharTypeMTRSECUP();
	}

}
