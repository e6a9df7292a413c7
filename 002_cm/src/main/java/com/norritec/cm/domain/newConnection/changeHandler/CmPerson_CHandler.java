/*
 * Rejects a person's email address when it contains a comma, colon or semicolon, using the same
 * test as the order handler but applied to Person. getValidationRules returns one CustomRule
 * naming the nested validateEmailId class. That class's add and change methods each test the
 * address and report a failure through addError instead of throwing.
 */
package com.norritec.cm.domain.newConnection.changeHandler;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.cm.domain.common.MessageRepository;

public class CmPerson_CHandler extends AbstractChangeHandler<Person> {

	public ValidationRule[] getValidationRules() {
		return (new ValidationRule[] { validateEmail() });
	}

	public static ValidationRule validateEmail() {
		return new CustomRule("Check Email Id ", "", CmPerson_CHandler.validateEmailId.class);
	}
	public static class validateEmailId extends AbstractCustomValidation<Person> {
		
	public void validateAdd(Person person) {
		String EmailId = "";
		EmailId = person.getEmailAddress();
		if(notBlank(EmailId) ||  notNull(EmailId)){
			if(EmailId.contains(",") ||EmailId.contains(":") || EmailId.contains(";")){
				addError(MessageRepository.invalid("Email Id"));
			}
		}
	}

	public void validateChangeOnly(Person person, DataTransferObject<Person> dto) {
		String EmailId = "";
		EmailId = person.getEmailAddress();
		
		if(notBlank(EmailId) ||  notNull(EmailId)){
			if(EmailId.contains(",") ||EmailId.contains(":") || EmailId.contains(";")){
				addError(MessageRepository.invalid("Email Id"));
			}
		}
	}

	public Property[] getValidatedProperties() {
		return null;
	}
    }
}
