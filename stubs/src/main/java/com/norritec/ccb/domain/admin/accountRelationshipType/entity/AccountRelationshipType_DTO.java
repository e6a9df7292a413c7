/*
 * Stand-in for the host framework: the values of an account relationship type, kept by property name.
 */
package com.norritec.ccb.domain.admin.accountRelationshipType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class AccountRelationshipType_DTO extends AbstractDataTransferObject<AccountRelationshipType> {

	public AccountRelationshipType_Id getId() {
		return (AccountRelationshipType_Id) getAbstractId();
	}
}
