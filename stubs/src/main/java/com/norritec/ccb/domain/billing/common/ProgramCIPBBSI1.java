/*
 * Stand-in for the host framework: the host program ProgramCIPBBSI1 (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.billing.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.admin.data.RecordCICBBLST;
import com.norritec.ccb.domain.billing.billSegment.entity.RecordCICBSITC;
import com.norritec.ccb.domain.billing.data.RecordCICBBSI1;

public class ProgramCIPBBSI1 {

	public static void invoke(StandardRecords standardParameters, RecordCICBBSI1 record1, RecordCICBBLST record2, RecordCICBSITC record3) {
		throw new UnsupportedOperationException("ProgramCIPBBSI1: the host routine is not part of the stand-in");
	}
}
