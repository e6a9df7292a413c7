/*
 * Reads the single soft parameter of the data book criteria algorithm as a feature configuration
 * entity.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmRCEligCostDataBookApp_Gen extends AbstractAlgorithmComponent implements CmRCEligCostDataBookApp {
	public CmRCEligCostDataBookApp_Gen() {
	}

	/**
	 * Builds the feature configuration id from the parameter text and loads it;
	 * validateSoftEntityExists reports it when absent.
	 */
	public final FeatureConfiguration getDataBookFeatureConfing() {
		String softKey = getSoftParameter(CmRCEligCostDataBookApp_Gen.Parameters.DataBookFeatureConfing);
		FeatureConfiguration_Id t_id = new FeatureConfiguration_Id(softKey);
		FeatureConfiguration t_entity = t_id.getEntity();
		validateSoftEntityExists("DataBookFeatureConfing", CmRCEligCostDataBookApp_Gen.Parameters.DataBookFeatureConfing, (EntityId) t_id,
				t_entity);
		return t_entity;
	}

	/**
	 * Loads the parameter, so a wrong feature configuration shows up during parameter validation.
	 */
	protected final void validateParameterTypes() {
		this.getDataBookFeatureConfing();
	}

	public interface Parameters {
		int DataBookFeatureConfing = 0;
	}
}
