/*
 * Reads the algorithm's six soft parameters by position, 0 to 5, each through its own final
 * getter, and reports any that is null as a required parameter.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdGisAcNew_Gen extends AbstractAlgorithmComponent implements CmUpdGisAcNew {
	public final String getOutMessagBO() {
		// Each getter reads one fixed position, here 0, and gives the parameter's name and
		// position in the report so a missing value can be traced.
		String parmValue = getSoftParameter(0);

		if (parmValue == null) {
			reportRequiredParameter("OutMessagBO", 0);
		}

		return parmValue;
	}

	public final String getOutMessageType() {
		String parmValue = getSoftParameter(1);

		if (parmValue == null) {
			reportRequiredParameter("OutMessageType", 1);
		}
		return parmValue;
	}

	public final String getExternalSystem() {
		String parmValue = getSoftParameter(2);

		if (parmValue == null) {
			reportRequiredParameter("ExternalSystem", 2);
		}
		return parmValue;
	}

	public final String getCharTypeReq() {
		String parmValue = getSoftParameter(3);

		if (parmValue == null) {
			reportRequiredParameter("CharTypeReq", 3);
		}
		return parmValue;
	}

	public final String getIsRealTime() {
		String parmValue = getSoftParameter(4);

		if (parmValue == null) {
			reportRequiredParameter("isRealTime", 4);
		}
		return parmValue;
	}
	public final String getConnectionStatus() {
		String parmValue = getSoftParameter(5);

		if (parmValue == null) {
			reportRequiredParameter("connectionStatus", 5);
		}
		return parmValue;
	}
	/**
	 * Calls every getter in position order, so that each missing parameter is reported during
	 * parameter validation.
	 */
	protected final void validateParameterTypes() {
		getOutMessagBO();
		getOutMessageType();
		getExternalSystem();
		getCharTypeReq();
		getIsRealTime();
		getConnectionStatus();

	}
}
