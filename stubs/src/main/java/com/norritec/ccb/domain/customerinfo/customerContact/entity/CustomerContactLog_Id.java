/*
 * Stand-in for the host framework: key of a customer contact log: CC_ID, SEQ_NUM.
 */
package com.norritec.ccb.domain.customerinfo.customerContact.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

public class CustomerContactLog_Id extends EntityCompositeId<CustomerContactLog> {

	private static final long serialVersionUID = 1L;

	public static final CustomerContactLog_Id NULL = new CustomerContactLog_Id(CustomerContact_Id.NULL, (BigInteger) null);

	private final CustomerContact_Id customerContactId;
	private final BigInteger sequence;

	public CustomerContactLog_Id(CustomerContact_Id customerContactId, BigInteger sequence) {
		this.customerContactId = customerContactId;
		this.sequence = sequence;
	}

	public CustomerContactLog_Id(CustomerContact customerContact, BigInteger sequence) {
		this(customerContact == null ? null : customerContact.getId(), sequence);
	}

	public CustomerContactLog_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.customerContactId = new CustomerContact_Id(valuePairs);
		this.sequence = valuePairs.get("SEQ_NUM") == null ? null : new BigInteger(valuePairs.get("SEQ_NUM").toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("CC_ID", customerContactId == null ? null : customerContactId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public CustomerContact_Id getCustomerContactId() {
		return customerContactId;
	}

	public CustomerContact getCustomerContact() {
		return customerContactId == null ? null : customerContactId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "customerContact" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<CustomerContactLog> getEntityInterface() {
		return CustomerContactLog.class;
	}
}
