/*
 * Stand-in for the host framework: the persons of an account (rows of CI_ACCT_PER with its key).
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;

public interface AccountPersons extends SimpleEntityList<AccountPerson> {

	public Account getOwner();

	public AccountPerson_DTO newChildDTO();

	/** Inserts the child of this account and person from the DTO values. */
	public default AccountPerson add(AccountPerson_DTO child, Person_Id personId) {
		child.setId(new AccountPerson_Id(personId, getOwner().getId()));
		AccountPerson added = child.newEntity();
		add(added);
		return added;
	}
}
