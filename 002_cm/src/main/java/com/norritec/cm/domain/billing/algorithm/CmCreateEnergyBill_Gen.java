/*
 * Reads the single required soft parameter at position 0 and reports it as missing when absent.
 * validateParameterTypes calls the getter, so the check runs during parameter validation.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCreateEnergyBill_Gen extends AbstractAlgorithmComponent implements CmCreateEnergyBill {
        /**
         * Get method for the parameter: Meter read ID
         */
        public final String getMrId() {
                String mrId = getSoftParameter(0);
                if (mrId == null) {
                        reportRequiredParameter("mrId", 0);
                }
                return mrId;
        }
        
        protected final void validateParameterTypes() {
                getMrId();
        }
        
}
