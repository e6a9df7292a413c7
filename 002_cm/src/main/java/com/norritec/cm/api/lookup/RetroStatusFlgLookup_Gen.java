/*
 * Implements the retro status flag lookup: fieldName gives the space-padded field name, and each
 * isX check is an equals test between this instance and one entry of the shared constants.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class RetroStatusFlgLookup_Gen extends AbstractRootLookup implements RetroStatusFlgLookup {

	/**
	 * Hands back this same object, typed as the retro status interface.
	 */
	@Deprecated
	protected RetroStatusFlgLookup getLookup() {
		return this;
	}

	/* BEGIN: LookupFieldName */
	public String fieldName() {	
		return "RTRO_STATUS_FLG               ";
	}

	public boolean isProcessed(){
		return this.equals(constants.PROCESSED);
	}

	public boolean isSuccess(){
		return this.equals(constants.SUCCESS);
	}

	public boolean isPopulated(){
		return this.equals(constants.POPULATED);
	}

	public boolean isError(){
		return this.equals(constants.ERROR);
	}

	public boolean isRateCheckError(){
		return this.equals(constants.RATE_CHECK_ERROR);
	}
}
