/*
 * Reads ten positional string soft parameters, at positions 0 to 9, for an enter-status case
 * algorithm. The first two are a customer contact class and a contact type. The rest are
 * characteristic type codes for the account, case, customer division, sub-division, book number,
 * amount, payable amount and completion date. Each getter fetches its position and passes the name
 * and position to reportRequiredParameter when the value is null. It then returns the raw string.
 * validateParameterTypes calls all ten getters in position order.
 */
package com.norritec.cm.domain.creditCollection.customerContact;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmDisconnectedCustomerContactForDepositSAAlgComp_Gen
		extends AbstractAlgorithmComponent implements
		CmDisconnectedCustomerContactForDepositSAAlgComp {

	public final String getCustomerCcontactClass() {

		final String customerCcontactClass = getSoftParameter(0);

		if (customerCcontactClass == null) {

			reportRequiredParameter("customerCcontactClass", 0);

		}

		return customerCcontactClass;
	}

	public final String getCustomerContactType() {

		final String customerContactType = getSoftParameter(1);

		if (customerContactType == null) {

			reportRequiredParameter("customerContactType", 1);

		}

		return customerContactType;
	}

	/**
	 * Positions 2 to 9 each hold a characteristic type code. Unlike an entity-backed parameter, no
	 * lookup here confirms that the code exists; only null is checked.
	 */
	public final String getAccountCharType() {

		final String accountCharType = getSoftParameter(2);

		if (accountCharType == null) {

			reportRequiredParameter("accountCharType", 2);

		}

		return accountCharType;
	}

	public final String getCaseCharType() {

		final String caseCharType = getSoftParameter(3);

		if (caseCharType == null) {

			reportRequiredParameter("caseCharType", 3);

		}

		return caseCharType;
	}

	public final String getCustomerDivisionCharType() {

		final String customerDivisionCharType = getSoftParameter(4);

		if (customerDivisionCharType == null) {

			reportRequiredParameter("customerDivisionCharType", 4);

		}

		return customerDivisionCharType;
	}

	public final String getCustomerSubDivisionCharType() {

		final String customerSubDivisionCharType = getSoftParameter(5);

		if (customerSubDivisionCharType == null) {

			reportRequiredParameter("customerSubDivisionCharType", 5);

		}

		return customerSubDivisionCharType;
	}

	public final String getBookNoCharType() {

		final String bookNoCharType = getSoftParameter(6);

		if (bookNoCharType == null) {

			reportRequiredParameter("bookNoCharType", 6);

		}

		return bookNoCharType;
	}

	public final String getDnAmountCharType() {

		final String dnAmountCharType = getSoftParameter(7);

		if (dnAmountCharType == null) {

			reportRequiredParameter("dnAmountCharType", 7);

		}

		return dnAmountCharType;
	}

	public final String getPaybleAmountCharType() {

		final String paybleAmountCharType = getSoftParameter(8);

		if (paybleAmountCharType == null) {

			reportRequiredParameter("paybleAmountCharType", 8);

		}

		return paybleAmountCharType;
	}

	public final String getCompleteDateCharType() {

		final String completeDateCharType = getSoftParameter(9);

		if (completeDateCharType == null) {

			reportRequiredParameter("completeDateCharType", 9);

		}

		return completeDateCharType;
	}

	/**
	 * Validate the consistency of plug-in parameters in the database.
	 */
	protected final void validateParameterTypes() {

		// The return values are discarded, so these calls serve only to run each getter's null
		// check. Their order follows positions 0 to 9.
		this.getCustomerCcontactClass();
		this.getCustomerContactType();
		this.getAccountCharType();
		this.getCaseCharType();
		this.getCustomerDivisionCharType();
		this.getCustomerSubDivisionCharType();
		this.getBookNoCharType();
		this.getDnAmountCharType();
		this.getPaybleAmountCharType();
		this.getCompleteDateCharType();
	}
}
