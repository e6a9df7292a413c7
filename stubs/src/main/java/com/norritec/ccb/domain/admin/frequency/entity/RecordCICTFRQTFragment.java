/*
 * Stand-in for the host framework: the fields of the program record CICTFRQT that the programs use.
 */
package com.norritec.ccb.domain.admin.frequency.entity;

import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.RecordFragment;

public interface RecordCICTFRQTFragment extends RecordFragment {

	@NumberFieldRef(seq = 1, primaryName = "MIN-DAYS-OFFSET", precision = 15, signed = Signed.TRUE)
	public NumberField refMinDaysOffset();

	@NumberFieldRef(seq = 2, primaryName = "MAX-DAYS-OFFSET", precision = 15, signed = Signed.TRUE)
	public NumberField refMaxDaysOffset();
}
