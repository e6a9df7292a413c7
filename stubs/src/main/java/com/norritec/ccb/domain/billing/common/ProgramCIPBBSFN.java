/*
 * Stand-in for the host framework: the host program ProgramCIPBBSFN (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.billing.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.admin.data.RecordCICBBLST;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSRDC;
import com.norritec.ccb.domain.billing.data.RecordCICBBSFN;

public class ProgramCIPBBSFN {

	public static void invoke(StandardRecords standardParameters, RecordCICBBSFN record1, RecordCICBBLST record2, RecordCICBSRDC record3) {
		throw new UnsupportedOperationException("ProgramCIPBBSFN: the host routine is not part of the stand-in");
	}
}
