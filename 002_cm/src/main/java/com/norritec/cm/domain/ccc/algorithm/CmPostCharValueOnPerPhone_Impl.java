/*
 * On exit from a case status, invoke scans the case's characteristics for the one whose type
 * matches the MOBUPDT parameter and takes its adhoc value as a mobile number. A non-empty number
 * goes to setPhoneNum. setPhoneNum finds the person's highest phone sequence and adds a MOB phone
 * at the next sequence, unless the number is one of the two all-nines markers. A length outside 10
 * to 11 characters is only logged.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

public class CmPostCharValueOnPerPhone_Impl extends
		CmPostCharValueOnPerPhone_Gen implements ExitStatusAlgorithmSpot {

	private static final Logger logger =LoggerFactory.getLogger(CmPostCharValueOnPerPhone_Impl.class);
	ToDoCase toDoCase;
	Person_Id pid;
	String characteristicType =null;
	CaseCharacteristic caseChar=null;
	CharacteristicType_Id caseCharId = null;
	PersonPhone_DTO pdto = null;
	String mobileNo=null;
	PersonPhone_Id pphid = null;
	PersonPhone ph= null;
	int seq = 0;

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
		PhoneType_Id pht = new PhoneType_Id("MOB");
		ToDoCaseCharacteristics casechar = toDoCase.getCharacteristics();
		Set casechars = casechar.asSet();
		Iterator i = casechars.iterator();
		
		while (i.hasNext()) {
			caseChar = (CaseCharacteristic) i.next();
			caseCharId = caseChar.getDTO().getId().getCharacteristicType().getId();
			characteristicType = caseCharId.getIdValue().trim();
			// When more than one characteristic matches, the value from the last one visited is
			// kept.
			if((notNull(getMOBUPDT())) && (getMOBUPDT().getId().getIdValue().trim().equalsIgnoreCase(characteristicType))) {
			mobileNo = caseChar.getAdhocCharacteristicValue();
		}
	}
		// The length check only logs. A 5-character value such as "98765" is still added as a
		// phone.
		if((mobileNo!=null) && ((mobileNo.length()<10) || (mobileNo.length()>11)))
			logger.info(" mobileNo Length Either Lesser or greater then 11-Digits. "+mobileNo);
		if(mobileNo != null && !("".equals(mobileNo)))	{
		setPhoneNum(mobileNo,per, pht,"");
		}
	}


private void setPhoneNum(String phoneval, Person person, 
		PhoneType_Id pht, String ext) {
	
	PersonPhone_Id pphid = null;
	logger.info("Inside Person   Update");
	boolean isForDelete = false;
	long seq=0;
	// A "?" extension is stored as empty. invoke always passes "".
	if (ext.equals("?"))
		ext= "";
	// numbers made of nines only mark a deletion; no phone is added for them
	if (phoneval.equals("99999999999")) {
		isForDelete=true;
	}
	if (phoneval.equals("9999999999999"))
		isForDelete=true;
	
	Set phoneSet = person.getPhones().asSet();
	Iterator i= phoneSet.iterator();
	// seq ends as the person's highest phone sequence, or 0 when the person has none.
	while (i.hasNext()) {
		PersonPhone ph = (PersonPhone) i.next();
		// With existing sequences 1, 3 and 2, seq ends at 3 and the new phone gets 4. With no
		// phones, it gets 1.
		if (ph.getId().getSequence().intValue() > seq){
		pphid=ph.getId();
		seq=pphid.getSequence().intValue();
		}

	}
	if (!isForDelete) {
		// ++seq raises seq before it is used, so the new id is one past the highest existing
		// sequence.
		pphid = new PersonPhone_Id(person.getId(),BigInteger.valueOf(++seq));
		PersonPhone_DTO pdto = new PersonPhone_DTO();
		pdto.setId(pphid);
		pdto.setPhoneTypeId(pht);
		pdto.setPhone(phoneval);
		pdto.setExtension(ext);
		pdto.newEntity();
		
	}
} 
}
