/*
 * Stand-in for the host framework: the lookup of field SQ_RULE_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ServiceQuantityRuleLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public ServiceQuantityRuleLookup BILLING_CREDIT;
		public ServiceQuantityRuleLookup CHARACTERISTIC_VALUE_ALGORITHM;
		public ServiceQuantityRuleLookup CHECK_LOAD_FACTOR;
		public ServiceQuantityRuleLookup CONSUMPTION_HISTORY;
		public ServiceQuantityRuleLookup CONTRACT_QUANTITY_ALGORITHM;
		public ServiceQuantityRuleLookup COPY_S_QS;
		public ServiceQuantityRuleLookup CTA_CREDIT;
		public ServiceQuantityRuleLookup DA_CREDITS;
		public ServiceQuantityRuleLookup EARLY_PAYMENT;
		public ServiceQuantityRuleLookup GET_SUB_USAGE_REQUEST_SQ;
		public ServiceQuantityRuleLookup MATHEMATICAL_FUNCTIONS;
		public ServiceQuantityRuleLookup MAXIMUM_SERVICE_QUANTITY;
		public ServiceQuantityRuleLookup MDMA_CREDITS;
		public ServiceQuantityRuleLookup METER_OWNERSHIP_AND_MSP_CREDIT;
		public ServiceQuantityRuleLookup NUMBEROF_DAYSIN_BILL_PERIOD;
		public ServiceQuantityRuleLookup NUMBER_OF_METERS_ALGORITHM;
		public ServiceQuantityRuleLookup NUMBER_OF_SEASONAL_DAYS_IN_BILL_PERIOD;
		public ServiceQuantityRuleLookup POWER_FACTOR_ALGORITHM;
		public ServiceQuantityRuleLookup REQUIRED_UOM_TOU_VALIDATION;
		public ServiceQuantityRuleLookup SEASONAL_USAGE_ALGORITHM;
		public ServiceQuantityRuleLookup SUM;

		public void initialize() {
			BILLING_CREDIT = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "BC");
			CHARACTERISTIC_VALUE_ALGORITHM = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "CV");
			CHECK_LOAD_FACTOR = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "LF");
			CONSUMPTION_HISTORY = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "CH");
			CONTRACT_QUANTITY_ALGORITHM = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "CQ");
			COPY_S_QS = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "CP");
			CTA_CREDIT = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "CT");
			DA_CREDITS = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "DA");
			EARLY_PAYMENT = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "EP");
			GET_SUB_USAGE_REQUEST_SQ = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "SU");
			MATHEMATICAL_FUNCTIONS = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "MF");
			MAXIMUM_SERVICE_QUANTITY = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "MX");
			MDMA_CREDITS = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "MD");
			METER_OWNERSHIP_AND_MSP_CREDIT = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "MO");
			NUMBEROF_DAYSIN_BILL_PERIOD = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "ND");
			NUMBER_OF_METERS_ALGORITHM = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "NM");
			NUMBER_OF_SEASONAL_DAYS_IN_BILL_PERIOD = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "SD");
			POWER_FACTOR_ALGORITHM = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "PF");
			REQUIRED_UOM_TOU_VALIDATION = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "RV");
			SEASONAL_USAGE_ALGORITHM = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "SE");
			SUM = LookupHelper.getLookupInstance(ServiceQuantityRuleLookup.class, "SM");
		}
	}
}
