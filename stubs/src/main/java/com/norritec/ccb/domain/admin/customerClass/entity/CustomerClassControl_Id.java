/*
 * Stand-in for the host framework: key of a customer class control: CUST_CL_CD, CIS_DIVISION.
 */
package com.norritec.ccb.domain.admin.customerClass.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;

public class CustomerClassControl_Id extends EntityCompositeId<CustomerClassControl> {

	private static final long serialVersionUID = 1L;

	public static final CustomerClassControl_Id NULL = new CustomerClassControl_Id(CustomerClass_Id.NULL, CisDivision_Id.NULL);

	private final CustomerClass_Id customerClassId;
	private final CisDivision_Id divisionId;

	public CustomerClassControl_Id(CustomerClass_Id customerClassId, CisDivision_Id divisionId) {
		this.customerClassId = customerClassId;
		this.divisionId = divisionId;
	}

	public CustomerClassControl_Id(CustomerClass customerClass, CisDivision_Id divisionId) {
		this(customerClass == null ? null : customerClass.getId(), divisionId);
	}

	public CustomerClassControl_Id(CustomerClass_Id customerClassId, CisDivision division) {
		this(customerClassId, division == null ? null : division.getId());
	}

	public CustomerClassControl_Id(CustomerClass customerClass, CisDivision division) {
		this(customerClass == null ? null : customerClass.getId(), division == null ? null : division.getId());
	}

	public CustomerClassControl_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.customerClassId = new CustomerClass_Id(valuePairs);
		this.divisionId = new CisDivision_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("CUST_CL_CD", customerClassId == null ? null : customerClassId.getIdValue());
		map.put("CIS_DIVISION", divisionId == null ? null : divisionId.getIdValue());
		return map;
	}

	public CustomerClass_Id getCustomerClassId() {
		return customerClassId;
	}

	public CustomerClass getCustomerClass() {
		return customerClassId == null ? null : customerClassId.getEntity();
	}

	public CisDivision_Id getDivisionId() {
		return divisionId;
	}

	public CisDivision getDivision() {
		return divisionId == null ? null : divisionId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "customerClass", "division" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<CustomerClassControl> getEntityInterface() {
		return CustomerClassControl.class;
	}
}
