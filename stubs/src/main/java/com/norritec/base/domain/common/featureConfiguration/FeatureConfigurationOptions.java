/*
 * Stand-in for the host framework: the options of a feature configuration (rows of CI_WFM_OPT with
 * its key).
 */
package com.norritec.base.domain.common.featureConfiguration;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;

public interface FeatureConfigurationOptions extends SimpleEntityList<FeatureConfigurationOption> {

	public FeatureConfiguration getOwner();

	public FeatureConfigurationOption_DTO newChildDTO();

	/** Inserts the child of this feature configuration and option type, sequence from the DTO values. */
	public default FeatureConfigurationOption add(FeatureConfigurationOption_DTO child, String optionType, BigInteger sequence) {
		child.setId(new FeatureConfigurationOption_Id(getOwner().getId(), optionType, sequence));
		FeatureConfigurationOption added = child.newEntity();
		add(added);
		return added;
	}
}
