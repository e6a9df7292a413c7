/*
 * Rejects an order's email address when it contains a comma, colon or semicolon, and makes no
 * other email check. getValidationRules returns one CustomRule naming the nested validateEmailId
 * class rather than an instance of it. That class runs the same test when an order is added and
 * when it is changed, and reports a failure through addError instead of throwing.
 */
package com.norritec.cm.domain.newConnection.changeHandler;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;
import com.norritec.cm.domain.common.MessageRepository;

public class CmOrder_CHandler extends AbstractChangeHandler<Order> {

	public ValidationRule[] getValidationRules() {
		return (new ValidationRule[] { validateEmail() });
	}

	public static ValidationRule validateEmail() {
		return new CustomRule("Check Email Id ", "", CmOrder_CHandler.validateEmailId.class);
	}
	public static class validateEmailId extends AbstractCustomValidation<Order> {
		
	public void validateAdd(Order order) {
		String EmailId = "";
		EmailId = order.getEmailAddress();
		if(notBlank(EmailId) ||  notNull(EmailId)){
			if(EmailId.contains(",") ||EmailId.contains(":") || EmailId.contains(";")){
				addError(MessageRepository.invalid("Email Id"));
			}
		}
	}

	public void validateChangeOnly(Order order, DataTransferObject<Order> dto) {
		String EmailId = "";
		EmailId = order.getEmailAddress();
		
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
