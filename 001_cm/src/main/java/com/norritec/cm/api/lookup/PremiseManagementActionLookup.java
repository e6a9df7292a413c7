/*
 * Declares a lookup type for premise management actions and a shared holder of its six known
 * values. The holder's fields start as null. initialize() fills each one by asking LookupHelper
 * for the instance of this interface that matches a four-character code. The is* checks declared
 * below are implemented in PremiseManagementActionLookup_Gen by comparing against these fields.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface PremiseManagementActionLookup  extends Lookup {

	static Constants constants = new Constants();

	static class Constants {
		public PremiseManagementActionLookup STOP_SERVICE ;
		public PremiseManagementActionLookup REMOVE_PARENT ;
		public PremiseManagementActionLookup ASSIGN_LANDLORD ;
		public PremiseManagementActionLookup REMOVE_LANDLORD ;
		public PremiseManagementActionLookup START_SERVICE ;
		public PremiseManagementActionLookup ASSIGN_PARENT ;
		
		/**
		 * Must run before any is* check, since every constant stays null until it is assigned
		 * here.
		 */
		public void initialize() {
			STOP_SERVICE = LookupHelper.getLookupInstance(PremiseManagementActionLookup.class, "C1SP");
			REMOVE_PARENT = LookupHelper.getLookupInstance(PremiseManagementActionLookup.class, "C1RP");
			ASSIGN_LANDLORD = LookupHelper.getLookupInstance(PremiseManagementActionLookup.class, "C1AL");
			REMOVE_LANDLORD = LookupHelper.getLookupInstance(PremiseManagementActionLookup.class, "C1RL");
			START_SERVICE = LookupHelper.getLookupInstance(PremiseManagementActionLookup.class, "C1ST");
			ASSIGN_PARENT = LookupHelper.getLookupInstance(PremiseManagementActionLookup.class, "C1AP");
		}
	}
	
	// For each lookup value, generate a property accessor
	boolean isStopService();
	boolean isRemoveParent();
	boolean isAssignLandlord();
	boolean isRemoveLandlord();
	boolean isStartService();
	boolean isAssignParent();
}
