/*
 * Stand-in for the host framework: the severance responses of a severance process template (rows
 * of CI_SEV_TMPL_RESP with its key).
 */
package com.norritec.ccb.domain.admin.severanceProcessTemplate.entity;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;

public interface SeveranceProcessTemplateResponses extends SimpleEntityList<SeveranceResponse> {

	public SeveranceProcessTemplate getOwner();

	public SeveranceResponse_DTO newChildDTO();

	/** Inserts the child of this severance process template and event sequence from the DTO values. */
	public default SeveranceResponse add(SeveranceResponse_DTO child, BigInteger eventSequence) {
		child.setId(new SeveranceResponse_Id(getOwner().getId(), eventSequence));
		SeveranceResponse added = child.newEntity();
		add(added);
		return added;
	}
}
