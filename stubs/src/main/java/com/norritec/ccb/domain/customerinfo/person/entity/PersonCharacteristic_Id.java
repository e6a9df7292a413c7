/*
 * Stand-in for the host framework: key of a person characteristic: PER_ID, CHAR_TYPE_CD, EFFDT.
 */
package com.norritec.ccb.domain.customerinfo.person.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public class PersonCharacteristic_Id extends EntityCompositeId<PersonCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final PersonCharacteristic_Id NULL = new PersonCharacteristic_Id(Person_Id.NULL, CharacteristicType_Id.NULL, (Date) null);

	private final Person_Id personId;
	private final CharacteristicType_Id characteristicTypeId;
	private final Date effectiveDate;

	public PersonCharacteristic_Id(Person_Id personId, CharacteristicType_Id characteristicTypeId, Date effectiveDate) {
		this.personId = personId;
		this.characteristicTypeId = characteristicTypeId;
		this.effectiveDate = effectiveDate;
	}

	public PersonCharacteristic_Id(Person person, CharacteristicType_Id characteristicTypeId, Date effectiveDate) {
		this(person == null ? null : person.getId(), characteristicTypeId, effectiveDate);
	}

	public PersonCharacteristic_Id(Person_Id personId, CharacteristicType characteristicType, Date effectiveDate) {
		this(personId, characteristicType == null ? null : characteristicType.getId(), effectiveDate);
	}

	public PersonCharacteristic_Id(Person person, CharacteristicType characteristicType, Date effectiveDate) {
		this(person == null ? null : person.getId(), characteristicType == null ? null : characteristicType.getId(), effectiveDate);
	}

	public PersonCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.personId = new Person_Id(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.effectiveDate = (Date) valuePairs.get("EFFDT");
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("PER_ID", personId == null ? null : personId.getIdValue());
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("EFFDT", effectiveDate);
		return map;
	}

	public Person_Id getPersonId() {
		return personId;
	}

	public Person getPerson() {
		return personId == null ? null : personId.getEntity();
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	public CharacteristicType getCharacteristicType() {
		return characteristicTypeId == null ? null : characteristicTypeId.getEntity();
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "person", "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "effectiveDate" };
	}

	public Class<PersonCharacteristic> getEntityInterface() {
		return PersonCharacteristic.class;
	}
}
