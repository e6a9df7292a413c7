/*
 * Supplies the five positional soft parameters of the contract quantity update algorithm. The four
 * string getters return the raw parameter and report a required-parameter error when it is null,
 * still returning that null. getCharTypeACDCH loads the characteristic type at index 4 and checks
 * that it exists. validateParameterTypes calls each getter, so all five are checked.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * @AlgorithmComponent ()
 */
public abstract class CmCACRECONUpdateContractQuantityType_Gen
	extends AbstractAlgorithmComponent
	implements CmCACRECONUpdateContractQuantityType {

	/**
	 * <p>Contract Quantity Type</p> 
	 *
	 */
	public final String getCONT_QTY_TYPE_CD() {
		// Index 0 holds a contract quantity type code, which the Impl wraps in a
		// ContractQuantityType_Id.
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("CONT_QTY_TYPE_CD", 0);
		}
		return result;
	}

	/**
	 * <p>Bill Fac. of Connected Load</p> 
	 *
	 */
	public final String getBILL_FACTOR() {
		// Index 1 holds the bill factor code that the Impl uses to pick the master SA's contract
		// term.
		String result = getSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("BILL_FACTOR", 1);
		}
		return result;
	}

	/**
	 * <p>Establishment SA  Type E</p> 
	 *
	 */
	public final String getEstablishmentSA_TYPE_E() {
		String result = getSoftParameter(2);
		if (result == null) {
			reportRequiredParameter("establishmentSA_TYPE_E", 2);
		}
		return result;
	}

	/**
	 * <p>Establishment SA Type NE</p> 
	 *
	 */
	public final String getEstablishmentSA_TYPE_NE() {
		String result = getSoftParameter(3);
		if (result == null) {
			reportRequiredParameter("establishmentSA_TYPE_NE", 3);
		}
		return result;
	}

	/**
	 * <p>Establishment or Non Esta. Char Type</p> 
	 *
	 */
	public final CharacteristicType getCharTypeACDCH() {
		String idValue = getSoftParameter(4);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType charTypeACDCH = id.getEntity();
		validateSoftEntityExists("charTypeACDCH", 4, id, charTypeACDCH);
		return charTypeACDCH;
	}

	protected final void validateParameterTypes() {

		 getCONT_QTY_TYPE_CD();
		 getBILL_FACTOR();
		 getEstablishmentSA_TYPE_E();
		 getEstablishmentSA_TYPE_NE();
		 getCharTypeACDCH();
	}

}
