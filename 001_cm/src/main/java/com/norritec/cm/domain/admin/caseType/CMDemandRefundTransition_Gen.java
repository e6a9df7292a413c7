/*
 * Reads two required soft parameters, the FA type at position 0 and the case status at position 1;
 * each getter passes the parameter's name and position to reportRequiredParameter when its value
 * is null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

abstract public class CMDemandRefundTransition_Gen extends AbstractAlgorithmComponent implements CMDemandRefundTransition {

	  public final String getFAType() {
	    String result = getSoftParameter(0);
	    if (result == null) {
	      reportRequiredParameter("FAType", 0);
	    }
	    return result;
	  }

	  public final String getCaseStatus() {
	    String result = getSoftParameter(1);
	    if (result == null) {
	      reportRequiredParameter("CaseStatus", 1);
	    }
	    return result;
	  }

	  /**
	   * Calls both getters only for their null checks and discards the returned values.
	   */
	  protected final void validateParameterTypes() {
	    // Soft Parameter validation
	    getFAType();
	    getCaseStatus();
	  }
}
