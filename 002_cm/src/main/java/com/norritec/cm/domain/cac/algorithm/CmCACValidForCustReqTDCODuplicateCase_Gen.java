package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

/**
 * Soft parameter access for the duplicate case validation algorithm.
 */
public abstract class CmCACValidForCustReqTDCODuplicateCase_Gen extends
		AbstractAlgorithmComponent implements
		CmCACValidForCustReqTDCODuplicateCase {
	/**
	 * Soft Parameter Name: "caseTypeCode", Sequence 0 - required. Case Type Code
	 */
	public final String getCaseTypeCode(){
		String caseTypeCode = getSoftParameter(0);
		if (caseTypeCode == null) reportRequiredParameter("caseTypeCode",0);
		return caseTypeCode;
	}

	/**
	 * Soft Parameter Name: "numberOfDays", Sequence 1 - required. Number of Days
	 */
	public final BigInteger getNumberOfDays(){
		// This is the age window, in days, within which an earlier case counts as a duplicate.
		BigInteger numberOfDays = getIntegerSoftParameter(1);
		if (numberOfDays == null) reportRequiredParameter("numberOfDays",1);
		return numberOfDays;
	}

	/**
	 * Soft Parameter Name: "caseStatusCode", Sequence 2 - required. Case Status Code
	 */
	public final String getCaseStatusCode(){
		String caseStatusCode = getSoftParameter(2);
		if (caseStatusCode == null) reportRequiredParameter("caseStatusCode",2);
		return caseStatusCode;
	}

	/**
	 * Soft Parameter Name: "caseCondFlag", Sequence 3 - required. Case Condition Flag
	 */
	public final String getCaseCondFlag(){
		// Passed unchanged to the duplicate case lookup.
		String caseCondFlag = getSoftParameter(3);
		if (caseCondFlag == null) reportRequiredParameter("caseCondFlag",3);
		return caseCondFlag;
	}

	/**
	 * Calling all four getters makes any missing required parameter get reported.
	 */
	@Override
	protected final void validateParameterTypes(){
		getCaseTypeCode();
		getNumberOfDays();
		getCaseStatusCode();
		getCaseCondFlag();
	}
}
