package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CMpostBillCompletionAlg_Gen extends AbstractAlgorithmComponent implements CMpostBillCompletionAlg{
   
  /**
   * Gets the value of the parameter named: nextStatus
   * @return the value associated with this parameter
   */
  public final String getNextStatus( ) {
    // Soft parameter 0 holds nextStatus. A null value is reported as a missing required parameter.
    String result = getSoftParameter(0);
    if (result == null)
      reportRequiredParameter("nextStatus", 0);
    return result;
  }
   

  /**
   * This method is called by the framework to ensure this algorithm was passed the correct types of
   * parameters.
   */
  protected final void validateParameterTypes() {
    // Reading the parameter during validation reports a missing nextStatus when parameters are
    // checked, not on the first invoke.
    getNextStatus();
  }
}
