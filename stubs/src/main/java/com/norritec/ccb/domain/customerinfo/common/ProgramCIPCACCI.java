/*
 * Stand-in for the host framework: the host's account inquiry (CACCI): the CI_ACCT row of ACCT-ID
 * into the account record (BILL-CYC-CD). A missing account is an error (11/3) when it must exist,
 * else the record stays blank.
 */
package com.norritec.ccb.domain.customerinfo.common;

import java.util.Map;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.support.program.HostRows;
import com.norritec.ccb.domain.customerinfo.account.entity.RecordCICCACCT;
import com.norritec.ccb.domain.customerinfo.data.RecordCICCACCI;

public class ProgramCIPCACCI {

	public static void invoke(StandardRecords standardParameters, RecordCICCACCI cacci, RecordCICCACCT cacct) {
		Map<String, Object> row = HostRows.first(standardParameters, "CI_ACCT", "SELECT * FROM CI_ACCT WHERE ACCT_ID = ?",
				cacci.refInputWrk().refAcctId());
		if (row == null) {
			if (cacci.refInputWrk().refMustExistSw().isMustExistYes()) {
				throw HostRows.notFound(standardParameters, "CI_ACCT", cacci.refInputWrk().refAcctId());
			}
			return;
		}
		HostRows.fill(cacct, row);
	}
}
