/*
 * Gives typed access to six positional soft parameters: deposit SA types and meter-security SA
 * types for energy and non-energy, plus two transfer adjustment types. Each getter casts its slot
 * to String and reports the named parameter as required when the slot is empty.
 * validateParameterTypes calls all six, so every empty slot is reported.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCACTransferDepositDebtToMasterSA_Gen extends
		AbstractAlgorithmComponent implements CmCACTransferDepositDebtToMasterSA {
	public final String getEnergyDepSAType() {
		// Slot 0; the cast fails at run time if the stored value is not a String.
		String result = (String) getSoftParameter(0);

		if (result == null) {
			// After reporting, null is still returned to the caller.
			reportRequiredParameter("energyDepSAType", 0);
		}

		return result;
	}

	public final String getNonEnergyDepSAType() {
		String result = (String) getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("nonEnergyDepSAType", 1);
		}

		return result;
	}

	public final String getEnergyMTRSecuritySAType() {
		String result = (String) getSoftParameter(2);

		if (result == null) {
			reportRequiredParameter("energyMTRSecuritySAType", 2);
		}

		return result;
	}

	public final String getNonEnergyMTRSecuritySAType() {
		String result = (String) getSoftParameter(3);

		if (result == null) {
			reportRequiredParameter("nonEnergyMTRSecuritySAType", 3);
		}

		return result;
	}

	public final String getTranAdjTypeSecurityDep() {
		String result = (String) getSoftParameter(4);

		if (result == null) {
			reportRequiredParameter("tranAdjTypeSecurityDep", 4);
		}

		return result;
	}

	public final String getTranAdjTypeMTRSecurityDep() {
		String result = (String) getSoftParameter(5);

		if (result == null) {
			reportRequiredParameter("tranAdjTypeMTRSecurityDep", 5);
		}

		return result;
	}

	protected final void validateParameterTypes() {
		// Each getter's return value is discarded; these calls exist only to trigger the
		// required-parameter checks, in slot order 0 to 5.
		getEnergyDepSAType();
		getNonEnergyDepSAType();
		getEnergyMTRSecuritySAType();
		getNonEnergyMTRSecuritySAType();
		getTranAdjTypeSecurityDep();
		getTranAdjTypeMTRSecurityDep();
	}
}
