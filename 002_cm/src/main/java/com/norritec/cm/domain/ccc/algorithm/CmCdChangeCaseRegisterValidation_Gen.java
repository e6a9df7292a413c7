package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 *  Generated class : do not update directly as changes will be overwritten 
 */

public abstract class CmCdChangeCaseRegisterValidation_Gen extends AbstractAlgorithmComponent implements CmCdChangeCaseRegisterValidation {

    public CmCdChangeCaseRegisterValidation_Gen() {
   }

    
   
   /**
    * Get the value of the customerClass soft parameter.
    */
   public final String getCustomerClass(){
   
    // Position 0 of the configured parameters.
    String returnValue = getSoftParameter(ALG_PARM_CUSTOMERCLASS);

    // A missing value is reported as required, and null is still returned.
    if (returnValue == null) {

            reportRequiredParameter("customerClass", ALG_PARM_CUSTOMERCLASS);

    }

    return returnValue;

  }

  
   
   /**
    * Get the value of the caseTypeCd soft parameter.
    */
   public final String getCaseTypeCd(){
   
    String returnValue = getSoftParameter(ALG_PARM_CASETYPECD);

    if (returnValue == null) {

            reportRequiredParameter("caseTypeCd", ALG_PARM_CASETYPECD);

    }

    return returnValue;

  }

  
/**
 * Calls both getters so that a missing parameter is reported during validation.
 */
protected final void validateParameterTypes() {

    getCustomerClass();
    getCaseTypeCd();

  }
    
    /**
     * Parameter positions in configuration order.
     */
    private static final int ALG_PARM_CUSTOMERCLASS = 0;
    private static final int ALG_PARM_CASETYPECD = 1;

    
}
