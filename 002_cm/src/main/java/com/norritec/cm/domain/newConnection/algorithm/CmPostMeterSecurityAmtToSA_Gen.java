/*
 * Typed access to the five soft parameters of the meter-security algorithm, read by fixed index.
 * Entity-typed getters build an ID from the parameter string, load the entity, and report a
 * missing one through validateSoftEntityExists with its name and index. The SA type (index 2) is a
 * plain string that is only checked for null. validateParameterTypes calls each getter in index
 * order to check all of them.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public  abstract class CmPostMeterSecurityAmtToSA_Gen extends AbstractAlgorithmComponent implements
        CmPostMeterSecurityAmtToSA {
	/**
	 * Indexes 0 and 1: premise characteristic types for the consumer-meter flag and the meter
	 * type; each is loaded and checked for existence.
	 */
	public final CharacteristicType getConsumerMeter(){
		String idValue = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ConsumerMeter = (CharacteristicType) id.getEntity();
	    validateSoftEntityExists("ConsumerMeter", 0, (EntityId) id, ConsumerMeter);
	    return ConsumerMeter;
	}
	
	public final CharacteristicType getMeterType(){
		String idValue = getSoftParameter(1);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType MeterType = (CharacteristicType) id.getEntity();
	    validateSoftEntityExists("MeterType", 1, (EntityId) id, MeterType);
	    return MeterType;
	}
	
	
	/**
	 * Index 2 is not loaded as an entity; a null value is reported as a missing required
	 * parameter, and the null is still returned.
	 */
	public final String getMeterSecuritySAType(){
		String result = getSoftParameter(2);
	    if(result == null)
	      reportRequiredParameter("MeterSecuritySAType", 2);
	    return result;
	}
	
	/**
	 * Index 3: the feature configuration holding meter security options.
	 */
	public final FeatureConfiguration getFeatureConfigurationName(){
		String idValue = getSoftParameter(3);
		FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
		FeatureConfiguration FeatureConfigurationName = (FeatureConfiguration) id.getEntity();
	    validateSoftEntityExists("FeatureConfigurationName", 3, (EntityId) id, FeatureConfigurationName);
	    return FeatureConfigurationName;
	}
	
	public final CharacteristicType getTypeOfConnection(){
		String idValue = getSoftParameter(4);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TypeOfConnection = (CharacteristicType) id.getEntity();
	    validateSoftEntityExists("TypeOfConnection", 4, (EntityId) id, TypeOfConnection);
	    return TypeOfConnection;
	}
	
	   
    /**
     * Calls the getters in index order 0 to 4, so every parameter is validated once; new
     * parameters need a call here too.
     */
    protected final void validateParameterTypes()
      {
        getConsumerMeter(); //Soft-typed Characteristic Entity
        getMeterType(); //Soft-typed Characteristic Entity
        getMeterSecuritySAType(); //Soft-typed String
        getFeatureConfigurationName(); //Soft-typed Feature Configuration Entity
        getTypeOfConnection(); //Soft-typed Characteristic Entity
        
      }
    
}
