/*
 * Stand-in for the host framework: the values of an account person, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import java.math.BigInteger;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.BillFormatLookup;
import com.norritec.ccb.api.lookup.BillingAddressSourceLookup;
import com.norritec.ccb.domain.admin.accountRelationshipType.entity.AccountRelationshipType_Id;
import com.norritec.ccb.domain.admin.billRouteType.entity.BillRouteType_Id;

public class AccountPerson_DTO extends AbstractDataTransferObject<AccountPerson> {

	public AccountPerson_Id getId() {
		return (AccountPerson_Id) getAbstractId();
	}

	public AccountRelationshipType_Id getAccountRelationshipTypeId() {
		return (AccountRelationshipType_Id) get("accountRelationshipType");
	}

	public void setAccountRelationshipTypeId(AccountRelationshipType_Id value) {
		set("accountRelationshipType", value);
	}

	public BillingAddressSourceLookup getBillAddressSource() {
		return (BillingAddressSourceLookup) get("billAddressSource");
	}

	public void setBillAddressSource(BillingAddressSourceLookup value) {
		set("billAddressSource", value);
	}

	public BillFormatLookup getBillFormat() {
		return (BillFormatLookup) get("billFormat");
	}

	public void setBillFormat(BillFormatLookup value) {
		set("billFormat", value);
	}

	public BillRouteType_Id getBillRouteTypeId() {
		return (BillRouteType_Id) get("billRouteTypeId");
	}

	public void setBillRouteTypeId(BillRouteType_Id value) {
		set("billRouteTypeId", value);
	}

	public Bool getIsFinanciallyResponsible() {
		return (Bool) get("isFinanciallyResponsible");
	}

	public void setIsFinanciallyResponsible(Bool value) {
		set("isFinanciallyResponsible", value);
	}

	public Bool getIsMainCustomer() {
		return (Bool) get("isMainCustomer");
	}

	public void setIsMainCustomer(Bool value) {
		set("isMainCustomer", value);
	}

	public BigInteger getNumberOfBillCopies() {
		return (BigInteger) get("numberOfBillCopies");
	}

	public void setNumberOfBillCopies(BigInteger value) {
		set("numberOfBillCopies", value);
	}

	public Bool getReceivesNotification() {
		return (Bool) get("receivesNotification");
	}

	public void setReceivesNotification(Bool value) {
		set("receivesNotification", value);
	}

	public Bool getShouldReceiveCopyOfBill() {
		return (Bool) get("shouldReceiveCopyOfBill");
	}

	public void setShouldReceiveCopyOfBill(Bool value) {
		set("shouldReceiveCopyOfBill", value);
	}
}
