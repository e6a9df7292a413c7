/*
 * Plain persistence holder that mirrors the DTO's fields, but it keeps the id and foreign keys as
 * POJO id types and the segment status as a HibernatePOJOLookup. No field has an initializer, so
 * every value, including the amounts, is null until its setter runs. Getters and setters do
 * nothing beyond reading and assigning, and toString reports only the id.
 */
package com.norritec.cm.domain.billing.amc.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.HibernatePOJOLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_POJO_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_POJO_Id;

import java.math.BigInteger;

public class CmAnnualMinCharge_POJO {

	/**
	 * Kept as CmAnnualMinCharge_POJO_Id, the type that CmAnnualMinCharge_POJO_IdType produces from
	 * the stored string.
	 */
	private CmAnnualMinCharge_POJO_Id id;
	private String billId;
	private String billSegmentId;
	/**
	 * Holds the status as a generic HibernatePOJOLookup here, where the DTO and entity use
	 * BillSegmentStatusLookup.
	 */
	private HibernatePOJOLookup billSegmentStatus;
	/**
	 * Unlike the DTO, these amounts start as null, not zero, so readers must handle a missing
	 * value.
	 */
	private Money energyChargeAmt;
	private Money cumEnergyChargeAmt;
	private Money amcAmtPerBP;
	private Money cumAmcAmtPerBP;
	private Money amcBillAmt;
	private Money cumAmcBillAmt;
	private BigInteger bsegHdrNbr;
	private BigInteger consDays;
	private DateTime creationDateTime;
	private Date amcStartDate;
	private Date amcEndDate;
	/**
	 * The foreign keys use the POJO id classes of the service agreement and account, not their
	 * entity-side ids.
	 */
	private ServiceAgreement_POJO_Id serviceAgreementId;
	private Account_POJO_Id accountId;

	public CmAnnualMinCharge_POJO_Id getId() {
		return id;
	}

	/**
	 * Stores the id without checks. toString depends on this having been called.
	 */
	public void setId(CmAnnualMinCharge_POJO_Id newId) {
		this.id = newId;
	}

	public String getBillId() {
		return billId;
	}

	public void setBillId(String value) {
		this.billId = value;
	}

	public String getBillSegmentId() {
		return billSegmentId;
	}

	public void setBillSegmentId(String value) {
		this.billSegmentId = value;
	}

	public HibernatePOJOLookup getBillSegmentStatus() {
		return billSegmentStatus;
	}

	public void setBillSegmentStatus(HibernatePOJOLookup value) {
		this.billSegmentStatus = value;
	}

	public Money getEnergyChargeAmt() {
		return energyChargeAmt;
	}

	public void setEnergyChargeAmt(Money value) {
		this.energyChargeAmt = value;
	}

	public Money getCumEnergyChargeAmt() {
		return cumEnergyChargeAmt;
	}

	public void setCumEnergyChargeAmt(Money value) {
		this.cumEnergyChargeAmt = value;
	}

	public Money getAmcAmtPerBP() {
		return amcAmtPerBP;
	}

	public void setAmcAmtPerBP(Money value) {
		this.amcAmtPerBP = value;
	}

	public Money getCumAmcAmtPerBP() {
		return cumAmcAmtPerBP;
	}

	public void setCumAmcAmtPerBP(Money value) {
		this.cumAmcAmtPerBP = value;
	}

	public Money getAmcBillAmt() {
		return amcBillAmt;
	}

	public void setAmcBillAmt(Money value) {
		this.amcBillAmt = value;
	}

	public Money getCumAmcBillAmt() {
		return cumAmcBillAmt;
	}

	public void setCumAmcBillAmt(Money value) {
		this.cumAmcBillAmt = value;
	}

	public BigInteger getBsegHdrNbr() {
		return bsegHdrNbr;
	}

	public void setBsegHdrNbr(BigInteger value) {
		this.bsegHdrNbr = value;
	}

	public BigInteger getConsDays() {
		return consDays;
	}

	public void setConsDays(BigInteger value) {
		this.consDays = value;
	}

	public DateTime getCreationDateTime() {
		return creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	public Date getAmcStartDate() {
		return amcStartDate;
	}

	public void setAmcStartDate(Date value) {
		this.amcStartDate = value;
	}

	public Date getAmcEndDate() {
		return amcEndDate;
	}

	public void setAmcEndDate(Date value) {
		this.amcEndDate = value;
	}

	public ServiceAgreement_POJO_Id getServiceAgreementId() {
		return serviceAgreementId;
	}

	public void setServiceAgreementId(ServiceAgreement_POJO_Id newId) {
		this.serviceAgreementId = newId;
	}

	public Account_POJO_Id getAccountId() {
		return accountId;
	}

	public void setAccountId(Account_POJO_Id newId) {
		this.accountId = newId;
	}

	/**
	 * Overridden toString method to return CmAnnualMinCharge entity instance in String
	 * format
	 */
	public String toString() {
		// Builds "Entity: " followed by the id's own string form, for example "Entity: " plus
		// whatever CmAnnualMinCharge_POJO_Id.toString returns.
		StringBuilder sb = new StringBuilder("Entity: ");
		// Calls toString on id directly, so toString throws NullPointerException if setId has not
		// been called or was given null.
		sb.append(id.toString());
		return sb.toString();
	}
}
