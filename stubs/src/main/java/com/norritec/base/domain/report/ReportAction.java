/*
 * Stand-in for the host framework: what the host asks a report engine algorithm to do (its action
 * code: SUBMIT, SCHEDULE or another).
 */
package com.norritec.base.domain.report;

public class ReportAction {

	public static final ReportAction SUBMIT = new ReportAction("SUBMIT");
	public static final ReportAction SCHEDULE = new ReportAction("SCHEDULE");

	private final String action;

	public ReportAction(String action) {
		this.action = action == null ? "" : action.trim().toUpperCase();
	}

	public boolean isSubmit() {
		return SUBMIT.action.equals(action);
	}

	public boolean isSchedule() {
		return SCHEDULE.action.equals(action);
	}

	@Override
	public String toString() {
		return action;
	}
}
