/*
 * Supplies the one required parameter of the validation algorithm: the meter type code text at
 * soft parameter position 0, returned untrimmed. validateParameterTypes calls the getter, so a
 * missing value is reported as mtrTypeCode.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * 
 * Generated
 */
public abstract class Cm_updateCharsEDate_For1PHSTSM_Gen extends
                AbstractAlgorithmComponent implements Cm_updateCharsEDate_For1PHSTSM {
                
                /*
                  * Property: Meter Type Codes
                * Required: true
                * Description: Meter Type Codes
                */
                public final String getMtrTypeCode() {
                                String result = getSoftParameter(0);
                                if (result == null) reportRequiredParameter("mtrTypeCode", 0);
                                return result;
                }
                
                protected final void validateParameterTypes(){
                                getMtrTypeCode();
                }
                
}
