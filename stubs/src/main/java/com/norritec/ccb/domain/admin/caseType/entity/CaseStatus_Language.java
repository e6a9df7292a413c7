/*
 * Stand-in for the host framework: the row of a case status in its language table
 * (CI_CASE_STATUS_L).
 */
package com.norritec.ccb.domain.admin.caseType.entity;

public interface CaseStatus_Language {

	public String getDescription();

	public String getStatusLabel();
}
