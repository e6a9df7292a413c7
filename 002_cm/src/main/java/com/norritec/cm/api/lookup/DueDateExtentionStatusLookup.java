package com.norritec.cm.api.lookup;

public interface DueDateExtentionStatusLookup extends com.norritec.base.api.datatypes.Lookup { 

		/**
		 * One shared Constants instance. Every field is null until initialize() runs, and the is*
		 * methods compare against these fields.
		 */
		public final static Constants constants = new Constants();

		/**
		 * Utility method to check 'Approved'.
		 */
		public boolean isApproved();
		/**
		 * Utility method to check 'Submit for approval'.
		 */
		public boolean isSubmitForApproval();
		/**
		 * Utility method to check 'Batch in Error'.
		 */
		public boolean isBatchInError();
		/**
		 * Utility method to check 'Batch Pending'.
		 */
		public boolean isBatchPending();
		/**
		 * Utility method to check 'Rejected'.
		 */
		public boolean isRejected();
		/**
		 * Utility method to check 'Batch Processed'.
		 */
		public boolean isBatchProcessed();

		public static class Constants {

			/**
			 * Returns an instance of the lookup <b>APPROVED</b>
			 */
			public DueDateExtentionStatusLookup APPROVED;
			/**
			 * Returns an instance of the lookup <b>SUBMIT_FOR_APPROVAL</b>
			 */
			public DueDateExtentionStatusLookup SUBMIT_FOR_APPROVAL;
			/**
			 * Returns an instance of the lookup <b>BATCH_IN_ERROR</b>
			 */
			public DueDateExtentionStatusLookup BATCH_IN_ERROR;
			/**
			 * Returns an instance of the lookup <b>BATCH_PENDING</b>
			 */
			public DueDateExtentionStatusLookup BATCH_PENDING;
			/**
			 * Returns an instance of the lookup <b>REJECTED</b>
			 */
			public DueDateExtentionStatusLookup REJECTED;
			/**
			 * Returns an instance of the lookup <b>BATCH_PROCESSED</b>
			 */
			public DueDateExtentionStatusLookup BATCH_PROCESSED;
			
			public void initialize() {
				// Codes are two digits space-padded to four characters, so "90" is passed as "90
				// ". Declaration order does not follow the numbers.
				this.APPROVED = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(DueDateExtentionStatusLookup.class, "90  ");
				this.SUBMIT_FOR_APPROVAL = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(DueDateExtentionStatusLookup.class, "20  ");
				// Sorted by code the states are 20 submit for approval, 50 batch pending, 60 batch
				// processed, 65 batch in error, 70 rejected and 90 approved.
				this.BATCH_IN_ERROR = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(DueDateExtentionStatusLookup.class, "65  ");
				this.BATCH_PENDING = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(DueDateExtentionStatusLookup.class, "50  ");
				this.REJECTED = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(DueDateExtentionStatusLookup.class, "70  ");
				this.BATCH_PROCESSED = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(DueDateExtentionStatusLookup.class, "60  ");
			}
		}

}
