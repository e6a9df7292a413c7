/*
 * Base that reads one required soft parameter, the utility agreement service type, at position 0;
 * validateParameterTypes reads it so that a missing value is reported.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmStopUtilitySaDuringDisconnection_Gen extends AbstractAlgorithmComponent implements CmStopUtilitySaDuringDisconnection {

	protected final static String UTILITY_SA_SVC_TYPE = "UtilitySAServiceType";

	/**
	 * Reads soft parameter 0; when it is null, the required-parameter report is made under the
	 * UtilitySAServiceType name.
	 */
	public final java.lang.String getUtilitySAServiceType() {
		java.lang.String localVariable = getSoftParameter(0);

		if (localVariable == null) {
			//show message "Parameter Required."
			this.reportRequiredParameter(UTILITY_SA_SVC_TYPE, 0);

		}

		return localVariable;
	}

	protected final void validateParameterTypes(){
		getUtilitySAServiceType();
	}

}
