/*
 * Stand-in for the host framework: key of a person id: PER_ID, ID_TYPE_CD.
 */
package com.norritec.ccb.domain.customerinfo.person.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.idType.entity.IdType;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;

public class PersonId_Id extends EntityCompositeId<PersonId> {

	private static final long serialVersionUID = 1L;

	public static final PersonId_Id NULL = new PersonId_Id(Person_Id.NULL, IdType_Id.NULL);

	private final Person_Id personId;
	private final IdType_Id idTypeId;

	public PersonId_Id(Person_Id personId, IdType_Id idTypeId) {
		this.personId = personId;
		this.idTypeId = idTypeId;
	}

	public PersonId_Id(Person person, IdType_Id idTypeId) {
		this(person == null ? null : person.getId(), idTypeId);
	}

	public PersonId_Id(Person_Id personId, IdType idType) {
		this(personId, idType == null ? null : idType.getId());
	}

	public PersonId_Id(Person person, IdType idType) {
		this(person == null ? null : person.getId(), idType == null ? null : idType.getId());
	}

	public PersonId_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.personId = new Person_Id(valuePairs);
		this.idTypeId = new IdType_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("PER_ID", personId == null ? null : personId.getIdValue());
		map.put("ID_TYPE_CD", idTypeId == null ? null : idTypeId.getIdValue());
		return map;
	}

	public Person_Id getPersonId() {
		return personId;
	}

	public Person getPerson() {
		return personId == null ? null : personId.getEntity();
	}

	public IdType_Id getIdTypeId() {
		return idTypeId;
	}

	public IdType getIdType() {
		return idTypeId == null ? null : idTypeId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "person", "idType" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<PersonId> getEntityInterface() {
		return PersonId.class;
	}
}
