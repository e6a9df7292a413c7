/*
 * Declares the entity-side accessors of a prepaid payment record: one getter per DTO field, plus
 * the id, DTO transfer and delete. Every method body here throws UnsupportedOperationException, so
 * working behaviour comes only from a subclass override. The validator depends on these getters,
 * and it uses getDTO and setDTO as a read-modify-write pair to mark a failed row.
 */
package com.norritec.cm.domain.cmPrepaidPayment;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.PrePayStatusLookup;

import java.math.BigInteger;

public abstract class CmPrepaidPayment_Gen extends AbstractBusinessEntity<CmPrepaidPayment> {

	/**
	 * The cast succeeds only when the runtime object is a CmPrepaidPayment; otherwise it throws
	 * ClassCastException.
	 */
	protected CmPrepaidPayment thisEntity() {
		return (CmPrepaidPayment) this;
	}

	/**
	 * The validator uses the id only in a log message, after it has marked a row as failed.
	 */
	public CmPrepaidPayment_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPrepaidPaymentId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Read first by validateRowRecord; must be exactly ten numeric characters.
	 */
	public String getAccountId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Must be non-null for the row to pass validation.
	 */
	public Date getPrePaymentDttm() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getTitle() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getFirstName() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getLastName() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getMeter() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getMeterBadgeNumber() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getTransStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getConnectionType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getConPeriod() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getConnectionTerm() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public DateTime getActivationDttm() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getEd() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getEdOnDebt() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getPrevChgDeduction() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getMeterCreditAmt() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returned as a BigInteger, so only a null return fails the validator's numeric check.
	 */
	public BigInteger getPrePaymentAmount() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getFreeVendAmount() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getPreviousChargeLeft() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getCreditLeft() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getReasonCode() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getToken() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getTariffCode() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getNewTariffId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getTarrifCdChgLmt() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getConfigParId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getEclVal() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getMaxLoadLimit() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getAgentId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getRspCode() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getLoginId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * The validator's second check. The value also decides the cheque branch: CHEK or BNKD adds
	 * four more required fields.
	 */
	public String getPrePaymentType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Read only for CHEK or BNKD; must be exactly six numeric characters.
	 */
	public String getChequeNo() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Read only for CHEK or BNKD; only needs to be non-blank.
	 */
	public String getBankName() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Read only for CHEK or BNKD; must be non-null.
	 */
	public Date getChequeDt() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * On a failed check the validator stores ERROR in the DTO's copy of this value.
	 */
	public PrePayStatusLookup getPrePaymentStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Read only for CHEK or BNKD, after the cheque number passes; must be exactly nine numeric
	 * characters.
	 */
	public String getMicrId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Mirrors the DTO field that updateErrorDescr fills with the failure message.
	 */
	public String getErrorDescr() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * A call with a CmPrepaidPayment_DTO argument binds to this more specific overload at compile
	 * time. An argument typed only as DataTransferObject binds to the other overload.
	 */
	public void setDTO(CmPrepaidPayment_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * updateErrorDescr calls this, edits the result and passes it to setDTO. With these bodies
	 * both calls throw, and the validator's catch block prints the exception.
	 */
	public CmPrepaidPayment_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<CmPrepaidPayment> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Throws like the other members here; this body removes nothing.
	 */
	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
