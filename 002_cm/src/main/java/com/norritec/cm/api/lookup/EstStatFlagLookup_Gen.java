package com.norritec.cm.api.lookup;

public class EstStatFlagLookup_Gen extends com.norritec.base.support.impl.AbstractRootLookup implements EstStatFlagLookup{
	/**
	 * Field size is two, while the codes C, P and E each use one character.
	 */
	private static final int FIELD_SIZE = 2;
	 
	/**
	 * @deprecated Do Not Use
	 */
	@Deprecated
	protected EstStatFlagLookup getLookup() {
		return this;
	}
	
	/**
	 * Returns the column name in database for which this lookup should be used.
	 */
	@Override
	public String fieldName() {
		// The column is EST_UP_STAT_FLG, not a name built from the class. The string keeps its
		// trailing spaces.
		return "EST_UP_STAT_FLG               ";
	}
	
	/**
	 * Returns the size of field for which this lookup should be used.
	 */
	@Override
	public int getFieldSize() {
		return FIELD_SIZE;
	}
	
	/**
	 * Utility method to check "Complete".
	 */
	@Override
	public boolean isComplete() {
		return equals(constants.COMPLETE);
	}
	
	
	/**
	 * Utility method to check "Pending".
	 */
	@Override
	public boolean isPending() {
		return equals(constants.PENDING);
	}
	
	/**
	 * Utility method to check "Error".
	 */
	@Override
	public boolean isError() {
		return equals(constants.ERROR);
	}
}
