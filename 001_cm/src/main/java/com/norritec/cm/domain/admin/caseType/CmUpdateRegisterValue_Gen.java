/*
 * Abstract base that exposes the algorithm's six soft parameters by position, 0 through 5, as
 * string getters for register value, right and left digits, how-to-use, consumption type and
 * read-out type.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdateRegisterValue_Gen extends AbstractAlgorithmComponent implements CmUpdateRegisterValue { 

	public final String getRegValue(){
		String result;
		result = getSoftParameter(0);
		return result;
	}

	public final String getRightValue(){
		String result;
		result = getSoftParameter(1);
		return result;
	}

	public final String getLeftValue(){
		String result;
		result = getSoftParameter(2);
		return result;
	}

	public final String getHowToUse(){
		String result;
		result = getSoftParameter(3);
		return result;
	}

	public final String getConSub(){
		String result;
		result = getSoftParameter(4);
		return result;
	}

	public final String getReadOutType(){
		String result;
		result = getSoftParameter(5);
		return result;
	}

	/**
	 * Validation reads every soft parameter once, so all six positions are accessed when the
	 * algorithm's parameters are checked.
	 */
	@Override
	protected final void validateParameterTypes() {
		getRegValue();
		getRightValue();
		getLeftValue();
		getHowToUse();
		getConSub();
		getReadOutType();
	}

}
