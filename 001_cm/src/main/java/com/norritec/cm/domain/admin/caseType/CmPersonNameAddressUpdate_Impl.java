/*
 * Runs when a case enters a status: it reads correction values and requested correction types from
 * the case's characteristics, then writes them onto the case's person and premise. invoke first
 * scans every case characteristic once, matching its type against the configured parameter types
 * to fill local values, and collects each CHGTYPE value into a list. It then walks that list:
 * NAMECORR rewrites the person's name, FNAMECORR, MNAMECORR and HNAMECORR update or add a person
 * characteristic, and any other code copies the non-null address values to both premise and
 * person. setCase must be called before invoke, which reads the stored case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmPersonNameAddressUpdate_Impl extends
		CmPersonNameAddressUpdate_Gen implements
		EnterStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory
			.getLogger(CmPersonNameAddressUpdate_Impl.class);
	/**
	 * Set by setCase and read throughout invoke; it stays null until setCase runs.
	 */
	ToDoCase toDoCase;

	/** Return the next case condition */
	public String getNextCaseStatus() {
		return null;
	}

	/** Return the next transition condition */
	public String getNextTransCondition() {
		return null;
	}

	/** Return whether should auto transition on status change */
	public Bool getShouldAutoTransition() {
		return null;
	}

	/** Implementation of Case Type spot. */
	public void setCase(ToDoCase theToDoCase) {
		this.toDoCase = theToDoCase;
	}

	/** Implementation of Case Type spot. */
	public void setCaseOriginalStatus(CaseStatus theCaseStatus) {
		// intentionally left empty
	}

	/** Applies the name and address corrections requested on the case */
	public void invoke() {

		// The characteristics are read as a set, so they are visited in the set's order rather
		// than by sequence.
		Set<CaseCharacteristic> casechardata = this.toDoCase.getCharacteristics()
				.asSet();
		Iterator<CaseCharacteristic> iterator = casechardata.iterator();

		String appCorrectName = null;
		String fatherName = null;
		String motherName = null;
		String husbandName = null;
		String pincode = null;
		String houseNumber = null;
		String bulildingName = null;
		String area = null;
		String district = null;
		String city = null;

		// correction types requested on the case
		List<String> corrinType = new ArrayList<String>();

		// Each characteristic falls into at most one branch, because every match ends with
		// continue. If two parameters point to the same type, only the earlier check (for example
		// appCorrectName before pincode) captures the value.
		while (iterator.hasNext()) {

			CaseCharacteristic caseChar = iterator.next();
			if (caseChar.fetchIdCharacteristicType().getId()
					.equals(getAppCorrectName().getId())) {
				// Values are trimmed as they are captured, and a later characteristic of the same
				// type overwrites an earlier one.
				appCorrectName = caseChar.getAdhocCharacteristicValue().trim();
				continue;
			}
			// The optional parameters can be null, so each is checked before getId is called on
			// it.
			if (getFatherName() != null && caseChar.fetchIdCharacteristicType().getId()
					.equals(getFatherName().getId())) {
				fatherName = caseChar.getAdhocCharacteristicValue().trim();
				continue;
			}
			if (getMotherName() != null && caseChar.fetchIdCharacteristicType().getId()
					.equals(getMotherName().getId())) {
				motherName = caseChar.getAdhocCharacteristicValue().trim();
				continue;
			}
			if (getHusbandName() != null && caseChar.fetchIdCharacteristicType().getId()
					.equals(getHusbandName().getId())) {
				husbandName = caseChar.getAdhocCharacteristicValue().trim();
				continue;
			}
			if (caseChar.fetchIdCharacteristicType().getId()
					.equals(getPincode().getId())) {
				pincode = caseChar.getAdhocCharacteristicValue().trim();
				continue;
			}
			if (caseChar.fetchIdCharacteristicType().getId()
					.equals(getHouseNumber().getId())) {
				houseNumber = caseChar.getAdhocCharacteristicValue().trim();
				continue;
			}
			if (caseChar.fetchIdCharacteristicType().getId()
					.equals(getBulildingName().getId())) {
				bulildingName = caseChar.getAdhocCharacteristicValue().trim();
				continue;
			}
			if (caseChar.fetchIdCharacteristicType().getId()
					.equals(getArea().getId())) {
				area = caseChar.getAdhocCharacteristicValue().trim();
				continue;
			}
			if (caseChar.fetchIdCharacteristicType().getId()
					.equals(getDistrict().getId())) {
				district = caseChar.getAdhocCharacteristicValue().trim();
				continue;
			}

			if (caseChar.fetchIdCharacteristicType().getId()
					.equals(getCity().getId())) {
				city = caseChar.getAdhocCharacteristicValue().trim();
				continue;
			}

			// CHGTYPE is matched by its literal id, trimmed and compared case-insensitively, and
			// is reached only when no configured parameter matched. Its standard characteristic
			// value, not the adhoc one, is collected; two CHGTYPE rows yield two list entries.
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue()
					.trim().equalsIgnoreCase("CHGTYPE")) {

				corrinType.add(caseChar.getCharacteristicValue().trim());
				continue;
			}
		}

		// The person comes from the case's person id, and every correction branch below works on
		// this one entity.
		Person person = this.toDoCase.getPersonId().getEntity();

		for (String correctinType : corrinType) {

			// Correction codes are compared exactly and case-sensitively, unlike the CHGTYPE type
			// id above.
			if (correctinType.equals("NAMECORR")) {
				// updating PersonName
				PersonName_Id personName_Id = new PersonName_Id(person.getId(),
						new BigInteger("1"));
				// The name row is addressed by the person id and the fixed sequence 1; its DTO is
				// fetched, given appCorrectName and written back through setDTO.
				PersonName_DTO perName_DTO = personName_Id.getEntity()
						.getDTO();
				perName_DTO.setEntityName(appCorrectName);
				personName_Id.getEntity().setDTO(perName_DTO);
				continue;
			} else if (correctinType.equals("FNAMECORR")) {

				// updating Person Charater Father Name if father name is
				// avialabe, otherwise adding it
				boolean isFatherNameExit = false;

				// Every FATHERNM characteristic on the person is updated, whatever its effective
				// date, and the flag records that at least one was found.
				Set<PersonCharacteristic> personchar = person
						.getCharacteristics().asSet();
				Iterator<PersonCharacteristic> perit = personchar.iterator();

				while (perit.hasNext()) {
					PersonCharacteristic personCharacteristic = perit.next();
					// The type id is trimmed and compared case-insensitively against FATHERNM.
					if (personCharacteristic.getId().getCharacteristicType()
							.getId().getIdValue().trim()
							.equalsIgnoreCase("FATHERNM")) {
						isFatherNameExit = true;
						PersonCharacteristic perChar = personCharacteristic
								.getId().getEntity();
						PersonCharacteristic_DTO personCharacteristic_DTO = perChar.getDTO();
						personCharacteristic_DTO.setAdhocCharacteristicValue(fatherName);
						perChar.setDTO(personCharacteristic_DTO);
					}
				}
				// With no existing row, a new FATHERNM characteristic is created for the person,
				// effective from the current system date.
				if (!isFatherNameExit) {
					CharacteristicType fatname = new CharacteristicType_Id(
							"FATHERNM").getEntity();
					PersonCharacteristic_Id pcid = new PersonCharacteristic_Id(
							person.getId(), fatname.getId(), getSystemDateTime()
									.getDate());
					PersonCharacteristic_DTO newpchardto = new PersonCharacteristic_DTO();
					newpchardto.setId(pcid);
					newpchardto.setAdhocCharacteristicValue(fatherName);
					newpchardto.newEntity();
				}
				continue;
			} else if (correctinType.equals("MNAMECORR")) {

				// updating Person Charater Mother Name if mother name is
				// avialabe, otherwise adding it
				boolean isMotherNameExit = false;

				// The same update-or-add pattern as for father name, keyed on MMNAM and writing
				// motherName.
				Set<PersonCharacteristic> personchar = person
						.getCharacteristics().asSet();
				Iterator<PersonCharacteristic> perit = personchar.iterator();

				while (perit.hasNext()) {
					PersonCharacteristic personCharacteristic = perit.next();
					if (personCharacteristic.getId().getCharacteristicType()
							.getId().getIdValue().trim()
							.equalsIgnoreCase("MMNAM")) {
						isMotherNameExit = true;
						PersonCharacteristic perChar = personCharacteristic
								.getId().getEntity();
						PersonCharacteristic_DTO personCharacteristic_DTO = perChar.getDTO();
						personCharacteristic_DTO.setAdhocCharacteristicValue(motherName);
						perChar.setDTO(personCharacteristic_DTO);
					}
				}
				// A new MMNAM row is dated with the current system date, like the FATHERNM case.
				if (!isMotherNameExit) {
					CharacteristicType fatname = new CharacteristicType_Id(
							"MMNAM").getEntity();
					PersonCharacteristic_Id pcid = new PersonCharacteristic_Id(
							person.getId(), fatname.getId(), getSystemDateTime()
									.getDate());
					PersonCharacteristic_DTO newpchardto = new PersonCharacteristic_DTO();
					newpchardto.setId(pcid);
					newpchardto.setAdhocCharacteristicValue(motherName);
					newpchardto.newEntity();
				}
				continue;
			} else if (correctinType.equals("HNAMECORR")) {

				// updating Person Charater Husband Name if husband name is
				// avialabe, otherwise adding it
				boolean isHusbandNameExit = false;

				// The same update-or-add pattern again, keyed on HUSBANNM and writing husbandName.
				Set<PersonCharacteristic> personchar = person
						.getCharacteristics().asSet();
				Iterator<PersonCharacteristic> perit = personchar.iterator();

				while (perit.hasNext()) {
					PersonCharacteristic personCharacteristic = perit.next();
					if (personCharacteristic.getId().getCharacteristicType()
							.getId().getIdValue().trim()
							.equalsIgnoreCase("HUSBANNM")) {
						isHusbandNameExit = true;
						PersonCharacteristic perChar = personCharacteristic
								.getId().getEntity();
						PersonCharacteristic_DTO personCharacteristic_DTO = perChar.getDTO();
						personCharacteristic_DTO.setAdhocCharacteristicValue(husbandName);
						perChar.setDTO(personCharacteristic_DTO);
					}
				}
				// A new HUSBANNM row is added only when the loop above found none.
				if (!isHusbandNameExit) {
					CharacteristicType fatname = new CharacteristicType_Id(
							"HUSBANNM").getEntity();
					PersonCharacteristic_Id pcid = new PersonCharacteristic_Id(
							person.getId(), fatname.getId(), getSystemDateTime()
									.getDate());
					PersonCharacteristic_DTO newpchardto = new PersonCharacteristic_DTO();
					newpchardto.setId(pcid);
					newpchardto.setAdhocCharacteristicValue(husbandName);
					newpchardto.newEntity();
				}
				continue;
			}

			// any other correction type updates premise address details
			Premise_DTO premise_DTO = this.toDoCase.fetchPremise().getDTO();

			// Each address field is overwritten only when its value was captured. For example, if
			// the case carries only pincode and city, the postal code and city change while
			// Address1 to Address4 keep their stored values.
			if (notNull(pincode)) {
				premise_DTO.setPostal(pincode);
			}
			if (notNull(houseNumber)) {
				premise_DTO.setAddress1(houseNumber);
			}
			if (notNull(bulildingName)) {
				premise_DTO.setAddress2(bulildingName);
			}
			if (notNull(area)) {
				premise_DTO.setAddress3(area);
			}
			if (notNull(district)) {
				premise_DTO.setAddress4(district);
			}
			if (notNull(city)) {
				premise_DTO.setCity(city);
			}
			// The edited DTO is written back to the premise taken from the case.
			this.toDoCase.fetchPremise().setDTO(premise_DTO);

			// for updating person address details
			logger.info(" for updating person address "
					+ " details ");
			// The same captured values are then applied to the person's own address fields.
			Person_DTO person_DTO = this.toDoCase.fetchPerson().getDTO();

			if (notNull(pincode)) {
				person_DTO.setPostal(pincode);
			}
			if (notNull(houseNumber)) {
				person_DTO.setAddress1(houseNumber);
			}
			if (notNull(bulildingName)) {
				person_DTO.setAddress2(bulildingName);
			}
			if (notNull(area)) {
				person_DTO.setAddress3(area);
			}
			if (notNull(district)) {
				person_DTO.setAddress4(district);
			}
			if (notNull(city)) {
				person_DTO.setCity(city);
			}
			// This block runs once for each correction code that is not one of the name codes, so
			// two such codes write the same values twice.
			this.toDoCase.fetchPerson().setDTO(person_DTO);
		}
		
	}
}
