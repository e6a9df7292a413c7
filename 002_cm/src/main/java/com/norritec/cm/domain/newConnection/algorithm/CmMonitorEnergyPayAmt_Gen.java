package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * amountToMonitor is a static value that the _Impl parses as a decimal, and caseStatus is the
 * target status.
 */
public abstract class CmMonitorEnergyPayAmt_Gen extends AbstractAlgorithmComponent
		implements CmMonitorEnergyPayAmt {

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
	 * <td class="GenParamTable">amountToMonitor</td>
	 * <td class="GenParamTable">Static Value</td>
	 * <td class="GenParamTable">Amount to Monitor</td>
	 * </tr>
	 * 
	 * <tr>
	 * <td class="GenParamTable">2</td>
	 * <td class="GenParamTable">caseStatus</td>
	 * <td class="GenParamTable">Case Status</td>
	 * <td class="GenParamTable">Case Status</td>
	 * </tr>
	 * 
	 * </table>
	 *
	 */

	/** amountToMonitor */
	public final String getAmountToMonitor() {
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("amountToMonitor", 0);
		}

		return result;
	}

	/** caseStatus */
	public final String getCaseStatus() {
		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("caseStatus", 1);
		}

		return result;
	}

	@Override
	protected final void validateParameterTypes() {
		getAmountToMonitor();
		getCaseStatus();
	}

}
