/*
 * Stand-in for the host framework: the values of an order, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.order.entity;

import java.math.BigInteger;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.OrderAccountInformationLookup;
import com.norritec.ccb.api.lookup.OrderPersonInformationLookup;
import com.norritec.ccb.api.lookup.OrderPremiseInformationLookup;
import com.norritec.ccb.domain.admin.campaign.entity.Campaign;
import com.norritec.ccb.domain.admin.campaign.entity.Campaign_Id;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.customerClass.entity.CustomerClass;
import com.norritec.ccb.domain.admin.customerClass.entity.CustomerClass_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;

public class Order_DTO extends AbstractDataTransferObject<Order> {

	public Order_Id getId() {
		return (Order_Id) getAbstractId();
	}

	public Campaign fetchCampaign() {
		Campaign_Id id = (Campaign_Id) get("campaign");
		return id == null ? null : id.getEntity();
	}

	public CustomerClass fetchCustomerClass() {
		CustomerClass_Id id = (CustomerClass_Id) get("customerClassId");
		return id == null ? null : id.getEntity();
	}

	public CisDivision fetchDivision() {
		CisDivision_Id id = (CisDivision_Id) get("divisionId");
		return id == null ? null : id.getEntity();
	}

	public Campaign_Id getCampaignId() {
		return (Campaign_Id) get("campaign");
	}

	public void setCampaignId(Campaign_Id value) {
		set("campaign", value);
	}

	public String getEmailAddress() {
		return (String) get("emailAddress");
	}

	public void setEmailAddress(String value) {
		set("emailAddress", value);
	}

	public OrderAccountInformationLookup getOrderAccountInformationFlag() {
		return (OrderAccountInformationLookup) get("orderAccountInformationFlag");
	}

	public void setOrderAccountInformationFlag(OrderAccountInformationLookup value) {
		set("orderAccountInformationFlag", value);
	}

	public OrderPremiseInformationLookup getOrderPremiseInformationFlag() {
		return (OrderPremiseInformationLookup) get("orderPremiseInformationFlag");
	}

	public void setOrderPremiseInformationFlag(OrderPremiseInformationLookup value) {
		set("orderPremiseInformationFlag", value);
	}

	public Person_Id getPersonId() {
		return (Person_Id) get("personId");
	}

	public void setPersonId(Person_Id value) {
		set("personId", value);
	}

	public Date getStartDate() {
		return (Date) get("startDate");
	}

	public void setStartDate(Date value) {
		set("startDate", value);
	}

	public OrderPersonInformationLookup getOrderPersonInformationFlag() {
		return (OrderPersonInformationLookup) get("orderPersonInformationFlag");
	}

	public void setOrderPersonInformationFlag(OrderPersonInformationLookup value) {
		set("orderPersonInformationFlag", value);
	}

	public BigInteger getPersonVersion() {
		return (BigInteger) get("personVersion");
	}

	public void setPersonVersion(BigInteger value) {
		set("personVersion", value);
	}
}
