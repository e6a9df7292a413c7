/*
 * Stand-in for the host framework: the fields of the program record CICCSVAT that the programs use.
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICCSVATFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "SA-ID", length = 12)
	public StringField refSaId();

	@StringFieldRef(seq = 2, primaryName = "INT-CALC-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
	public StringField refIntCalcDt();
}
