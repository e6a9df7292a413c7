/*
 * Looks up a single feature configuration option value by feature name and option type, keeping
 * the result in a public field as well as returning it.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;

public class CMFeatureConfigurationValue_Impl extends GenericBusinessComponent implements CMFeatureConfigurationValue {

	/**
	 * Holds the value found by the latest call, or null when nothing matched.
	 */
	public String featValue = null;
	
	@Override
	public String getOptionValue(String inputFeatureName, String inputOptionType) {
		

		// Reset first so that a call with no match returns null rather than the previous call's
		// value.
		featValue = null;
		FeatureConfiguration_Id featconid = new FeatureConfiguration_Id(inputFeatureName);
		
		Query<FeatureConfigurationOption_Id> optValueQuery = createQuery(" FROM FeatureConfigurationOption as featOpt " + 
				" WHERE featOpt.id.workforceManagementSystem = :featName AND " + 
				" featOpt.id.optionType = :featOptType ");
		
		optValueQuery.bindEntity("featName", featconid.getEntity());
		// The option type is upper-cased before binding, so "pday" matches PDAY.
		optValueQuery.bindStringProperty("featOptType", FeatureConfigurationOption.properties.optionType, inputOptionType.toUpperCase());
		
		optValueQuery.addResult("optValResult","featOpt.id");
		
		// When several rows match, only the first row's value is used.
		if (optValueQuery.listSize() > 0) {
			featValue = optValueQuery.firstRow().getEntity().getValue();
		}
		
		return featValue;
	}
	
}
