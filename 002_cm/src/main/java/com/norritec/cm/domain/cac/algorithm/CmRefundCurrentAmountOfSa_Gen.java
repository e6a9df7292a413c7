/*
 * Supplies five required string soft parameters: adjustment type codes for the MT-S-NE, MT-S-E,
 * ACD-NE and ACD-E SA types in slots 0 to 3, and the SA type list in slot 4. Each getter reports a
 * null value as a missing required parameter. validateParameterTypes calls all five, so every
 * empty slot is reported.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmRefundCurrentAmountOfSa_Gen extends
		AbstractAlgorithmComponent implements CmRefundCurrentAmountOfSa {
	
	public final String getAdjTypeMTSNE(){
		String adjTypeMTSNE = getSoftParameter(0);
		if(adjTypeMTSNE == null){
			reportRequiredParameter("adjTypeMTSNE", 0);
		}
		return adjTypeMTSNE;
	}
	
	public final String getAdjTypeMTSE(){
		String adjTypeMTSE = getSoftParameter(1);
		if(adjTypeMTSE == null){
			reportRequiredParameter("adjTypeMTSE", 1);
		}
		return adjTypeMTSE;
	}
	
	public final String getAdjTypeACDNE(){
		String adjTypeACDNE = getSoftParameter(2);
		if(adjTypeACDNE == null){
			reportRequiredParameter("adjTypeACDNE", 2);
		}
		return adjTypeACDNE;
	}
	
	public final String getAdjTypeACDE(){
		String adjTypeACDE = getSoftParameter(3);
		if(adjTypeACDE == null){
			reportRequiredParameter("adjTypeACDE", 3);
		}
		return adjTypeACDE;
	}
	
	/**
	 * The list is read as comma-separated SA type codes; the implementation trims each entry after
	 * splitting.
	 */
	public final String getSaTypeList(){
		String saTypeList = getSoftParameter(4);
		if(saTypeList == null){
			reportRequiredParameter("saTypeList", 4);
		}
		return saTypeList;
	}

	@Override
	protected final void validateParameterTypes() {
		getAdjTypeMTSNE();
		getAdjTypeMTSE();
		getAdjTypeACDNE();
		getAdjTypeACDE();
		getSaTypeList();
	}

}
