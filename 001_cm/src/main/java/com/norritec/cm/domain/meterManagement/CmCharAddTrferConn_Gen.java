/*
 * Provides the required mtrTypeCode soft parameter at position 0 for CmCharAddTrferConn
 * implementations; validateParameterTypes reads it so a null value is reported as missing.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCharAddTrferConn_Gen
extends AbstractAlgorithmComponent
implements CmCharAddTrferConn
{

	public final String getMtrTypeCode() {
		String result = (String) getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("mtrTypeCode", 0);
		}
		return result;
	}

	protected final void validateParameterTypes() {
		getMtrTypeCode();
	}
}
