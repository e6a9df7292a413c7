/*
 * Validates a meter when it is added or changed, through the one rule returned by
 * getValidationRules. The nested validation checks three things: that the badge number passes
 * CommonUtils.isAlphanumeric, that the serial number matches a pattern of capital letters, digits
 * and hyphens, and that no other meter has the same badge number. It also checks that the received
 * and retired dates are not later than the system date. Each failed check adds its own error and
 * the checks continue, so one save can report several errors.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CMmtrBadgVal_CHandler extends AbstractChangeHandler<Meter> {
	Logger logger = LoggerFactory.getLogger(CMmtrBadgVal_CHandler.class);

	public static class validateMeterBadgeNo extends
			AbstractCustomValidation<Meter> {
		Pattern pattern = null;

		public Property[] getValidatedProperties() {

			return new Property[] { Meter.properties.badgeNumber };
		}

		/**
		 * Reads the badge and serial number from the entity's DTO. Both are trimmed before
		 * testing, so leading or trailing spaces do not fail them.
		 */
		public void validateAdd(Meter m) {
			String mbar = m.getId().getEntity().getDTO()
					.getBadgeNumber();
			String msn = m.getId().getEntity().getDTO()
					.getSerialNumber().trim();
			if (!CommonUtils.isAlphanumeric(mbar.trim())) {
				addError(MessageRepository.isNumberOrCharacterInUpperCase());
			}
			if (notNull(msn)) {

				// The pattern must match the whole string: AB-12 passes, while ab12 or AB 12
				// fails. The pattern itself accepts an empty string, since * allows zero
				// characters.
				pattern = Pattern.compile("^[A-Z0-9-]*$");
				Matcher matcher = pattern.matcher(msn);

				if (!matcher.matches()) {
					addError(MessageRepository
							.isNumberOrCharacterInUpperCase());
				}
			}
			System.out.println();
			// The badge is trimmed before binding and the meter's own id is excluded, so saving a
			// meter with its own unchanged badge is not a duplicate. Any returned row adds the
			// error.
			PreparedStatement selectStatement = createPreparedStatement(
					" select MTR_ID from CI_MTR where BADGE_NBR = :bdg and MTR_ID<>:mtrId");

			selectStatement.bindString("bdg", m.getBadgeNumber().toString()
					.trim(), "BADGE_NBR");
			selectStatement.bindId("mtrId", (StringId) m.getId());
			List<SQLResultRow> rows = selectStatement.list();
			if (rows.size() > 0) {
				addError(MessageRepository.InvalBadgeNo());
			}
			// A date is checked only when present. A date equal to the system date passes, because
			// only isAfter fails it.
			if (m.getReceivedDate() != null) {
				if (m.getReceivedDate().isAfter(
						getSystemDateTime().getDate())) {
					addError(MessageRepository.InvalReceivedDt());
				}
			}

			if (m.getRetiredDate() != null) {
				if (m.getRetiredDate().isAfter(
						getSystemDateTime().getDate())) {
					addError(MessageRepository.InvalRetiredDt());
				}
			}
			// Hands on to the base class validation after every check here has run.
			super.validateAdd(m);
		}

		/**
		 * Repeats the add checks on the stored entity; changedDTO is only passed through to the
		 * base class.
		 */
		public void validateChangeOnly(Meter addedStageCfg,
				DataTransferObject<Meter> changedDTO) {
	
			String mbar = addedStageCfg.getId().getEntity().getDTO()
					.getBadgeNumber();
			String msn = addedStageCfg.getId().getEntity().getDTO()
					.getSerialNumber().trim();
			if (!CommonUtils.isAlphanumeric(mbar.trim())) {
				addError(MessageRepository.isNumberOrCharacterInUpperCase());
			}
			if (notNull(msn)) {
				
				pattern = Pattern.compile("^[A-Z0-9-]*$");
				Matcher matcher = pattern.matcher(msn);

				if (!matcher.matches()) {
					addError(MessageRepository
							.isNumberOrCharacterInUpperCase());
				}
			}
			PreparedStatement selectStatement = createPreparedStatement(
					" select MTR_ID from CI_MTR where BADGE_NBR = :bdg and MTR_ID<>:mtrId");

			selectStatement.bindString("bdg", addedStageCfg.getBadgeNumber()
					.toString().trim(), "BADGE_NBR");
			selectStatement.bindId("mtrId", (StringId) addedStageCfg.getId());
			List<SQLResultRow> rows = selectStatement.list();
			if (rows.size() > 0) {
				addError(MessageRepository.InvalBadgeNo());
			}
			if (addedStageCfg.getReceivedDate() != null) {
				if (addedStageCfg.getReceivedDate().isAfter(
						getSystemDateTime().getDate())) {
					addError(MessageRepository.InvalReceivedDt());
				}
			}

			if (addedStageCfg.getRetiredDate() != null) {
				if (addedStageCfg.getRetiredDate().isAfter(
						getSystemDateTime().getDate())) {
					addError(MessageRepository.InvalRetiredDt());
				}
			}
			
			super.validateChangeOnly(addedStageCfg, changedDTO);
		}

	}

	@Override
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[] { validateBadgeNo() };
	}

	/**
	 * Wraps the nested validation class in a named rule, which getValidationRules returns as the
	 * handler's only rule.
	 */
	public static ValidationRule validateBadgeNo() {
		return new CustomRule("Check Meter Badge NO ",
				"Validating meter Badge No", validateMeterBadgeNo.class
						);
	}
}
