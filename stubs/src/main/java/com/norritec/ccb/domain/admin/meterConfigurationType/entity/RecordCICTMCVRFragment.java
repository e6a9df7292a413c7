/*
 * Stand-in for the host framework: the fields of the program record CICTMCVR that the programs use.
 */
package com.norritec.ccb.domain.admin.meterConfigurationType.entity;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICTMCVRFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "MUST-EXIST-SW", length = 1)
	public MustExistSwStringField refMustExistSw();

	@StringFieldRef(seq = 2, primaryName = "ROW-ACTION-FLG", length = 4)
	public RowActionFlgStringField refRowActionFlg();

	@FieldChoices
	public interface MustExistSwStringField extends StringField {
		@StringFieldTester(values = "A")
		public boolean isMustExistNo();

		@StringFieldSetter("A")
		public void setMustExistNo();
	}

	@FieldChoices
	public interface RowActionFlgStringField extends StringField {
		@StringFieldTester(values = "01")
		public boolean isRowActionValidate();

		@StringFieldSetter("01")
		public void setRowActionValidate();
	}
}
