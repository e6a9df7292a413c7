/*
 * Implements the SBM status flag lookup, with a padded field name, a field size of one, and four
 * isX checks, each comparing this instance by equals to one shared constant.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class StatusSbmFlgLookup_Gen extends AbstractRootLookup implements StatusSbmFlgLookup {

	@Deprecated
	protected StatusSbmFlgLookup getLookup() {
		return this;
	}

	/* BEGIN: LookupFieldName */
	public String fieldName() {	
		return "STATUS_SBM_FLG                ";
	}

	private final static int FIELD_SIZE = 1;

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	public boolean isInProgress(){
		return this.equals(constants.IN_PROGRESS);
	}

	public boolean isError(){
		return this.equals(constants.ERROR);
	}

	public boolean isComp(){
		return this.equals(constants.COMP);
	}

	public boolean isPending(){
		return this.equals(constants.PENDING);
	}
}
