/*
 * Stand-in for the host framework: the logs of a customer contact (rows of CI_CC_LOG with its
 * key).
 */
package com.norritec.ccb.domain.customerinfo.customerContact.entity;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;

public interface CustomerContactLogs extends SimpleEntityList<CustomerContactLog> {

	public CustomerContact getOwner();

	public CustomerContactLog_DTO newChildDTO();

	/** Inserts the child of this customer contact and sequence from the DTO values. */
	public default CustomerContactLog add(CustomerContactLog_DTO child, BigInteger sequence) {
		child.setId(new CustomerContactLog_Id(getOwner().getId(), sequence));
		CustomerContactLog added = child.newEntity();
		add(added);
		return added;
	}
}
