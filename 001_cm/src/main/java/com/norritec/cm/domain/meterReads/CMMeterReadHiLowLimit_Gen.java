/*
 * Exposes the algorithm's five positional soft parameters as typed getters. Index 0 is the unit of
 * measure, 1 is a feature configuration, and 2 to 4 are time-of-use values. Each getter reports a
 * required-parameter error through reportRequiredParameter when its slot is empty.
 * validateParameterTypes calls all five getters so the whole configuration is checked in one pass.
 */
package com.norritec.cm.domain.meterReads;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMMeterReadHiLowLimit_Gen extends AbstractAlgorithmComponent implements CMMeterReadHiLowLimit {
	public final String getUnitOfMeasure() {
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("unitOfMeasure", 0);
		}
		return result;
	}
	
	/**
	 * Returns the value of the featureConfName parameter.
	 * @return The value of the featureConfName parameter.
	 */
	public final FeatureConfiguration getFeatureConfName() {
		String idValue = getSoftParameter(1);
		if (idValue == null) {
			reportRequiredParameter("featureConfName", 1);
		}	
		// The parameter value is an id that is turned into an entity, and validateSoftEntityExists
		// checks that a feature configuration with that id exists.
		FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
		FeatureConfiguration result = (FeatureConfiguration) id.getEntity();
		validateSoftEntityExists("featureConfName", 1, (EntityId) id, result);
		return result;
	}
	
	/**
	 * Index order runs opposite to the name numbers: timeOfUse3 is slot 2, timeOfUse2 is slot 3
	 * and timeOfUse1 is slot 4.
	 */
	public final String getTimeOfUse3() {
		String result = getSoftParameter(2);
		if (result == null) {
			reportRequiredParameter("timeOfUse3", 2);
		}
		return result;
	}
	
	public final String getTimeOfUse2() {
		String result = getSoftParameter(3);
		if (result == null) {
			reportRequiredParameter("timeOfUse2", 3);
		}
		return result;
	}
	
	public final String getTimeOfUse1() {
		String result = getSoftParameter(4);
		if (result == null) {
			reportRequiredParameter("timeOfUse1", 4);
		}
		return result;
	}
	
	/**
	 * Calls every getter in slot order 0 to 4, so each missing or invalid parameter is reported in
	 * that order.
	 */
	protected final void validateParameterTypes() {
		getUnitOfMeasure();
		getFeatureConfName();
		getTimeOfUse3();
		getTimeOfUse2();
		getTimeOfUse1();
	}
}
