/*
 * Stand-in for the host framework: the fields of the program record CICRRSAN that the programs use.
 */
package com.norritec.ccb.domain.rate.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICRRSANFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public RecordCICRRSANFragment.InputWrk refInputWrk();

	@GroupRef(seq = 2, primaryName = "OUTPUT-WRK")
	public RecordCICRRSANFragment.OutputWrk refOutputWrk();

	public interface InputWrk extends Record {

		@GroupRef(seq = 1, primaryName = "CONSUMPTION-PERIOD")
		public RecordCICRRSANFragment.InputWrk.ConsumptionPeriod refConsumptionPeriod();

		@StringFieldRef(seq = 2, primaryName = "SA-ID", length = 12)
		public StringField refSaId();

		@StringFieldRef(seq = 3, primaryName = "ACCOUNTING-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
		public StringField refAccountingDt();

		public interface ConsumptionPeriod extends Record {

			@StringFieldRef(seq = 1, primaryName = "START-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
			public StringField refStartDt();

			@StringFieldRef(seq = 2, primaryName = "END-DT", length = 10, extendedType = ExtendedStringFieldType.DATE)
			public StringField refEndDt();
		}
	}

	public interface OutputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "CIS-DIVISION", length = 30)
		public StringField refCisDivision();

		@StringFieldRef(seq = 2, primaryName = "SA-TYPE-CD", length = 12)
		public StringField refSaTypeCd();

		@StringFieldRef(seq = 3, primaryName = "RS-CD", length = 12)
		public StringField refRsCd();

		@StringFieldRef(seq = 4, primaryName = "FREQ-CD", length = 12)
		public StringField refFreqCd();

		@NumberFieldRef(seq = 5, primaryName = "MIN-DAYS-OFFSET", precision = 15, signed = Signed.TRUE)
		public NumberField refMinDaysOffset();

		@NumberFieldRef(seq = 6, primaryName = "MAX-DAYS-OFFSET", precision = 15, signed = Signed.TRUE)
		public NumberField refMaxDaysOffset();
	}
}
