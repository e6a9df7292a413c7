/*
 * Supplies the required soft parameter mtrTypeCode at position 0; validateParameterTypes calls the
 * getter so a null value is reported as missing.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCharAddCatgCorr_Gen
  extends AbstractAlgorithmComponent
  implements CmCharAddCatgCorr
{
	
	 public final String getMtrTypeCode() {
        String result = (String) getSoftParameter(0);
        if (result == null) {
            reportRequiredParameter("mtrTypeCode", 0);
        }
        return result;
    }
	
    protected final void validateParameterTypes() {
	    	getMtrTypeCode();
	    }
}
