/*
 * Reads soft parameter 0 as the SA type and reports it as required when absent;
 * validateParameterTypes checks it by calling that getter.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmNonEnergyMasterSaActivation_Gen extends AbstractAlgorithmComponent implements CmNonEnergyMasterSaActivation {

	public final String getSAType() {
		
		String result = this.getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("SAType", 0);
		}
				
		return result;
	}
	
	protected final void validateParameterTypes() {
		this.getSAType();
	}
}
