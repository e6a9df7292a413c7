/*
 * Stand-in for the host framework: a characteristic type row (CI_CHAR_TYPE). Type flags: ADV ad hoc, DFV predefined, FKV foreign key.
 */
package com.norritec.ccb.domain.common.characteristicType.entity;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.support.program.types.RecordFactory;

public interface RecordCICTCHTT extends Record {

	@StringFieldRef(seq = 1, primaryName = "CHAR-TYPE-CD", length = 8)
	public StringField refCharTypeCd();

	@StringFieldRef(seq = 2, primaryName = "CHAR-TYPE-FLG", length = 4)
	public CharTypeFlgStringField refCharTypeFlg();

	@NumberFieldRef(seq = 3, primaryName = "VERSION", precision = 5)
	public NumberField refVersion();

	@FieldChoices
	public interface CharTypeFlgStringField extends StringField {
		@StringFieldTester(values = "ADV")
		public boolean isCharTypeAdhoc();

		@StringFieldSetter("ADV")
		public void setCharTypeAdhoc();

		@StringFieldTester(values = "ADV")
		public boolean isCharTypeAdh();

		@StringFieldTester(values = "DFV")
		public boolean isCharTypePre();

		@StringFieldSetter("DFV")
		public void setCharTypePre();

		@StringFieldTester(values = "FKV")
		public boolean isCharTypeFk();

		@StringFieldSetter("FKV")
		public void setCharTypeFk();
	}

	public interface Factory {
		final RecordFactory<RecordCICTCHTT> FACTORY = RecordFactory.getFactory(RecordCICTCHTT.class);
	}
}
