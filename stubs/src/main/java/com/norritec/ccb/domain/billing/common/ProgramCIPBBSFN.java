/*
 * Stand-in for the host framework: the host program that sets a bill segment's final consumption
 * period (BBSFN) from its read collection: when the collection (BSRDC) holds reads, the period
 * runs from the date of the earliest start read to the date of the latest end read; without reads
 * the period stays as given.
 */
package com.norritec.ccb.domain.billing.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.admin.data.RecordCICBBLST;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSRDC;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSRDCFragment;
import com.norritec.ccb.domain.billing.data.RecordCICBBSFN;
import com.norritec.ccb.domain.billing.data.RecordCICBBSFNFragment;

public class ProgramCIPBBSFN {

	public static void invoke(StandardRecords standardParameters, RecordCICBBSFN bbsfn, RecordCICBBLST bblst, RecordCICBSRDC bsrdc) {
		String start = null;
		String end = null;
		for (int i = 1; i <= bsrdc.refBillSegmentReadCnt().getIntValue(); i++) {
			RecordCICBSRDCFragment.BillSegmentRead read = bsrdc.refBillSegmentRead().get(i);
			String readStart = read.refStartReadDttm().getValue().trim();
			String readEnd = read.refEndReadDttm().getValue().trim();
			if (readStart.length() >= 10 && (start == null || readStart.compareTo(start) < 0)) {
				start = readStart;
			}
			if (readEnd.length() >= 10 && (end == null || readEnd.compareTo(end) > 0)) {
				end = readEnd;
			}
		}
		RecordCICBBSFNFragment.InputOutputWrk.ConsumptionPeriod period = bbsfn.refInputOutputWrk().refConsumptionPeriod();
		if (start != null) {
			period.refStartDt().setValue(start.substring(0, 10));
		}
		if (end != null) {
			period.refEndDt().setValue(end.substring(0, 10));
		}
	}
}
