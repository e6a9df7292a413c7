/*
 * Stand-in for the host framework: the host's component that reads the options of feature
 * configurations.
 */
package com.norritec.ccb.domain.common.featureConfiguration;

import java.util.List;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.ExternalSystemTypeLookup;
import com.norritec.ccb.domain.common.data.FeatureConfigurationOptionData;

public interface FeatureConfigurationOptionsRetriever extends BusinessComponent {

	/**
	 * The options of the option type, of the feature configuration given, or (none given) of every
	 * feature configuration of the external system type, by feature name and sequence.
	 */
	public List<FeatureConfigurationOptionData> getFeatureConfigurationOptions(FeatureConfiguration featureConfiguration,
			String optionType, ExternalSystemTypeLookup externalSystemType);

	public static class Factory {

		public static FeatureConfigurationOptionsRetriever newInstance() {
			return SessionHolder.getSession().getBusinessComponent(FeatureConfigurationOptionsRetriever.class);
		}
	}
}
