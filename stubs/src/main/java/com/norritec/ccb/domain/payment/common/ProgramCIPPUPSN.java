/*
 * Stand-in for the host framework: the host program that readies the staged deposit and tender
 * controls of a payment upload run before its tenders are uploaded. Its callers read nothing back
 * from it but the program status, so the stand-in does nothing and leaves the status OK (the
 * host's control handling is not part of the stand-in).
 */
package com.norritec.ccb.domain.payment.common;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.domain.common.data.RecordCICZSBRN;

public class ProgramCIPPUPSN {

	public static void invoke(StandardRecords standardParameters, RecordCICZSBRN zsbrn) {
	}
}
