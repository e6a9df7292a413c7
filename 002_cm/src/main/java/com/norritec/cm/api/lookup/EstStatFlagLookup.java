package com.norritec.cm.api.lookup;

public interface EstStatFlagLookup extends com.norritec.base.api.datatypes.Lookup { 

		/**
		 * The fields of this shared instance remain null until initialize() assigns them.
		 */
		public final static Constants constants = new Constants();

		/**
		 * Utility method to check 'Complete'.
		 */
		public boolean isComplete();
		/**
		 * Utility method to check 'Pending'.
		 */
		public boolean isPending();
		/**
		 * Utility method to check 'Error'.
		 */
		public boolean isError();

		public static class Constants {

			/**
			 * Returns an instance of the lookup <b>COMPLETE</b>
			 */
			public EstStatFlagLookup COMPLETE;
			/**
			 * Returns an instance of the lookup <b>PENDING</b>
			 */
			public EstStatFlagLookup PENDING;
			/**
			 * Returns an instance of the lookup <b>ERROR</b>
			 */
			public EstStatFlagLookup ERROR;
			
			public void initialize() {
				// Single-letter codes are padded to four characters, so "C" is passed as "C   ".
				// The field size in EstStatFlagLookup_Gen is 2.
				this.COMPLETE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(EstStatFlagLookup.class, "C   ");
				this.PENDING = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(EstStatFlagLookup.class, "P   ");
				this.ERROR = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(EstStatFlagLookup.class, "E   ");
			}
		}

}
