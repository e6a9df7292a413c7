package com.norritec.cm.api.lookup;

public class DueDateExtentionStatusLookup_Gen extends com.norritec.base.support.impl.AbstractRootLookup implements DueDateExtentionStatusLookup{
	/**
	 * Field size two matches the two-digit codes, which the interface passes padded to four, such
	 * as "20  ".
	 */
	private static final int FIELD_SIZE = 2;
	 
	/**
	 * @deprecated Do Not Use
	 */
	@Deprecated
	protected DueDateExtentionStatusLookup getLookup() {
		return this;
	}
	
	/**
	 * Returns the column name in database for which this lookup should be used.
	 */
	@Override
	public String fieldName() {
		return "DDEX_STATUS_FLG               ";
	}
	
	/**
	 * Returns the size of field for which this lookup should be used.
	 */
	@Override
	public int getFieldSize() {
		return FIELD_SIZE;
	}
	
	/**
	 * Utility method to check "Approved".
	 */
	@Override
	public boolean isApproved() {
		// The result depends on Constants.initialize() having filled APPROVED. Before then the
		// comparison is against null.
		return equals(constants.APPROVED);
	}
	
	
	/**
	 * Utility method to check "Submit for approval".
	 */
	@Override
	public boolean isSubmitForApproval() {
		return equals(constants.SUBMIT_FOR_APPROVAL);
	}
	
	/**
	 * Utility method to check "Batch in Error".
	 */
	@Override
	public boolean isBatchInError() {
		return equals(constants.BATCH_IN_ERROR);
	}
	
	/**
	 * Utility method to check "Batch Pending".
	 */
	@Override
	public boolean isBatchPending() {
		return equals(constants.BATCH_PENDING);
	}
	
	/**
	 * Utility method to check "Rejected".
	 */
	@Override
	public boolean isRejected() {
		return equals(constants.REJECTED);
	}
	
	/**
	 * Utility method to check "Batch Processed".
	 */
	@Override
	public boolean isBatchProcessed() {
		return equals(constants.BATCH_PROCESSED);
	}
}
