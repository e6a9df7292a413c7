/*
 * Turns the fourteen soft parameters of a case-status algorithm into entities. Slot 0 becomes an
 * adjustment type, slots 1 and 2 become feature configurations, and slots 3 to 13 become
 * characteristic types. Each getter reads its slot, calls reportRequiredParameter when the value
 * is null, builds the typed id, loads the entity and hands it to validateSoftEntityExists with its
 * label and index. validateParameterTypes runs all fourteen getters in slot order, so all slots
 * are checked in a single pass.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

/**
 * The class is abstract: invoke and the other CmEstimationAmtCalcForCatChange methods are left to
 * a subclass, which reaches its configuration through the final getters here.
 */
public abstract class CmEstimationAmtCalcForCatChange_Gen extends AbstractAlgorithmComponent implements CmEstimationAmtCalcForCatChange {       
                                                  
	/**
	* @return The AdjustmentType object the parameter references.
	*/    
	public final AdjustmentType getLCAdjustmentType () {         
		// The index 0 and the label "LCAdjustmentType" are repeated in both reporting calls and
		// must stay paired.
		String idValue = getSoftParameter(0);
		if (idValue == null) {            
			reportRequiredParameter("LCAdjustmentType", 0);
		}		                 
		// The string is wrapped unchanged as an AdjustmentType_Id.
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		// There is no caching, so every call rereads slot 0 and reloads the adjustment type.
		AdjustmentType LCAdjustmentType = id.getEntity();
		// Label, slot, id and entity are passed together, so a failed lookup can be tied to its
		// parameter name and index.
		validateSoftEntityExists("LCAdjustmentType", 0, id, LCAdjustmentType);
		return LCAdjustmentType;
	}	      
	                                                  
	/**
	* @return The FeatureConfiguration object the parameter references.
	*/    
	public final FeatureConfiguration getSecurityDepositChargeFeatureName () {         
		// Slot 1 is resolved as a feature configuration, so its value must be a
		// FeatureConfiguration key rather than a characteristic type.
		String idValue = getSoftParameter(1);
		if (idValue == null) {            
			reportRequiredParameter("SecurityDepositChargeFeatureName", 1);
		}		                 
		FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
		FeatureConfiguration SecurityDepositChargeFeatureName = id.getEntity();
		validateSoftEntityExists("SecurityDepositChargeFeatureName", 1, id, SecurityDepositChargeFeatureName);
		return SecurityDepositChargeFeatureName;
	}	      
	                                                  
	/**
	* @return The FeatureConfiguration object the parameter references.
	*/    
	public final FeatureConfiguration getLineChargeChargeFeatureName () {         
		// Slot 2 is the second feature configuration lookup and follows the same null check and
		// existence check as slot 1.
		String idValue = getSoftParameter(2);
		if (idValue == null) {            
			reportRequiredParameter("LineChargeChargeFeatureName", 2);
		}		                 
		FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
		FeatureConfiguration LineChargeChargeFeatureName = id.getEntity();
		validateSoftEntityExists("LineChargeChargeFeatureName", 2, id, LineChargeChargeFeatureName);
		return LineChargeChargeFeatureName;
	}	      
	                                                  
	/**
	* @return The CharacteristicType object the parameter references.
	*/    
	public final CharacteristicType getPurPhaseSupply () {         
		// From slot 3 onward every parameter resolves through CharacteristicType_Id, and slot 3
		// carries the label PurPhaseSupply.
		String idValue = getSoftParameter(3);
		if (idValue == null) {            
			reportRequiredParameter("PurPhaseSupply", 3);
		}		                 
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType PurPhaseSupply = id.getEntity();
		validateSoftEntityExists("PurPhaseSupply", 3, id, PurPhaseSupply);
		return PurPhaseSupply;
	}	      
	                                                  
	/**
	* @return The CharacteristicType object the parameter references.
	*/    
	public final CharacteristicType getTotalLoad () {         
		// Slot 4 is reported as "TotalLoad".
		String idValue = getSoftParameter(4);
		if (idValue == null) {            
			reportRequiredParameter("TotalLoad", 4);
		}		                 
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TotalLoad = id.getEntity();
		validateSoftEntityExists("TotalLoad", 4, id, TotalLoad);
		return TotalLoad;
	}	      
	                                                  
	/**
	* @return The CharacteristicType object the parameter references.
	*/    
	public final CharacteristicType getLoadUnit () {         
		// Slot 5 is reported as "LoadUnit".
		String idValue = getSoftParameter(5);
		if (idValue == null) {            
			reportRequiredParameter("LoadUnit", 5);
		}		                 
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType LoadUnit = id.getEntity();
		validateSoftEntityExists("LoadUnit", 5, id, LoadUnit);
		return LoadUnit;
	}	      
	                                                  
	/**
	* @return The CharacteristicType object the parameter references.
	*/    
	public final CharacteristicType getTypePhase () {         
		// Slot 6 is reported as "TypePhase".
		String idValue = getSoftParameter(6);
		if (idValue == null) {            
			reportRequiredParameter("TypePhase", 6);
		}		                 
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TypePhase = id.getEntity();
		validateSoftEntityExists("TypePhase", 6, id, TypePhase);
		return TypePhase;
	}	      
	                                                  
	/**
	* @return The CharacteristicType object the parameter references.
	*/    
	public final CharacteristicType getTypePlace () {         
		// Slot 7 is reported as "TypePlace".
		String idValue = getSoftParameter(7);
		if (idValue == null) {            
			reportRequiredParameter("TypePlace", 7);
		}		                 
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TypePlace = id.getEntity();
		validateSoftEntityExists("TypePlace", 7, id, TypePlace);
		return TypePlace;
	}	      
	                                                  
	/**
	* @return The CharacteristicType object the parameter references.
	*/    
	public final CharacteristicType getTypeConnectionService () {         
		// Slot 8 is reported as "TypeConnectionService".
		String idValue = getSoftParameter(8);
		if (idValue == null) {            
			reportRequiredParameter("TypeConnectionService", 8);
		}		                 
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TypeConnectionService = id.getEntity();
		validateSoftEntityExists("TypeConnectionService", 8, id, TypeConnectionService);
		return TypeConnectionService;
	}	      
	                                                  
	/**
	* @return The CharacteristicType object the parameter references.
	*/    
	public final CharacteristicType getConsumerType () {         
		// Slot 9 is reported as "ConsumerType".
		String idValue = getSoftParameter(9);
		if (idValue == null) {            
			reportRequiredParameter("ConsumerType", 9);
		}		                 
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ConsumerType = id.getEntity();
		validateSoftEntityExists("ConsumerType", 9, id, ConsumerType);
		return ConsumerType;
	}	      
	                                                  
	/**
	* @return The CharacteristicType object the parameter references.
	*/    
	public final CharacteristicType getCustomerOwnMeter () {         
		// Slot 10 is reported as "CustomerOwnMeter".
		String idValue = getSoftParameter(10);
		if (idValue == null) {            
			reportRequiredParameter("CustomerOwnMeter", 10);
		}		                 
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType CustomerOwnMeter = id.getEntity();
		validateSoftEntityExists("CustomerOwnMeter", 10, id, CustomerOwnMeter);
		return CustomerOwnMeter;
	}	      
	                                                  
	/**
	* @return The CharacteristicType object the parameter references.
	*/    
	public final CharacteristicType getTransformerInstallationRequired () {         
		// Slot 11 is reported as "TransformerInstallationRequired".
		String idValue = getSoftParameter(11);
		if (idValue == null) {            
			reportRequiredParameter("TransformerInstallationRequired", 11);
		}		                 
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TransformerInstallationRequired = id.getEntity();
		validateSoftEntityExists("TransformerInstallationRequired", 11, id, TransformerInstallationRequired);
		return TransformerInstallationRequired;
	}	      
	                                                  
	/**
	* @return The CharacteristicType object the parameter references.
	*/    
	public final CharacteristicType getLineInstalled () {         
		// Slot 12 is reported as "LineInstalled".
		String idValue = getSoftParameter(12);
		if (idValue == null) {            
			reportRequiredParameter("LineInstalled", 12);
		}		                 
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType LineInstalled = id.getEntity();
		validateSoftEntityExists("LineInstalled", 12, id, LineInstalled);
		return LineInstalled;
	}	      
	                                                  
	/**
	* @return The CharacteristicType object the parameter references.
	*/    
	public final CharacteristicType getMeterReplacement () {         
		// Slot 13, labelled "MeterReplacement", is the highest index read, so a new parameter
		// would need index 14 and its own call in validateParameterTypes.
		String idValue = getSoftParameter(13);
		if (idValue == null) {            
			reportRequiredParameter("MeterReplacement", 13);
		}		                 
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType MeterReplacement = id.getEntity();
		validateSoftEntityExists("MeterReplacement", 13, id, MeterReplacement);
		return MeterReplacement;
	}	      
	/**
	 * The results of these calls are discarded and only their checks matter. The order follows
	 * slot indexes 0 to 13, so an earlier slot is reported before any later one is read.
	 */
	protected final void validateParameterTypes(){                                                  
		getLCAdjustmentType ();
		getSecurityDepositChargeFeatureName ();
		getLineChargeChargeFeatureName ();
		getPurPhaseSupply ();
		getTotalLoad ();
		getLoadUnit ();
		getTypePhase ();
		getTypePlace ();
		getTypeConnectionService ();
		getConsumerType ();
		getCustomerOwnMeter ();
		getTransformerInstallationRequired ();
		getLineInstalled ();
		getMeterReplacement ();
	}                                                  
}
