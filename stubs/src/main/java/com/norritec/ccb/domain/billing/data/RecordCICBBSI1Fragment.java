/*
 * Stand-in for the host framework: the fields of the program record CICBBSI1 that the programs use.
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.YesNoStringField;

public interface RecordCICBBSI1Fragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public RecordCICBBSI1Fragment.InputWrk refInputWrk();

	public interface InputWrk extends Record {

		@GroupRef(seq = 1, primaryName = "CONSUMPTION-PERIOD")
		public RecordCICBBSI1Fragment.InputWrk.ConsumptionPeriod refConsumptionPeriod();

		@StringFieldRef(seq = 2, primaryName = "RETAIN-ITEM-COLL-SW", length = 1)
		public YesNoStringField refRetainItemCollSw();

		public interface ConsumptionPeriod extends Record {

			@StringFieldRef(seq = 1, primaryName = "START-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
			public StringField refStartDt();

			@StringFieldRef(seq = 2, primaryName = "END-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
			public StringField refEndDt();
		}
	}
}
