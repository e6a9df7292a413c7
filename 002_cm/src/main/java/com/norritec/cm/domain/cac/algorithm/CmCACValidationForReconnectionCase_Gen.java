/*
 * Reads the eleven soft parameters of the reconnection validation algorithm by position, each
 * through its own typed getter. Index 0 is read as a decimal amount, index 5 as an integer day
 * count, and the rest as strings. The getters for indexes 0 through 8 call reportRequiredParameter
 * with the parameter's name and index when the value is null. Indexes 9 and 10 return null without
 * a report, so those two parameters are optional. validateParameterTypes reads every parameter
 * once so the framework can check them.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class CmCACValidationForReconnectionCase_Gen extends AbstractAlgorithmComponent implements CmCACValidationForReconnectionCase{

	/** Get <code>Parameter_maxThresOutAmt</code>. */
	public final BigDecimal getMaxThresOutAmt() {
		// Each index is read with the reader matching its getter's return type: decimal here,
		// integer for index 5, plain string elsewhere. Moving a parameter to another index means
		// changing both the index and the reader.
		BigDecimal result = getDecimalSoftParameter(0);

		if (result == null) {
			reportRequiredParameter("maxThresOutAmt", 0);
		}

		return result;
	}	
		
	
	/** Get <code>Parameter_chkOpenCase1</code>. */
	public final String getChkOpenCase1() {
		String result = getSoftParameter(1);

		if (result == null) {
			reportRequiredParameter("chkOpenCase1", 1);
		}

		return result;
	}	
	
	
	/** Get <code>Parameter_chkOpenCase2</code>. */
	public final String getChkOpenCase2() {
		String result = getSoftParameter(2);

		if (result == null) {
			reportRequiredParameter("chkOpenCase2", 2);
		}

		return result;
	}	
	
	
	/** Get <code>Parameter_chkOpenCase3</code>. */
	public final String getChkOpenCase3() {
		String result = getSoftParameter(3);

		if (result == null) {
			reportRequiredParameter("chkOpenCase3", 3);
		}

		return result;
	}	
	
	
	/** Get <code>Parameter_chkOpenCase4</code>. */
	public final String getChkOpenCase4() {
		String result = getSoftParameter(4);

		if (result == null) {
			reportRequiredParameter("chkOpenCase4", 4);
		}

		return result;
	}	
	
	
	/** Get <code>Parameter_noOfDays</code>. */
	public final BigInteger getNoOfDays() {
		BigInteger result = getIntegerSoftParameter(5);

		if (result == null) {
			reportRequiredParameter("noOfDays", 5);
		}

		return result;
	}	
	
	
	/** Get <code>Parameter_chkCR_PDCOCase</code>. */
	public final String getChkCR_PDCOCase() {
		String result = getSoftParameter(6);

		if (result == null) {
			reportRequiredParameter("chkCR_PDCOCase", 6);
		}

		return result;
	}	
	
	
	/** Get <code>Parameter_agriSPCategoryChk1</code>. */
	public final String getAgriSPCategoryChk1() {
		String result = getSoftParameter(7);

		if (result == null) {
			reportRequiredParameter("agriSPCategoryChk1", 7);
		}

		return result;
	}	
	
	
	/** Get <code>Parameter_agriSPCategoryChk2</code>. */
	public final String getAgriSPCategoryChk2() {
		String result = getSoftParameter(8);

		if (result == null) {
			reportRequiredParameter("agriSPCategoryChk2", 8);
		}

		return result;
	}	
	
	
	/** Get <code>Parameter_caseStatus1</code>. */
	public final String getCaseStatus1() {
		// There is no required check here, so a missing value comes back as null; the caller tests
		// for null before building a case status id from it.
		String result = getSoftParameter(9);

		return result;
	}	
	
	
	/** Get <code>Parameter_caseStatus2</code>. */
	public final String getCaseStatus2() {
		String result = getSoftParameter(10);

		return result;
	}	
	
	
	////////////////////////////////////////////////////////////////////////////
	// Do not modify the following code. This code is used to help the framework
	// validate your parameters.
	////////////////////////////////////////////////////////////////////////////
	
	protected final void validateParameterTypes() {
		// The returned values are discarded. Each call only triggers the typed read and, for
		// required parameters, the missing-value report.
		getMaxThresOutAmt();
		getChkOpenCase1();
		getChkOpenCase2();
		getChkOpenCase3();
		getChkOpenCase4();
		getNoOfDays();
		getChkCR_PDCOCase();
		getAgriSPCategoryChk1();
		getAgriSPCategoryChk2();
		getCaseStatus1();
		getCaseStatus2();
	}
}
