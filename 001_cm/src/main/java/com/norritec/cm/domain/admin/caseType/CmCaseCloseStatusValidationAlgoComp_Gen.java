package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This algorithm is seeded an Enter Status Validation algorithm.
 * 
 */
public abstract class CmCaseCloseStatusValidationAlgoComp_Gen
    extends AbstractAlgorithmComponent
    implements CmCaseCloseStatusValidationAlgoComp {

  /**
   * 
   * Please provide case name type which should be closed for same new premise created to complete case on the validation.
   * 
   */
  public final String getCaseTypeName() {
    // Parameter 0 may hold several case type codes separated by commas. For example, "CT1, CT2" is
    // checked as "CT1" and "CT2" after trimming.
    String result = (String) this.getSoftParameter( 0 );

    if (result == null) {
      this.reportRequiredParameter( "CaseTypeName", 0 );
    }

    return result;
  }

  protected final void validateParameterTypes() {
    this.getCaseTypeName();
  }

}
