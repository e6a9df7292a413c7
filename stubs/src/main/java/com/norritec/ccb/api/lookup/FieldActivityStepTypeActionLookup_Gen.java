/*
 * Stand-in for the host framework: answers the checks of a value of FieldActivityStepTypeActionLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class FieldActivityStepTypeActionLookup_Gen extends AbstractComponentLookup<FieldActivityStepTypeActionLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "FA_STEP_TY_ACT_FLG";
	}

	public boolean isChangeItem() {
		return getLookup().equals(FieldActivityStepTypeActionLookup.constants.CHANGE_ITEM);
	}

	public boolean isChangeMeter() {
		return getLookup().equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER);
	}

	public boolean isChangeMeterConfiguration() {
		return getLookup().equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER_CONFIGURATION);
	}

	public boolean isChangeServicePoint() {
		return getLookup().equals(FieldActivityStepTypeActionLookup.constants.CHANGE_SERVICE_POINT);
	}

	public boolean isConnectServicePoint() {
		return getLookup().equals(FieldActivityStepTypeActionLookup.constants.CONNECT_SERVICE_POINT);
	}

	public boolean isContactCustomer() {
		return getLookup().equals(FieldActivityStepTypeActionLookup.constants.CONTACT_CUSTOMER);
	}

	public boolean isDisconnectServicePoint() {
		return getLookup().equals(FieldActivityStepTypeActionLookup.constants.DISCONNECT_SERVICE_POINT);
	}

	public boolean isInstallItem() {
		return getLookup().equals(FieldActivityStepTypeActionLookup.constants.INSTALL_ITEM);
	}

	public boolean isInstallMeter() {
		return getLookup().equals(FieldActivityStepTypeActionLookup.constants.INSTALL_METER);
	}

	public boolean isReadMeter() {
		return getLookup().equals(FieldActivityStepTypeActionLookup.constants.READ_METER);
	}

	public boolean isReconfigureMultiItem() {
		return getLookup().equals(FieldActivityStepTypeActionLookup.constants.RECONFIGURE_MULTI_ITEM);
	}

	public boolean isRemoveItem() {
		return getLookup().equals(FieldActivityStepTypeActionLookup.constants.REMOVE_ITEM);
	}

	public boolean isRemoveMeter() {
		return getLookup().equals(FieldActivityStepTypeActionLookup.constants.REMOVE_METER);
	}

	public boolean isTestDevice() {
		return getLookup().equals(FieldActivityStepTypeActionLookup.constants.TEST_DEVICE);
	}

	public boolean isTurnOffItem() {
		return getLookup().equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_ITEM);
	}

	public boolean isTurnOffMeter() {
		return getLookup().equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_METER);
	}

	public boolean isTurnOnItem() {
		return getLookup().equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_ITEM);
	}

	public boolean isTurnOnMeter() {
		return getLookup().equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_METER);
	}
}
