/*
 * Stand-in for the host framework: the fields of the program record CICBBSFN that the programs use.
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICBBSFNFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-OUTPUT-WRK")
	public InputOutputWrk refInputOutputWrk();

	public interface InputOutputWrk extends Record {

		@GroupRef(seq = 1, primaryName = "CONSUMPTION-PERIOD")
		public RecordCICBBSFNFragment.InputOutputWrk.ConsumptionPeriod refConsumptionPeriod();

		public interface ConsumptionPeriod extends Record {

			@StringFieldRef(seq = 1, primaryName = "START-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
			public StringField refStartDt();

			@StringFieldRef(seq = 2, primaryName = "END-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
			public StringField refEndDt();
		}
	}
}
