/*
 * Supplies the auto-move algorithm's one required soft parameter, the expired state name at
 * position 0, as an untrimmed string; validateParameterTypes reads it so a missing value is
 * reported.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmBRCaseAutoMoveForExpired_Gen extends AbstractAlgorithmComponent  implements CmBRCaseAutoMoveForExpired
 {

    /**
     * Get ExPired State Name.
     */
 
    public final String getExPiredStateName() {
	String result = getSoftParameter(0);	
	if (result == null) {
	    reportRequiredParameter("ExPiredStateName", 0);
	}
	return result;
	 
    }

    protected final void validateParameterTypes() {
	getExPiredStateName();
    
    }

}
