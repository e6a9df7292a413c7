/*
 * Supplies the two text soft parameters of the load approval algorithm: the LoadApp status code
 * and the SusAcctId setting.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmProcessForLoadApprovalUntagged_Gen extends AbstractAlgorithmComponent implements CmProcessForLoadApprovalUntagged {
	public CmProcessForLoadApprovalUntagged_Gen() {
	}

	public final String getLoadApp() {
		String result = getSoftParameter(CmProcessForLoadApprovalUntagged_Gen.Parameters.loadApp);

		// A missing value is reported as a required parameter, yet null is still returned to the
		// caller.
		if (result == null) {
			reportRequiredParameter("LoadApp", CmProcessForLoadApprovalUntagged_Gen.Parameters.loadApp);
		}

		return result;
	}

	public final String getSusAcctId() {
		String result = getSoftParameter(CmProcessForLoadApprovalUntagged_Gen.Parameters.susAcctId);

		if (result == null) {
			reportRequiredParameter("SusAcctId", CmProcessForLoadApprovalUntagged_Gen.Parameters.susAcctId);
		}

		return result;
	}

	protected final void validateParameterTypes() {
		this.getLoadApp();
		this.getSusAcctId();
	}

	/**
	 * Index of each parameter in getSoftParameter.
	 */
	public interface Parameters {
		int loadApp = 0;
		int susAcctId = 1;
	}
}
