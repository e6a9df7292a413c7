/*
 * Base class for the service-point geo-type validation, holding its single required soft
 * parameter.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/** overriding methods for 'getGeoTypes', 'validateParameterTypes'.
 */
public abstract class CmValidateSPGeoTypes_Gen extends AbstractAlgorithmComponent implements CmValidateSPGeoTypes {
	
	public CmValidateSPGeoTypes_Gen() {

		super();
	}


	
	/**
	 * Returns soft parameter 0; when it is null, reportRequiredParameter is called before the null
	 * is returned.
	 */
	public final String getGeoTypes() {
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("GeoTypes", 0);
		}

		return result;
	}


	protected final void validateParameterTypes() {
		// validate the parameters for the Algorithm Type
		this.getGeoTypes();
	}

}
