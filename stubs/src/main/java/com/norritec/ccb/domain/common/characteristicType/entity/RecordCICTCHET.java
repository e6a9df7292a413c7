/*
 * Stand-in for the host framework: a characteristic entity row (CI_CHAR_ENTITY): a characteristic type allowed on an entity (C1DC deposit control, PAY payment).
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

public interface RecordCICTCHET extends Record {

	@StringFieldRef(seq = 1, primaryName = "CHAR-TYPE-CD", length = 8)
	public StringField refCharTypeCd();

	@StringFieldRef(seq = 2, primaryName = "CHAR-ENTITY-FLG", length = 4)
	public CharEntityFlgStringField refCharEntityFlg();

	@NumberFieldRef(seq = 3, primaryName = "VERSION", precision = 5)
	public NumberField refVersion();

	@FieldChoices
	public interface CharEntityFlgStringField extends StringField {
		@StringFieldTester(values = "C1DC")
		public boolean isCharEntityFlgC1dc();

		@StringFieldSetter("C1DC")
		public void setCharEntityFlgC1dc();

		@StringFieldTester(values = "PAY")
		public boolean isCharEntityFlgPay();

		@StringFieldSetter("PAY")
		public void setCharEntityFlgPay();
	}

	public interface Factory {
		final RecordFactory<RecordCICTCHET> FACTORY = RecordFactory.getFactory(RecordCICTCHET.class);
	}
}
