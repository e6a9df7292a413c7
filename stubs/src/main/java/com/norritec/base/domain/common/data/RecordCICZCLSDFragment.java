/*
 * Stand-in for the host framework: the fields of CLSD: the text, how much of it counts (OPTION-LEN: 254 long, 60 description), its measured length.
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.NumberFieldSetter;
import com.norritec.base.api.program.annotations.NumberFieldTester;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.base.api.program.types.StringField;

public interface RecordCICZCLSDFragment extends RecordFragment {

	@GroupRef(seq = 1, primaryName = "ZCLSD")
	public Zclsd refZclsd();

	public interface Zclsd extends Record {
		@NumberFieldRef(seq = 1, primaryName = "OPTION-LEN", precision = 4)
		public OptionLenNumberField refOptionLen();

		@NumberFieldRef(seq = 2, primaryName = "VC-LEN", precision = 4)
		public NumberField refVcLen();

		@StringFieldRef(seq = 3, primaryName = "VC-DATA", length = 254)
		public StringField refVcData();

		@FieldChoices
		public interface OptionLenNumberField extends NumberField {
			@NumberFieldTester(values = 254L)
			public boolean isOptionLong();

			@NumberFieldSetter(254L)
			public void setOptionLong();

			@NumberFieldTester(values = 60L)
			public boolean isOptionDescr();

			@NumberFieldSetter(60L)
			public void setOptionDescr();
		}
	}
}
