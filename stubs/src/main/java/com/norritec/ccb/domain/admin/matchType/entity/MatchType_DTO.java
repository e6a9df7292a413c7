/*
 * Stand-in for the host framework: the values of a match type, kept by property name.
 */
package com.norritec.ccb.domain.admin.matchType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MatchType_DTO extends AbstractDataTransferObject<MatchType> {

	public MatchType_Id getId() {
		return (MatchType_Id) getAbstractId();
	}
}
