/*
 * Stand-in for the host framework: the case statues of a case type (rows of CI_CASE_STATUS with
 * its key).
 */
package com.norritec.ccb.domain.admin.caseType.entity;

import com.norritec.base.api.SimpleEntityList;

public interface CaseTypeCaseStatues extends SimpleEntityList<CaseStatus> {

	public CaseType getOwner();

	public CaseStatus_DTO newChildDTO();

	/** Inserts the child of this case type and status from the DTO values. */
	public default CaseStatus add(CaseStatus_DTO child, String status) {
		child.setId(new CaseStatus_Id(getOwner().getId(), status));
		CaseStatus added = child.newEntity();
		add(added);
		return added;
	}
}
