/*
 * On exit from a case status, invoke finds the case characteristic whose type matches the MAILUPDT
 * parameter and takes its adhoc value as an email address. A value that is not blank is checked
 * against an address pattern, and a mismatch adds an error. The value is then written to the case
 * person's email through a DTO read-modify-write.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This algorithm is invoked on exit status of a case type.
 * It fetches value from case characteristic MAILUPDT and if it is not blank then
 * it updates the email address of the person with that value
 * 
 */


public class CmPostMailCharOnPrsn_Impl extends CmPostMailCharOnPrsn_Gen implements ExitStatusAlgorithmSpot {

	private static final Logger logger =LoggerFactory.getLogger(CmPostMailCharOnPrsn_Impl.class);
	ToDoCase toDoCase;
	Person_Id pid;
	String characteristicType =null;
	CaseCharacteristic caseChar=null;
	CharacteristicType_Id caseCharId = null;
	PersonPhone_DTO pdto = null;
	String emailId =null;
	
	@Override
	public void setCase(ToDoCase todoCase) {
		this.toDoCase = todoCase;
		
	}

	@Override
	public void setNextCaseStatus(CaseStatus caseStatus) {
		
	}

	
	@Override
	public void invoke() {
		// The case must have a person, because its id is dereferenced right away.
		pid = toDoCase.getPersonId();
		Person per = pid.getEntity();
		
		ToDoCaseCharacteristics casechar = toDoCase.getCharacteristics();
		Set casechars = casechar.asSet();
		Iterator i = casechars.iterator();
		
		while (i.hasNext()) {
			caseChar = (CaseCharacteristic) i.next();
			caseCharId = caseChar.getDTO().getId().getCharacteristicType().getId();
			characteristicType = caseCharId.getIdValue().trim();
			// getMAILUPDT resolves the parameter again on every characteristic. When several
			// match, the last one visited wins.
			if(getMAILUPDT().getId().getIdValue().trim().equalsIgnoreCase(characteristicType)) {
			emailId = caseChar.getAdhocCharacteristicValue();
		}
	}
		if(!isBlankOrNull(emailId))	{
		      String regExp = "^[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$";
		      Pattern pat = Pattern.compile(regExp);
		      Matcher m = pat.matcher(emailId);
		      boolean matchFound = m.matches();
		     if(!matchFound) {
		    	 logger.info(" Invaid Email_ID"+emailId);
		    	 addError(MessageRepository.invalidEntity("Email_ID"+emailId));
		    	} 
		      // The person's DTO is fetched, given the new address, and set back, which applies
		      // the change to the person.
		      Person_DTO perDto = per.getDTO();
		      perDto.setEmailAddress(emailId);
		      per.setDTO(perDto);
		}
	}
}
