package com.norritec.cm.domain.deviceInventory;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

/**
 * Soft parameters by position: 0 is the feature configuration, 1 is the adjustment type and 2 is
 * the service agreement type code. All three are reported as required when unset.
 */
public abstract class CMMeterTestProcessingFeeCalculation_Gen extends AbstractAlgorithmComponent implements CMMeterTestProcessingFeeCalculation{

	/**
	 * The system invokes this method to get the value of the parameter: Processing Fee Confuration Name . If the returned value is null then it indicates this parameter is not set on the algorithm.
	 */
	public final FeatureConfiguration getProcessingFeeConfurationName() {
		// The id at position 0 must also resolve to an existing feature configuration entity.
		String idValue = (String) getSoftParameter(0);
		if (idValue == null) {
			reportRequiredParameter("ProcessingFeeConfurationName", 0);
		}
		FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
		FeatureConfiguration ProcessingFeeConfurationName = (FeatureConfiguration)id.getEntity();
		validateSoftEntityExists("ProcessingFeeConfurationName", 0, (EntityId) id, ProcessingFeeConfurationName);
		return ProcessingFeeConfurationName;
	}

	/**
	 * The system invokes this method to get the value of the parameter: Adjustment Type . If the returned value is null then it indicates this parameter is not set on the algorithm.
	 */
	public final AdjustmentType getAdjustmentType() {
		String idValue = (String) getSoftParameter(1);
		if (idValue == null) {
			reportRequiredParameter("AdjustmentType", 1);
		}
		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType AdjustmentType1 = (AdjustmentType)id.getEntity();
		validateSoftEntityExists("AdjustmentType", 1, (EntityId) id, AdjustmentType1);
		return AdjustmentType1;
	}

	/**
	 * The system invokes this method to get the value of the parameter: Service Agreement Type . If the returned value is null then it indicates this parameter is not set on the algorithm.
	 */
	public final String getServiceAgreementType() {
		// Kept as a plain string rather than resolved to an entity; it is matched, trimmed and
		// ignoring case, against each agreement's SA type code.
		String result = (String) getSoftParameter(2);
		if (result == null) {
			reportRequiredParameter("ServiceAgreementType", 2);
		}
		return result;
	}

	/**
	 * Calling every getter here checks all three parameters at validation time, not at first use.
	 */
	@Override
	protected final void validateParameterTypes() {
		getProcessingFeeConfurationName();
		getAdjustmentType();
		getServiceAgreementType();

	}
}
