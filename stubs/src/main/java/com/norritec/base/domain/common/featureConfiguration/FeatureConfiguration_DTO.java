/*
 * Stand-in for the host framework: the values of a feature configuration, kept by property name.
 */
package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class FeatureConfiguration_DTO extends AbstractDataTransferObject<FeatureConfiguration> {

	public FeatureConfiguration_Id getId() {
		return (FeatureConfiguration_Id) getAbstractId();
	}
}
