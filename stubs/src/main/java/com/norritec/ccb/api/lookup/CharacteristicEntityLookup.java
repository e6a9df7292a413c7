/*
 * Stand-in for the host framework: the lookup of field CHAR_ENTITY_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.LookupHelper;

public interface CharacteristicEntityLookup extends com.norritec.base.api.lookup.CharacteristicEntityLookup {
	public final static Constants constants = new Constants();

	public boolean isItem();

	public boolean isMeter();

	public boolean isPerson();

	public static class Constants {
		public CharacteristicEntityLookup ACCOUNT;
		public CharacteristicEntityLookup ACTIVITY_REQUEST_LOG;
		public CharacteristicEntityLookup ADJUSTMENT;
		public CharacteristicEntityLookup ADJUSTMENT_CALC_LINE;
		public CharacteristicEntityLookup ADJUSTMENT_STAGING_CONTROL;
		public CharacteristicEntityLookup ADJUSTMENT_TYPE;
		public CharacteristicEntityLookup APPROVAL_REQUEST;
		public CharacteristicEntityLookup APPROVAL_REQUEST_LOG;
		public CharacteristicEntityLookup BILL;
		public CharacteristicEntityLookup BILLABLE_CHARGE_LINE;
		public CharacteristicEntityLookup BILLABLE_CHARGE_TEMPLATE_LINE;
		public CharacteristicEntityLookup BILL_FACTOR;
		public CharacteristicEntityLookup BILL_SEGMENT_CALC_LINE;
		public CharacteristicEntityLookup CASE;
		public CharacteristicEntityLookup CASE_LOG;
		public CharacteristicEntityLookup CHARACTERISTIC_COLLECTION;
		public CharacteristicEntityLookup CIS_DIVISION;
		public CharacteristicEntityLookup CONSERVATION_PROGRAM;
		public CharacteristicEntityLookup CONTRACT_OPTION;
		public CharacteristicEntityLookup CONTRACT_OPTION_EVENT;
		public CharacteristicEntityLookup CUSTOMER_CONTACT;
		public CharacteristicEntityLookup DEPOSIT_CONTROL;
		public CharacteristicEntityLookup DEVICE_TEST;
		public CharacteristicEntityLookup DEVICE_TEST_TYPE;
		public CharacteristicEntityLookup DISTRIBUTION_CODE;
		public CharacteristicEntityLookup DISTRIBUTION_RULE;
		public CharacteristicEntityLookup FIELD_ACTIVITY;
		public CharacteristicEntityLookup FIELD_ACTIVITY_TYPE;
		public CharacteristicEntityLookup ISSUING_CENTER;
		public CharacteristicEntityLookup ISSUING_CENTER_LOG;
		public CharacteristicEntityLookup ITEM;
		public CharacteristicEntityLookup ITEM_TYPE;
		public CharacteristicEntityLookup MARKET_MESSAGE_TYPE;
		public CharacteristicEntityLookup METER;
		public CharacteristicEntityLookup METER_READ;
		public CharacteristicEntityLookup METER_READ_ROUTE;
		public CharacteristicEntityLookup METER_READ_UPLOAD_STAGING;
		public CharacteristicEntityLookup METER_TYPE;
		public CharacteristicEntityLookup OFF_CYCLE_BILL_GENERATOR;
		public CharacteristicEntityLookup OFF_CYCLE_BILL_GENERATOR_LOG;
		public CharacteristicEntityLookup ORDER;
		public CharacteristicEntityLookup OVERDUE_PROCESS_COLLECTING_ON;
		public CharacteristicEntityLookup OVERDUE_PROCESS_LOG;
		public CharacteristicEntityLookup PAYMENT;
		public CharacteristicEntityLookup PAYMENT_EVENT;
		public CharacteristicEntityLookup PAYMENT_TENDER;
		public CharacteristicEntityLookup PERSON;
		public CharacteristicEntityLookup PREMISE;
		public CharacteristicEntityLookup RATE_COMPONENT;
		public CharacteristicEntityLookup REBATE_CLAIM;
		public CharacteristicEntityLookup REBATE_CLAIM_LINE;
		public CharacteristicEntityLookup REBATE_CLAIM_LOG;
		public CharacteristicEntityLookup REGISTER;
		public CharacteristicEntityLookup SA_SP;
		public CharacteristicEntityLookup SERVICE_AGREEMENT;
		public CharacteristicEntityLookup SERVICE_AGREEMENT_TYPE;
		public CharacteristicEntityLookup SERVICE_CREDIT_MEMBERSHIP;
		public CharacteristicEntityLookup SERVICE_POINT;
		public CharacteristicEntityLookup SERVICE_POINT_TYPE;
		public CharacteristicEntityLookup SERVICE_TASK;
		public CharacteristicEntityLookup SERVICE_TASK_LOG;
		public CharacteristicEntityLookup SERVICE_TASK_TYPE;
		public CharacteristicEntityLookup STOCK_LOCATION;
		public CharacteristicEntityLookup SYNC_REQUEST;
		public CharacteristicEntityLookup SYNC_REQUEST_LOG;
		public CharacteristicEntityLookup TENDER_CONTROL;
		public CharacteristicEntityLookup TERMS_OF_SERVICE;
		public CharacteristicEntityLookup TOS_COVERED_ENTITY;
		public CharacteristicEntityLookup UMBRELLA_AGREEMENT;
		public CharacteristicEntityLookup USAGE;
		public CharacteristicEntityLookup USAGE_LOG;
		public CharacteristicEntityLookup WORKFLOW_EVENT;
		public CharacteristicEntityLookup WORKFLOW_PROCESS;

		public void initialize() {
			ACCOUNT = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "ACCT");
			ACTIVITY_REQUEST_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "ARLG");
			ADJUSTMENT = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "ADJ");
			ADJUSTMENT_CALC_LINE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "ADCL");
			ADJUSTMENT_STAGING_CONTROL = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "ADSC");
			ADJUSTMENT_TYPE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "ADTY");
			APPROVAL_REQUEST = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "APRQ");
			APPROVAL_REQUEST_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "APRL");
			BILL = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "BILL");
			BILLABLE_CHARGE_LINE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "BCHL");
			BILLABLE_CHARGE_TEMPLATE_LINE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "BCTL");
			BILL_FACTOR = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "BF");
			BILL_SEGMENT_CALC_LINE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "BSCL");
			CASE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "CASE");
			CASE_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "CSLG");
			CHARACTERISTIC_COLLECTION = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "CHCL");
			CIS_DIVISION = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "DIV");
			CONSERVATION_PROGRAM = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "CPGM");
			CONTRACT_OPTION = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "COPT");
			CONTRACT_OPTION_EVENT = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "COEV");
			CUSTOMER_CONTACT = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "CC");
			DEPOSIT_CONTROL = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "DPCT");
			DEVICE_TEST = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "DVTS");
			DEVICE_TEST_TYPE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "DVTT");
			DISTRIBUTION_CODE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "DST");
			DISTRIBUTION_RULE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "DSTR");
			FIELD_ACTIVITY = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "FA");
			FIELD_ACTIVITY_TYPE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "FATY");
			ISSUING_CENTER = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "ISCN");
			ISSUING_CENTER_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "ISCL");
			ITEM = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "ITEM");
			ITEM_TYPE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "ITTY");
			MARKET_MESSAGE_TYPE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "MMTY");
			METER = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "MTR");
			METER_READ = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "MR");
			METER_READ_ROUTE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "MRRT");
			METER_READ_UPLOAD_STAGING = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "MRUS");
			METER_TYPE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "MTTY");
			OFF_CYCLE_BILL_GENERATOR = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "OCBG");
			OFF_CYCLE_BILL_GENERATOR_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "OCBL");
			ORDER = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "ORDR");
			OVERDUE_PROCESS_COLLECTING_ON = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "ODCO");
			OVERDUE_PROCESS_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "ODLG");
			PAYMENT = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "PAY");
			PAYMENT_EVENT = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "PYEV");
			PAYMENT_TENDER = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "PYTD");
			PERSON = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "PER");
			PREMISE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "PREM");
			RATE_COMPONENT = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "RC");
			REBATE_CLAIM = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "RBCL");
			REBATE_CLAIM_LINE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "RBCN");
			REBATE_CLAIM_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "RBLG");
			REGISTER = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "REG");
			SA_SP = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "SASP");
			SERVICE_AGREEMENT = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "SA");
			SERVICE_AGREEMENT_TYPE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "SATY");
			SERVICE_CREDIT_MEMBERSHIP = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "SCMB");
			SERVICE_POINT = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "SP");
			SERVICE_POINT_TYPE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "SPTY");
			SERVICE_TASK = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "STSK");
			SERVICE_TASK_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "STLG");
			SERVICE_TASK_TYPE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "STTY");
			STOCK_LOCATION = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "STLC");
			SYNC_REQUEST = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "SYRQ");
			SYNC_REQUEST_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "SYRL");
			TENDER_CONTROL = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "TNCT");
			TERMS_OF_SERVICE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "TOS");
			TOS_COVERED_ENTITY = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "TOSC");
			UMBRELLA_AGREEMENT = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "UA");
			USAGE = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "USG");
			USAGE_LOG = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "USLG");
			WORKFLOW_EVENT = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "WFEV");
			WORKFLOW_PROCESS = LookupHelper.getLookupInstance(CharacteristicEntityLookup.class, "WFPR");
		}
	}
}
