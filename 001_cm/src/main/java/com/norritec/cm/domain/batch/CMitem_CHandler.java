/*
 * Adds one custom validation rule to Item changes. getValidationRules returns a CustomRule that
 * names the validateItemNo class. On add and on change, that class checks that the trimmed badge
 * number is made only of digits, and adds an error built by MessageRepository.isNumber when it is
 * not.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.ccb.domain.meterread.item.entity.Item;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validates item properties
 */
public class CMitem_CHandler extends AbstractChangeHandler<Item> {
	public static Logger logger = LoggerFactory.getLogger(CMitem_CHandler.class);

	public static class validateItemNo extends AbstractCustomValidation<Item> {
		public Property[] getValidatedProperties() {
			return new Property[] { Item.properties.id };
		}

		public void validateAdd(Item item) {
			match(item);
			super.validateAdd(item);
		}

		public void validateChangeOnly(Item item, DataTransferObject<Item> dataTransferObject) {
			match(item);
			super.validateAdd(item);
		}

		private void match(Item item) {
			// Trimming first lets leading or trailing spaces through; for example, ' 0042 ' is
			// checked as '0042' and passes.
			String badge_nbr = item.getBadgeNumber().trim();
			logger.info(new StringBuilder("badge_nbr*****1").append(badge_nbr).toString());
			// With matches(), \d* requires the whole trimmed string to be digits, so an empty
			// string passes while '12A4' or '12 4' fails.
			String regex = "\\d*";
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(badge_nbr);
			boolean matched = matcher.matches();
			if (!matched) {
				logger.info(new StringBuilder("badge_nbr*****2").append(badge_nbr).toString());
				addError(MessageRepository.isNumber("Badge Number"));
			}
		}

	}

	public ValidationRule[] getValidationRules() {
		ValidationRule validateBadgeNo = validateBadgeNo();
		return new ValidationRule[] {validateBadgeNo };
	}

	public static ValidationRule validateBadgeNo() {
		return new CustomRule("Check Item No", "Validating Badge No", validateItemNo.class);
	}
}
