/*
 * Stand-in for the host framework: key of a person address override: ACCT_ID, PER_ID.
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;

public class PersonAddressOverride_Id extends EntityCompositeId<PersonAddressOverride> {

	private static final long serialVersionUID = 1L;

	public static final PersonAddressOverride_Id NULL = new PersonAddressOverride_Id(Account_Id.NULL, Person_Id.NULL);

	private final Account_Id accountId;
	private final Person_Id personId;

	public PersonAddressOverride_Id(Account_Id accountId, Person_Id personId) {
		this.accountId = accountId;
		this.personId = personId;
	}

	public PersonAddressOverride_Id(Account account, Person_Id personId) {
		this(account == null ? null : account.getId(), personId);
	}

	public PersonAddressOverride_Id(Account_Id accountId, Person person) {
		this(accountId, person == null ? null : person.getId());
	}

	public PersonAddressOverride_Id(Account account, Person person) {
		this(account == null ? null : account.getId(), person == null ? null : person.getId());
	}

	public PersonAddressOverride_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.accountId = new Account_Id(valuePairs);
		this.personId = new Person_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("ACCT_ID", accountId == null ? null : accountId.getIdValue());
		map.put("PER_ID", personId == null ? null : personId.getIdValue());
		return map;
	}

	public Account_Id getAccountId() {
		return accountId;
	}

	public Account getAccount() {
		return accountId == null ? null : accountId.getEntity();
	}

	public Person_Id getPersonId() {
		return personId;
	}

	public Person getPerson() {
		return personId == null ? null : personId.getEntity();
	}

	public PersonAddressOverride_Id(AccountPerson accountPerson) {
		this(accountPerson.getId().getAccountId(), accountPerson.getId().getPersonId());
	}

	public String[] getManyToOneProperties() {
		return new String[] { "account", "person" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<PersonAddressOverride> getEntityInterface() {
		return PersonAddressOverride.class;
	}
}
