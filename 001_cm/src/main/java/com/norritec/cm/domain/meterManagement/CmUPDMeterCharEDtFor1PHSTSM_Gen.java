/*
 * Exposes the single required algorithm parameter, a meter type code string, to the implementation
 * class.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * 
 * Generated
 */
public abstract class CmUPDMeterCharEDtFor1PHSTSM_Gen extends
                AbstractAlgorithmComponent implements CmUPDMeterCharEDtFor1PHSTSM {
                
                /*
                  * Property: Meter Type Codes
                * Required: true
                * Description: Meter Type Codes
                */
                public final String getMtrTypeCode() {
                                // Returns the raw text at soft parameter position 0 without
                                // trimming or splitting; invoke splits it on commas. A missing
                                // value is reported as the required parameter mtrTypeCode.
                                String result = getSoftParameter(0);
                                if (result == null) reportRequiredParameter("mtrTypeCode", 0);
                                return result;
                }
                
                protected final void validateParameterTypes(){
                                getMtrTypeCode();
                }
                
}
