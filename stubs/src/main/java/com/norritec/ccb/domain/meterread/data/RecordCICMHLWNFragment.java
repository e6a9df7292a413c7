/*
 * Stand-in for the host framework: the fields of the program record CICMHLWN that the programs use.
 */
package com.norritec.ccb.domain.meterread.data;

import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.Signed;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICMHLWNFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "INPUT-WRK")
	public RecordCICMHLWNFragment.InputWrk refInputWrk();

	@GroupRef(seq = 2, primaryName = "OUTPUT-WRK")
	public RecordCICMHLWNFragment.OutputWrk refOutputWrk();

	@GroupRef(seq = 3, primaryName = "IO-TREND-AREA-CL")
	public RecordCICMHLWNFragment.IoTrendAreaCl refIoTrendAreaCl();

	public interface InputWrk extends Record {

		@StringFieldRef(seq = 1, primaryName = "READ-TYPE-FLG", length = 4)
		public FieldCICMRTF8 refReadTypeFlg();

		@StringFieldRef(seq = 2, primaryName = "REG-ID", length = 12)
		public StringField refRegId();

		@StringFieldRef(seq = 3, primaryName = "EST-TYPE", length = 30)
		public FieldCICMEST8 refEstType();

		@StringFieldRef(seq = 4, primaryName = "SP-ID", length = 12)
		public StringField refSpId();

		@StringFieldRef(seq = 5, primaryName = "READ-DTTM", length = 26, extendedType = ExtendedStringFieldType.DATE_TIME)
		public StringField refReadDttm();

		@StringFieldRef(seq = 6, primaryName = "SA-ID", length = 12)
		public StringField refSaId();
	}

	public interface OutputWrk extends Record {

		@NumberFieldRef(seq = 1, primaryName = "HI-LIMIT", precision = 15, scale = 6, signed = Signed.TRUE)
		public NumberField refHiLimit();

		@NumberFieldRef(seq = 2, primaryName = "LO-LIMIT", precision = 15, scale = 6, signed = Signed.TRUE)
		public NumberField refLoLimit();

		@NumberFieldRef(seq = 3, primaryName = "EST-REG-READING", precision = 15, scale = 6, signed = Signed.TRUE)
		public NumberField refEstRegReading();
	}

	public interface IoTrendAreaCl extends Record {
	}
}
