package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Two string soft parameters: a case status at index 0 and a suspense account id at index 1.
 */
public abstract class CmMonitorDuesOnAccount_Gen extends AbstractAlgorithmComponent
		implements CmMonitorDuesOnAccount {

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
	 * <td class="GenParamTable">CaseStatusLoadApproval</td>
	 * <td class="GenParamTable">String</td>
	 * <td class="GenParamTable">Case Status: Load Approval</td>
	 * </tr>
	 * 
	 * <tr>
	 * <td class="GenParamTable">2</td>
	 * <td class="GenParamTable">SuspenceAccountId</td>
	 * <td class="GenParamTable">String</td>
	 * <td class="GenParamTable">Suspence Account Id</td>
	 * </tr>
	 * 
	 * </table>
	 *
	 */

	/** CaseStatusLoadApproval */
	public final String getCaseStatusLoadApproval() {
		String result = getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("CaseStatusLoadApproval", 0);
		}

		return result;
	}

	/** SuspenceAccountId */
	public final String getSuspenceAccountId() {
		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("SuspenceAccountId", 1);
		}

		return result;
	}

	@Override
	protected final void validateParameterTypes() {
		getCaseStatusLoadApproval();
		getSuspenceAccountId();
	}
}
