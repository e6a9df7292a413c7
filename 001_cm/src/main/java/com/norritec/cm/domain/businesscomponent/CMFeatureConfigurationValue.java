/*
 * Declares a business component that returns a feature configuration option value for a feature
 * name and option type, with a Factory that obtains the implementation from the current session.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

/*
 * Interface for Business component to get the feature configuration value
 */

public interface CMFeatureConfigurationValue extends BusinessComponent {
	
	String getOptionValue(String inputFeatureName, String optionType);
	

	static public class Factory {

		public static CMFeatureConfigurationValue newInstance(){
            return (CMFeatureConfigurationValue) SessionHolder.getSession()
                    .getBusinessComponent(CMFeatureConfigurationValue.class);  
		}
	}

}
