/*
 * Stand-in for the host framework: the values of an account, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.collectionClass.entity.CollectionClass_Id;
import com.norritec.ccb.domain.admin.customerClass.entity.CustomerClass_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;

public class Account_DTO extends AbstractDataTransferObject<Account> {

	public Account_Id getId() {
		return (Account_Id) getAbstractId();
	}

	public AccessGroup_Id getAccessGroupId() {
		return (AccessGroup_Id) get("accessGroupId");
	}

	public void setAccessGroupId(AccessGroup_Id value) {
		set("accessGroupId", value);
	}

	public BillCycle_Id getBillCycleId() {
		return (BillCycle_Id) get("billCycleId");
	}

	public void setBillCycleId(BillCycle_Id value) {
		set("billCycleId", value);
	}

	public Premise_Id getMailingPremiseId() {
		return (Premise_Id) get("mailingPremiseId");
	}

	public void setMailingPremiseId(Premise_Id value) {
		set("mailingPremiseId", value);
	}

	public String getAccountDataArea() {
		return (String) get("accountDataArea");
	}

	public void setAccountDataArea(String value) {
		set("accountDataArea", value);
	}

	public String getAlertInformation() {
		return (String) get("alertInformation");
	}

	public void setAlertInformation(String value) {
		set("alertInformation", value);
	}

	public Date getBillAfter() {
		return (Date) get("billAfter");
	}

	public void setBillAfter(Date value) {
		set("billAfter", value);
	}

	public CollectionClass_Id getCollectionClassId() {
		return (CollectionClass_Id) get("collectionClassId");
	}

	public void setCollectionClassId(CollectionClass_Id value) {
		set("collectionClassId", value);
	}

	public Currency_Id getCurrencyId() {
		return (Currency_Id) get("currencyId");
	}

	public void setCurrencyId(Currency_Id value) {
		set("currencyId", value);
	}

	public CustomerClass_Id getCustomerClassId() {
		return (CustomerClass_Id) get("customerClassId");
	}

	public void setCustomerClassId(CustomerClass_Id value) {
		set("customerClassId", value);
	}

	public CisDivision_Id getDivisionId() {
		return (CisDivision_Id) get("divisionId");
	}

	public void setDivisionId(CisDivision_Id value) {
		set("divisionId", value);
	}

	public Date getSetUpDate() {
		return (Date) get("setUpDate");
	}

	public void setSetUpDate(Date value) {
		set("setUpDate", value);
	}

	public Bool getShouldProtectBillCycle() {
		return (Bool) get("shouldProtectBillCycle");
	}

	public void setShouldProtectBillCycle(Bool value) {
		set("shouldProtectBillCycle", value);
	}

	public Bool getShouldProtectDivision() {
		return (Bool) get("shouldProtectDivision");
	}

	public void setShouldProtectDivision(Bool value) {
		set("shouldProtectDivision", value);
	}
}
