/*
 * Stand-in for the host framework: ArrearsInfoParameters, a holder of values handed between the code and the
 * host (made by ArrearsInfoParameters.Factory.newInstance() or new ArrearsInfoParameters_Impl()).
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

public interface ArrearsInfoParameters {

	public ArrearsInformationSourceLookup getArrearsSource();

	public void setArrearsSource(ArrearsInformationSourceLookup value);

	public ArrearsCollectionLimitOptionLookup getCollectionLimitOption();

	public void setCollectionLimitOption(ArrearsCollectionLimitOptionLookup value);

	public Bool getMustReturnCumulativeArrears();

	public void setMustReturnCumulativeArrears(Bool value);

	public Bool getMustReturnNewDebits();

	public void setMustReturnNewDebits(Bool value);

	public Bool getMustReturnTotalAmount();

	public void setMustReturnTotalAmount(Bool value);

	public Bool getMustExcludeSaInSeverance();

	public void setMustExcludeSaInSeverance(Bool value);

	public BigInteger getOldestBucketAgeDays();

	public void setOldestBucketAgeDays(BigInteger value);

	public Date getReferenceDate();

	public void setReferenceDate(Date value);

	public ServiceAgreement getServiceAgreement();

	public void setServiceAgreement(ServiceAgreement value);

	public Account getAccount();

	public void setAccount(Account value);

	public DebtClass getDebtClass();

	public void setDebtClass(DebtClass value);

	public static class Factory {

		public static ArrearsInfoParameters newInstance() {
			return new ArrearsInfoParameters_Impl();
		}
	}
}
