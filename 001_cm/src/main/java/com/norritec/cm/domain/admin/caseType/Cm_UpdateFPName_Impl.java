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
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

public class Cm_UpdateFPName_Impl extends Cm_UpdateFPName_Gen implements EnterStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory.getLogger(Cm_UpdateFPName_Impl.class);
	/**
	 * Set by setCase and read throughout invoke; it stays null until setCase is called.
	 */
	ToDoCase todocase = null;
	CCBUtils ccbUtils = new CCBUtils();
	String personName = null;
	String fatherName = null;

	@Override
	public String getNextCaseStatus() {
		// Returns null, so this algorithm supplies no next status; the two getters below likewise
		// return null.
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		todocase = paramToDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {
		logger.info(">>>>>>>>>>>>>>Start Of The Invoke Method >>>>>>>>>>>");
		// The person loaded here is used later both to scan its characteristics and to key any new
		// characteristic row.
		Person_Id pid = new Person_Id(todocase.getPersonId().getIdValue());
		Person person = pid.getEntity();
		logger.info("person_id"+ person);
		CharacteristicType_Id personName = getPersonName().getId();
		CharacteristicType_Id fatherName = getFatherName().getId();

		logger.info("Char Value of appname "+personName);
		logger.info("Char Value of perfaname "+fatherName);
		// Trimming happens before the emptiness checks below, so a value of only spaces counts as
		// empty and changes nothing.
		String newPersonName = ccbUtils.getAdhocCharactersticValue(personName, todocase).trim();
		String newFatherName = ccbUtils.getAdhocCharactersticValue(fatherName, todocase).trim();

		// Person Name annd FAther name update

		if (!StringUtilities.isEmptyOrNull(newPersonName)) {

			// Only the name row with sequence 1 for the case's person is edited; any other name
			// rows stay as they are.
			PersonName_Id personName_Id = new PersonName_Id(todocase.getPersonId(), new BigInteger("1"));

			// The DTO is read, given the new name, and written back with setDTO; changing the DTO
			// alone would not update the entity.
			PersonName_DTO perName_DTO = personName_Id.getEntity().getDTO();
			perName_DTO.setEntityName(newPersonName);
			personName_Id.getEntity().setDTO(perName_DTO);
			logger.info("Update Person Name" + newPersonName);

		}

		if (!StringUtilities.isEmptyOrNull(newFatherName)) {
			boolean flag = false;

			Set<PersonCharacteristic> personCharSet = person.getCharacteristics().asSet();
			Iterator<PersonCharacteristic> personCharIterator = personCharSet.iterator();
			while (personCharIterator.hasNext()) {
				PersonCharacteristic personCharacteristic = personCharIterator.next();
				// Type codes are compared after trimming and ignoring case, so " ABC " on the row
				// matches "abc" from the parameter.
				if (personCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim()
						.equalsIgnoreCase(fatherName.getIdValue().trim())) {
					PersonCharacteristic perChar = personCharacteristic.getId().getEntity();
					PersonCharacteristic_DTO personCharacteristic_DTO = perChar.getDTO();
					personCharacteristic_DTO.setAdhocCharacteristicValue(newFatherName);
					perChar.setDTO(personCharacteristic_DTO);

					// The loop does not break, so when several rows share the type (for example
					// with different effective dates) each one gets the new value; the flag only
					// records that at least one matched.
					flag = true;
					logger.info("father name Updated in cot");

				}

			}

			if (!flag) {
				CharacteristicType characteristicType = fatherName.getEntity();
				// The new row is keyed by person, characteristic type and the system date, so it
				// takes effect from the day the algorithm runs.
				PersonCharacteristic_Id pcid = new PersonCharacteristic_Id(person.getId(),characteristicType.getId(), getSystemDateTime().getDate());
				PersonCharacteristic_DTO newpchardto = new PersonCharacteristic_DTO();
				newpchardto.setId(pcid);
				newpchardto.setAdhocCharacteristicValue(newFatherName);
				// newEntity is called only after both the ID and the value are set on the DTO.
				newpchardto.newEntity();
				logger.info("father name added in cot");
			}

		}

	}
}
