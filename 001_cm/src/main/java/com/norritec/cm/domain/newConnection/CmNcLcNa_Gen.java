/*
 * Reads five required string soft parameters, at positions 0 to 4, for the CmNcLcNa algorithm.
 * Each getter returns the stored value as is. When the value is unset, the getter calls
 * reportRequiredParameter with the parameter's name and position.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmNcLcNa_Gen extends AbstractAlgorithmComponent implements CmNcLcNa {
	
	public final String getExternalSystem() {
        // The cast is the only conversion. The five getters differ only in position and reported
        // name.
        String result = (String) getSoftParameter(0);
        if (null == result) {
            reportRequiredParameter("ExternalSystem", 0);
        }
        return result;
    }

    public final String getOutMessageType() {
        String result = (String) getSoftParameter(1);
        if (null == result) {
            reportRequiredParameter("OutMessageType", 1);
        }
        return result;
    }

    public final String getOutMessageBO() {
        String result = (String) getSoftParameter(2);
        if (null == result) {
            reportRequiredParameter("OutMessageBO", 2);
        }
        return result;
    }
    
    public final String getCharTypeReq() {
        String result = (String) getSoftParameter(3);
        if (null == result) {
            reportRequiredParameter("CharTypeReq", 3);
        }
        return result;
    }
    
    public final String getIsRealtime() {
        String result = (String) getSoftParameter(4);
        if (null == result) {
            reportRequiredParameter("isRealtime", 4);
        }
        return result;
    }
    
   

	 /**
	  * Calls all five getters in order for their required-value checks; the values are discarded.
	  */
	 protected final void validateParameterTypes() {
			getExternalSystem();
            getOutMessageType();
            getOutMessageBO();
            getCharTypeReq();
            getIsRealtime();
    }
	

}
