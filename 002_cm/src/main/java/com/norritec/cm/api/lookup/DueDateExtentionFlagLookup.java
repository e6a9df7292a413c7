package com.norritec.cm.api.lookup;

public interface DueDateExtentionFlagLookup extends com.norritec.base.api.datatypes.Lookup { 

		/**
		 * This shared instance is created when the interface loads, but its fields stay null until
		 * initialize() is called. The is* checks compare against these fields, so they depend on
		 * that call.
		 */
		public final static Constants constants = new Constants();

		/**
		 * Utility method to check 'Individual Account'.
		 */
		public boolean isIndividualAccount();
		/**
		 * Utility method to check 'Group ID'.
		 */
		public boolean isGroupId();
		/**
		 * Utility method to check 'Inividual Binder'.
		 */
		public boolean isInividualBinder();

		public static class Constants {

			/**
			 * Returns an instance of the lookup <b>INDIVIDUAL_ACCOUNT</b>
			 */
			public DueDateExtentionFlagLookup INDIVIDUAL_ACCOUNT;
			/**
			 * Returns an instance of the lookup <b>GROUP_ID</b>
			 */
			public DueDateExtentionFlagLookup GROUP_ID;
			/**
			 * Returns an instance of the lookup <b>INIVIDUAL_BINDER</b>
			 */
			public DueDateExtentionFlagLookup INIVIDUAL_BINDER;
			
			public void initialize() {
				this.INDIVIDUAL_ACCOUNT = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(DueDateExtentionFlagLookup.class, "DDX1");
				// Codes are not in declaration order: GROUP_ID is DDX3 and INIVIDUAL_BINDER is
				// DDX2. When reordering these lines, keep each code with its constant.
				this.GROUP_ID = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(DueDateExtentionFlagLookup.class, "DDX3");
				this.INIVIDUAL_BINDER = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(DueDateExtentionFlagLookup.class, "DDX2");
			}
		}

}
