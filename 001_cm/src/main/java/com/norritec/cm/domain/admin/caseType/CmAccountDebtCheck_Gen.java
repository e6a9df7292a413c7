package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class CmAccountDebtCheck_Gen extends AbstractAlgorithmComponent implements CmAccountDebtCheck  {


 /**
  * Constructor.
  */
 public CmAccountDebtCheck_Gen() {
 }

	/**
	 * This method will return a value for the Threshold_factor soft parameter.
	 */
	public final BigInteger getThreshold_factor() {
		// The threshold factor is a required integer parameter. A missing value is reported, but
		// null is still returned to the caller.
		BigInteger result = getIntegerSoftParameter(THRESHOLD_FACTOR);
		if (result == null) {
			reportRequiredParameter("Threshold factor", THRESHOLD_FACTOR);
		}
		return result;
	}

	/**
	 * This method will return a value for the SA_TYPE_CD5 soft parameter.
	 */
	public final String getSA_TYPE_CD5() {
		// The five SA type codes are optional. Each returns null when unset, and none of them is
		// reported as missing.
		String result = getSoftParameter(SA_TYPE_CD5);
		return result;
	}

	/**
	 * This method will return a value for the SA_TYPE_CD4 soft parameter.
	 */
	public final String getSA_TYPE_CD4() {
		String result = getSoftParameter(SA_TYPE_CD4);
		return result;
	}
	/**
	 * This method will return a value for the SA_TYPE_CD3 soft parameter.
	 */
	public final String getSA_TYPE_CD3() {
		String result = getSoftParameter(SA_TYPE_CD3);
		return result;
	}
	
	/**
	 * This method will return a value for the SA_TYPE_CD2 soft parameter.
	 */
	public final String getSA_TYPE_CD2() {
		String result = getSoftParameter(SA_TYPE_CD2);
		return result;
	}
	
	/**
	 * This method will return a value for the SA_TYPE_CD1 soft parameter.
	 */
	public final String getSA_TYPE_CD1() {
		String result = getSoftParameter(SA_TYPE_CD1);
		return result;
	}


 @Override
 protected final void validateParameterTypes() {
	 // Calling every getter here means only a missing threshold factor can raise a
	 // required-parameter report.
	 getThreshold_factor();
	 getSA_TYPE_CD5();
	 getSA_TYPE_CD4();
	 getSA_TYPE_CD3();
	 getSA_TYPE_CD2();
	 getSA_TYPE_CD1();
 }
	/**
	 * Parameter number for Threshold_factor soft parameter.
	 */
	protected final static int THRESHOLD_FACTOR = 0;

	/**
	 * Parameter number for SA_TYPE_CD5 soft parameter.
	 */
	protected final static int SA_TYPE_CD5 = 1;

	/**
	 * Parameter number for SA_TYPE_CD4 soft parameter.
	 */
	protected final static int SA_TYPE_CD4 = 2;

	/**
	 * Parameter number for SA_TYPE_CD3 soft parameter.
	 */
	protected final static int SA_TYPE_CD3 = 3;
	
	/**
	 * Parameter number for SA_TYPE_CD2 soft parameter.
	 */
	protected final static int SA_TYPE_CD2 = 4;
	
	/**
	 * Parameter number for SA_TYPE_CD1 soft parameter.
	 */
	protected final static int SA_TYPE_CD1 = 5;

}
