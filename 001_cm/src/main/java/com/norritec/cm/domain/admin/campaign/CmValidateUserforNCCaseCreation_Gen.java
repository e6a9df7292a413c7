package com.norritec.cm.domain.admin.campaign;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This is the Generated base class for the CmValidateUserforNCCaseCreation business component.
 */

public abstract class CmValidateUserforNCCaseCreation_Gen extends AbstractAlgorithmComponent implements CmValidateUserforNCCaseCreation {

   
    /**
     * No soft parameters are read by this component, so there is nothing to validate.
     */
    protected final void validateParameterTypes() {
      
    }
}
