/*
 * Reads the two parameters of the closing bill segment algorithm. Position 0 is required and is
 * reported through reportRequiredParameter when null. Position 1 is optional and is returned as
 * is, including null. validateParameterTypes calls both getters.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

@SuppressWarnings ("all")
public abstract class CmCACRECONChangeClosingBillSegmentFlagTo_Gen extends AbstractAlgorithmComponent implements CmCACRECONChangeClosingBillSegmentFlagTo {

	@Override
	protected final void validateParameterTypes() {
		this.getChangeClosingBillSegmentFlag();
		this.getChangeCloseBSFlagTo_T_F_();
	}
	
	/**
	 * Return the required changeClosingBillSegmentFlag soft parameter.
	 */
	public final String getChangeClosingBillSegmentFlag(){
		String result = (String)this.getSoftParameter(0);
		if (result == null) {
			this.reportRequiredParameter("changeClosingBillSegmentFlag",0);
		}
		return result;
	}
	
	/**
	 * Return the optional changeCloseBSFlagTo soft parameter.
	 */
	public final String getChangeCloseBSFlagTo_T_F_(){
		String result = (String)this.getSoftParameter(1);
		
		return result;
	}
}
