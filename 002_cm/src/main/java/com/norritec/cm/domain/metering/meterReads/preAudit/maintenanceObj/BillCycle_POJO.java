/*
 * Plain data holder for a bill cycle's persistent state: id, version, schedule and binder detail
 * sets, and language entities, each with a getter and setter.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_POJO_Id;

import java.util.HashSet;
import java.util.Set;

public class BillCycle_POJO extends com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_POJO {
	private BillCycle_POJO_Id id;

	/**
	 * Setters replace the set reference rather than copying the contents.
	 */
	private Set schedules = new HashSet();

	private Set cmBinderDetails = new HashSet();

	public long version;

	/**
	 * Unlike the two sets above, this starts null until it is set.
	 */
	public Set languageEntities;
	
	public BillCycle_POJO_Id getId() {
		return id;
	}

	public void setId(BillCycle_POJO_Id newId) {
		id = newId;
	}

	
	
	public Set getSchedules() {
		return schedules;
	}

	public void setSchedules(Set newSet) {
		schedules = newSet;
	}

	public Set getCmBinderDetails() {
		return cmBinderDetails;
	}

	public void setCmBinderDetails(Set newSet) {
		cmBinderDetails = newSet;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	public Set getLanguageEntities() {
		return languageEntities;
	}

	public void setLanguageEntities(Set newLanguageEntities) {
		languageEntities = newLanguageEntities;
	}

	/**
	 * Prints only the id; with id unset, id.toString throws NullPointerException.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Entity: ");
		sb.append(id.toString());
		return sb.toString();
	}
}
