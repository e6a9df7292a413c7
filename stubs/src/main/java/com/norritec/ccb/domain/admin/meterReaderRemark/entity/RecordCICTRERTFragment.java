/*
 * Stand-in for the host framework: the fields of the program record CICTRERT that the programs use.
 */
package com.norritec.ccb.domain.admin.meterReaderRemark.entity;

import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICTRERTFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "READER-REM-CD", length = 12)
	public StringField refReaderRemCd();

	@StringFieldRef(seq = 2, primaryName = "ELIG-FOR-PROC-SW", length = 1)
	public StringField refEligForProcSw();
}
