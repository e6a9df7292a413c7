package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

/**
 * @AlgorithmComponent()
 */
public abstract class CmCCCSameCaseToDoAssignAlg_Gen extends AbstractAlgorithmComponent
		implements
			CmCCCSameCaseToDoAssignAlg {

	/**
	 * To Do Type
	 */
	public final String getToDoType() {
    // Soft parameter 0. A missing value is reported as a required parameter, and the getter
    // returns whatever the parameter holds.
    String result = this.getSoftParameter(0);
    if (result == null) {
      this.reportRequiredParameter("toDoType", 0);
    }
    return result;
	}

	/**
	 * For the CASE
	 */
	public final String getSearchCriteriaCharType() {
    String result = this.getSoftParameter(1);
    if (result == null) {
      this.reportRequiredParameter("searchCriteriaCharType", 1);
    }
    return result;
	}

	/**
	 * Search Criteria To Do Type
	 */
	public final String getSearchCriteriaToDoType() {
    String result = this.getSoftParameter(2);
    if (result == null) {
      this.reportRequiredParameter("searchCriteriaToDoType", 2);
    }
    return result;
	}

	/**
	 * Enter the Category of the message for the To Do description
	 */
	public final BigInteger getMessageCategory() {
    // Parameters 3 and 4 are read as integers and together form the message id used for the To Do.
    BigInteger result = this.getIntegerSoftParameter(3);
    if (result == null) {
      this.reportRequiredParameter("messageCategory", 3);
    }
    return result;
	}

	/**
	 * Enter the Message Number for the To Do description
	 */
	public final BigInteger getMessageNumber() {
    BigInteger result = this.getIntegerSoftParameter(4);
    if (result == null) {
      this.reportRequiredParameter("messageNumber", 4);
    }
    return result;
	}

  /**
   * Perform parameter data type validation.
   */
  protected final void validateParameterTypes() {
    // Each getter is called only to report missing required parameters. The returned values are
    // discarded.
    this.getToDoType();
    this.getSearchCriteriaCharType();
    this.getSearchCriteriaToDoType();
    this.getMessageCategory();
    this.getMessageNumber();
  }
}
