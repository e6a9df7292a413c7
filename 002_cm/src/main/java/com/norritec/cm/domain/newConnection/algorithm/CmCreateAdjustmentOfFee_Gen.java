package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCreateAdjustmentOfFee_Gen extends AbstractAlgorithmComponent implements
		CmCreateAdjustmentOfFee {

  /**
   * This algorithm will create adjustment as per the list of the adjustments passed for the SA Id retrieved using the Account and SA Type
   */

  public final String getSAType() {
    // Parameter 0 gives the SA Type used to find the SA that receives the adjustments.
    String result = getSoftParameter(0);
    if (result == null) {
      reportRequiredParameter("SAType", 0);
    }
    return result;
  }

	/**
	 * Adjustment type Ids (comma separated) for which adjustment need to create
	 */

	public final String getAdjustmentTypesList() {
		// Parameter 1 is one comma-separated string, and the implementation splits it.
		String result = getSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("AdjustmentTypesList", 1);
		}
		return result;
	}

	/**
	 * Parameter 2 takes Y or N and selects which account is used.
	 */
	public final String getNewAccountCharFlag() {
	    String result = getSoftParameter(2);
	    if (result == null) {
	      reportRequiredParameter("newAccountCharFlag", 2);
	    }
	    return result;
	 }

  /**
   * Touches every parameter, so a missing one is reported.
   */
  protected final void validateParameterTypes() {
    getSAType();
    getAdjustmentTypesList();
    getNewAccountCharFlag();
  }
}
