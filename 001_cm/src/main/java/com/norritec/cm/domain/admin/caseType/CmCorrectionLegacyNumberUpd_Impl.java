package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.MessageRepository;

import java.util.Iterator;
import java.util.Set;

/**
 * Enter-status algorithm that writes the case's legacy number characteristic to the person's service number id.
 */
public	class	CmCorrectionLegacyNumberUpd_Impl extends CmCorrectionLegacyNumberUpd_Gen implements EnterStatusAlgorithmSpot {
	/**
	 * Set through setCase; invoke reads it without a null check, so it must be set before invoke
	 * runs.
	 */
	ToDoCase toDoCase = null;

	public	CmCorrectionLegacyNumberUpd_Impl() {
		//default constructor
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getNextCaseStatus()
	 */
	public String getNextCaseStatus() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getNextTransCondition()
	 */
	public String getNextTransCondition() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getShouldAutoTransition()
	 */
	public Bool getShouldAutoTransition() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#setCase(com.norritec.ccb.domain
	 * .todo.toDoCase.entity.ToDoCase)
	 */
	public void setCase(ToDoCase arg0) {
		this.toDoCase = arg0;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#setCaseOriginalStatus(com.norritec
	 * .ccb.domain.admin.caseType.entity.CaseStatus)
	 */
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	/**
	 * Copies the case's legacy number characteristic into the person's SERVCENO id, updating that
	 * id or creating it when absent.
	 */
	public	void	invoke() {
		String ServNumber 			= null;
		PersonId_DTO PersonId_DTO1  =  null;

		CaseCharacteristic caseChar = null;
		CharacteristicType_Id caseCharId = null;
		String  characteristicType  = null;


		// Find & get the Case Characteristic "Legacy Number" value
		ToDoCaseCharacteristics casechar = toDoCase.getCharacteristics();
		Set casechars = casechar.asSet();
		Iterator iterator = casechars.iterator();

		// Read all the Case Characteristics

		while (iterator.hasNext()){

			// Getting the Characteristic Type Id and storing it in local variable

			caseChar = (CaseCharacteristic)iterator.next();
			caseCharId =caseChar.getDTO().getId().getCharacteristicType().getId();
			// Trimmed so that padded characteristic type codes still match the LEG_NUM parameter.
			characteristicType  =  caseCharId.getIdValue().trim();


			// Compare Characteristic Type Id from parameter with the case's one
			// Store the value into local variable
			if (getLEG_NUM() != null && getLEG_NUM().getId().getIdValue().trim().equalsIgnoreCase(characteristicType) ) {
				// If several characteristics match, the last one iterated wins. If none match,
				// ServNumber stays null and null is written as the id number.
				ServNumber   =	caseChar.getAdhocCharacteristicValue();

			}
		}

		Person_Id person_id  =  toDoCase.fetchPerson().getId();
		IdType_Id servNumber = new IdType_Id("SERVCENO");

		// The id key is person plus id type, so a person has at most one SERVCENO id.
		PersonId_Id personId  =  new PersonId_Id(person_id,servNumber);

	if(personId.getEntity() != null) {

		// Update service number if personId exists
		PersonId_DTO1 = personId.getEntity().getDTO();
		// The key is set again so the DTO keeps the same person and id type.
		PersonId_DTO1.setId((EntityId)personId);
		PersonId_DTO1.setPersonIdNumber(ServNumber);

		personId.getEntity().setDTO((DataTransferObject)PersonId_DTO1);

	}else {

			//Create the service number id if the person has none
			addWarning(MessageRepository.ServiceNoExist());
			PersonId_DTO1 = new PersonId_DTO();
			PersonId_DTO1.setId((EntityId)personId);
			PersonId_DTO1.setPersonIdNumber(ServNumber);
			// newEntity adds the new id row.
			PersonId_DTO1.newEntity();

			//Update the primary switch in ci_per_id table.
			PreparedStatement preparedStatement = null;
			// This sets prim_sw to 'Y' on the SERVCENO row just added and to 'N' on the
			// person's other ci_per_id rows.
			preparedStatement =
					createPreparedStatement(
							"update ci_per_id set prim_sw = case when id_type_cd = :idType then 'Y' else 'N' end where per_id= :perId");
			// The person id is bound as a StringId to fill the :perId placeholder.
			preparedStatement.bindId("perId", (StringId) toDoCase.fetchPerson().getId());
			preparedStatement.bindId("idType", servNumber);
			preparedStatement.executeUpdate();

	}

	}

}
