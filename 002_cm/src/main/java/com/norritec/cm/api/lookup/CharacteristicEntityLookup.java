/*
 * Defines a lookup type that widens the ccb characteristic entity lookup with one extra value, NA,
 * and a matching isNa test. The nested Constants holder keeps one public field per value. Its
 * initialize method creates NA from its four-character code through LookupHelper. It copies every
 * other field from the ccb or base holder field of the same name, casting each one to this
 * interface. Callers reach the values through the single static constants instance, whose fields
 * hold null until initialize has run. The generated implementation's isNa compares against
 * constants.NA, so that call order matters.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Because it extends the ccb interface, any value typed here can be passed where the ccb lookup is
 * expected, while going the other way needs the casts made in initialize.
 */
public interface CharacteristicEntityLookup extends com.norritec.ccb.api.lookup.CharacteristicEntityLookup {

	/**
	 * Holds the lookup values as plain mutable fields rather than finals, so they can be assigned
	 * after construction. Within this class only initialize assigns them, and calling it again
	 * reassigns each one.
	 */
	public static class Constants {

		/**
		 * NA is the only value this holder defines itself; every field after it mirrors a value
		 * already declared in a parent holder.
		 */
		public CharacteristicEntityLookup NA;
		/**
		 * The declaration order matches the assignment order in initialize block by block, so a
		 * field added here needs a matching line there or it stays null.
		 */
		public CharacteristicEntityLookup SERVICE_POINT;
		public CharacteristicEntityLookup ADJUSTMENT_TYPE;
		public CharacteristicEntityLookup BUSINESS_EVENT_LOG;

		public CharacteristicEntityLookup SERVICE_CREDIT_MEMBERSHIP;
		public CharacteristicEntityLookup OFF_CYCLE_BILL_GENERATOR;
		public CharacteristicEntityLookup CONTRACT_OPTION_EVENT;
		public CharacteristicEntityLookup OVERDUE_PROCESS_COLLECTING_ON;
		public CharacteristicEntityLookup REGISTER;
		public CharacteristicEntityLookup PAYMENT_EVENT;
		public CharacteristicEntityLookup METER_READ_UPLOAD_STAGING;
		public CharacteristicEntityLookup CUSTOMER_CONTACT;
		public CharacteristicEntityLookup WORKFLOW_PROCESS;

		public CharacteristicEntityLookup SERVICE_POINT_TYPE;
		public CharacteristicEntityLookup USER;
		public CharacteristicEntityLookup FIELD_ACTIVITY;
		public CharacteristicEntityLookup SYNC_REQUEST_LOG;
		public CharacteristicEntityLookup SERVICE_TASK_LOG;
		public CharacteristicEntityLookup CIS_DIVISION;
		public CharacteristicEntityLookup BILL_SEGMENT_CALC_LINE;
		public CharacteristicEntityLookup CASE_LOG;

		public CharacteristicEntityLookup UMBRELLA_AGREEMENT;
		public CharacteristicEntityLookup METER_TYPE;
		public CharacteristicEntityLookup FIELD_ACTIVITY_TYPE;
		public CharacteristicEntityLookup NOTIFICATION_UPLOAD;
		public CharacteristicEntityLookup DEPOSIT_CONTROL;
		public CharacteristicEntityLookup PAYMENT_TENDER;
		public CharacteristicEntityLookup ORDER;
		public CharacteristicEntityLookup DEVICE_TEST_TYPE;
		public CharacteristicEntityLookup OBJECT_REVISION;
		public CharacteristicEntityLookup METER_READ;

		public CharacteristicEntityLookup ADJUSTMENT_STAGING_CONTROL;
		public CharacteristicEntityLookup SYNC_REQUEST;
		public CharacteristicEntityLookup FACT_LOG;
		public CharacteristicEntityLookup CHARACTERISTIC_COLLECTION;
		public CharacteristicEntityLookup METER;
		public CharacteristicEntityLookup ITEM;
		public CharacteristicEntityLookup STOCK_LOCATION;
		public CharacteristicEntityLookup RATE_COMPONENT;
		public CharacteristicEntityLookup METER_READ_ROUTE;
		public CharacteristicEntityLookup BILL;

		public CharacteristicEntityLookup TOS_COVERED_ENTITY;
		public CharacteristicEntityLookup CONSERVATION_PROGRAM;
		public CharacteristicEntityLookup REPORT;
		public CharacteristicEntityLookup MARKET_MESSAGE_TYPE;
		public CharacteristicEntityLookup APPROVAL_REQUEST_LOG;
		public CharacteristicEntityLookup BILLABLE_CHARGE_TEMPLATE_LINE;
		public CharacteristicEntityLookup CASE;
		public CharacteristicEntityLookup CONTRACT_OPTION;
		public CharacteristicEntityLookup BILL_FACTOR;
		public CharacteristicEntityLookup ITEM_TYPE;

		public CharacteristicEntityLookup OFF_CYCLE_BILL_GENERATOR_LOG;
		public CharacteristicEntityLookup BUNDLE_LOG;
		public CharacteristicEntityLookup FACT;
		public CharacteristicEntityLookup REBATE_CLAIM_LOG;
		public CharacteristicEntityLookup ADJUSTMENT;
		public CharacteristicEntityLookup TO_DO_ENTRY;
		public CharacteristicEntityLookup PAYMENT;
		public CharacteristicEntityLookup ISSUING_CENTER;
		public CharacteristicEntityLookup ADJUSTMENT_CALC_LINE;
		public CharacteristicEntityLookup SA_SP;

		public CharacteristicEntityLookup BUNDLE;
		public CharacteristicEntityLookup ISSUING_CENTER_LOG;
		public CharacteristicEntityLookup ACTIVITY_REQUEST_LOG;
		public CharacteristicEntityLookup DISTRIBUTION_CODE;
		public CharacteristicEntityLookup PERSON;
		public CharacteristicEntityLookup SERVICE_TASK;
		public CharacteristicEntityLookup TERMS_OF_SERVICE;
		public CharacteristicEntityLookup SERVICE_AGREEMENT_TYPE;
		public CharacteristicEntityLookup USAGE;
		public CharacteristicEntityLookup OVERDUE_PROCESS_LOG;

		public CharacteristicEntityLookup NOTIFICATION_DOWNLOAD;
		public CharacteristicEntityLookup USAGE_LOG;
		public CharacteristicEntityLookup SERVICE_TASK_TYPE;
		public CharacteristicEntityLookup SERVICE_AGREEMENT;
		public CharacteristicEntityLookup OBJECT_REVISION_LOG;
		public CharacteristicEntityLookup ACCOUNT;
		public CharacteristicEntityLookup REBATE_CLAIM_LINE;
		public CharacteristicEntityLookup WORKFLOW_EVENT;
		public CharacteristicEntityLookup APPROVAL_REQUEST;
		public CharacteristicEntityLookup REBATE_CLAIM;

		public CharacteristicEntityLookup REQUEST_LOG;
		public CharacteristicEntityLookup PREMISE;
		public CharacteristicEntityLookup DEVICE_TEST;
		public CharacteristicEntityLookup DISTRIBUTION_RULE;
		public CharacteristicEntityLookup BILLABLE_CHARGE_LINE;
		public CharacteristicEntityLookup TO_DO_TYPE;
		public CharacteristicEntityLookup TENDER_CONTROL;

		/**
		 * Fills every field of this holder, reading the ccb and base holders' fields at the moment
		 * of the call, so those holders need to be filled first. A field still null there passes
		 * the cast as null and leaves the matching field here null as well. A value that does not
		 * implement this interface makes its cast throw ClassCastException. That ends the method
		 * and leaves every field after that line unassigned.
		 */
		public void initialize() {
			// NA is fetched by code through LookupHelper for this interface. The code is the two
			// letters followed by two spaces, four characters in all, the same width as the other
			// lookup codes in this package.
			NA = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "NA  ");
			// Each remaining field takes the reference stored in the parent holder, so after
			// initialize the value here and the parent's value are the same object. For example,
			// constants.SERVICE_POINT here and the ccb holder's SERVICE_POINT compare equal by ==.
			// The cast changes only the static type.
			SERVICE_POINT = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.SERVICE_POINT;
			ADJUSTMENT_TYPE = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.ADJUSTMENT_TYPE;
			// BUSINESS_EVENT_LOG is read from the base package holder instead of the ccb one. The
			// cast still requires the instance to implement this cm interface, not just the base
			// one.
			BUSINESS_EVENT_LOG = (CharacteristicEntityLookup)com.norritec.base.api.lookup.CharacteristicEntityLookup.constants.BUSINESS_EVENT_LOG;

			SERVICE_CREDIT_MEMBERSHIP = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.SERVICE_CREDIT_MEMBERSHIP;
			OFF_CYCLE_BILL_GENERATOR = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.OFF_CYCLE_BILL_GENERATOR;
			CONTRACT_OPTION_EVENT = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.CONTRACT_OPTION_EVENT;
			OVERDUE_PROCESS_COLLECTING_ON = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.OVERDUE_PROCESS_COLLECTING_ON;
			REGISTER = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.REGISTER;
			PAYMENT_EVENT = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.PAYMENT_EVENT;
			METER_READ_UPLOAD_STAGING = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.METER_READ_UPLOAD_STAGING;
			CUSTOMER_CONTACT = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.CUSTOMER_CONTACT;
			WORKFLOW_PROCESS = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.WORKFLOW_PROCESS;

			SERVICE_POINT_TYPE = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.SERVICE_POINT_TYPE;
			// USER comes from the base holder, so it depends on the base holder having been
			// filled, separately from whether the ccb holder has.
			USER = (CharacteristicEntityLookup)com.norritec.base.api.lookup.CharacteristicEntityLookup.constants.USER;
			FIELD_ACTIVITY = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.FIELD_ACTIVITY;
			SYNC_REQUEST_LOG = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.SYNC_REQUEST_LOG;
			SERVICE_TASK_LOG = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.SERVICE_TASK_LOG;
			CIS_DIVISION = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.CIS_DIVISION;
			BILL_SEGMENT_CALC_LINE = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.BILL_SEGMENT_CALC_LINE;
			CASE_LOG = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.CASE_LOG;

			UMBRELLA_AGREEMENT = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.UMBRELLA_AGREEMENT;
			METER_TYPE = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.METER_TYPE;
			FIELD_ACTIVITY_TYPE = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.FIELD_ACTIVITY_TYPE;
			// NOTIFICATION_UPLOAD is read from the base holder. The download counterpart assigned
			// later comes from the same base holder, so both follow that holder's fill state.
			NOTIFICATION_UPLOAD = (CharacteristicEntityLookup)com.norritec.base.api.lookup.CharacteristicEntityLookup.constants.NOTIFICATION_UPLOAD;
			DEPOSIT_CONTROL = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.DEPOSIT_CONTROL;
			PAYMENT_TENDER = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.PAYMENT_TENDER;
			ORDER = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.ORDER;
			DEVICE_TEST_TYPE = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.DEVICE_TEST_TYPE;
			// OBJECT_REVISION and, further down, OBJECT_REVISION_LOG both come from the base
			// holder, whereas most neighbouring values here come from ccb.
			OBJECT_REVISION = (CharacteristicEntityLookup)com.norritec.base.api.lookup.CharacteristicEntityLookup.constants.OBJECT_REVISION;
			METER_READ = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.METER_READ;

			ADJUSTMENT_STAGING_CONTROL = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.ADJUSTMENT_STAGING_CONTROL;
			SYNC_REQUEST = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.SYNC_REQUEST;
			// FACT_LOG and the later FACT are base values; a ClassCastException on either ends the
			// method at that assignment.
			FACT_LOG = (CharacteristicEntityLookup)com.norritec.base.api.lookup.CharacteristicEntityLookup.constants.FACT_LOG;
			CHARACTERISTIC_COLLECTION = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.CHARACTERISTIC_COLLECTION;
			METER = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.METER;
			ITEM = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.ITEM;
			STOCK_LOCATION = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.STOCK_LOCATION;
			RATE_COMPONENT = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.RATE_COMPONENT;
			METER_READ_ROUTE = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.METER_READ_ROUTE;
			BILL = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.BILL;

			TOS_COVERED_ENTITY = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.TOS_COVERED_ENTITY;
			CONSERVATION_PROGRAM = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.CONSERVATION_PROGRAM;
			// REPORT is the only base-sourced value in this block; the rest of the block reads
			// from the ccb holder.
			REPORT = (CharacteristicEntityLookup)com.norritec.base.api.lookup.CharacteristicEntityLookup.constants.REPORT;
			MARKET_MESSAGE_TYPE = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.MARKET_MESSAGE_TYPE;
			APPROVAL_REQUEST_LOG = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.APPROVAL_REQUEST_LOG;
			BILLABLE_CHARGE_TEMPLATE_LINE = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.BILLABLE_CHARGE_TEMPLATE_LINE;
			CASE = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.CASE;
			CONTRACT_OPTION = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.CONTRACT_OPTION;
			BILL_FACTOR = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.BILL_FACTOR;
			ITEM_TYPE = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.ITEM_TYPE;

			OFF_CYCLE_BILL_GENERATOR_LOG = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.OFF_CYCLE_BILL_GENERATOR_LOG;
			// BUNDLE_LOG, FACT and TO_DO_ENTRY in this block come from the base holder; the other
			// seven come from ccb.
			BUNDLE_LOG = (CharacteristicEntityLookup)com.norritec.base.api.lookup.CharacteristicEntityLookup.constants.BUNDLE_LOG;
			FACT = (CharacteristicEntityLookup)com.norritec.base.api.lookup.CharacteristicEntityLookup.constants.FACT;
			REBATE_CLAIM_LOG = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.REBATE_CLAIM_LOG;
			ADJUSTMENT = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.ADJUSTMENT;
			TO_DO_ENTRY = (CharacteristicEntityLookup)com.norritec.base.api.lookup.CharacteristicEntityLookup.constants.TO_DO_ENTRY;
			PAYMENT = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.PAYMENT;
			ISSUING_CENTER = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.ISSUING_CENTER;
			ADJUSTMENT_CALC_LINE = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.ADJUSTMENT_CALC_LINE;
			// SA_SP keeps its parent name unchanged, as every mirrored field does: each field here
			// copies the parent field of exactly the same name.
			SA_SP = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.SA_SP;

			// BUNDLE is the only base value in this block, pairing with BUNDLE_LOG, which was
			// assigned from the same holder above.
			BUNDLE = (CharacteristicEntityLookup)com.norritec.base.api.lookup.CharacteristicEntityLookup.constants.BUNDLE;
			ISSUING_CENTER_LOG = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.ISSUING_CENTER_LOG;
			ACTIVITY_REQUEST_LOG = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.ACTIVITY_REQUEST_LOG;
			DISTRIBUTION_CODE = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.DISTRIBUTION_CODE;
			PERSON = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.PERSON;
			SERVICE_TASK = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.SERVICE_TASK;
			TERMS_OF_SERVICE = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.TERMS_OF_SERVICE;
			SERVICE_AGREEMENT_TYPE = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.SERVICE_AGREEMENT_TYPE;
			USAGE = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.USAGE;
			OVERDUE_PROCESS_LOG = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.OVERDUE_PROCESS_LOG;

			// NOTIFICATION_DOWNLOAD and OBJECT_REVISION_LOG are the base values in this block; the
			// other eight read from ccb.
			NOTIFICATION_DOWNLOAD = (CharacteristicEntityLookup)com.norritec.base.api.lookup.CharacteristicEntityLookup.constants.NOTIFICATION_DOWNLOAD;
			USAGE_LOG = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.USAGE_LOG;
			SERVICE_TASK_TYPE = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.SERVICE_TASK_TYPE;
			SERVICE_AGREEMENT = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.SERVICE_AGREEMENT;
			OBJECT_REVISION_LOG = (CharacteristicEntityLookup)com.norritec.base.api.lookup.CharacteristicEntityLookup.constants.OBJECT_REVISION_LOG;
			ACCOUNT = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.ACCOUNT;
			REBATE_CLAIM_LINE = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.REBATE_CLAIM_LINE;
			WORKFLOW_EVENT = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.WORKFLOW_EVENT;
			APPROVAL_REQUEST = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.APPROVAL_REQUEST;
			REBATE_CLAIM = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.REBATE_CLAIM;

			// REQUEST_LOG and TO_DO_TYPE are the base values in this final block.
			REQUEST_LOG = (CharacteristicEntityLookup)com.norritec.base.api.lookup.CharacteristicEntityLookup.constants.REQUEST_LOG;
			PREMISE = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.PREMISE;
			DEVICE_TEST = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.DEVICE_TEST;
			DISTRIBUTION_RULE = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.DISTRIBUTION_RULE;
			BILLABLE_CHARGE_LINE = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.BILLABLE_CHARGE_LINE;
			TO_DO_TYPE = (CharacteristicEntityLookup)com.norritec.base.api.lookup.CharacteristicEntityLookup.constants.TO_DO_TYPE;
			// TENDER_CONTROL is the last assignment, so it is the first field left null if any
			// earlier cast throws.
			TENDER_CONTROL = (CharacteristicEntityLookup)com.norritec.ccb.api.lookup.CharacteristicEntityLookup.constants.TENDER_CONTROL;
		}
	}

	/**
	 * This is the single shared holder. The final modifier fixes only this reference, not the
	 * holder's fields, which initialize fills in place. Interface fields are implicitly public
	 * static final, so these modifiers add nothing.
	 */
	public static final Constants constants = new Constants();

	/**
	 * True when this value is NA. The generated class decides this with equals against
	 * constants.NA, so the answer depends on initialize having run.
	 */
	public boolean isNa();

}
