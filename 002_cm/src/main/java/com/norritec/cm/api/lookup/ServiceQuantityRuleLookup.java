/*
 * Extends the base product's service quantity rule lookup with six added rules and one Constants
 * holder that gathers added and standard rules together. The shared constants object starts with
 * every field null. initialize() builds the six added rules from fixed codes through LookupHelper
 * and copies twenty base rules across, so code can reach all of these rules through this one
 * interface. The implementing class compares itself to these fields in its isX checks, so
 * initialize() must run before those checks are used.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.LookupHelper;

public interface ServiceQuantityRuleLookup extends com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup {
	/**
	 * Each check covers one of the six added rules; none of them covers a reused standard rule.
	 */
	boolean isBsdsSinglePointConnection();

	boolean isAcdRecoverable();

	boolean isTouBilling();

	boolean isRebateOnUOM();

	boolean isNetMeterSqr();

	boolean isSupplyVoltage();

	/**
	 * Holds public non-final fields so initialize() can fill them after construction; one instance
	 * is shared through the constants field, so every reader sees the same values once it has run.
	 */
	static class Constants {
		/**
		 * Six rules added at this layer, each built from its own code in initialize().
		 */
		public ServiceQuantityRuleLookup BSDS_SINGLE_POINT_CONNECTION;
		public ServiceQuantityRuleLookup ACD_RECOVERABLE;
		public ServiceQuantityRuleLookup TOU_BILLING;
		public ServiceQuantityRuleLookup REBATE_ON_U_O_M;
		public ServiceQuantityRuleLookup NET_METER_SQR;
		public ServiceQuantityRuleLookup SUPPLY_VOLTAGE;
		/**
		 * Twenty standard rules typed as this interface; they point to the same objects as the
		 * base constants, not to new ones.
		 */
		public ServiceQuantityRuleLookup CHARACTERISTIC_VALUE_ALGORITHM;
		public ServiceQuantityRuleLookup MAXIMUM_SERVICE_QUANTITY;
		public ServiceQuantityRuleLookup COPY_S_QS;
		public ServiceQuantityRuleLookup BILLING_CREDIT;
		public ServiceQuantityRuleLookup DA_CREDITS;
		public ServiceQuantityRuleLookup CTA_CREDIT;
		public ServiceQuantityRuleLookup CONTRACT_QUANTITY_ALGORITHM;
		public ServiceQuantityRuleLookup SEASONAL_USAGE_ALGORITHM;
		public ServiceQuantityRuleLookup SUM;
		public ServiceQuantityRuleLookup POWER_FACTOR_ALGORITHM;
		public ServiceQuantityRuleLookup MDMA_CREDITS;
		public ServiceQuantityRuleLookup NUMBER_OF_METERS_ALGORITHM;
		public ServiceQuantityRuleLookup CONSUMPTION_HISTORY;
		public ServiceQuantityRuleLookup EARLY_PAYMENT;
		public ServiceQuantityRuleLookup METER_OWNERSHIP_AND_MSP_CREDIT;
		public ServiceQuantityRuleLookup MATHEMATICAL_FUNCTIONS;
		public ServiceQuantityRuleLookup CHECK_LOAD_FACTOR;
		public ServiceQuantityRuleLookup NUMBER_OF_SEASONAL_DAYS_IN_BILL_PERIOD;
		public ServiceQuantityRuleLookup REQUIRED_UOM_TOU_VALIDATION;
		public ServiceQuantityRuleLookup NUMBEROF_DAYSIN_BILL_PERIOD;
		/**
		 * Order matters in two ways: the base constants must already be initialized, or these
		 * fields are set to null; and each base object must implement this interface, or the cast
		 * throws ClassCastException.
		 */
		@SuppressWarnings("deprecation")
		public void initialize() {
				// Codes are padded to four characters with trailing spaces; a new added rule
				// follows the same pattern: a field above, a line here, and an isX check in the
				// implementing class.
				BSDS_SINGLE_POINT_CONNECTION = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "BS  ");
				ACD_RECOVERABLE = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "AC  ");
				TOU_BILLING = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "TU  ");
				REBATE_ON_U_O_M = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "RB  ");
				NET_METER_SQR = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "NS  ");
				SUPPLY_VOLTAGE = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "VL  ");
				// Standard rules are reused from the base product lookup
				CHARACTERISTIC_VALUE_ALGORITHM = (ServiceQuantityRuleLookup) com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.CHARACTERISTIC_VALUE_ALGORITHM;
				MAXIMUM_SERVICE_QUANTITY = (ServiceQuantityRuleLookup) com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.MAXIMUM_SERVICE_QUANTITY;
				COPY_S_QS = (ServiceQuantityRuleLookup) com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.COPY_S_QS;
				BILLING_CREDIT = (ServiceQuantityRuleLookup) com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.BILLING_CREDIT;
				DA_CREDITS = (ServiceQuantityRuleLookup) com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.DA_CREDITS;
				CTA_CREDIT = (ServiceQuantityRuleLookup) com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.CTA_CREDIT;
				CONTRACT_QUANTITY_ALGORITHM = (ServiceQuantityRuleLookup) com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.CONTRACT_QUANTITY_ALGORITHM;
				SEASONAL_USAGE_ALGORITHM = (ServiceQuantityRuleLookup) com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.SEASONAL_USAGE_ALGORITHM;
				SUM = (ServiceQuantityRuleLookup) com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.SUM;
				POWER_FACTOR_ALGORITHM = (ServiceQuantityRuleLookup) com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.POWER_FACTOR_ALGORITHM;
				MDMA_CREDITS = (ServiceQuantityRuleLookup) com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.MDMA_CREDITS;
				NUMBER_OF_METERS_ALGORITHM = (ServiceQuantityRuleLookup) com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.NUMBER_OF_METERS_ALGORITHM;
				CONSUMPTION_HISTORY = (ServiceQuantityRuleLookup) com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.CONSUMPTION_HISTORY;
				EARLY_PAYMENT = (ServiceQuantityRuleLookup) com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.EARLY_PAYMENT;
				METER_OWNERSHIP_AND_MSP_CREDIT = (ServiceQuantityRuleLookup) com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.METER_OWNERSHIP_AND_MSP_CREDIT;
				MATHEMATICAL_FUNCTIONS = (ServiceQuantityRuleLookup) com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.MATHEMATICAL_FUNCTIONS;
				CHECK_LOAD_FACTOR = (ServiceQuantityRuleLookup) com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.CHECK_LOAD_FACTOR;
				NUMBER_OF_SEASONAL_DAYS_IN_BILL_PERIOD = (ServiceQuantityRuleLookup) com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.NUMBER_OF_SEASONAL_DAYS_IN_BILL_PERIOD;
				REQUIRED_UOM_TOU_VALIDATION = (ServiceQuantityRuleLookup) com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.REQUIRED_UOM_TOU_VALIDATION;
				NUMBEROF_DAYSIN_BILL_PERIOD = (ServiceQuantityRuleLookup) com.norritec.ccb.api.lookup.ServiceQuantityRuleLookup.constants.NUMBEROF_DAYSIN_BILL_PERIOD;
		}
	}

	public static final Constants constants = new Constants();
}
