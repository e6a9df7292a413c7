/*
 * Stand-in for the host framework: the fields of the program record CICMMRMR that the programs use.
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICMMRMRFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "ROW-ACTION-FLG", length = 4)
	public RowActionFlgStringField refRowActionFlg();

	@FieldChoices
	public interface RowActionFlgStringField extends StringField {
		@StringFieldTester(values = "01")
		public boolean isRowActionDelete();

		@StringFieldSetter("01")
		public void setRowActionDelete();

		@StringFieldTester(values = "02")
		public boolean isRowActionAdd();

		@StringFieldSetter("02")
		public void setRowActionAdd();
	}
}
