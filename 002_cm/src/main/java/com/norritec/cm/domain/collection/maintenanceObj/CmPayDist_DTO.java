/*
 * Carries the nine data values of a payment distribution, while the id lives in the base class and
 * getId casts getAbstractId to CmPayDist_Id. Strings start as "" and the amount as Money.ZERO, so
 * a new DTO returns no null until a setter stores one. Only the three option setters pass their
 * value through modifyVarCharString with a limit of 50; the other setters assign as given.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CmPayDist_DTO extends AbstractDataTransferObject<CmPayDist> {
	private String		paymentId				= "";
	private String		billId					= "";
	private Money			paymentAmount		= Money.ZERO;
	private String		charOpt1				= "";
	private String		charOpt2				= "";
	private String		charOpt3				= "";
	private String		finYear					= "";
	private String		serviceAgreement= "";
	private String		distStatus			= "";

	public String entityName() {
		return "cmPayDist";
	}

	/**
	 * The cast assumes the base class holds a CmPayDist_Id; any other id type would throw
	 * ClassCastException.
	 */
	public CmPayDist_Id getId() {
		return (CmPayDist_Id) getAbstractId();
	}

	/* GETTERS AND SETTERS*/
	public String getPaymentId() {
		return this.paymentId;
	}

	public void setPaymentId(String value) {
		this.paymentId = value;
	}

	/* GETTERS AND SETTERS*/
	public String getBillId() {
		return this.billId;
	}

	public void setBillId(String value) {
		this.billId = value;
	}

		/* GETTERS AND SETTERS*/
		public Money getPaymentAmount() {
			return this.paymentAmount;
		}

		public void setPaymentAmount(Money value) {
			this.paymentAmount = value;
		}

		/* GETTERS AND SETTERS*/
			public String getCharOpt1() {
				return this.charOpt1;
			}

		public void setCharOpt1(String value) {
			// The value goes through modifyVarCharString with the property name and the limit 50,
			// which is the same 50 declared for this column in CmPayDist's metadata.
			this.charOpt1 = ((String) modifyVarCharString(
					"charOpt1", value, 50));
		}

		/* GETTERS AND SETTERS*/
	public String getCharOpt2() {
		return this.charOpt2;
	}

	public void setCharOpt2(String value) {
		this.charOpt2 = ((String) modifyVarCharString(
				"charOpt2", value, 50));
	}

		/* GETTERS AND SETTERS*/
		public String getCharOpt3() {
			return this.charOpt3;
		}

		public void setCharOpt3(String value) {
			this.charOpt3 = ((String) modifyVarCharString(
					"charOpt3", value, 50));
		}

		/* GETTERS AND SETTERS*/
		public String getFinYear() {
			return this.finYear;
		}

		public void setFinYear(String value) {
			// Unlike the option setters, this assigns the raw value, so nothing here holds it to
			// the single character declared in the metadata.
			this.finYear = value;
		}

		/* GETTERS AND SETTERS*/
		public String getServiceAgreement() {
			return this.serviceAgreement;
		}

		public void setServiceAgreement(String value) {
			this.serviceAgreement = value;
		}

	/* GETTERS AND SETTERS*/
	public String getDistStatus() {
		return this.distStatus;
	}

	public void setDistStatus(String value) {
		this.distStatus = value;
	}

	/**
	 * Builds the entity through abstractNewEntity and casts the result to CmPayDist.
	 */
	public CmPayDist newEntity() {
		return (CmPayDist) abstractNewEntity();
	}
}
