/*
 * Runs when a case enters a status and copies the case's PANCARD characteristic value into the
 * person's PANCARD identifier. invoke builds the PersonId key from the case's person and the
 * PANCARD id type, then reads the case value through CCBUtils.getCaseCharVal. When that value is
 * empty or null, nothing changes. Otherwise getcharPresent queries for an existing identifier row:
 * when none exists a new one is created, and when one exists it is updated. setCase must run
 * before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.idType.entity.IdType;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmPersonPancardAddUpdt_Impl extends CmPersonPancardAddUpdt_Gen implements EnterStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory.getLogger(CmPersonPancardAddUpdt_Impl.class);
	/**
	 * Filled by setCase; invoke dereferences it directly.
	 */
	ToDoCase toDoCase = null;
	/**
	 * Helper that reads a characteristic value off the case.
	 */
	CCBUtils ccbutil = new CCBUtils();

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
		toDoCase = theToDoCase;
	}

	/** Implementation of Case Type spot. */
	public void setCaseOriginalStatus(CaseStatus theCaseStatus) {
		// intentionally left empty
	}

	/** Adds or updates the person's PANCARD identifier from the case characteristic */
	public void invoke() {
		logger.info("*********start of the Invoke function**********");
		// The literal PANCARD serves as both the characteristic type id and the id type id.
		CharacteristicType_Id pancard_char_id = new CharacteristicType_Id("PANCARD");
		logger.info("****givin char type is ****" + pancard_char_id);
		IdType_Id pancard_id_id = new IdType_Id("PANCARD");
		IdType pancard_id = pancard_id_id.getEntity();
		Person_Id pernId = toDoCase.getPersonId();

		logger.info("****personId is**** " + pernId);
		Person personId = toDoCase.getPersonId().getEntity();
		// The identifier key pairs this person with the PANCARD id type, so a person holds at most
		// one such row.
		PersonId_Id perId = new PersonId_Id(personId, pancard_id);
		// Loaded before the existence check but used only in the update branch.
		PersonId personIdentity = perId.getEntity();

		CharacteristicType pancard_char = pancard_char_id.getEntity();
		String pancard_char_value = ccbutil.getCaseCharVal(pancard_char, toDoCase);
		logger.info("****No char present on case******");
		logger.info("****char found on case***** " + pancard_char_value);

		// An empty or null case value leaves the person's identifiers untouched.
		if (!StringUtilities.isEmptyOrNull(pancard_char_value)) {

			if (!getcharPresent(pernId, pancard_id_id)) {
				logger.info("char(PANCARD) is not found ");
				PersonId_DTO personidDto = new PersonId_DTO();
				personidDto.setId(perId);
				personidDto.setPersonIdNumber(pancard_char_value);
				// newEntity creates the row using the person and id type key built above.
				personidDto.newEntity();
				logger.info("char added");
			} else {
				// Update Pancard id type.
				logger.info("char(PANCARD) is found");
				// Only the identifier number changes; the rest of the loaded DTO is written back
				// as it was.
				PersonId_DTO personidDto = personIdentity.getDTO();
				personidDto.setPersonIdNumber(pancard_char_value);
				personIdentity.setDTO(personidDto);
				logger.info("char updated");
			}
		}
	}

	/**
	 * Runs a query filtered on person id and id type and returns true when a first row exists.
	 */
	private boolean getcharPresent(Person_Id personId, IdType_Id pancardId) {
		boolean state = false;
		Query<PersonId> q = createQuery(
				"From PersonId perid where perid.id.person.id=:perid And perid.id.idType.id=:chartype ");
		// The ids are cast to StringId so they can be bound as id parameters.
		q.bindId("perid", (StringId) personId);
		q.bindId("chartype", (StringId) pancardId);
		if (notNull(q.firstRow())) {
			state = true;
		}
		return state;
	}
}
