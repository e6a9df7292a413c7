/*
 * Stand-in for the host framework: the work of one batch run, made by the job's getJobWork. It is
 * either a list of work units or a query whose rows become the units when the run starts.
 */
package com.norritec.base.api.batch;

import java.util.ArrayList;
import java.util.List;

import com.norritec.base.api.Query;

public final class JobWork {

	private final List<ThreadWorkUnit> units;
	private final Query<?> query;

	JobWork(List<ThreadWorkUnit> units, Query<?> query) {
		this.units = units == null ? null : new ArrayList<ThreadWorkUnit>(units);
		this.query = query;
	}

	/** The units of a job given as a list, null when the job gave a query. */
	List<ThreadWorkUnit> getUnits() {
		return units;
	}

	/** The query whose rows become the units, null when the job gave a list. */
	Query<?> getQuery() {
		return query;
	}
}
