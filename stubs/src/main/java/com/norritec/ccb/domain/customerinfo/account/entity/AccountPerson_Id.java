/*
 * Stand-in for the host framework: key of an account person: PER_ID, ACCT_ID.
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;

public class AccountPerson_Id extends EntityCompositeId<AccountPerson> {

	private static final long serialVersionUID = 1L;

	public static final AccountPerson_Id NULL = new AccountPerson_Id(Person_Id.NULL, Account_Id.NULL);

	private final Person_Id personId;
	private final Account_Id accountId;

	public AccountPerson_Id(Person_Id personId, Account_Id accountId) {
		this.personId = personId;
		this.accountId = accountId;
	}

	public AccountPerson_Id(Person person, Account_Id accountId) {
		this(person == null ? null : person.getId(), accountId);
	}

	public AccountPerson_Id(Person_Id personId, Account account) {
		this(personId, account == null ? null : account.getId());
	}

	public AccountPerson_Id(Person person, Account account) {
		this(person == null ? null : person.getId(), account == null ? null : account.getId());
	}

	public AccountPerson_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.personId = new Person_Id(valuePairs);
		this.accountId = new Account_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("PER_ID", personId == null ? null : personId.getIdValue());
		map.put("ACCT_ID", accountId == null ? null : accountId.getIdValue());
		return map;
	}

	public Person_Id getPersonId() {
		return personId;
	}

	public Person getPerson() {
		return personId == null ? null : personId.getEntity();
	}

	public Account_Id getAccountId() {
		return accountId;
	}

	public Account getAccount() {
		return accountId == null ? null : accountId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "person", "account" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<AccountPerson> getEntityInterface() {
		return AccountPerson.class;
	}
}
