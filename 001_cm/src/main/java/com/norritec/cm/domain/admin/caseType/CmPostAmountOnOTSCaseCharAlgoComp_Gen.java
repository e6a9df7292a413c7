package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Enter-status algorithm component that posts amounts onto OTS case characteristics.
 * 
 * This 'abstract gen-class' is used as a basis for the specific extension
 * 'plug-in class' and holds the accessors for its soft parameters.
 * 
 */
public abstract class CmPostAmountOnOTSCaseCharAlgoComp_Gen extends
		AbstractAlgorithmComponent implements CmPostAmountOnOTSCaseCharAlgoComp {

	/**
	 * Soft parameter "LPSCAMT": characteristic type to hold the LPSC amount.
	 */

	public final CharacteristicType getLPSCAMT() {

		// The constant is this parameter's position in the algorithm's soft parameter list.
		String idVal = getSoftParameter(LPSCAMT);

		// A missing value is reported as a required-parameter error.
		if (idVal == null) {

			reportRequiredParameter("LPSCAMT", LPSCAMT);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idVal);
		CharacteristicType LPSCAMTVal = id.getEntity();

		// Checks that the configured id names an existing characteristic type.
		validateSoftEntityExists("LPSCAMT", LPSCAMT, id, LPSCAMTVal);

		return LPSCAMTVal;
	}

	/**
	 * Positions 0, 1 and 2 follow the configured parameter order; changing one reads a different
	 * value.
	 */
	private static final int LPSCAMT = 0;

	/**
	 * Soft parameter "PRINCIPALAMT": characteristic type to hold the principal amount.
	 */

	public final CharacteristicType getPRINCIPALAMT() {

		String idVal = getSoftParameter(PRINCIPALAMT);

		if (idVal == null) {

			reportRequiredParameter("PRINCIPALAMT", PRINCIPALAMT);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idVal);
		CharacteristicType PRINCIPALAMTVal = id.getEntity();

		validateSoftEntityExists("PRINCIPALAMT", PRINCIPALAMT, id,
				PRINCIPALAMTVal);

		return PRINCIPALAMTVal;
	}

	private static final int PRINCIPALAMT = 1;

	/**
	 * Soft parameter "OUTSTNDAMT": characteristic type to hold the outstanding amount.
	 */

	public final CharacteristicType getOUTSTNDAMT() {

		String idVal = getSoftParameter(OUTSTNDAMT);

		if (idVal == null) {

			reportRequiredParameter("OUTSTNDAMT", OUTSTNDAMT);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idVal);
		CharacteristicType OUTSTNDAMTVal = id.getEntity();

		validateSoftEntityExists("OUTSTNDAMT", OUTSTNDAMT, id, OUTSTNDAMTVal);

		return OUTSTNDAMTVal;
	}

	private static final int OUTSTNDAMT = 2;

	/**
	 * Calling every getter means a missing or unknown characteristic type is reported when the
	 * parameters are validated, not first at run time.
	 */
	protected final void validateParameterTypes() {

		// Retrieve each SoftParm using its get method - the get method knows
		// how to handle validation and probing of parm type.
		getLPSCAMT();
        getPRINCIPALAMT();
        getOUTSTNDAMT();
	}
}
