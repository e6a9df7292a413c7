/*
 * Stand-in for the host framework: one unit of a batch run's work, its primary id and the
 * supplemental values the job attached to it by name.
 */
package com.norritec.base.api.batch;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.Id;

public class ThreadWorkUnit {

	private Id primaryId;
	private final Map<Object, Object> supplementalData = new LinkedHashMap<Object, Object>();

	public ThreadWorkUnit() {
	}

	public ThreadWorkUnit(Id primaryId) {
		this.primaryId = primaryId;
	}

	public Id getPrimaryId() {
		return primaryId;
	}

	public void setPrimaryId(Id primaryId) {
		this.primaryId = primaryId;
	}

	public void addSupplementalData(Object name, Object value) {
		supplementalData.put(name, value);
	}

	/** The value added under the name (the host's spelling), null when there is none. */
	public Object getSupplementallData(Object name) {
		return supplementalData.get(name);
	}

	@Override
	public String toString() {
		return primaryId == null ? String.valueOf(supplementalData) : primaryId.toString();
	}
}
