package com.norritec.cm.domain.billing.amc.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

import java.math.BigInteger;

/**
 * Abstract base for the entity. Every accessor here throws UnsupportedOperationException, so each
 * one must be overridden by the persistence layer. A call that reaches this class fails at run
 * time rather than returning a default.
 */
public abstract class CmAnnualMinCharge_Gen extends AbstractBusinessEntity<CmAnnualMinCharge> {

	protected CmAnnualMinCharge thisEntity() {
		// The cast succeeds only for subclasses that also implement CmAnnualMinCharge; otherwise
		// it throws ClassCastException.
		return (CmAnnualMinCharge) this;
	}

	/*-********************************************************
	 * 
	 * --- Getter for id ---
	 *
	 *******************************************************-*/
	public CmAnnualMinCharge_Id getId() {
		// Throws until overridden, so no id is ever read from this class itself.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/*-********************************************************
	 * 
	 * --- Getter for bill id ---
	 *
	 *******************************************************-*/
	public String getBillId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/*-********************************************************
	 * 
	 * --- Getter for bill segment id ---
	 *
	 *******************************************************-*/
	public String getBillSegmentId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/*-********************************************************
	 * 
	 * --- Getter for bill segment status ---
	 *
	 *******************************************************-*/
	public BillSegmentStatusLookup getBillSegmentStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/*-********************************************************
	 * 
	 * --- Getter for energy charge ---
	 *
	 *******************************************************-*/
	/**
	 * Energy Charge Amount
	 */
	public Money getEnergyChargeAmt() {
		// Like the other getters, this returns nothing here; the amounts and their cumulative
		// counterparts are read only through the overriding code.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/*-********************************************************
	 * 
	 * --- Getter for cumulative energy charge ---
	 *
	 *******************************************************-*/
	/**
	 * Cumulative Energy Charge Amount
	 */
	public Money getCumEnergyChargeAmt() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/*-********************************************************
	 * 
	 * --- Getter for AMC charge amount per bill period  ---
	 *
	 *******************************************************-*/
	/**
	 * AMC Charge Amount Per Billing Period
	 */
	public Money getAmcAmtPerBP() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/*-********************************************************
	 * 
	 * --- Getter for cumulative AMC charge amount per bill period ---
	 *
	 *******************************************************-*/
	/**
	 * Cumulative AMC Charge Amount Per Billing Period
	 */
	public Money getCumAmcAmtPerBP() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/*-********************************************************
	 *
	 * --- Getter for AMC bill amount ---
	 *
	 *******************************************************-*/
	/**
	 * Amount to show on bill as AMC
	 */
	public Money getAmcBillAmt() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/*-********************************************************
	 *
	 * --- Getter for cumulative AMC bill amount ---
	 *
	 *******************************************************-*/
	/**
	 * Cumulative Amount to Show on Bill as AMC
	 */
	public Money getCumAmcBillAmt() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/*-********************************************************
	 *
	 * --- Getter for bill segment header number ---
	 *
	 *******************************************************-*/
	public BigInteger getBsegHdrNbr() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/*-********************************************************
	 *
	 * --- Getter for consecutive days ---

	 *******************************************************-*/
	/**
	 * Number of consecutive days
	 */
	public BigInteger getConsDays() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/*-********************************************************

	 *
	 * --- Getter for creation date/time ---
	 *******************************************************-*/
	/**
	 * Creation date/time
	 */
	public DateTime getCreationDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/*-********************************************************
	 *
	 * --- Getter for AMC start date ---
	 *******************************************************-*/
	/**
	 * Start date of the AMC period
	 */
	public Date getAmcStartDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/*-********************************************************
	 *
	 * --- Getter for AMC end date ---
	 *******************************************************-*/
	/**
	 * End date of the AMC period
	 */
	public Date getAmcEndDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/*-********************************************************
	 *
	 * --- Getter for service agreement id ---
	 *******************************************************-*/
	public ServiceAgreement_Id getServiceAgreementId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Fetches Service Agreement.
	 */
	public ServiceAgreement fetchServiceAgreement() {
		// Unlike the DTO, this fetch has no null handling of its own; the override decides what an
		// unset id returns.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/*-********************************************************
	 *
	 * --- Getter for account id ---
	 *******************************************************-*/
	public Account_Id getAccountId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Fetches Account.
	 */
	public Account fetchAccount() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Typed overload of setDTO. The generic one below also throws, so neither can be used without
	 * an override.
	 */
	public void setDTO(CmAnnualMinCharge_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Throws, so copying entity values into a DTO also depends on the override.
	 */
	public CmAnnualMinCharge_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Generic overload. A call whose argument has the static type CmAnnualMinCharge_DTO binds to
	 * the typed overload above instead.
	 */
	public void setDTO(DataTransferObject<CmAnnualMinCharge> dto){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");		
 	}

	/**
	 * Deleting also throws here, so removal depends on the override as well.
	 */
	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
