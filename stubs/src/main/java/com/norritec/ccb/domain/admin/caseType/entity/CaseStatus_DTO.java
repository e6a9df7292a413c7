/*
 * Stand-in for the host framework: the values of a case status, kept by property name.
 */
package com.norritec.ccb.domain.admin.caseType.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.common.HostRows;

public class CaseStatus_DTO extends AbstractDataTransferObject<CaseStatus> {

	public CaseStatus_Id getId() {
		return (CaseStatus_Id) getAbstractId();
	}

	/** The value set on this DTO, else the STATUS_LBL of the row in CI_CASE_STATUS_L. */
	public String getLanguageStatusLabel() {
		return holds("languageStatusLabel") || getId() == null ? (String) get("languageStatusLabel") : HostRows.languageText("CI_CASE_STATUS", "STATUS_LBL", getId());
	}
}
