/*
 * Stand-in for the host framework: the host program ProgramCIPBCDRX (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.admin.billSegmentType.algorithm.driver;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.admin.data.RecordCICBBLST;
import com.norritec.ccb.domain.admin.data.RecordCICBCDRX;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSRDC;

public class ProgramCIPBCDRX {

	public static void invoke(StandardRecords standardParameters, RecordCICBCDRX record1, RecordCICBBLST record2, RecordCICBSRDC record3) {
		throw new UnsupportedOperationException("ProgramCIPBCDRX: the host routine is not part of the stand-in");
	}
}
