/*
 * Reads the algorithm's two integer soft parameters from positions 0 and 1, and reports each one
 * as required when it is null. validateParameterTypes calls both getters, so a missing value is
 * reported during validation.
 */
package com.norritec.cm.domain.admin.caseType;

import java.math.BigInteger;

public abstract class CMNcCaseEscalationManagement_Gen extends com.norritec.base.support.algorithm.AbstractAlgorithmComponent implements CMNcCaseEscalationManagement {
	
	
	public final BigInteger getDeltaVal(){
		BigInteger result = getIntegerSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("deltaVal",0);
		}
		
		return result;
	}

	public final BigInteger getFinalValue(){
		BigInteger result = getIntegerSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("finalValue",1);
		}
		
		return result;
	}
	
	protected final void validateParameterTypes(){
		getDeltaVal();
		getFinalValue();
	}

}
