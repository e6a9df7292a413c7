/*
 * Stand-in for the host framework: answers the checks of a value of BatchJobStatusLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BatchJobStatusLookup_Gen extends AbstractComponentLookup<BatchJobStatusLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "BATCH_JOB_STAT_FLG";
	}

	public boolean isPending() {
		return getLookup().equals(BatchJobStatusLookup.constants.PENDING);
	}
}
