/*
 * Keeps two person characteristics current whenever a person is added or changed. The UPDDTTM
 * characteristic is created or overwritten with the trimmed system date-time text on every save.
 * The BIRTHDAT characteristic is created with a fixed value only when the person has no effective
 * one. For each characteristic, the characteristic type entity decides which value field is
 * filled: predefined value, first foreign-key value, or ad hoc value. New rows go through the
 * person's characteristics collection with today's system date as their effective date, while an
 * existing UPDDTTM row is changed by writing its edited DTO back.
 */
package com.norritec.cm.domain.customerinfo.person;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_DTO;

public class CmPerson_CHandler extends AbstractChangeHandler<Person> {
	public CmPerson_CHandler() {
	}

	public void handleAddOrChange(Person newOrChangedPerson, DataTransferObject<Person> olPersonDto) {
		String updDttm = "UPDDTTM";
		String perDOB = "BIRTHDAT";
		// Only the date part serves as the effective date of any added row, while the stored value
		// is the full date-time string.
		Date effectiveDate = getSystemDateTime().getDate();
		CharacteristicType_Id perCharIdupdDttmId = new CharacteristicType_Id(updDttm);
		CharacteristicType_Id perCharDOBId = new CharacteristicType_Id(perDOB);
		// Fetch  entities
		CharacteristicType perCharIdupdDttm = perCharIdupdDttmId.getEntity();
		CharacteristicType perCharTypeDOB = perCharDOBId.getEntity();
		// Fetch person characteristic
		PersonCharacteristic perCharUpdDttm = newOrChangedPerson.getEffectiveCharacteristic(perCharIdupdDttm);
		PersonCharacteristic perCharDOB = newOrChangedPerson.getEffectiveCharacteristic(perCharTypeDOB);
		PersonCharacteristic_DTO perCharDTO;
		
		// No UPDDTTM row yet, so a new child DTO is filled according to the type's value kind and
		// added effective today.
		if (isNull(perCharUpdDttm)) {
			PersonCharacteristic_DTO perCharDTO1 = newOrChangedPerson.getCharacteristics().newChildDTO();
			if (perCharIdupdDttm.getCharacteristicType().isPredefinedValue())
				perCharDTO1.setCharacteristicValue(getSystemDateTime().toString().trim());
			else if (perCharIdupdDttm.getCharacteristicType().isForeignKeyValue())
				perCharDTO1.setCharacteristicValueForeignKey1(getSystemDateTime().toString().trim());
			else {
				perCharDTO1.setAdhocCharacteristicValue(getSystemDateTime().toString().trim());
			}
			newOrChangedPerson.getCharacteristics().add(perCharDTO1, perCharIdupdDttmId, effectiveDate);
		} else {
			// An existing row is updated through its DTO, and the change only takes hold once the
			// DTO is passed back at the setDTO call.
			perCharDTO = perCharUpdDttm.getDTO();
			if (perCharIdupdDttm.getCharacteristicType().isPredefinedValue())
				perCharDTO.setCharacteristicValue(getSystemDateTime().toString().trim());
			else if (perCharIdupdDttm.getCharacteristicType().isForeignKeyValue())
				perCharDTO.setCharacteristicValueForeignKey1(getSystemDateTime().toString().trim());
			else {
				perCharDTO.setAdhocCharacteristicValue(getSystemDateTime().toString().trim());
			}
			perCharUpdDttm.setDTO((DataTransferObject) perCharDTO);
		}
		// BIRTHDAT is only seeded when missing, so an existing birth date value is never
		// overwritten here.
		if (isNull(perCharDOB)) {
			perCharDTO = newOrChangedPerson.getCharacteristics().newChildDTO();
			// Without a BIRTHDAT type row the value is written ad hoc.
			if (notNull(perCharTypeDOB) && perCharTypeDOB.getCharacteristicType().isPredefinedValue())
				perCharDTO.setCharacteristicValue("10-12-1980");
			else if (notNull(perCharTypeDOB) && perCharTypeDOB.getCharacteristicType().isForeignKeyValue())
				perCharDTO.setCharacteristicValueForeignKey1("10-12-2011");
			else
				perCharDTO.setAdhocCharacteristicValue("10-12-2011");
			// The row is added with the same effective date as a new UPDDTTM row.
			newOrChangedPerson.getCharacteristics().add(perCharDTO, perCharDOBId, effectiveDate);
		}
	}
}
