/*
 * Stand-in for the host framework: answers the checks of a value of RunStatusLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class RunStatusLookup_Gen extends AbstractComponentLookup<RunStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "RUN_STATUS";
	}

	public boolean isInProgress() {
		return getLookup().equals(RunStatusLookup.constants.IN_PROGRESS);
	}

	public boolean isComplete() {
		return getLookup().equals(RunStatusLookup.constants.COMPLETE);
	}
}
