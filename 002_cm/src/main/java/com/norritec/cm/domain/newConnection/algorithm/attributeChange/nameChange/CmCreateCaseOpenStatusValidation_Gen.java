package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

public abstract class CmCreateCaseOpenStatusValidation_Gen extends com.norritec.base.support.algorithm.AbstractAlgorithmComponent implements CmCreateCaseOpenStatusValidation {
  /**
   * Returns the value of the "caseType" algorithm parameter.
   * 
   * @return The parameter value.
   */
  public final String getCaseType() {
    // The raw parameter is passed through getSplitData in the implementation before it reaches the
    // query's IN list.
    String result = getSoftParameter(0);

    if (result == null) {
      reportRequiredParameter("caseType", 0);
    }

    return result;
  }

  /**
   *Validates the parameter types for the algorithm.
   */
  protected final void validateParameterTypes() {
    // Called only for its required-value check.
    getCaseType();
  }
}
