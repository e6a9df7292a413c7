/*
 * Stand-in for the host framework: the values of a match event (CI_MATCH_EVT), kept by property
 * name.
 */
package com.norritec.ccb.domain.financial.matchEvent.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MatchEvent_DTO extends AbstractDataTransferObject<MatchEvent> {

	public MatchEvent_Id getId() {
		return (MatchEvent_Id) getAbstractId();
	}
}
