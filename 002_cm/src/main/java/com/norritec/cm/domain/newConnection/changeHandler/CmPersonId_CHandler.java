/*
 * Checks the length of a person's identity number against its id type, both when the record is
 * added and when it is changed. getValidationRules returns one CustomRule naming the nested
 * validatePersonId class, and both of its methods run the same test. The number and the id type
 * value are trimmed first. "UID CARD" then needs exactly 12 characters, "KNO" needs 11 or 12, and
 * any other type passes unchecked.
 */
package com.norritec.cm.domain.newConnection.changeHandler;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.cm.domain.common.MessageRepository;

public class CmPersonId_CHandler extends AbstractChangeHandler<PersonId> {

	public ValidationRule[] getValidationRules() {
		return (new ValidationRule[] { validatePersonId() });
	}

	public static ValidationRule validatePersonId() {
		return new CustomRule("Check Person Id ", "", CmPersonId_CHandler.validatePersonId.class);
	}
	public static class validatePersonId extends AbstractCustomValidation<PersonId> {
	
	public void validateAdd(PersonId personIdEntity) {
		String personId = "";
		personId = personIdEntity.getPersonIdNumber().trim();
		String uidValue =  null;
		String knoValue =  null;
		String valComp = null;
		// Both the number and the id type value are trimmed directly, so both must be non-null or
		// trim throws NullPointerException. The type comparisons that follow use equals and are
		// case-sensitive.
		valComp =   personIdEntity.getId().getIdTypeId().getIdValue().trim();
		if(valComp.equals("UID CARD")){
			if(personId.length() != 12){
				addError(MessageRepository.invalid("adhaar id should be of 12 digit"));
			}
		}else if(valComp.equals("KNO")){
			// Example: a trimmed number of 10 or 13 characters fails and one of 11 or 12 passes.
			// Only the length is tested, not whether the characters are digits.
			if(personId.length() > 12 || personId.length() < 11){
				addError(MessageRepository.invalid("KNO should be of 11 or 12 digit"));
			}
		}
	}

	
	public void validateChangeOnly(PersonId personIdEntity, DataTransferObject<PersonId> dto) {
		String personId = "";
		personId = personIdEntity.getPersonIdNumber().trim();
		String uidValue =  null;
		String knoValue =  null;
		String valComp = null;
		valComp =   personIdEntity.getId().getIdTypeId().getIdValue().trim();
		if(valComp.equals("UID CARD")){
			if(personId.length() != 12){
				// The wording of this message differs slightly from the one validateAdd reports
				// for the same case.
				addError(MessageRepository.invalid("adhaar should be of 12 digit"));
			}
		}else if(valComp.equals("KNO")){
			if(personId.length() > 12 || personId.length() < 11){
				addError(MessageRepository.invalid("KNO should be of 11 or 12 digit"));
			}
		}
	}

	public Property[] getValidatedProperties() {
		return null;
	}
    }
}
