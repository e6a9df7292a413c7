/*
 * Stand-in for the host framework: the values of a feature configuration option, kept by property name.
 */
package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class FeatureConfigurationOption_DTO extends AbstractDataTransferObject<FeatureConfigurationOption> {

	public FeatureConfigurationOption_Id getId() {
		return (FeatureConfigurationOption_Id) getAbstractId();
	}
}
