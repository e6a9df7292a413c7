package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

/**
 * On entering a status, looks up the case person's phone of type MOB and stores it on the case as
 * a CALLERPH characteristic.
 */
public class CmFetchContactNo_Impl extends CmFetchContactNo_Gen implements
		EnterStatusAlgorithmSpot {

	ToDoCase toDoCase;
	
	/**
	 * Returns null here and in the next two methods, so this algorithm names no next status,
	 * condition or auto-transition.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase todoCase) {

		this.toDoCase = todoCase;
	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
	}

	/**
	 * An empty string means no mobile phone was found.
	 */
	String mobileNo = "";

	public void invoke() {
		PersonPhone ph = null;
		Person_Id pid = new Person_Id(toDoCase.getPersonId().getIdValue());
		Person p = pid.getEntity();
		// Only phones of type MOB count. If the person has several, the last one iterated wins,
		// and set order is not defined.
		PhoneType_Id pht = new PhoneType_Id("MOB");
		 Set phoneSet =  p.getPhones().asSet();
		Iterator i = phoneSet.iterator();
		while(i.hasNext()){
			 ph = (PersonPhone)i.next();
			if (ph.getPhoneType().getId().equals(pht)){
				mobileNo = ph.getPhone();
		}
		}
		
		toDoCase.getCharacteristics();
		
		if(mobileNo != "")
		{

			//Creating a new object for the characteristic type entity.
			CharacteristicType_Id Mob = new CharacteristicType_Id("CALLERPH");
			
			//Creating a new object for the case charaterstic sequence number.
			CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id (Mob,toDoCase.getId(), new BigInteger("40"));
		
			// This object is used to create Case Characteristic.		
			try {
			// The key is fixed at CALLERPH, this case and sequence 40, so a rerun on the same case
			// targets the same key, whose value is then replaced.
			if (notNull(caseCharId.getEntity())) {
				CaseCharacteristic_DTO existingDto = caseCharId.getEntity().getDTO();
				existingDto.setAdhocCharacteristicValue(mobileNo.trim());
				caseCharId.getEntity().setDTO(existingDto);
				return;
			}
			CaseCharacteristic_DTO caseDto = new CaseCharacteristic_DTO();
		
			//To set Mobile number to adhoc value field in CaseCharacteristic_DTO
			   caseDto.setAdhocCharacteristicValue(mobileNo.trim());
			   
			//To set the case characteristic id.
			   caseDto.setId((EntityId) caseCharId);
			   
			//To crate the case characteristic for the said case.
			   caseDto.newEntity();
			   
			} catch (Exception e) {
			// A failed create is printed and passed on, so invoke ends with an error.
			e.printStackTrace();
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new RuntimeException(e);
			}
		}
		
		else
		{
			// When no mobile phone is found, only a warning is raised, not an error.
			addWarning(MessageRepository.noContactNoAvailable());

		}
		
	}
}
