package com.norritec.cm.api.lookup;

public interface EstTypeLookup extends com.norritec.base.api.datatypes.Lookup { 

		/**
		 * All three fields are null until initialize() runs.
		 */
		public final static Constants constants = new Constants();

		/**
		 * Utility method to check 'A1'.
		 */
		public boolean isA1();
		/**
		 * Utility method to check 'A2'.
		 */
		public boolean isA2();
		/**
		 * Utility method to check 'E'.
		 */
		public boolean isE();

		public static class Constants {

			/**
			 * Returns an instance of the lookup <b>A1</b>
			 */
			public EstTypeLookup A1;
			/**
			 * Returns an instance of the lookup <b>A2</b>
			 */
			public EstTypeLookup A2;
			/**
			 * Returns an instance of the lookup <b>E</b>
			 */
			public EstTypeLookup E;
			
			public void initialize() {
				// Codes are padded to four characters: "A1" becomes "A1  " and "E" becomes "E   ".
				this.A1 = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(EstTypeLookup.class, "A1  ");
				this.A2 = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(EstTypeLookup.class, "A2  ");
				this.E = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(EstTypeLookup.class, "E   ");
			}
		}

}
