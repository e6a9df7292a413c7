package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCancelFieldActivityAlgComp_Gen extends AbstractAlgorithmComponent implements CmCancelFieldActivityAlgComp{
	/*
	 * Soft Parameter: FACT Characteristics Type
	 * Description: This is the soft parameter of FACT Characteristics Type. A field activity gets cancelled if its value is Y
	 */
	public final java.lang.String getFieldActivityCharType(){
		// Soft parameter 0 holds the characteristic type code. A missing value is reported as
		// required.
		String result = this.getSoftParameter(0);
		
		if (result == null){
			reportRequiredParameter("fieldActivityCharType", 0);
		} 
		return result;
	}
	
	/*
	 * Soft Parameter: FA Cancel Reason
	 * Description: When cancelling a field activity pass the FA Cancel reason.
	 */
	public final java.lang.String getFaCancelReason(){
		String result = this.getSoftParameter(1);
		
		if (result == null){
			reportRequiredParameter("faCancelReason", 1);
		} 
		return result;
	}
	
	

	@Override
	protected final void validateParameterTypes(){
		// Calling both getters here means a missing parameter is reported during parameter
		// validation, not at first use.
		getFieldActivityCharType();		
		getFaCancelReason();		
		
	}
}
