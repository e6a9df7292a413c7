/*
 * Stand-in for the host framework: key of a customer contact type: CC_CL_CD, CC_TYPE_CD.
 */
package com.norritec.ccb.domain.admin.customerContactType.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass_Id;

public class CustomerContactType_Id extends EntityCompositeId<CustomerContactType> {

	private static final long serialVersionUID = 1L;

	public static final CustomerContactType_Id NULL = new CustomerContactType_Id(CustomerContactClass_Id.NULL, (String) null);

	private final CustomerContactClass_Id customerContactClassId;
	private final String contactType;

	public CustomerContactType_Id(CustomerContactClass_Id customerContactClassId, String contactType) {
		this.customerContactClassId = customerContactClassId;
		this.contactType = contactType;
	}

	public CustomerContactType_Id(CustomerContactClass customerContactClass, String contactType) {
		this(customerContactClass == null ? null : customerContactClass.getId(), contactType);
	}

	public CustomerContactType_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.customerContactClassId = new CustomerContactClass_Id(valuePairs);
		this.contactType = valuePairs.get("CC_TYPE_CD") == null ? null : valuePairs.get("CC_TYPE_CD").toString();
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("CC_CL_CD", customerContactClassId == null ? null : customerContactClassId.getIdValue());
		map.put("CC_TYPE_CD", contactType == null || contactType.isEmpty() ? " " : contactType);
		return map;
	}

	public CustomerContactClass_Id getCustomerContactClassId() {
		return customerContactClassId;
	}

	public CustomerContactClass getCustomerContactClass() {
		return customerContactClassId == null ? null : customerContactClassId.getEntity();
	}

	public String getContactType() {
		return contactType;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "customerContactClass" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "contactType" };
	}

	public Class<CustomerContactType> getEntityInterface() {
		return CustomerContactType.class;
	}
}
