/*
 * Stand-in for the host framework: key of a person name: PER_ID, SEQ_NUM.
 */
package com.norritec.ccb.domain.customerinfo.person.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

public class PersonName_Id extends EntityCompositeId<PersonName> {

	private static final long serialVersionUID = 1L;

	public static final PersonName_Id NULL = new PersonName_Id(Person_Id.NULL, (BigInteger) null);

	private final Person_Id personId;
	private final BigInteger sequence;

	public PersonName_Id(Person_Id personId, BigInteger sequence) {
		this.personId = personId;
		this.sequence = sequence;
	}

	public PersonName_Id(Person person, BigInteger sequence) {
		this(person == null ? null : person.getId(), sequence);
	}

	public PersonName_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.personId = new Person_Id(valuePairs);
		this.sequence = valuePairs.get("SEQ_NUM") == null ? null : new BigInteger(valuePairs.get("SEQ_NUM").toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("PER_ID", personId == null ? null : personId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public Person_Id getPersonId() {
		return personId;
	}

	public Person getPerson() {
		return personId == null ? null : personId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "person" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<PersonName> getEntityInterface() {
		return PersonName.class;
	}
}
