/*
 * Reads the three soft parameters of the cost-of-meter algorithm by position. Position 0 is a
 * feature configuration and position 1 an adjustment type, and each is resolved to its entity and
 * checked to exist. Position 2, the service agreement type, is returned as the raw string with no
 * lookup. A missing value is reported as a required parameter under its name and index.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmCostOfMeterCalculation_Gen extends AbstractAlgorithmComponent implements
		CmCostOfMeterCalculation {
	public CmCostOfMeterCalculation_Gen() {
	}

	public final FeatureConfiguration getProcessingFeeConfurationName() {
		String idValue = getSoftParameter(0);

		if (idValue == null) {
			reportRequiredParameter("ProcessingFeeConfurationName", 0);
		}

		FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
		FeatureConfiguration ProcessingFeeConfurationName = (FeatureConfiguration) id.getEntity();
		validateSoftEntityExists("ProcessingFeeConfurationName", 0, (EntityId) id,
				ProcessingFeeConfurationName);
		return ProcessingFeeConfurationName;
	}

	public final AdjustmentType getAdjustmentType() {
		String idValue = getSoftParameter(1);

		if (idValue == null) {
			reportRequiredParameter("AdjustmentType", 1);
		}

		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType adjustmentType = (AdjustmentType) id.getEntity();
		validateSoftEntityExists("AdjustmentType", 1, (EntityId) id, adjustmentType);
		return adjustmentType;
	}

	/**
	 * Unlike the other getters, this one does no entity validation, so any non-null text passes.
	 */
	public final String getServiceAgreementType() {
		String result = getSoftParameter(2);

		if (result == null) {
			reportRequiredParameter("ServiceAgreementType", 2);
		}
		return result;
	}

	/**
	 * Calling all three getters in order makes validation cover positions 0, 1 and 2.
	 */
	protected final void validateParameterTypes() {
		getProcessingFeeConfurationName();
		getAdjustmentType();
		getServiceAgreementType();
	}
}
