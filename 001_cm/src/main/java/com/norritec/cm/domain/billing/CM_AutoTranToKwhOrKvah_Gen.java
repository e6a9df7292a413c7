/*
 * Reads five positional soft parameters for the KWH or KVAH auto-transition: slots 0 and 1 hold
 * the next status codes for KWH and KVAH, slot 2 the characteristic type, and slots 3 and 4 the
 * feature configuration type and name. Each getter passes a null slot to reportRequiredParameter
 * with that parameter's name and index.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public  abstract class  CM_AutoTranToKwhOrKvah_Gen extends 	AbstractAlgorithmComponent implements CM_AutoTranToKwhOrKvah {

	public final String getNextStatusKWH() {
		
		String result = getSoftParameter(0);
		if (result == null) {
		  reportRequiredParameter("NextStatusKWH", 0); 
		}
		return result;

	}

	public final String getNextStatusKVAH() {
		
		String result = getSoftParameter(1);
		if (result == null) {
		  reportRequiredParameter("NextStatusKVAH", 1); 
		}
		return result;

	}

	public final String getSACharType() {
		
		String result = getSoftParameter(2);
		if (result == null) {
		  reportRequiredParameter("SACharType", 2); 
		}
		return result;

	}

	public final String getFeatureConfigType() {
		
		String result = getSoftParameter(3);
		if (result == null) {
		  reportRequiredParameter("FeatureConfigType", 3); 
		}
		return result;

	}

	public final String getFeatureConfigName() {
		
		String result = getSoftParameter(4);
		if (result == null) {
		  reportRequiredParameter("FeatureConfigName", 4); 
		}
		return result;

	}

	/**
	 * Calls every getter once, so each missing parameter is reported through the same path.
	 */
	protected final void validateParameterTypes()
	{

    //@CM Get NextStatusKWH parameter
    getNextStatusKWH();
    //@CM Get NextStatusKVAH parameter
    getNextStatusKVAH();
    //@CM Get SACharType parameter
    getSACharType();

    //@CM Get FeatureConfigType parameter
    getFeatureConfigType();

    //@CM Get FeatureConfigName parameter
    getFeatureConfigName();

	}
}
