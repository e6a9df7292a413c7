/*
 * Reads the algorithm's four configured soft parameters by position and turns each into its
 * entity. Index 0 is an adjustment type, 1 is a feature configuration, and 2 and 3 are
 * characteristic types. Each getter reports a missing value as a required parameter, then passes
 * the id and the loaded entity to the existence check. validateParameterTypes calls all four
 * getters so that every parameter is checked together.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmCreateAdjForOTS_Gen extends AbstractAlgorithmComponent implements CmCreateAdjForOTS {
	
	/** 
		* This parameter specifies the adjustment type for the processing fee.
	 */
	public final AdjustmentType getProcessingFeeAdjustmentType() {
		// Index 0 must match this parameter's position in the algorithm's configured parameter
		// list.
		String id = (String) this.getSoftParameter(0);

		if (id == null) {
			this.reportRequiredParameter("processingFeeAdjustmentType", 0);
		}

		AdjustmentType_Id businessId = null;
		AdjustmentType businessObject = null;

		businessId = new AdjustmentType_Id(id);
		businessObject = businessId.getEntity();
		// The parameter name and index are passed along with the id and entity so that the check
		// can tell which setting is at fault.
		validateSoftEntityExists("processingFeeAdjustmentType", 0, businessId, businessObject);

		return businessObject;
	}
		
	/** 
		* Specify the feature configuration to retrieve the processing fee.
	 */
	public final FeatureConfiguration getProcessingFeeFeatureName() {
		String id = (String) this.getSoftParameter(1);

		if (id == null) {
			this.reportRequiredParameter("processingFeeFeatureName", 1);
		}

		FeatureConfiguration_Id businessId = null;
		FeatureConfiguration businessObject = null;

		businessId = new FeatureConfiguration_Id(id);
		businessObject = businessId.getEntity();
		validateSoftEntityExists("processingFeeFeatureName", 1, businessId, businessObject);

		return businessObject;
	}
		
	/** 
		* specify the purpose of supply type characteristic id
	 */
	public final CharacteristicType getPurposeTypeChar() {
		String id = (String) this.getSoftParameter(2);

		if (id == null) {
			this.reportRequiredParameter("purposeTypeChar", 2);
		}

		CharacteristicType_Id businessId = null;
		CharacteristicType businessObject = null;

		businessId = new CharacteristicType_Id(id);
		businessObject = businessId.getEntity();
		validateSoftEntityExists("purposeTypeChar", 2, businessId, businessObject);

		return businessObject;
	}
		
	/**
	 * Reads the supply type characteristic type from soft parameter 3, in the same way as the
	 * getters above.
	 */
	public final CharacteristicType getSupplyTypeChar() {
		String id = (String) this.getSoftParameter(3);

		if (id == null) {
			this.reportRequiredParameter("supplyTypeChar", 3);
		}

		CharacteristicType_Id businessId = null;
		CharacteristicType businessObject = null;

		businessId = new CharacteristicType_Id(id);
		businessObject = businessId.getEntity();
		validateSoftEntityExists("supplyTypeChar", 3, businessId, businessObject);

		return businessObject;
	}
	
	/**
	 * Calls each getter once only for its checks; the returned entities are thrown away.
	 */
	protected final void validateParameterTypes() {
		this.getProcessingFeeAdjustmentType();
		this.getProcessingFeeFeatureName();
		this.getPurposeTypeChar();
		this.getSupplyTypeChar();
	}
}
