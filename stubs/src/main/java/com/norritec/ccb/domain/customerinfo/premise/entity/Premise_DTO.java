/*
 * Stand-in for the host framework: the values of a premise, kept by property name.
 */
package com.norritec.ccb.domain.customerinfo.premise.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea_Id;

public class Premise_DTO extends AbstractDataTransferObject<Premise> {

	public Premise_Id getId() {
		return (Premise_Id) getAbstractId();
	}

	public String getAddress1() {
		return (String) get("address1");
	}

	public void setAddress1(String value) {
		set("address1", value);
	}

	public String getAddress2() {
		return (String) get("address2");
	}

	public void setAddress2(String value) {
		set("address2", value);
	}

	public String getAddress3() {
		return (String) get("address3");
	}

	public void setAddress3(String value) {
		set("address3", value);
	}

	public String getAddress4() {
		return (String) get("address4");
	}

	public void setAddress4(String value) {
		set("address4", value);
	}

	public String getCity() {
		return (String) get("city");
	}

	public void setCity(String value) {
		set("city", value);
	}

	public CisDivision_Id getDivisionId() {
		return (CisDivision_Id) get("divisionId");
	}

	public void setDivisionId(CisDivision_Id value) {
		set("divisionId", value);
	}

	public String getPostal() {
		return (String) get("postal");
	}

	public void setPostal(String value) {
		set("postal", value);
	}

	public String getState() {
		return (String) get("state");
	}

	public void setState(String value) {
		set("state", value);
	}

	public TrendArea_Id getTrendAreaId() {
		return (TrendArea_Id) get("trendArea");
	}

	public void setTrendAreaId(TrendArea_Id value) {
		set("trendArea", value);
	}
}
