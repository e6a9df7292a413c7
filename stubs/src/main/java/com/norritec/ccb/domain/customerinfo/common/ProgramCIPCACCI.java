/*
 * Stand-in for the host framework: the host program ProgramCIPCACCI (its routine is not part of the stand-in: calling it fails).
 */
package com.norritec.ccb.domain.customerinfo.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.customerinfo.account.entity.RecordCICCACCT;
import com.norritec.ccb.domain.customerinfo.data.RecordCICCACCI;

public class ProgramCIPCACCI {

	public static void invoke(StandardRecords standardParameters, RecordCICCACCI record1, RecordCICCACCT record2) {
		throw new UnsupportedOperationException("ProgramCIPCACCI: the host routine is not part of the stand-in");
	}
}
