/*
 * Abstract algorithm base that reads eight soft parameters by position, 0 through 7, each returned
 * as a string with one getter per position. It also has a check that reads them all.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdateSpGeoChar_Gen extends AbstractAlgorithmComponent implements CmUpdateSpGeoChar {

	//Algorithm Parameters
	public final String getNETWID() {
		// Each getter returns the soft parameter at a fixed position. This one uses position 0,
		// and the following getters go up to 7 in declaration order.
		String result = getSoftParameter(0);

		return result; 

	}

	public final String getSubStation() {
		String result = getSoftParameter(1);

		return result; 

	}

	public final String getPoleNo() {
		String result = getSoftParameter(2);

		return result; 

	}

	public final String getFloorNo() {
		String result = getSoftParameter(3);

		return result; 

	}

	public final String getFeeder() {
		String result = getSoftParameter(4);

		return result; 

	}

	public final String getDT_Desc() {
		String result = getSoftParameter(5);

		return result; 

	}

	public final String getDistributionTransformer() {
		String result = getSoftParameter(6);

		return result; 

	}

	public final String getBuildingId() {
		String result = getSoftParameter(7);

		return result; 

	}

	/**
	 * Reads every parameter once, in position order 0 to 7, so a problem reading any of them comes
	 * up here rather than during processing.
	 */
	protected final void validateParameterTypes() {
		getNETWID();
		getSubStation();
		getPoleNo();
		getFloorNo();
		getFeeder();
		getDT_Desc();
		getDistributionTransformer();
		getBuildingId();

	}

}
