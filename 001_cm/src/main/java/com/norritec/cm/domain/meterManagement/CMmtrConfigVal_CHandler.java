/*
 * Rejects a meter configuration when its meter has too many configurations. The nested validation
 * is the handler's only rule and runs on add. It queries the MeterConfiguration entities whose
 * meter is the staged configuration's meter, and adds an error when the query returns more than
 * one.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CMmtrConfigVal_CHandler extends
		AbstractChangeHandler<MeterConfiguration> {
	Logger logger = LoggerFactory.getLogger(CMmtrConfigVal_CHandler.class);

	public static class validateMeterConfig extends
			AbstractCustomValidation<MeterConfiguration> {
		Logger logger = LoggerFactory.getLogger(validateMeterConfig.class);

		public Property[] getValidatedProperties() {

			return new Property[] { MeterConfiguration.properties.meterId };
		}

		public void validateAdd(MeterConfiguration stageCfg) {
			String meterCong = "";
			
			Query selectStatement = createQuery(
					" from MeterConfiguration mc where  mc.meter=:mtrId");

			stageCfg.getMeter().getId();
			selectStatement.bindId("mtrId", (StringId) stageCfg.getMeter().getId());
			// Example: zero or one matching configuration passes, while two or more add the
			// InvalMeterConfigNo error.
			if (selectStatement.list().size() > 1) {
				addError(MessageRepository.InvalMeterConfigNo());
			}
			super.validateAdd(stageCfg);
		}
	}

	@Override
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[] { validateMeterConfig() };
	}

	/**
	 * Builds the named rule that ties the nested validation class to this handler.
	 */
	public static ValidationRule validateMeterConfig() {
		return new CustomRule("Check Meter Config ",
				"Validating meter config", validateMeterConfig.class
						);
	}
}
