/*
 * Stand-in for the host framework: the fields of the program record CICTRERR that the programs use.
 */
package com.norritec.ccb.domain.admin.meterReaderRemark.entity;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICTRERRFragment extends RecordFragment {

	@StringFieldRef(seq = 1, primaryName = "ROW-ACTION-FLG", length = 4)
	public RowActionFlgStringField refRowActionFlg();

	@StringFieldRef(seq = 2, primaryName = "ROW-MAINT-STAT-FLG", length = 4)
	public RowMaintStatFlgStringField refRowMaintStatFlg();

	@StringFieldRef(seq = 3, primaryName = "MUST-EXIST-SW", length = 1)
	public MustExistSwStringField refMustExistSw();

	@FieldChoices
	public interface RowActionFlgStringField extends StringField {
		@StringFieldTester(values = "01")
		public boolean isRowActionExists();

		@StringFieldSetter("01")
		public void setRowActionExists();

		@StringFieldTester(values = "02")
		public boolean isRowActionRead();

		@StringFieldSetter("02")
		public void setRowActionRead();
	}

	@FieldChoices
	public interface RowMaintStatFlgStringField extends StringField {
		@StringFieldTester(values = "01")
		public boolean isRowMaintStatNotFound();

		@StringFieldSetter("01")
		public void setRowMaintStatNotFound();
	}

	@FieldChoices
	public interface MustExistSwStringField extends StringField {
		@StringFieldTester(values = "A")
		public boolean isMustExistYes();

		@StringFieldSetter("A")
		public void setMustExistYes();
	}
}
