/*
 * Stand-in for the host framework: the values of a deposit control (CI_DEP_CTL), kept by property
 * name.
 */
package com.norritec.ccb.domain.payment.depositControl.entity;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.DepositControlStatusLookup;
import com.norritec.ccb.api.lookup.TenderSourceTypeLookup;

public class DepositControl_DTO extends AbstractDataTransferObject<DepositControl> {

	public DepositControl_Id getId() {
		return (DepositControl_Id) getAbstractId();
	}

	public DepositControlStatusLookup getDepositControlStatus() {
		return (DepositControlStatusLookup) get("depositControlStatus");
	}

	public void setDepositControlStatus(DepositControlStatusLookup value) {
		set("depositControlStatus", value);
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

	public String getComments() {
		return (String) get("comments");
	}

	public void setComments(String value) {
		set("comments", value);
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

	public TenderSourceTypeLookup getTenderSourceType() {
		return (TenderSourceTypeLookup) get("tenderSourceType");
	}

	public void setTenderSourceType(TenderSourceTypeLookup value) {
		set("tenderSourceType", value);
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
