package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * =========================TABLE OF CONTENTS===============================
 * 
 * 
 * 1. Sets a Parameter as CharacteristicType
 * 
 * ============================ METHODS ==========================================
 */

public abstract class CMCheckBillGenDateAge_Gen extends AbstractAlgorithmComponent implements
		CMCheckBillGenDateAge {

	/** Constructor */
	protected CMCheckBillGenDateAge_Gen() {
		super();
	}

	/**
	 * Gets the CharType attribute from the parameter list.
	 * 
	 * @return CharacteristicType
	 */
	public final CharacteristicType getCharType() {
		// The characteristic type code is read from parameter index 0.
		String param = getSoftParameter(ALGPR_IDX_CHARTYPE);

		// A missing value is reported as a required parameter.
		if (param == null) {
			reportRequiredParameter(ALGPR_CHARTYPE, ALGPR_IDX_CHARTYPE);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(param);
		CharacteristicType CharType = id.getEntity();

		// The code must name an existing characteristic type before it is returned.
		validateSoftEntityExists(ALGPR_CHARTYPE, ALGPR_IDX_CHARTYPE, id, CharType);

		return CharType;
	}

	/**
	 * Validate the types and requiredness of the parameters. Note: we cannot check if values are valid at edit time.
	 */
	protected final void validateParameterTypes() {

		// Called only for its checks; the returned type is not used.
		getCharType();

	}

	/**
	 * Defines the type of parameter A value of 'Characteristic Type'
	 */
	public static final String ALGPR_CHARTYPE = "CharType";

	/**
	 * Defines the order of the parameter.
	 */
	public static final int ALGPR_IDX_CHARTYPE = 0;
}
