/*
 * Stand-in for the host framework: the fields of the program record CICCACCT that the programs use.
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICCACCTFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "BILL-CYC-CD", length = 12)
	public StringField refBillCycCd();
}
