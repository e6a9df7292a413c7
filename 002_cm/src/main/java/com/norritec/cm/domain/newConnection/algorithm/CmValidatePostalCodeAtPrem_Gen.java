/*
 * Reads the three soft parameters of the postal-code algorithm type. Position 0 is a trend area
 * code resolved to its entity, and positions 1 and 2 are default codes returned as raw strings.
 * validateParameterTypes reads all three, so a trend area code that does not resolve is reported
 * through validateSoftEntityExists.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea_Id;

/** overriding methods for 'getTrendArea', 'validateParameterTypes'.
 */
public abstract class CmValidatePostalCodeAtPrem_Gen extends AbstractAlgorithmComponent implements CmValidatePostalCodeAtPrem {
	
	public CmValidatePostalCodeAtPrem_Gen() {

		super();
	}


	
	public final TrendArea getTrendArea() {
		String idValue = getSoftParameter(0);
		TrendArea_Id id = new TrendArea_Id(idValue);

		TrendArea entity = id.getEntity();

		validateSoftEntityExists("TrendArea", 0, id, entity);

		return entity;
	}


	public final String getDEFAULT_UH() {
		String result = getSoftParameter(1);
		return result;
	}


	public final String getDEFAULT_DH() {
		String result = getSoftParameter(2);
		return result;
	}


	protected final void validateParameterTypes() {
		// validate the parameters for the Algorithm Type
		this.getTrendArea();
		this.getDEFAULT_UH();
		this.getDEFAULT_DH();
	}

}
