/*
 * Gives typed access to the algorithm's ten soft parameters, and each getter reads its value from
 * one fixed position between 0 and 9. Every getter returns the raw string, and when that string is
 * null it reports the parameter as required, passing its name and position. validateParameterTypes
 * calls all ten in order, so each missing parameter gets reported.
 */
package com.norritec.cm.domain.creditCollection.customerContact;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmDisconnectedCustomerContactForUtilitySAAlgComp_Gen extends AbstractAlgorithmComponent implements CmDisconnectedCustomerContactForUtilitySAAlgComp{
	
	/**
	 * Position 0 holds the contact class; each following getter is tied to the next index in the
	 * same way.
	 */
	public final java.lang.String getCustomerCcontactClass() {

		java.lang.String result = getSoftParameter(0);

		if(result == null) {
			// The name and index passed here match this getter's own position, so the report
			// points at the parameter that is missing.
			reportRequiredParameter("customerCcontactClass", 0);
		}

		return result;
	}

	public final java.lang.String getCustomerContactType() {

		java.lang.String result = getSoftParameter(1);

		if(result == null) {
			reportRequiredParameter("customerContactType", 1);
		}

		return result;
	}


	public final java.lang.String getAccountCharType() {

		java.lang.String result = getSoftParameter(2);

		if(result == null) {
			reportRequiredParameter("accountCharType", 2);
		}

		return result;
	}


	public final java.lang.String getCaseCharType() {

		java.lang.String result = getSoftParameter(3);

		if(result == null) {
			reportRequiredParameter("caseCharType", 3);
		}

		return result;
	}

	public final java.lang.String getCustomerDivisionCharType() {

		java.lang.String result = getSoftParameter(4);

		if(result == null) {
			reportRequiredParameter("customerDivisionCharType", 4);
		}

		return result;
	}


	public final java.lang.String getCustomerSubDivisionCharType() {

		java.lang.String result = getSoftParameter(5);

		if(result == null) {
			reportRequiredParameter("customerSubDivisionCharType", 5);
		}

		return result;
	}


	public final java.lang.String getBookNoCharType() {

		java.lang.String result = getSoftParameter(6);

		if(result == null) {
			reportRequiredParameter("bookNoCharType", 6);
		}

		return result;
	}


	public final java.lang.String getDnAmountCharType() {

		java.lang.String result = getSoftParameter(7);

		if(result == null) {
			reportRequiredParameter("dnAmountCharType", 7);
		}

		return result;
	}


	public final java.lang.String getPaybleAmountCharType() {

		java.lang.String result = getSoftParameter(8);

		if(result == null) {
			reportRequiredParameter("paybleAmountCharType", 8);
		}

		return result;
	}

	public final java.lang.String getCompleteDateCharType() {

		java.lang.String result = getSoftParameter(9);

		if(result == null) {
			reportRequiredParameter("completeDateCharType", 9);
		}

		return result;
	}
	
	/**
	 * Calls every getter from position 0 to 9 only for its null check and discards the return
	 * values.
	 */
	protected final void validateParameterTypes() {

		getCustomerCcontactClass();

		getCustomerContactType();

		getAccountCharType();

		getCaseCharType();

		getCustomerDivisionCharType();

		getCustomerSubDivisionCharType();

		getBookNoCharType();

		getDnAmountCharType();

		getPaybleAmountCharType();

		getCompleteDateCharType();
	}


}
