package com.norritec.cm.domain.billing;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.util.List;

/**
 * Base class providing the soft parameter getters of the algorithm.
 * 
 */
@SuppressWarnings("all") 
public abstract class CmDeleteBillIfFtMatchesGivenValuesAlgComp_Gen extends AbstractAlgorithmComponent
	implements CmDeleteBillIfFtMatchesGivenValuesAlgComp {

	/**
	 * Get FtType1 Soft Parameter.
	 */
	public final String getFtType1() {
		// Parameter 0 is the only mandatory one, so a null value is reported as missing. Any
		// non-String value fails the cast with a ClassCastException.
		String result = (String) getSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("ftType1", 0);
		}

		return result;
	}

	/**
	 * Get FtType2 Soft Parameter.
	 */
	public final String getFtType2() {
		// Parameters 1 to 5 are optional and may be null; addFTType skips null or empty values.
		String result = (String) getSoftParameter(1);

		return result;
	}

	/**
	 * Get FtType3 Soft Parameter.
	 */
	public final String getFtType3() {
		String result = (String) getSoftParameter(2);

		return result;
	}

	/**
	 * Get FtType4 Soft Parameter.
	 */
	public final String getFtType4() {
		String result = (String) getSoftParameter(3);

		return result;
	}

	/**
	 * Get FtType5 Soft Parameter.
	 */
	public final String getFtType5() {
		String result = (String) getSoftParameter(4);

		return result;
	}

	/**
	 * Get FtType6 Soft Parameter.
	 */
	public final String getFtType6() {
		String result = (String) getSoftParameter(5);

		return result;
	}

	@SuppressWarnings("unchecked")
	protected final void validateParameterTypes() {
		// All six getters are called so that a missing first parameter or a parameter of the wrong
		// type surfaces during parameter validation.
		getFtType1();
		getFtType2();
		getFtType3();
		getFtType4();
		getFtType5();
		getFtType6();
	}
	
		/**
		 * Bill segments are not used by this algorithm.
		 */
		public void setBillSegments(List billSegments) {
		}
}
