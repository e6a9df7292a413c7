package com.norritec.cm.api.lookup;

/**
 * Lookup bound to the CMRI_EXTR_FLG column. The STAGED, EXCEPTION and COMPLETED constants it tests
 * come from the CmriExtrFlgLookup interface.
 */
public class CmriExtrFlgLookup_Gen extends com.norritec.base.support.impl.AbstractRootLookup implements CmriExtrFlgLookup{
	private static final int FIELD_SIZE = 1;
	 
	/**
	 * @deprecated Do Not Use
	 */
	@Deprecated
	protected CmriExtrFlgLookup getLookup() {
		return this;
	}
	
	/**
	 * Returns the column name in database for which this lookup should be used.
	 */
	@Override
	public String fieldName() {
		return "CMRI_EXTR_FLG                 ";
	}
	
	/**
	 * Returns the size of field for which this lookup should be used.
	 */
	@Override
	public int getFieldSize() {
		return FIELD_SIZE;
	}
	
	/**
	 * Utility method to check "Staged".
	 */
	@Override
	public boolean isStaged() {
		// Compares against a shared constant that stays null until Constants.initialize() has run.
		return equals(constants.STAGED);
	}
	
	
	/**
	 * Utility method to check "Exception".
	 */
	@Override
	public boolean isException() {
		return equals(constants.EXCEPTION);
	}
	
	/**
	 * Utility method to check "Completed".
	 */
	@Override
	public boolean isCompleted() {
		return equals(constants.COMPLETED);
	}
}
