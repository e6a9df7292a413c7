/*
 * Stand-in for the host framework: the generated base of the host's report submission
 * maintenance; a maintenance extension of it takes over its page structure and defaults (the
 * project's extension adds no fields of its own, so both are empty here).
 */
package com.norritec.base.domain.report.reportSubmission;

import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;

public abstract class ReportSubmissionMaintenance_Gen extends EntityPageMaintenance<Object> {

	public static interface STRUCTURE {
	}

	public static interface DEFAULTS {
	}
}
