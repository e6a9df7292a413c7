/*
 * Adds one yes-or-no test for each external system type value to the inherited lookup
 * implementation, so callers can ask an instance which value it holds. Each test compares this
 * instance with the matching shared instance in ExternalSystemTypeLookup.constants using equals.
 * The class keeps no state of its own.
 */
package com.norritec.cm.api.lookup;

import com.norritec.ccb.api.lookup.ExternalSystemTypeLookup_Impl;

public class ExternalSystemTypeLookup_Gen
	extends ExternalSystemTypeLookup_Impl
	implements ExternalSystemTypeLookup {

	/**
	 * Narrows the inherited return type to the CM interface and returns this same object, so
	 * callers get the instance already typed with the tests below.
	 */
	@Override
	@Deprecated
	protected ExternalSystemTypeLookup getLookup() {
		return this;
	}

	/**
	 * Each test is a single equals check against one constant, so it is true only when this
	 * instance equals that constant and false for every other value.
	 */
	public boolean isSbmManagement() {
		return this.equals(ExternalSystemTypeLookup.constants.SBM_MANAGEMENT);
	}

	public boolean isCostDatabook() {
		return this.equals(ExternalSystemTypeLookup.constants.COST_DATABOOK);
	}

	public boolean isHaryanaSmsBillPayFlag() {
		return this.equals(ExternalSystemTypeLookup.constants.HARYANA_SMS_BILL_PAY_FLAG);
	}

	public boolean isHrParams() {
		return this.equals(ExternalSystemTypeLookup.constants.HR_PARAMS);
	}

	public boolean isCmriManagement() {
		return this.equals(ExternalSystemTypeLookup.constants.CMRI_MANAGEMENT);
	}

	public boolean isHaryanaAcdCharge() {
		return this.equals(ExternalSystemTypeLookup.constants.HARYANA_ACD_CHARGE);
	}

	public boolean isChangeOfTenancyProcessingFee() {
		return this.equals(ExternalSystemTypeLookup.constants.CHANGE_OF_TENANCY_PROCESSING_FEE);
	}

	public boolean isReopOptBipCustom() {
		return this.equals(ExternalSystemTypeLookup.constants.REOP_OPT_BIP_CUSTOM);
	}

	public boolean isCustomerClassBasedBilling() {
		return this.equals(ExternalSystemTypeLookup.constants.CUSTOMER_CLASS_BASED_BILLING);
	}

	public boolean isGetConsumption() {
		return this.equals(ExternalSystemTypeLookup.constants.GET_CONSUMPTION);
	}

	public boolean isFromAddress() {
		return this.equals(ExternalSystemTypeLookup.constants.FROM_ADDRESS);
	}

	public boolean isMeterSecurity() {
		return this.equals(ExternalSystemTypeLookup.constants.METER_SECURITY);
	}

	public boolean isMrAudit() {
		return this.equals(ExternalSystemTypeLookup.constants.MR_AUDIT);
	}

	public boolean isAmountTypeFromwam() {
		return this.equals(ExternalSystemTypeLookup.constants.AMOUNT_TYPE_FROMWAM);
	}

	public boolean isFaMf() {
		return this.equals(ExternalSystemTypeLookup.constants.FA_MF);
	}

	public boolean isThno() {
		return this.equals(ExternalSystemTypeLookup.constants.THNO);
	}

	public boolean isSCC() {
		return this.equals(ExternalSystemTypeLookup.constants.SCC);
	}

	public boolean isBinderProcess() {
		return this.equals(ExternalSystemTypeLookup.constants.BINDER_PROCESS);
	}

	public boolean isCategoryEntityMapping() {
		return this.equals(ExternalSystemTypeLookup.constants.CATEGORY_ENTITY_MAPPING);
	}

	/**
	 * A new type value needs a new test here in the same form, because each test covers exactly
	 * one constant and none of them share code.
	 */
	public boolean isLpscRate() {
		return this.equals(ExternalSystemTypeLookup.constants.LPSC_RATE);
	}

}
