package com.norritec.cm.api.lookup;

public class DueDateExtentionFlagLookup_Gen extends com.norritec.base.support.impl.AbstractRootLookup implements DueDateExtentionFlagLookup{
	/**
	 * Field size is six, wider than the four-character codes DDX1 to DDX3 passed by the interface.
	 */
	private static final int FIELD_SIZE = 6;
	 
	/**
	 * @deprecated Do Not Use
	 */
	@Deprecated
	protected DueDateExtentionFlagLookup getLookup() {
		return this;
	}
	
	/**
	 * Returns the column name in database for which this lookup should be used.
	 */
	@Override
	public String fieldName() {
		// The name is returned with its trailing spaces, padded to the same fixed width as the
		// other lookups.
		return "DDEX_TYPE_FLG                 ";
	}
	
	/**
	 * Returns the size of field for which this lookup should be used.
	 */
	@Override
	public int getFieldSize() {
		return FIELD_SIZE;
	}
	
	/**
	 * Utility method to check "Individual Account".
	 */
	@Override
	public boolean isIndividualAccount() {
		return equals(constants.INDIVIDUAL_ACCOUNT);
	}
	
	
	/**
	 * Utility method to check "Group ID".
	 */
	@Override
	public boolean isGroupId() {
		return equals(constants.GROUP_ID);
	}
	
	/**
	 * Utility method to check "Inividual Binder".
	 */
	@Override
	public boolean isInividualBinder() {
		return equals(constants.INIVIDUAL_BINDER);
	}
}
