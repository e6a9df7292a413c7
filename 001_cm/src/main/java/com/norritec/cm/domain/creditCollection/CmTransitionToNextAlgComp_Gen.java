/*
 * The nextStatus soft parameter sits at position 0. validateParameterTypes calls its getter, so a
 * missing value is reported through reportRequiredParameter during validation.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmTransitionToNextAlgComp_Gen extends AbstractAlgorithmComponent implements CmTransitionToNextAlgComp {
	
    /**
     * @nameRequired true
     * @nameOrder 0
     */
	public final String getNextStatus(){
		String result = getSoftParameter(0);
		if(null == result){
			reportRequiredParameter("nextStatus", 0);
		}
		return result;
	}

	@Override
	protected final void validateParameterTypes() {
		getNextStatus();
	}

}
