/*
 * Stand-in for the host framework: the plain holder behind ArrearsInfoParameters.
 */
package com.norritec.ccb.domain.customerinfo.account;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.api.lookup.ArrearsCollectionLimitOptionLookup;
import com.norritec.ccb.api.lookup.ArrearsInformationSourceLookup;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import java.math.BigInteger;

public class ArrearsInfoParameters_Impl implements ArrearsInfoParameters {

	private ArrearsInformationSourceLookup arrearsSource;
	private ArrearsCollectionLimitOptionLookup collectionLimitOption;
	private Bool mustReturnCumulativeArrears;
	private Bool mustReturnNewDebits;
	private Bool mustReturnTotalAmount;
	private Bool mustExcludeSaInSeverance;
	private BigInteger oldestBucketAgeDays;
	private Date referenceDate;
	private ServiceAgreement serviceAgreement;
	private Account account;
	private DebtClass debtClass;

	public ArrearsInformationSourceLookup getArrearsSource() {
		return arrearsSource;
	}

	public void setArrearsSource(ArrearsInformationSourceLookup value) {
		this.arrearsSource = value;
	}

	public ArrearsCollectionLimitOptionLookup getCollectionLimitOption() {
		return collectionLimitOption;
	}

	public void setCollectionLimitOption(ArrearsCollectionLimitOptionLookup value) {
		this.collectionLimitOption = value;
	}

	public Bool getMustReturnCumulativeArrears() {
		return mustReturnCumulativeArrears;
	}

	public void setMustReturnCumulativeArrears(Bool value) {
		this.mustReturnCumulativeArrears = value;
	}

	public Bool getMustReturnNewDebits() {
		return mustReturnNewDebits;
	}

	public void setMustReturnNewDebits(Bool value) {
		this.mustReturnNewDebits = value;
	}

	public Bool getMustReturnTotalAmount() {
		return mustReturnTotalAmount;
	}

	public void setMustReturnTotalAmount(Bool value) {
		this.mustReturnTotalAmount = value;
	}

	public Bool getMustExcludeSaInSeverance() {
		return mustExcludeSaInSeverance;
	}

	public void setMustExcludeSaInSeverance(Bool value) {
		this.mustExcludeSaInSeverance = value;
	}

	public BigInteger getOldestBucketAgeDays() {
		return oldestBucketAgeDays;
	}

	public void setOldestBucketAgeDays(BigInteger value) {
		this.oldestBucketAgeDays = value;
	}

	public Date getReferenceDate() {
		return referenceDate;
	}

	public void setReferenceDate(Date value) {
		this.referenceDate = value;
	}

	public ServiceAgreement getServiceAgreement() {
		return serviceAgreement;
	}

	public void setServiceAgreement(ServiceAgreement value) {
		this.serviceAgreement = value;
	}

	public Account getAccount() {
		return account;
	}

	public void setAccount(Account value) {
		this.account = value;
	}

	public DebtClass getDebtClass() {
		return debtClass;
	}

	public void setDebtClass(DebtClass value) {
		this.debtClass = value;
	}
}
