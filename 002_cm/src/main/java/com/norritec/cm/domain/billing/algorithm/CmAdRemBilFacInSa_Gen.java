package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameters are read by position: 0 char type, 1 bill factor, 2 and 3 customer class values,
 * 4 government flag char type, 5 rural date.
 */
public abstract class CmAdRemBilFacInSa_Gen extends
        AbstractAlgorithmComponent implements CmAdRemBilFacInSa {
	
	/**
	 * Get method for the parameter: Master SA Char Type
	 */
	public final CharacteristicType getCharType() {
		String key = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(key);
		CharacteristicType entity = (CharacteristicType) id.getEntity();
		// Reports an error when no characteristic type exists for the configured key.
		validateSoftEntityExists("charType", 0, id, entity);
		return entity;
	}
	
	/**
	 * Get method for the parameter: Bill Factor
	 */
	public final String getBillfactor(){
		String billfactor = getSoftParameter(1);
        if (billfactor == null) {
            reportRequiredParameter("billfactor", 1);
        }
        return billfactor;
	}
	
	/**
	 * Get method for the parameter: Customer class char for 30Urban 
	 */
	public final String getCustClassSoft30(){
		// The local variable is named billfactor but holds parameter 2.
		String billfactor = getSoftParameter(2);
        if (billfactor == null) {
            reportRequiredParameter("CustClassSoft30", 2);
        }
        return billfactor;
	}
	
	/**
	 *Get method for the parameter: Customer class char for 40Urban 
	 */
	public final String getCustClassSoft40(){
		// The local variable is named billfactor but holds parameter 3.
		String billfactor = getSoftParameter(3);
        if (billfactor == null) {
            reportRequiredParameter("CustClassSoft40", 3);
        }
        return billfactor;
	}
	
	/**
	 *Get method for the parameter: Charac Type for Goverment flag 
	 */
	public final CharacteristicType getGovtFlgCharType() {
		String key = getSoftParameter(4);
		CharacteristicType_Id id = new CharacteristicType_Id(key);
		CharacteristicType entity = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("govtFlgCharType", 4, id, entity);
		return entity;
	}
	
	/**
	 * Get method for the parameter: Rural Date
	 */
	public final String getRuralDate(){
		String ruralDate = getSoftParameter(5);
        if (ruralDate == null) {
            reportRequiredParameter("ruralDate", 5);
        }
        return ruralDate;
	}
	
	/**
	 * Calls every getter so that a missing or invalid parameter is reported when the algorithm is
	 * validated, not when it is first used.
	 */
	protected final void validateParameterTypes() {
		getCharType();
		getBillfactor();
		getCustClassSoft30();
		getCustClassSoft40();
		getGovtFlgCharType();
		getRuralDate();
	}
}
