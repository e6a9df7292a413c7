/*
 * Stand-in for the host framework: the CI_SEV_EVT rows of a severance process (CI_SEV_PROC) (its
 * key in CI_SEV_EVT).
 */
package com.norritec.ccb.domain.creditcollections.severanceProcess.entity;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;

public interface SeveranceProcessSeveranceEvents extends SimpleEntityList<SeveranceEvent> {

	public SeveranceProcess getOwner();

	public SeveranceEvent_DTO newChildDTO();

	/** Inserts the child with the given key parts (the owner's key for the rest) and the DTO's values. */
	public default SeveranceEvent add(SeveranceEvent_DTO child, BigInteger eventSequence) {
		child.setId(new SeveranceEvent_Id(getOwner().getId(), eventSequence));
		SeveranceEvent added = child.newEntity();
		add(added);
		return added;
	}
}
