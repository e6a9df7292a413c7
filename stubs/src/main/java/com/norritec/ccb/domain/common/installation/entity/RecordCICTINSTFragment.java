/*
 * Stand-in for the host framework: the fields of the program record CICTINST that the programs use
 * (the installation row: its key and the rollover threshold factor).
 */
package com.norritec.ccb.domain.common.installation.entity;

import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICTINSTFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "COMPANY-ID", length = 12)
	public StringField refCompanyId();

	@NumberFieldRef(seq = 2, primaryName = "ROLLOVR-THRSH-FACT", precision = 4, scale = 3, signed = Signed.TRUE)
	public NumberField refRollovrThrshFact();
}
