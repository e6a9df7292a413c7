/*
 * Stand-in for the host framework: the values of a tender control (CI_TNDR_CTL), kept by property
 * name.
 */
package com.norritec.ccb.domain.payment.tenderControl.entity;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.TenderControlStagingStatusLookup;
import com.norritec.ccb.domain.admin.tenderSource.entity.TenderSource;
import com.norritec.ccb.domain.admin.tenderSource.entity.TenderSource_Id;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_Id;

public class TenderControl_DTO extends AbstractDataTransferObject<TenderControl> {

	public TenderControl_Id getId() {
		return (TenderControl_Id) getAbstractId();
	}

	public DepositControl_Id getDepositControlId() {
		return (DepositControl_Id) get("depositControl");
	}

	public void setDepositControlId(DepositControl_Id value) {
		set("depositControl", value);
	}

	public DepositControl fetchDepositControl() {
		DepositControl_Id id = getDepositControlId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public TenderSource_Id getTenderSourceId() {
		return (TenderSource_Id) get("tenderSource");
	}

	public void setTenderSourceId(TenderSource_Id value) {
		set("tenderSource", value);
	}

	public TenderSource fetchTenderSource() {
		TenderSource_Id id = getTenderSourceId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public String getExternalTransmissionId() {
		return (String) get("externalTransmissionId");
	}

	public void setExternalTransmissionId(String value) {
		set("externalTransmissionId", value);
	}

	public TenderControlStagingStatusLookup getTenderControlStagingStatus() {
		return (TenderControlStagingStatusLookup) get("tenderControlStagingStatus");
	}

	public void setTenderControlStagingStatus(TenderControlStagingStatusLookup value) {
		set("tenderControlStagingStatus", value);
	}

	public Money getEndingBalance() {
		return getMoney("endingBalance");
	}

	public void setEndingBalance(Money value) {
		set("endingBalance", value);
	}

	public DateTime getBalancedDateTime() {
		return (DateTime) get("balancedDateTime");
	}

	public void setBalancedDateTime(DateTime value) {
		set("balancedDateTime", value);
	}

	public User_Id getBalancedUserId() {
		return (User_Id) get("balancedUserId");
	}

	public void setBalancedUserId(User_Id value) {
		set("balancedUserId", value);
	}

	public User fetchBalancedUser() {
		User_Id id = getBalancedUserId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public DateTime getCreationDateTime() {
		return (DateTime) get("creationDateTime");
	}

	public void setCreationDateTime(DateTime value) {
		set("creationDateTime", value);
	}

	public Currency_Id getCurrencyId() {
		return (Currency_Id) get("currencyId");
	}

	public void setCurrencyId(Currency_Id value) {
		set("currencyId", value);
	}

	public Currency fetchCurrency() {
		Currency_Id id = getCurrencyId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public User_Id getUserId() {
		return (User_Id) get("userId");
	}

	public void setUserId(User_Id value) {
		set("userId", value);
	}

	public User fetchUser() {
		User_Id id = getUserId();
		return id == null || id.isNull() ? null : id.getEntity();
	}
}
