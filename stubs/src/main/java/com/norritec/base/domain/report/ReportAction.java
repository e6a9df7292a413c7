/*
 * Stand-in for the host framework: what the host asks a report engine algorithm to do. The code
 * only keeps it (ReportEngineAlgorithmSpot.setReportAction).
 */
package com.norritec.base.domain.report;

public class ReportAction {
}
