/*
 * Reads the SA type list from soft parameter 0 without a required check, so validateParameterTypes
 * reads it but reports no null.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmDemandNotePaymentMonitorEnterStatus_Gen extends AbstractAlgorithmComponent implements CmDemandNotePaymentMonitorEnterStatus {

	public final java.lang.String getSATypeToMonitor() {
		String result = getSoftParameter(0);		
		return result;
	}
	
	protected final void validateParameterTypes(){		
		getSATypeToMonitor();
		
	}
}
