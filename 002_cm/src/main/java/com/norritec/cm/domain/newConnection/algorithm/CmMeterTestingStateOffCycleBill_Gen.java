package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameters are read by zero-based index, so getter index N is configured parameter order
 * N+1. Reordering the parameters breaks the mapping.
 */
public abstract class CmMeterTestingStateOffCycleBill_Gen extends AbstractAlgorithmComponent
		implements CmMeterTestingStateOffCycleBill {

	/**
	 * Parameters:
	 * 
	 * <table class="GenParamTable" border="1" cellspacing="1" cellpadding="2">
	 * <tr>
	 * <th>Order</th>
	 * <th>Name</th>
	 * <th>Type</th>
	 * <th>Description</th>
	 * </tr>
	 * 
	 * <tr>
	 * <td class="GenParamTable">1</td>
	 * <td class="GenParamTable">caseStatusAplMTest</td>
	 * <td class="GenParamTable">Case Status</td>
	 * <td class="GenParamTable">Case Status: AplMTest</td>
	 * </tr>
	 * 
	 * <tr>
	 * <td class="GenParamTable">2</td>
	 * <td class="GenParamTable">caseStatusOffMtrStFee</td>
	 * <td class="GenParamTable">Case Status</td>
	 * <td class="GenParamTable">Case Status: OffMtrStFee</td>
	 * </tr>
	 * 
	 * </table>
	 *
	 */

	/** caseStatusAplMTest */
	public final String getCaseStatusAplMTest() {
		String result = getSoftParameter(0);

		// A missing value is reported as a required parameter. The getter still returns the null
		// result.
		if (result == null) {
			reportRequiredParameter("CaseStatusAplMTest", 0);
		}

		return result;
	}

	/** caseStatusOffMtrStFee */
	public final String getCaseStatusOffMtrStFee() {
		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("CaseStatusOffMtrStFee", 1);
		}

		return result;
	}

	@Override
	protected final void validateParameterTypes() {
		// Reads every parameter so that a missing one is reported when the algorithm is validated,
		// not first at invoke.
		getCaseStatusAplMTest();
		getCaseStatusOffMtrStFee();
	}
}
