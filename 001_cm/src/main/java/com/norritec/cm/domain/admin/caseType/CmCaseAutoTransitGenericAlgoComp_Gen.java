package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * This spot is to be used for moving from one status to another based on the algorithm parameters
 * injected. More implementations can be created to implement this spot for various other cases.
 * 
 * 
 * 
 */
public abstract class CmCaseAutoTransitGenericAlgoComp_Gen
    extends AbstractAlgorithmComponent
    implements CmCaseAutoTransitGenericAlgoComp {

  /**
   * 
   * This is field is the status the case will transition into.
   * 
   */
  public final String getNextStatus() {
    // Soft parameter 0 is the status code to move into. A missing value is reported under the name
    // "nextStatus".
    String result = (String) this.getSoftParameter( 0 );

    if (result == null) {
      this.reportRequiredParameter( "nextStatus", 0 );
    }

    return result;
  }

  /**
   * 
   * This algorithm will take this status of the case to check if the case is in the given status then transition
   * according, if the status is not as given in this parameter then no transition will happen.
   * 
   */
  public final String getCurrStatus() {
    // Soft parameter 1 is the status the case must be in before any transition happens.
    String result = (String) this.getSoftParameter( 1 );

    if (result == null) {
      this.reportRequiredParameter( "currStatus", 1 );
    }

    return result;
  }

  /**
   * Reading both parameters here reports whichever one is missing when the algorithm is validated.
   */
  protected final void validateParameterTypes() {
    this.getNextStatus();

    this.getCurrStatus();
  }

}
