/*
 * Implements the WSS status flag lookup: it reports a padded field name and a field size of one,
 * and each of its five isX checks tests equality with the matching shared constant.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class WssStatFlgLookup_Gen extends AbstractRootLookup implements WssStatFlgLookup {

	@Deprecated
	protected WssStatFlgLookup getLookup() {
		return this;
	}

	/* BEGIN: LookupFieldName */
	public String fieldName() {	
		return "WSS_STAT_FLG                  ";
	}

	private final static int FIELD_SIZE = 1;

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	public boolean isProcessed(){
		return this.equals(constants.PROCESSED);
	}

	public boolean isError(){
		return this.equals(constants.ERROR);
	}

	public boolean isPending(){
		return this.equals(constants.PENDING);
	}

	public boolean isIntermediate(){
		return this.equals(constants.INTERMEDIATE);
	}

	public boolean isCompleted(){
		return this.equals(constants.COMPLETED);
	}
}
