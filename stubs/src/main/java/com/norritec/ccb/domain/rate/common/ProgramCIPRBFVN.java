/*
 * Stand-in for the host framework: the host program ProgramCIPRBFVN (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.rate.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.admin.data.RecordCICBSSQC;
import com.norritec.ccb.domain.admin.data.RecordCICCICHC;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSITC;
import com.norritec.ccb.domain.rate.data.RecordCICRBFCT;
import com.norritec.ccb.domain.rate.data.RecordCICRBFVC;
import com.norritec.ccb.domain.rate.data.RecordCICRBFVN;
import com.norritec.ccb.domain.rate.data.RecordCICRRTAN;

public class ProgramCIPRBFVN {

	public static void invoke(StandardRecords standardParameters, RecordCICRBFVN record1, RecordCICRBFCT record2, RecordCICRBFVC record3, RecordCICRRTAN record4, RecordCICBSITC record5, RecordCICBSSQC record6, RecordCICCICHC record7) {
		throw new UnsupportedOperationException("ProgramCIPRBFVN: the host routine is not part of the stand-in");
	}
}
