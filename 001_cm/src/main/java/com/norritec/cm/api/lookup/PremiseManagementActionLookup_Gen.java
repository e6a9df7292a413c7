/*
 * Implements the premise management action checks on top of AbstractComponentLookup. Each is*
 * method compares the value held by getLookup() with one shared constant, so the answers only mean
 * something after Constants.initialize() has run.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class PremiseManagementActionLookup_Gen extends AbstractComponentLookup<PremiseManagementActionLookup> {

	public String fieldName() {
		// The field name is padded with trailing spaces to a fixed width of 30 characters, and the
		// padding is part of the returned string.
		return "C1_PREM_MGT_ACT_FLG           ";
	}

	public boolean isStopService() {
		return getLookup().equals(PremiseManagementActionLookup.constants.STOP_SERVICE);
	}
	public boolean isRemoveParent() {
		return getLookup().equals(PremiseManagementActionLookup.constants.REMOVE_PARENT);
	}
	public boolean isAssignLandlord() {
		return getLookup().equals(PremiseManagementActionLookup.constants.ASSIGN_LANDLORD);
	}
	public boolean isRemoveLandlord() {
		return getLookup().equals(PremiseManagementActionLookup.constants.REMOVE_LANDLORD);
	}
	public boolean isStartService() {
		return getLookup().equals(PremiseManagementActionLookup.constants.START_SERVICE);
	}
	public boolean isAssignParent() {
		return getLookup().equals(PremiseManagementActionLookup.constants.ASSIGN_PARENT);
	}
}
