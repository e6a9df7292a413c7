/*
 * Implements the SBM extract flag lookup, reporting a padded field name and a field size of one;
 * each isX check tests equality with the matching shared constant.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class SbmExtrFlgLookup_Gen extends AbstractRootLookup implements SbmExtrFlgLookup {

	@Deprecated
	protected SbmExtrFlgLookup getLookup() {
		return this;
	}

	/* BEGIN: LookupFieldName */
	public String fieldName() {	
		return "SBM_EXTR_FLG                  ";
	}

	private final static int FIELD_SIZE = 1;

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	public boolean isCompleted(){
		return this.equals(constants.COMPLETED);
	}

	public boolean isException(){
		return this.equals(constants.EXCEPTION);
	}

	public boolean isStaged(){
		return this.equals(constants.STAGED);
	}
}
