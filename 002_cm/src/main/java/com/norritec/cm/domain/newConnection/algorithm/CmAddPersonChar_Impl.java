/*
 * Enter-status algorithm that records the case person's primary name as the ODAPPNME case
 * characteristic on every run. If the person has no ODAPPNME characteristic yet, it adds one with
 * the same name. The effective date is the earliest start date among the account's SAs whose type
 * code contains SOP, or today when there is none. In that same case it copies the person's primary
 * identifiers of six listed types into person characteristics. The transition getters return null,
 * and setCase must be called before invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.Iterator;
import java.util.Set;

/**
 * This algorithm gets invoked when the ToDoCase enters a status.
 * It adds the person's name as case and person characteristic.
 */
public class CmAddPersonChar_Impl extends CmAddPersonChar_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Set by setCase; invoke reads the person and the account from it.
	 */
	ToDoCase toDoCase;
	/**
	 * Starts false and turns true once any existing person characteristic has type ODAPPNME.
	 */
	Boolean isFound = false; 
	CmCommonBusinessComp_Impl commomBusinessComp;
	
	@Override
	public String getNextCaseStatus() {

		// No transition data is supplied: the next status, the condition and the auto-transition
		// flag are all null.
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
	public void setCase(ToDoCase toDocase) {

		this.toDoCase = toDocase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {


	}

	@Override
	public void invoke() {
		
		Person_Id perId = toDoCase.getPersonId();
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		
		// The trimmed primary name is the value of every ODAPPNME characteristic written here.
		String personName = perId.getEntity().getPersonPrimaryName().trim();
		//adding Name to Case Characteristics
		CharacteristicType_Id charId = new CharacteristicType_Id("ODAPPNME");
		// Runs before the person check, so the case characteristic is written even when the person
		// already has the name.
		commomBusinessComp.addUpdateCaseCharacteristic(toDoCase, charId.getEntity(), personName);
		new CmCommonUtilsPreAdt();
		
		Set <PersonCharacteristic> perCharSet = perId.getEntity().getCharacteristics().asSet();
		Iterator<PersonCharacteristic> perCharItr = perCharSet.iterator();
		//checking whether the Name is already a Person Characteristic
		while(perCharItr.hasNext()){
			PersonCharacteristic perChar = perCharItr.next();
			perChar.getId().getCharacteristicType();
			// Type codes are trimmed and compared without regard to case.
			String chTypeValue = perChar.getId().getCharacteristicType().getId().getIdValue().trim();
			if(chTypeValue.equalsIgnoreCase("ODAPPNME")){
				isFound = true;								
			}
		}
		if(!isFound){
			// Ascending order puts the earliest start date first; LIKE '%SOP%' matches any SA type
			// code containing SOP.
			PreparedStatement prep = createPreparedStatement("select START_DT from ci_sa where ACCT_ID=:acctId and SA_TYPE_CD LIKE '%SOP%' order by START_DT asc ");
			prep.bindId("acctId", toDoCase.getAccountId());
			SQLResultRow saRow = prep.firstRow();
			// When no SA matches, firstRow gives null and today's date is used as the effective
			// date.
			Date saDate = saRow != null ? saRow.getDate("START_DT") : getSystemDateTime().getDate();
			
			PersonCharacteristic_DTO newpchardto = perId.getEntity().getCharacteristics().newChildDTO();
			
			CharacteristicType_Id charTypeId = new CharacteristicType_Id("ODAPPNME");
			// The key is the person, ODAPPNME and the chosen SA start date.
			PersonCharacteristic_Id pcid = new PersonCharacteristic_Id(perId,
					charTypeId,saDate);
			
			newpchardto.setId(pcid);
			newpchardto.setAdhocCharacteristicValue(personName);
			newpchardto.newEntity();
			
			commomBusinessComp.addUpdateCaseCharacteristic(toDoCase, charTypeId.getEntity(), personName);
			//adding primary identifier numbers as Person Characteristics
			Iterator<PersonId> pid = perId.getEntity().getIds().asSet().iterator();
			while(pid.hasNext()){
				PersonId piditr = pid.next();
				Boolean isPrimary = piditr.getIsPrimaryId().asJavaBoolean();
				String idType = piditr.fetchIdIdType().getId().getIdValue().trim();
				String idNumber = piditr.getPersonIdNumber();
				// Only primary IDs of these six types are copied, and the ID type code is used as
				// the characteristic type code.
				if(isPrimary && (idType.equals("RATNCRD") || idType.equals("DL")|| idType.equals("EIN")|| idType.equals("PASSPORT") || idType.equals("UID CARD")|| idType.equals("VOTERID"))){
					CharacteristicType_Id charType = new CharacteristicType_Id(idType);
			   		 addPersonCharacteristic(perId.getEntity(), charType.getEntity(), idNumber);
				} 
			}
			
		}
	}
	
	/**
	 * Builds a person characteristic dated today and stores the value in the field that matches
	 * the characteristic type's kind: ad hoc, predefined or foreign key. If none of the three
	 * kinds matches, the characteristic is still created with no value set.
	 */
	private void addPersonCharacteristic(Person per, CharacteristicType characteristicType, String charTypeValue) {
		PersonCharacteristic_DTO perCharacteristic_DTO = null;
		PersonCharacteristic_Id perCharacteristic_Id = null;
		Date effectiveDate = getSystemDateTime().getDate();

		perCharacteristic_Id = new PersonCharacteristic_Id(per.getId(),
				characteristicType.getId(),	effectiveDate);
		
		perCharacteristic_DTO = new PersonCharacteristic_DTO();
		perCharacteristic_DTO.setId(perCharacteristic_Id);

		if (characteristicType.getCharacteristicType().isAdhocValue()) {
			perCharacteristic_DTO
					.setAdhocCharacteristicValue(charTypeValue);
		} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
			perCharacteristic_DTO.setCharacteristicValue(charTypeValue
					);
		} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
			perCharacteristic_DTO
					.setCharacteristicValueForeignKey1(charTypeValue);
		}
		perCharacteristic_DTO.newEntity();
	}

}
