/*
 * Stand-in for the host framework: the SQL return codes (0 ok, 100 no more rows, -811 more than one row).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.NumberFieldSetter;
import com.norritec.base.api.program.annotations.NumberFieldTester;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.RecordFragment;

public interface RecordCICZSCDIFragment extends RecordFragment {

	@FieldChoices
	public interface SqlRtncdNumberField extends NumberField {
		@NumberFieldTester(values = 0L)
		public boolean isRtncdOk();

		@NumberFieldSetter(0L)
		public void setRtncdOk();

		@NumberFieldTester(values = 100L)
		public boolean isRtncdEnd();

		@NumberFieldSetter(100L)
		public void setRtncdEnd();

		@NumberFieldTester(values = -811L)
		public boolean isRtncdMore();

		@NumberFieldSetter(-811L)
		public void setRtncdMore();
	}
}
