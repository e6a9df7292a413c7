/*
 * Stand-in for the host framework: the lookup of field FA_STEP_TY_ACT_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface FieldActivityStepTypeActionLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isChangeItem();

	public boolean isChangeMeter();

	public boolean isChangeMeterConfiguration();

	public boolean isChangeServicePoint();

	public boolean isConnectServicePoint();

	public boolean isContactCustomer();

	public boolean isDisconnectServicePoint();

	public boolean isInstallItem();

	public boolean isInstallMeter();

	public boolean isReadMeter();

	public boolean isReconfigureMultiItem();

	public boolean isRemoveItem();

	public boolean isRemoveMeter();

	public boolean isTestDevice();

	public boolean isTurnOffItem();

	public boolean isTurnOffMeter();

	public boolean isTurnOnItem();

	public boolean isTurnOnMeter();

	public static class Constants {
		public FieldActivityStepTypeActionLookup CHANGE_ITEM;
		public FieldActivityStepTypeActionLookup CHANGE_METER;
		public FieldActivityStepTypeActionLookup CHANGE_METER_CONFIGURATION;
		public FieldActivityStepTypeActionLookup CHANGE_SERVICE_POINT;
		public FieldActivityStepTypeActionLookup CONNECT_SERVICE_POINT;
		public FieldActivityStepTypeActionLookup CONTACT_CUSTOMER;
		public FieldActivityStepTypeActionLookup DISCONNECT_SERVICE_POINT;
		public FieldActivityStepTypeActionLookup INSTALL_ITEM;
		public FieldActivityStepTypeActionLookup INSTALL_METER;
		public FieldActivityStepTypeActionLookup READ_METER;
		public FieldActivityStepTypeActionLookup RECONFIGURE_MULTI_ITEM;
		public FieldActivityStepTypeActionLookup REMOVE_ITEM;
		public FieldActivityStepTypeActionLookup REMOVE_METER;
		public FieldActivityStepTypeActionLookup TEST_DEVICE;
		public FieldActivityStepTypeActionLookup TURN_OFF_ITEM;
		public FieldActivityStepTypeActionLookup TURN_OFF_METER;
		public FieldActivityStepTypeActionLookup TURN_ON_ITEM;
		public FieldActivityStepTypeActionLookup TURN_ON_METER;

		public void initialize() {
			CHANGE_ITEM = LookupHelper.getLookupInstance(FieldActivityStepTypeActionLookup.class, "CI");
			CHANGE_METER = LookupHelper.getLookupInstance(FieldActivityStepTypeActionLookup.class, "CM");
			CHANGE_METER_CONFIGURATION = LookupHelper.getLookupInstance(FieldActivityStepTypeActionLookup.class, "CC");
			CHANGE_SERVICE_POINT = LookupHelper.getLookupInstance(FieldActivityStepTypeActionLookup.class, "CS");
			CONNECT_SERVICE_POINT = LookupHelper.getLookupInstance(FieldActivityStepTypeActionLookup.class, "CN");
			CONTACT_CUSTOMER = LookupHelper.getLookupInstance(FieldActivityStepTypeActionLookup.class, "CT");
			DISCONNECT_SERVICE_POINT = LookupHelper.getLookupInstance(FieldActivityStepTypeActionLookup.class, "DS");
			INSTALL_ITEM = LookupHelper.getLookupInstance(FieldActivityStepTypeActionLookup.class, "II");
			INSTALL_METER = LookupHelper.getLookupInstance(FieldActivityStepTypeActionLookup.class, "IM");
			READ_METER = LookupHelper.getLookupInstance(FieldActivityStepTypeActionLookup.class, "MR");
			RECONFIGURE_MULTI_ITEM = LookupHelper.getLookupInstance(FieldActivityStepTypeActionLookup.class, "RI");
			REMOVE_ITEM = LookupHelper.getLookupInstance(FieldActivityStepTypeActionLookup.class, "RE");
			REMOVE_METER = LookupHelper.getLookupInstance(FieldActivityStepTypeActionLookup.class, "RM");
			TEST_DEVICE = LookupHelper.getLookupInstance(FieldActivityStepTypeActionLookup.class, "TD");
			TURN_OFF_ITEM = LookupHelper.getLookupInstance(FieldActivityStepTypeActionLookup.class, "FI");
			TURN_OFF_METER = LookupHelper.getLookupInstance(FieldActivityStepTypeActionLookup.class, "FM");
			TURN_ON_ITEM = LookupHelper.getLookupInstance(FieldActivityStepTypeActionLookup.class, "NI");
			TURN_ON_METER = LookupHelper.getLookupInstance(FieldActivityStepTypeActionLookup.class, "NM");
		}
	}
}
