package com.norritec.cm.api.lookup;

public class EstTypeLookup_Gen extends com.norritec.base.support.impl.AbstractRootLookup implements EstTypeLookup{
	/**
	 * Field size is three, while the longest codes here, A1 and A2, use two.
	 */
	private static final int FIELD_SIZE = 3;
	 
	/**
	 * @deprecated Do Not Use
	 */
	@Deprecated
	protected EstTypeLookup getLookup() {
		return this;
	}
	
	/**
	 * Returns the column name in database for which this lookup should be used.
	 */
	@Override
	public String fieldName() {
		return "EST_TYPE                      ";
	}
	
	/**
	 * Returns the size of field for which this lookup should be used.
	 */
	@Override
	public int getFieldSize() {
		return FIELD_SIZE;
	}
	
	/**
	 * Utility method to check "A1".
	 */
	@Override
	public boolean isA1() {
		// Depends on Constants having been initialized. Before that, A1 is null.
		return equals(constants.A1);
	}
	
	
	/**
	 * Utility method to check "A2".
	 */
	@Override
	public boolean isA2() {
		return equals(constants.A2);
	}
	
	/**
	 * Utility method to check "E".
	 */
	@Override
	public boolean isE() {
		return equals(constants.E);
	}
}
