/*
 * Resolves seven soft parameters into entities: two adjustment types at positions 0 and 1, two
 * feature configurations at 2 and 3, and three characteristic types at 4 to 6. Each getter reads
 * the raw parameter string by position and reports it as required when it is null. It then builds
 * the matching id, loads the entity and checks that it exists, reporting under the parameter's
 * name and position. validateParameterTypes calls all seven, so every parameter is checked during
 * validation, not only when an algorithm uses it.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CMOtsWaiverOff_Gen extends AbstractAlgorithmComponent implements
		CMOtsWaiverOff {

	/**
	 * This is the surcharge waiver off adjustment type.
	 * 
	 * @return AdjustmentType
	 **/
	public final AdjustmentType getWaiverOffSurchargeAdjType() {
		// The position here must match the position passed to both reports, or errors would name
		// the wrong parameter.
		String waiverOffSurchargeAdjTypeId = getSoftParameter(0);		
		if(waiverOffSurchargeAdjTypeId==null)
			reportRequiredParameter("waiverOffSurchargeAdjType",0);
		
		// The id is built straight from the raw string, and the loaded entity is handed with its
		// id to validateSoftEntityExists, which reports a missing one as waiverOffSurchargeAdjType
		// at position 0.
		AdjustmentType_Id waiverOffSurchargeAdjTypeEntityId = new AdjustmentType_Id( waiverOffSurchargeAdjTypeId);
		AdjustmentType waiverOffSurchargeAdjType =waiverOffSurchargeAdjTypeEntityId.getEntity();
        
		validateSoftEntityExists("waiverOffSurchargeAdjType",0,waiverOffSurchargeAdjTypeEntityId,waiverOffSurchargeAdjType);
		return waiverOffSurchargeAdjType;
	}
	/**
	 * This is the processing fee waiver off adjustment type.
	 * 
	 * @return AdjustmentType
	 **/
	public final AdjustmentType getWaiverOffProcessingFeeAdjType() {
		String waiverOffProcessingFeeAdjTypeId = getSoftParameter(1);
		if(waiverOffProcessingFeeAdjTypeId==null)
			reportRequiredParameter("waiverOffProcessingFeeAdjType",1);
		
		AdjustmentType_Id waiverOffProcessingFeeAdjTypeEntityId = new AdjustmentType_Id( waiverOffProcessingFeeAdjTypeId);
		AdjustmentType waiverOffProcessingFeeAdjType =waiverOffProcessingFeeAdjTypeEntityId.getEntity();
        
		validateSoftEntityExists("waiverOffProcessingFeeAdjType",1,waiverOffProcessingFeeAdjTypeEntityId,waiverOffProcessingFeeAdjType);
		return waiverOffProcessingFeeAdjType;
	}
	/**
	 * This is the surcharge waiver off feature configuration ID.
	 * 
	 * @return FeatureConfiguration
	 **/
	public final FeatureConfiguration getWaiverOffFeatureName() {
		// Positions 2 and 3 follow the same steps but resolve feature configurations instead of
		// adjustment types.
		String waiverOffFeatureNameId = getSoftParameter(2);
		if(waiverOffFeatureNameId==null)
			reportRequiredParameter("waiverOffFeatureName",2);

		FeatureConfiguration_Id waiverOffFeatureNameEntityId = new FeatureConfiguration_Id( waiverOffFeatureNameId);
		FeatureConfiguration waiverOffFeatureName =waiverOffFeatureNameEntityId.getEntity();
        
		validateSoftEntityExists("waiverOffFeatureName",2,waiverOffFeatureNameEntityId,waiverOffFeatureName);
		return waiverOffFeatureName;
	}
	/**
	 * This is the processing fee feature configuration ID.
	 * 
	 * @return FeatureConfiguration
	 **/
	public final FeatureConfiguration getProcessingFeeFeatureName() {
		String processingFeeFeatureNameId = getSoftParameter(3);
		if(processingFeeFeatureNameId==null)
			reportRequiredParameter("processingFeeFeatureName",3);
		
		FeatureConfiguration_Id processingFeeFeatureNameEntityId = new FeatureConfiguration_Id( processingFeeFeatureNameId);
		FeatureConfiguration processingFeeFeatureName =processingFeeFeatureNameEntityId.getEntity();
        
		validateSoftEntityExists("processingFeeFeatureName",3,processingFeeFeatureNameEntityId,processingFeeFeatureName);
		return processingFeeFeatureName;
	}
	/**
	 * @return CharacteristicType
	 **/
	public final CharacteristicType getSupplyTypeChar() {
		// Unlike getNumAcSoftParam in CMNumberAcsAlgo_Gen, which returns null for an absent
		// parameter, a null here is reported as a required parameter.
		String supplyTypeCharId = getSoftParameter(4);
		if(supplyTypeCharId==null)
			reportRequiredParameter("supplyTypeChar",4);
		
		CharacteristicType_Id supplyTypeCharEntityId = new CharacteristicType_Id( supplyTypeCharId);
		CharacteristicType supplyTypeChar =supplyTypeCharEntityId.getEntity();
        
		validateSoftEntityExists("supplyTypeChar",4,supplyTypeCharEntityId ,supplyTypeChar);
		return supplyTypeChar;
	}
	/**
	 * @return CharacteristicType
	 **/
	public final CharacteristicType getPurposeOfSupplyChar() {
		String purposeOfSupplyCharId = getSoftParameter(5);

		if(purposeOfSupplyCharId==null)
			reportRequiredParameter("purposeOfSupplyChar",5);
		
		CharacteristicType_Id purposeOfSupplyCharEntityId = new CharacteristicType_Id( purposeOfSupplyCharId);
		
		CharacteristicType purposeOfSupplyChar =purposeOfSupplyCharEntityId.getEntity();
		
		validateSoftEntityExists("purposeOfSupplyChar",5,purposeOfSupplyCharEntityId,purposeOfSupplyChar);
		return purposeOfSupplyChar;
	}
	/**
	 * @return CharacteristicType
	 **/
	public final CharacteristicType getLpscChar() {
		String lpscCharId = getSoftParameter(6);

		if(lpscCharId==null)
			reportRequiredParameter("lpscChar",6);
		
		CharacteristicType_Id lpscCharEntityId = new CharacteristicType_Id( lpscCharId);
		
		CharacteristicType lpscChar =lpscCharEntityId.getEntity();
		
		validateSoftEntityExists("lpscChar",6,lpscCharEntityId,lpscChar);
		return lpscChar;
	}
	/**
	 * The getters run in parameter order 0 to 6; a new soft-parameter getter is only validated up
	 * front if it is also called here.
	 */
	@Override
	protected final void validateParameterTypes() {
		getWaiverOffSurchargeAdjType();
		getWaiverOffProcessingFeeAdjType();
		getWaiverOffFeatureName();
		getProcessingFeeFeatureName() ;
		getSupplyTypeChar();
		getPurposeOfSupplyChar();
		getLpscChar();
	}
}
