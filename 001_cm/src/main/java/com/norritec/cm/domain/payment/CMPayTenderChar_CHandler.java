/*
 * Validates payment tender characteristics as they are added. The change handler registers one
 * custom rule. For tenders of type CHEK, that rule's validation class counts the BANKNAME
 * characteristics on the owning tender and raises an error when a second one is seen.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristic;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristic_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristics;
import com.norritec.cm.domain.MessageRepository;

public class CMPayTenderChar_CHandler extends AbstractChangeHandler<PaymentTenderCharacteristic> {

	public static class validatePayTend extends AbstractCustomValidation<PaymentTenderCharacteristic> {

		@Override
		public Property[] getValidatedProperties() {
			return null;
		}

		@Override
		public void validateAdd(PaymentTenderCharacteristic caseCharacteristic) {
			int count = 0;
			
			// The tender type id is trimmed before the case-insensitive compare, so a padded code
			// such as "CHEK " still matches.
			String tenderType = caseCharacteristic.fetchIdPaymentTender().getTenderType().getId().getIdValue().trim();
			PaymentTenderCharacteristic_Id ptChars_id = caseCharacteristic.getId();
			PaymentTenderCharacteristics payTenderChar = ptChars_id.getPaymentTender().getCharacteristics();
			
			// a check tender may carry the bank name characteristic only once
			if(tenderType.equalsIgnoreCase("CHEK")) {
				// Walks the tender's whole characteristic collection and counts the entries whose
				// type id, trimmed and compared ignoring case, is BANKNAME.
				for (PaymentTenderCharacteristic ptChar : payTenderChar) { 
					if(ptChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("BANKNAME")){
						// The error is added only when the count reaches exactly 2, so a third or
						// later BANKNAME entry does not add it again.
						if(++count ==2) {
							addError(MessageRepository.caseBankTwice());
							
						}
					}
				
				}
						
			}
			
			// The parent's validateAdd runs after the check, whether or not an error was added.
			super.validateAdd(caseCharacteristic);
		}
	}

	@Override
	public ValidationRule[] getValidationRules() {
		return (new ValidationRule[] { validateBank() });
	}

	/**
	 * Wraps validatePayTend in a CustomRule, which getValidationRules returns as the handler's
	 * only rule.
	 */
	public static ValidationRule validateBank() {
		return new CustomRule("Check Bill Id ", "Check PaymentEvent Id",validatePayTend.class);
	}

}
